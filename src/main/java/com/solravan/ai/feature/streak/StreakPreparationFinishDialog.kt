/*
 * Shows a wrap-content dialog built from DialogStreakPreprationFinishBinding. Its action button
 * hands control back to the caller through skipToChatBlock, and its close icon dismisses the
 * dialog.
 */
package com.solravan.ai.feature.streak

import android.content.Context
import android.content.DialogInterface
import android.view.WindowManager
import com.common.foundation.dialog.AppDialog
import com.solravan.ai.databinding.DialogStreakPreprationFinishBinding

class StreakPreparationFinishDialog(
    activity: Context,
    val skipToChatBlock: () -> Unit,
) : AppDialog<DialogStreakPreprationFinishBinding>(activity, true, false, WindowManager.LayoutParams.WRAP_CONTENT),
    DialogInterface.OnDismissListener {
    companion object {
        const val TAG = "StreakPrepFinDialog"
    }

    override fun onDismiss(dialog: DialogInterface?) {
    }

    override fun initViews() {
        setOnDismissListener(this@StreakPreparationFinishDialog)

        binding.apply {
            // Tapping the action does not dismiss the dialog here; dismissing it is left to the
            // caller's block.
            action.setOnClickListener {
                skipToChatBlock.invoke()
            }

            closeImg.setOnClickListener {
                dismiss()
            }
        }
    }


}
