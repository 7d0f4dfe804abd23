/*
 * Bottom sheet whose app card runs installClick and then dismisses. Taps that FastDoubleClickUtils
 * reports as coming too quickly after the previous one are ignored, so the callback fires once per
 * deliberate tap.
 */
package com.solravan.ai.dialog

import android.content.Context
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.R
import com.solravan.ai.databinding.DialogRecommendAppBinding

class RecommendAppDialog(mContext: Context, val installClick: (() -> Unit)) : BaseBottomSheetDialog<DialogRecommendAppBinding>(mContext, true, true, R.style.TranslateDialogStyle) {
    override fun initViews() {
        binding.appCl.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            installClick()
            dismiss()
        }
    }
}
