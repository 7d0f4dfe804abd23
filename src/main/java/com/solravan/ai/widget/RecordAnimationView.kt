/*
 * Group of three pulsing circles started in a stagger: the first at once, the second after 500 ms
 * and the third after 1000 ms, through runnables posted on those items; detaching from the window
 * stops all three.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.solravan.ai.databinding.ItemRecordAnimationBinding

class RecordAnimationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ItemRecordAnimationBinding.inflate(LayoutInflater.from(context), this)

    fun starAnimationNow() {
        binding.animationItem1.starAnimationNow()
        binding.animationItem2.postDelayed(annimation2Runable, 500)
        binding.animationItem3.postDelayed(annimation3Runable, 1000)
    }


    /**
     * Removes the pending starts before stopping, so a delayed runnable cannot restart a circle
     * after stop has been called.
     */
    fun stopAnimationNow() {
        binding.animationItem1.stopAnimationNow()
        binding.animationItem2.removeCallbacks(annimation2Runable)
        binding.animationItem3.removeCallbacks(annimation3Runable)
        binding.animationItem2.stopAnimationNow()
        binding.animationItem3.stopAnimationNow()
    }

    private val annimation2Runable = Runnable { binding.animationItem2.starAnimationNow() }

    private val annimation3Runable = Runnable { binding.animationItem3.starAnimationNow() }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.stopAnimationNow()
    }

}
