/*
 * Shows a premium bottom sheet whose title is either a caller-supplied string or a localized
 * headline with an inline icon. Its purchase button routes to PremiumPurchaseActivity with a
 * source tag chosen from the from argument. initViews wires the handlers first and then builds the
 * title, and nothing is kept after setup.
 */
package com.solravan.ai.feature.billing

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.Log
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.solravan.ai.R
import com.solravan.ai.Tracker
import com.solravan.ai.databinding.DialogGetPremiumBinding

class GetPremiumDialog(
    context: Context,
    val showOnlyTitle: String? = null,
    val from: Int = FROM_DEFAULT
) : BaseBottomSheetDialog<DialogGetPremiumBinding>(context, false, false) {

    /**
     * Values for from; any value other than FROM_THEME_COURSE takes the default purchase path.
     */
    companion object{
        const val FROM_DEFAULT = 0
        const val FROM_THEME_COURSE = 1
    }

    override fun initViews() {
        Log.d("GetPremiumDialog", "initViews: $window")
        Tracker.track("FreeCreditUsedupPopupDisplay")
        binding.closeImg.setOnClickListener {
            dismiss()
        }

        binding.getPremiumActionText.text = mContext.resources.getString(R.string.upgrade_to_premium)
        binding.getPremiumActionImg.isVisible = true

        binding.getPremiumAction.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            Tracker.track("FreeCreditUsedupPopupClick")
            // For example, from = 1 also logs "UnlockThemeCourseClickSubscribe" and opens with
            // "theme_course_dialog", while from = 0 or any other value opens with
            // "ChattingLimitSubEntry".
            if (from == FROM_THEME_COURSE) {
                Tracker.track("UnlockThemeCourseClickSubscribe")
                PremiumPurchaseActivity.start(context, "theme_course_dialog")
            }else{
                PremiumPurchaseActivity.start(context, "ChattingLimitSubEntry")
            }
            dismiss()
        }
        // A null or empty showOnlyTitle selects the icon headline; otherwise the given text
        // replaces the title and the subtitle is hidden.
        if (showOnlyTitle.isNullOrEmpty()){
            val dr = context.resources.getDrawable(R.drawable.light_green)
            // An ImageSpan draws its drawable at these bounds: 24dp square, converted to pixels by
            // dip2px.
            dr.setBounds(0, 0, context.dip2px(24f), context.dip2px(24f))
            val text = context.resources.getString(R.string.get_talk_me_premium_title_new, "/icon/")
            // Replace the "/icon/" placeholder with the drawable, centred on the line (align 2)
            val spanned = SpannableString(text)
            // The localized string must contain "/icon/" once it is formatted; the span starts at
            // its first match and covers its six characters.
            spanned.setSpan(
                ImageSpan(dr, 2),
                text.indexOf("/icon/"),
                text.indexOf("/icon/") + 6,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.getPremiumTitle.text = spanned
        }else{
            binding.getPremiumTitle.text = showOnlyTitle
            binding.getPremiumTitleSub.isGone = true
        }
    }
}
