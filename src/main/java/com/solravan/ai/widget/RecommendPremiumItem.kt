/*
 * Comparison row that inflates its layout into itself and, from XML attributes, fills in a title
 * plus a free cell and a premium cell. Each cell holds a text view and a fallback view: a line for
 * free and an image for premium. The constructor sets text and visibility once. Later,
 * setFreeVisiable and setPreVisible fade and slide in one view of a cell, picking the text view
 * when it has text, and report completion through a callback.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.foundation.utils.expand.dip2px
import com.solravan.ai.R
import com.solravan.ai.databinding.LayoutRecommendPremiumItemBinding

class RecommendPremiumItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: LayoutRecommendPremiumItemBinding

    init {
        binding = LayoutRecommendPremiumItemBinding.inflate(LayoutInflater.from(context), this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RecommendPremiumItem)
        // A missing title falls back to an empty string, while the free and premium texts stay
        // null and are handled by the checks below.
        val title = typedArray.getString(R.styleable.RecommendPremiumItem_r_p_i_title) ?: ""
        val freeContent = typedArray.getString(R.styleable.RecommendPremiumItem_r_p_i_free_text)
        val preContent = typedArray.getString(R.styleable.RecommendPremiumItem_r_p_i_pre_text)
        val isShowBottomLine =
            typedArray.getBoolean(R.styleable.RecommendPremiumItem_r_p_i_show_line, true)
        val isFreeVisable =
            typedArray.getBoolean(R.styleable.RecommendPremiumItem_r_p_i_free_visible, true)
        val isPreVisible =
            typedArray.getBoolean(R.styleable.RecommendPremiumItem_r_p_i_pre_visible, true)
        typedArray.recycle()

        binding.title.text = title

        // Non-empty free text shows the text view and hides the line; otherwise the line stands in
        // for it.
        if (!freeContent.isNullOrEmpty()) {
            binding.freeContentTv.text = freeContent
            binding.freeContentTv.visibility = View.VISIBLE
            binding.freeContentLine.visibility = View.GONE
        } else {
            binding.freeContentTv.visibility = View.GONE
            binding.freeContentLine.visibility = View.VISIBLE
        }

        if (!preContent.isNullOrEmpty()) {
            binding.premiumContentTv.text = preContent
            binding.premiumContentTv.visibility = View.VISIBLE
            binding.premiumContentImg.visibility = View.GONE
        } else {
            binding.premiumContentTv.visibility = View.GONE
            binding.premiumContentImg.visibility = View.VISIBLE
        }

        binding.bottomLine.visibility = if (isShowBottomLine) View.VISIBLE else View.GONE

        // These run after the text checks, so the flags decide the final visibility of both views
        // in each cell. With the default true, the text view and its fallback are both visible;
        // with false both are gone, ready to be revealed by the animation methods.
        binding.freeContentLine.visibility = if (isFreeVisable) View.VISIBLE else View.GONE
        binding.freeContentTv.visibility = if (isFreeVisable) View.VISIBLE else View.GONE

        binding.premiumContentTv.visibility = if (isPreVisible) View.VISIBLE else View.GONE
        binding.premiumContentImg.visibility = if (isPreVisible) View.VISIBLE else View.GONE
    }

    /**
     * Chooses the line when the text view is empty and the text view otherwise, so the revealed
     * view matches the content set in the constructor; finish runs once the animation ends.
     */
    fun setFreeVisiable(finish: () -> Unit) {
        if (binding.freeContentTv.text.isNullOrEmpty()) {
            startVisibleAnnimation(binding.freeContentLine, finish)
        } else {
            startVisibleAnnimation(binding.freeContentTv, finish)
        }
    }

    fun setPreVisible(finish: () -> Unit) {
        if (binding.premiumContentTv.text.isNullOrEmpty()) {
            startVisibleAnnimation(binding.premiumContentImg, finish)
        } else {
            startVisibleAnnimation(binding.premiumContentTv, finish)
        }
    }

    /**
     * Fades the view from transparent to opaque while sliding it up from 10 dp below its place,
     * over 200 ms; clearAnimation first drops any animation still running on this view.
     */
    private fun startVisibleAnnimation(view: View, finish: () -> Unit) {
        view.clearAnimation()

        val alphaAnimationDuration = 200L

        val alphaAnimation = AlphaAnimation(0f, 1f).apply {
            duration = alphaAnimationDuration
            fillAfter = true
            interpolator = AccelerateInterpolator()
        }

        val translateAnimation = TranslateAnimation(
            0f,
            0f,
            dip2px(context, 10f).toFloat(),
            0f,
        ).apply {
            duration = alphaAnimationDuration
            interpolator = AccelerateInterpolator()
        }

        // fillAfter keeps the view opaque in its final place after the set ends, and visibility
        // becomes VISIBLE only when the set starts, so a GONE view takes no space until then.
        val animationSet = AnimationSet(true).apply {
            fillAfter = true
            duration = alphaAnimationDuration

            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    view.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation?) {
                    finish()
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }

        animationSet.addAnimation(alphaAnimation)
        animationSet.addAnimation(translateAnimation)

        view.startAnimation(animationSet)
    }


}
