/*
 * Asks in a bottom sheet whether to leave the lesson. Each choice runs its callback first and then
 * dismisses the sheet, and taps that isFastDoubleClick flags are dropped.
 */
package com.solravan.ai.dialog

import android.content.Context
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.databinding.DialogLeaveLessonBinding

class LeaveLessonDialog(
    mContext: Context,
    val leaveBlock: () -> Unit,
    val continueBlock: () -> Unit
) :
    BaseBottomSheetDialog<DialogLeaveLessonBinding>(mContext, true, true) {

    override fun initViews() {
        binding.actionContinue.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            continueBlock()
            dismiss()
        }
        binding.leaveTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            leaveBlock()
            dismiss()
        }
    }

}
