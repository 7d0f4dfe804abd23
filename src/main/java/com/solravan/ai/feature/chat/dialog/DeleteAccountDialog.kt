/*
 * Confirmation bottom sheet for account deletion. The delete button runs deleteBlock and then
 * dismisses, while cancel only dismisses.
 */
package com.solravan.ai.feature.chat.dialog

import android.content.Context
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.solravan.ai.R
import com.solravan.ai.databinding.DialogDeleteAccountBinding

class DeleteAccountDialog constructor(
    context: Context,
    private val deleteBlock: () -> Unit
) :
    BaseBottomSheetDialog<DialogDeleteAccountBinding>(
        context,
        cancelable = true,
        themeResId = R.style.like_toast_dialog_style
    ) {
    override fun initViews() {
        binding.cancel.setOnClickListener {
            dismiss()
        }
        binding.delete.setOnClickListener {
            // deleteBlock runs before dismiss, so the caller's action starts while the dialog is
            // still showing.
            deleteBlock.invoke()
            dismiss()
        }
    }
}
