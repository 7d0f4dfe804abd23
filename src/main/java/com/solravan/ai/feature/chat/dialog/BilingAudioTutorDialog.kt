/*
 * Bottom sheet whose single action button sends the user to the premium purchase screen.
 */
package com.solravan.ai.feature.chat.dialog

import android.content.Context

import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.R
import com.solravan.ai.databinding.DialogBilingAudioTutorBinding
import com.solravan.ai.feature.billing.PremiumPurchaseActivity

class BilingAudioTutorDialog(context: Context) : BaseBottomSheetDialog<DialogBilingAudioTutorBinding>(
    context,
    themeResId = R.style.TranslateDialogStyle
) {
    override fun initViews() {
        binding.getPremiumAction.setOnClickListener {
            // Acts only when isFastDoubleClick returns false, so rapid repeated taps are dropped;
            // the sheet is dismissed right after the purchase screen is started.
            if (!FastDoubleClickUtils.isFastDoubleClick()) {
                PremiumPurchaseActivity.start(context, "BilingAudioTutor")
                dismiss()
            }
        }
    }
}
