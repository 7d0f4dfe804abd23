/*
 * A cancelable bottom sheet with one practice button that hands control to the caller-supplied
 * goPracticeBlock.
 */
package com.solravan.ai.dialog

import android.content.Context

import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.databinding.DialogCompleteAllPlanBinding

class CompleteAllPlanDialog(
    mContext: Context,
    val goPracticeBlock: () -> Unit
) : BaseBottomSheetDialog<DialogCompleteAllPlanBinding>(mContext, cancelable = true) {
    override fun initViews() {
        // The button closes the sheet before running the callback.
        binding.goPractice.setOnClickListener {
            // A tap flagged as a fast repeat returns before dismissing, so goPracticeBlock does
            // not run for it.
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            dismiss()
            goPracticeBlock.invoke()
        }
    }

}
