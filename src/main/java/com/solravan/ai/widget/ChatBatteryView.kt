/*
 * Shows a number on a tinted background with an add button that calls a callback supplied by the
 * caller. It can also count that number up from zero to the value returned by
 * CacheManager.getChatLeftTime().
 */
package com.solravan.ai.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.databinding.LayoutChatBatteryBinding

/**
 * chat电量显示
 */
class ChatBatteryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private lateinit var binding: LayoutChatBatteryBinding
    /**
     * Last target the count-up used. A call with an unchanged value returns at once, and the field
     * is kept at 0 when the target is below 1.
     */
    private var mTargetNum: Int = 0
    private var mValueAnimator: ValueAnimator? = null

    init {
        binding = LayoutChatBatteryBinding.inflate(LayoutInflater.from(context), this)
        val bgColor = context.resources.getColor(R.color.color_1404D187)
        setBackgroundColor(bgColor)
    }

    fun updateNum(num : Int){
        if (num < 0) {
            binding.batteryNumTv.text = "0"
            return
        }
        binding.batteryNumTv.text = num.toString()
    }


    fun setAddClick(click : ()-> Unit){
        binding.rightAdd.setOnClickListener {
            // Clicks for which FastDoubleClickUtils.isFastDoubleClick() returns true never reach
            // the callback.
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            click.invoke()
        }
    }


    /**
     * 更新电量数字动画
     */
    fun startNumAnimation(){
        val targetNumt = CacheManager.getChatLeftTime()
        if (mTargetNum == targetNumt){
            return
        }

        mTargetNum = targetNumt
        // Cancelling first stops an earlier count-up from writing its frames after this one.
        mValueAnimator?.cancel()
        val curNum = binding.batteryNumTv.text.toString().toIntOrNull() ?: 0
        // The count restarts at 0, not at the shown number: with "3" shown and a target of 5, the
        // text runs from 0 to 5 over 1500 ms. If 5 is already shown, nothing changes.
        if (curNum != targetNumt && targetNumt >= 1) {
            mValueAnimator = ValueAnimator.ofInt(0, targetNumt).apply {
                duration = 1500
                addUpdateListener {
                    val rv = it.animatedValue
                    if (rv is Int) {
                        updateNum(rv)
                    }
                }
            }
            mValueAnimator?.start()
        } else {
            // A target of 0 or less shows "0" and stores 0, so a later call with 0 returns early.
            if (targetNumt < 1){
                binding.batteryNumTv.text = "0"
                mTargetNum = 0
                return
            }
        }
    }

}
