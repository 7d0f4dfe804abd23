/*
 * Shows the result of a word choice. showResult connects the report and continue buttons to
 * callbacks and restyles the panel for a right or wrong answer, and cleanClick detaches both
 * buttons. Each showResult call replaces the listeners from the previous call, so only the latest
 * callbacks run.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.startVibrator
import com.solravan.ai.R
import com.solravan.ai.databinding.LayoutChooseWordResultBinding
import com.common.foundation.utils.expand.ONE_SHOT_TIME

class ChooseWordResultView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context,attrs) {

    private lateinit var binding: LayoutChooseWordResultBinding

    init {
        binding = LayoutChooseWordResultBinding.inflate(LayoutInflater.from(context), this)
    }


    /**
     * correctText is used only for a wrong answer, where it is appended to the answer label and
     * highlighted.
     */
    fun showResult(result : Boolean,correctText: String,reportClick : ()-> Unit,actionClick : ()-> Unit){

        binding.reportImg.setOnClickListener {
           if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            reportClick.invoke()
       }

        binding.actionContinue.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            // The vibration runs before actionClick; a click dropped by
            // FastDoubleClickUtils.isFastDoubleClick() gets neither.
            binding.actionContinue.context.startVibrator(ONE_SHOT_TIME)
            actionClick.invoke()
        }

        //背景
        binding.bgView.setBackgroundResource(if (result) R.drawable.shape_d4f2e7_top_24 else R.drawable.shape_ffe5e5_top_24)
        //顶部图标
        binding.imgTop.setImageResource(if (result) R.drawable.ic_choose_correct else R.drawable.ic_choose_error)

        if (result){
            binding.tvResult.text = resources.getString(R.string.review_lesson_excellent)
            binding.tvResult.setTextColor(context.resources.getColor(R.color._04d187))
            binding.tvResult.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            binding.tvResult.textSize = 22f

        }else{
            val fullText = resources.getString(R.string.answer) + correctText
            val spannableString = SpannableString(fullText)

            // The span covers only the appended text: with a 7-character label and correctText
            // "apple", it runs from 7 to 12.
            val subStartIndex = spannableString.length- correctText.length
            val subEndIndex = spannableString.length

            // An empty correctText gives equal indices, so no span is set and only the label is
            // shown.
            if (subStartIndex < subEndIndex) {
                val foregroundColorSpan = ForegroundColorSpan(resources.getColor(R.color._323c50))
                spannableString.setSpan(foregroundColorSpan,subStartIndex,subEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                //设置正确答案字体
                val customTypeface = ResourcesCompat.getFont(context, R.font.honor_sans_medium)
                // If the font cannot be loaded, the answer keeps its color span but is drawn in
                // the default typeface.
                if (customTypeface != null) {
                    val customTypefaceSpan = CustomTypefaceSpan(customTypeface)
                    spannableString.setSpan(customTypefaceSpan , subStartIndex ,subEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            binding.tvResult.text = spannableString
            // This color applies to the label part; the color span set above overrides it for the
            // answer.
            binding.tvResult.setTextColor(context.resources.getColor(R.color._6b7486))
            binding.tvResult.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            binding.tvResult.textSize = 18f
        }

        binding.actionContinue.text = resources.getString(if (result) R.string.action_continue else R.string.got_it)
        binding.actionContinue.setBackgroundResource(if (result) R.drawable.ripp_04d187_c else R.drawable.shape_ff5a5a_r)

    }

    fun cleanClick(){
        // setOnClickListener marks a view clickable even when given null, so clickability is
        // turned off after the listeners are cleared. A later showResult call makes both buttons
        // clickable again.
        binding.reportImg.setOnClickListener(null)
        binding.actionContinue.setOnClickListener(null)
        binding.reportImg.isClickable = false
        binding.actionContinue.isClickable = false
    }
}
