/*
 * Shows a cancelable dialog with a title, description and submit label supplied by the caller, and
 * logs each show, close, submit, cancel and dismiss event through Tracker. Every handler ignores a
 * click that FastDoubleClickUtils flags as too quick. Every action then ends in dismiss(), so the
 * dismiss listener logs one final event whichever way the dialog closes.
 */
package com.solravan.ai.dialog

import android.content.Context
import androidx.core.view.isVisible
import com.common.foundation.dialog.AppDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.Tracker
import com.solravan.ai.databinding.DialogRestoreResultBinding

class RestoreResultDialog(
    context: Context,
    val title: String,
    val des: String,
    val submitDes: String,
    val needShowCancel: Boolean,
    val submitBlock: () -> Unit
) : AppDialog<DialogRestoreResultBinding>(
    context, cancelable = true
) {

    override fun initViews() {
        Tracker.track("restore_result_dialog_show")

        // When needShowCancel is false, isVisible hides the cancel button entirely rather than
        // disabling it, so only submit and close remain.
        binding.cancelBt.isVisible = needShowCancel
        binding.tiitle.text = title
        binding.desTv.text = des
        binding.ivClose.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            Tracker.track("restore_result_dialog_close")
            dismiss()
        }

        binding.submitBt.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            // The caller's block runs before tracking and dismissal, so the dialog is still
            // showing while it runs; if it throws, neither of those steps happens.
            submitBlock.invoke()
            Tracker.track("restore_result_dialog_submit")
            dismiss()
        }
        binding.submitBt.text = submitDes

        binding.cancelBt.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            Tracker.track("restore_result_dialog_cancel")
            dismiss()
        }

        // A tap on the root outside the container closes the dialog without a close-specific
        // event, so only the dismiss event is logged for it.
        binding.root.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            dismiss()
        }
        // Consume clicks on the content so they don't reach the root's dismiss handler
        binding.container.setOnClickListener {  }

        setOnDismissListener {
            Tracker.track("restore_result_dialog_Dismiss")
        }
    }
}
