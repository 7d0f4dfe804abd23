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
        // This button does not dismiss the sheet. Closing is left to the callback's owner or to an
        // outside touch.
        binding.goPractice.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            goPracticeBlock.invoke()
        }
    }

}
