/*
 * Asks for confirmation in a full-width dialog. The close icon and the cancel button only dismiss
 * it, while confirm runs confirmBlock and then dismisses.
 */
package com.solravan.ai.dialog

import android.content.Context

import com.common.foundation.dialog.AppDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.R
import com.solravan.ai.databinding.DialogConfirmClearContextBinding

class ConfirmClearContextDialog
constructor(
    context: Context,
    val confirmBlock: () -> Unit,
) : AppDialog<DialogConfirmClearContextBinding>(context, dialogFullWidth = true, styleId = R.style.App_LoadingDialog) {
    override fun initViews() {
        binding.closeImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            dismiss()
        }
        binding.cancel.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            dismiss()
        }
        binding.confirm.setOnClickListener {
            // confirmBlock runs while the dialog is still showing, since dismiss() comes after it.
            // As with the other buttons, a fast repeat tap returns before either step.
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            confirmBlock.invoke()
            dismiss()
        }
    }
}
