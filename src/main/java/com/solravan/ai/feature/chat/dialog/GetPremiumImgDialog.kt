/*
 * Bottom sheet offering a premium purchase. It tracks a display event on setup, and on a tap it
 * tracks a click event before opening PremiumPurchaseActivity. The description image and title
 * string come from constructor arguments, with defaults when they are omitted. An optional aspect
 * ratio can also be passed in for the image.
 */
package com.solravan.ai.feature.chat.dialog

import android.content.Context
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.R
import com.solravan.ai.Tracker
import com.solravan.ai.databinding.DialogGetPremiumImgBinding
import com.solravan.ai.feature.billing.PremiumPurchaseActivity

class GetPremiumImgDialog constructor(
    context: Context,
    val desImageResource: Int = R.drawable.get_premium_img_hint,
    val titlerRes: Int = R.string.get_talk_me_premium_img_title,
    val dimensionRatio: String? = null
) : BaseBottomSheetDialog<DialogGetPremiumImgBinding>(context, cancelable = true) {

    override fun initViews() {
        Log.d("GetPremiumDialog", "initViews: $window")
        Tracker.track("FreeCreditUsedupPopupDisplay")

        binding.closeImg.setOnClickListener {
            dismiss()
        }

        binding.getPremiumAction.setOnClickListener {
            // Ignores taps that isFastDoubleClick flags, so a quick second tap neither tracks the
            // click nor opens the purchase screen twice.
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener

            Tracker.track("FreeCreditUsedupPopupClick")

            PremiumPurchaseActivity.start(context, "ChattingLimitSubEntry")

            dismiss()
        }

        binding.descImg.setImageResource(desImageResource)
        // The ratio is applied only when one is given; otherwise the layout's own ratio stays in
        // effect.
        if (null != dimensionRatio) {
            val descLayParams = binding.descImg.layoutParams as? ConstraintLayout.LayoutParams
            descLayParams?.apply {
                this.dimensionRatio = this@GetPremiumImgDialog.dimensionRatio
            }
            binding.descImg.layoutParams = descLayParams
        }

        binding.getPremiumTitle.setText(mContext.resources.getString(titlerRes))
    }
}
