/*
 * Shows one day of a daily check-in row, inflating its layout into itself and driving its look
 * through selected state and alpha. bindData sets the texts and the selection from a
 * CheckInItemInfo. startSuccessAnimation grows an overlay view from zero to this item's height and
 * reports completion through a callback. Detaching from the window cancels the running animation.
 */
package com.solravan.ai.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.solravan.ai.R
import com.solravan.ai.data.bean.CheckInItemInfo
import com.solravan.ai.databinding.ItemDailyCheckInBinding

class DailyCheckInItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs){

    private var valueAnimator: ValueAnimator? = null

    private lateinit var binding: ItemDailyCheckInBinding

    init {
        // The layout is inflated with this view as parent, so its views become children of this
        // item.
        binding = ItemDailyCheckInBinding.inflate(LayoutInflater.from(context),this)
        setBackgroundResource(R.drawable.selector_daily_check_in_item)
    }

    fun bindData(data: CheckInItemInfo){
        binding.dayTv.text = data.day
        binding.numberTv.text = data.plus.toString()
        // Items that are neither checked nor for today are shown unselected. Today's item and
        // checked items are selected, and checked ones are dimmed to 30 percent opacity.
        if (!data.checked&&!data.isToday){
            isSelected = false
            binding.dayTv.isSelected = false
            binding.numberTv.isSelected = false
            binding.lightImg.isSelected = false
        }else{
            isSelected = true
            binding.dayTv.isSelected = true
            binding.numberTv.isSelected = true
            binding.lightImg.isSelected = true
            if (data.checked) alpha = 0.3f
        }
    }

    fun startSuccessAnimation(onAnimationEnd:()->Unit){
        // The end height is read when the call is made, so the item must already be laid out. At
        // height 0 the overlay never grows.
        valueAnimator = ValueAnimator.ofInt(0,height)
        valueAnimator?.duration = 500
        // Each frame writes the animated value into the overlay's layout params and reassigns
        // them, which requests a new layout.
        valueAnimator?.addUpdateListener {
            (it.animatedValue as? Int)?.let { newHeight->
                binding.animationView.layoutParams=binding.animationView.layoutParams.apply {
                    this.height = newHeight
                }
            }

        }
        valueAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // Also reached when the animator is cancelled while running, since cancel on a
                // ValueAnimator is followed by onAnimationEnd.
                onAnimationEnd.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        valueAnimator?.start()
        binding.animationView.visibility = VISIBLE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the growth when the item leaves the window. The caller's callback still fires
        // through onAnimationEnd.
        valueAnimator?.cancel()
    }
}
