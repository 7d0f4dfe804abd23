/*
 * Shows the breakdown of a speech assessment result. The overall score picks a tier image and
 * message, and pronunciation, rhythm and fluency are shown as percentages colored by
 * ChatUtil.getAssessColor. Any missing result field counts as 0. With showFormRight, the sheet
 * gets a back button, a right-side window animation and lighter row backgrounds.
 * onWindowFocusChanged clears that animation while focus is away and restores it when focus
 * returns.
 */
package com.solravan.ai.dialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.solravan.ai.R
import com.solravan.ai.data.bean.SKAudioResultRsp
import com.solravan.ai.databinding.DialogParticularsBinding
import com.solravan.ai.feature.chat.ChatUtil

class ParticularsDialog(
    context: Context,
    val skAudioResultRsp: SKAudioResultRsp,
    val showFormRight: Boolean = false
) : BaseBottomSheetDialog<DialogParticularsBinding>(context) {

    override fun initViews() {
        // A null result or a null overall becomes 0, which lands in the lowest tier.
        val overall: Int = skAudioResultRsp.result?.overall ?: 0
        // The tiers are 0–29, 30–59, 60–89, 90–99 and exactly 100; for example, 59 gets
        // keep-trying and 60 gets almost-there. A value below 0 or above 100 matches no tier, so
        // the image and message keep their layout state, though the score view and the color still
        // use that value.
        if (overall in 0..29) {
            binding.scoreImg.setImageResource(R.drawable.ic_bad)
            binding.scoreDes.setText(R.string.dont_give_up_new)
        } else if (overall in 30..59) {
            binding.scoreImg.setImageResource(R.drawable.ic_keep_trying)
            binding.scoreDes.setText(R.string.keep_trying_new)
        } else if (overall in 60..89) {
            binding.scoreImg.setImageResource(R.drawable.ic_almost)
            binding.scoreDes.setText(R.string.almost_there_new)
        } else if (overall in 90..99) {
            binding.scoreImg.setImageResource(R.drawable.ic_impressive)
            binding.scoreDes.setText(R.string.impressive_new)
        } else if (overall == 100) {
            binding.scoreImg.setImageResource(R.drawable.ic_perfect)
            binding.scoreDes.setText(R.string.perfect_new)
        }

        binding.scoreView.score = overall
        binding.scoreDes.setTextColor(context.resources.getColor(ChatUtil.getAssessColor(overall)))

        val pronunciation: Int = skAudioResultRsp.result?.pronunciation ?: 0
        val rhythm: Int = skAudioResultRsp.result?.rhythm ?: 0
        val fluency: Int = skAudioResultRsp.result?.fluency ?: 0
        binding.pronunciationRate.setText(getSpannable(pronunciation.toString()))
        binding.pronunciationRate.setTextColor(
            context.resources.getColor(
                ChatUtil.getAssessColor(
                    pronunciation
                )
            )
        )
        // The intonation row displays the rhythm field.
        binding.intonationRate.setText(getSpannable(rhythm.toString()))
        binding.intonationRate.setTextColor(
            context.resources.getColor(
                ChatUtil.getAssessColor(
                    rhythm
                )
            )
        )
        binding.fluencyRate.setText(getSpannable(fluency.toString()))
        binding.fluencyRate.setTextColor(
            context.resources.getColor(
                ChatUtil.getAssessColor(
                    fluency
                )
            )
        )
        binding.ivBack.setOnClickListener {
            dismiss()
        }

        if (showFormRight) {
            binding.ivBack.visibility = View.VISIBLE
            // Sets the animation for the initial show; onWindowFocusChanged keeps it in step
            // afterwards.
            window?.setWindowAnimations(R.style.AnimRight)
            binding.pronunciationViewBg.setBackgroundColor(context.resources.getColor(R.color.color_FFF7FAFC))
            binding.intonationViewBg.setBackgroundColor(context.resources.getColor(R.color.color_FFF7FAFC))
            binding.fluencyViewBg.background =
                context.resources.getDrawable(R.drawable.shape_f7fafc_bottom_12)
        }
    }

    /**
     * Appends a percent sign and shrinks only that last character to 14dp. For example, "87"
     * becomes "87%" with the size span on index 2 to 3.
     */
    private fun getSpannable(text: String): Spannable {
        val content = "$text%"
        val spannableString = SpannableString(content)
        spannableString.setSpan(
            AbsoluteSizeSpan(14, true),
            content.length - 1,
            content.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Setting 0 clears the window animation while focus is lost, and regaining focus restores the
     * right-side animation. Dialogs without showFormRight are left untouched in both cases.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            if (showFormRight) {
                window?.setWindowAnimations(R.style.AnimRight)

            }
        } else {
            if (showFormRight) {
                window?.setWindowAnimations(0)

            }
        }
    }
}
