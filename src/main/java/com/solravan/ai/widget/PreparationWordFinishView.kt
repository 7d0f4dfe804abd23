/*
 * Shows the results screen after a word practice: experience, time spent, correct rate, two
 * one-shot WebP animations, and a return button and a continue button. The layout is inflated into
 * this ConstraintLayout, and each setter writes a caller-formatted string to one child view.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.databinding.LayoutPreparationWordFinishBinding

class PreparationWordFinishView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: LayoutPreparationWordFinishBinding

    init {
        // Passing this as the parent attaches the inflated layout directly to this view.
        binding =
            LayoutPreparationWordFinishBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setExp(exp: String) {
        binding.expItem.setNum(exp)
    }

    fun setTimeCost(time: String) {
        binding.timeItem.setNum(time)
    }

    fun setCorrectRate(rate: String) {
        binding.correctRateItem.setNum(rate)
    }

    fun setScore(score: String) {
        binding.correctRateItem.setTitle(score)
    }

    fun showAnimation(bigWebpDrawable: WebpDrawable?, webpDrawable: WebpDrawable?) {
        bigWebpDrawable?.let {
            // A loop count of 1 makes the animation play once and stop on its last frame. A null
            // drawable is skipped and leaves the previous image in place.
            it.setLoopCount(1)
            binding.animationImg.setImageDrawable(bigWebpDrawable)
            it.start()
        }
        webpDrawable?.let {
            it.setLoopCount(1)
            binding.topImg.setImageDrawable(it)
            it.start()
        }
    }

    fun setClickCallBack(preparationClick: () -> Unit, startClick: () -> Unit) {
        binding.returnPp.setOnClickListener {
            // Taps that come too close after the last one are ignored, so a callback does not run
            // twice.
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            preparationClick()
        }

        binding.actionContinue.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            startClick()
        }
    }

    fun onlyShowStartBt(ret: Boolean) {
        // True hides the return button and leaves only the continue button visible.
        binding.returnPp.visibility = if (ret) View.GONE else View.VISIBLE
    }

    fun setStartBtTitle(text: String) {
        binding.actionContinue.text = text
    }
}
