/*
 * Asks the user to confirm leaving a lesson. The action button only closes the dialog, and the
 * ending button calls the caller's callback and then closes it.
 */
package com.solravan.ai.feature.lesson

import android.content.Context
import com.common.foundation.dialog.AppDialog
import com.solravan.ai.databinding.DialogLessonQuitBinding

class LessonQuitDialog(
    context: Context,
    val callback: Callback,
    cancelable: Boolean = true
) : AppDialog<DialogLessonQuitBinding>(context, cancelable = cancelable) {

    override fun initViews() {
        binding.actionTv.setOnClickListener { dismiss() }
        // The callback runs before dismiss, so the caller acts while the dialog is still showing.
        binding.endingTv.setOnClickListener {
            callback.onEnding()
            dismiss()
        }
    }

    /**
     * The creator of the dialog implements this to react when the user chooses to end.
     */
    interface Callback {
        fun onEnding()
    }
}
