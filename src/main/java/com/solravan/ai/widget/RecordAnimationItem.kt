/*
 * Circle that pulses outward: one infinite ValueAnimator blends the fill color and scales the
 * whole view on each frame, and onDraw paints the circle with the current color.
 */
package com.solravan.ai.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class RecordAnimationItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    //圆形背景
    private val mCircleBackgroundPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
        color = Color.TRANSPARENT
    }

    private var mValueAnimator: ValueAnimator? = null


    fun starAnimationNow() {

        stopAnimationNow()

        mCircleBackgroundPaint.color = Color.TRANSPARENT

        val colors = mutableListOf<Int>()
        colors.add(0xFF3478F6.toInt())
        colors.add(0x503478F6)
        colors.add(0x253478F6)
        colors.add(0x003478F6)


        // Each 1500 ms cycle runs the color from fully opaque to fully transparent while the scale
        // grows from 0.2 to just under 1.2; for example, 750 ms into a cycle gives fraction 0.5
        // and scale 0.7.
        mValueAnimator = ValueAnimator.ofArgb(*colors.toIntArray()).apply {
            duration = 1500L
            repeatCount = ValueAnimator.INFINITE
            val scale = 1

            addUpdateListener { animator ->
                val fraction = ((animator.currentPlayTime %1500) / 1500f) * scale
                val scaleValue = 0.2f + fraction
                val color = animator.animatedValue as? Int ?: return@addUpdateListener
                this@RecordAnimationItem.mCircleBackgroundPaint.color = color
                this@RecordAnimationItem.scaleX = scaleValue
                this@RecordAnimationItem.scaleY = scaleValue
                invalidate()
            }

            start()
        }
    }

    /**
     * Resets the paint to transparent and redraws before cancelling, so the circle vanishes at
     * once; starAnimationNow calls this first, so only one animator runs at a time.
     */
    fun stopAnimationNow() {
        mCircleBackgroundPaint.color = Color.TRANSPARENT
        invalidate()
        mValueAnimator?.cancel()
        mValueAnimator = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.stopAnimationNow()
    }

    /**
     * Uses width for both center coordinates and the radius, so the circle fits the view when it
     * is square.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle(width / 2f, width / 2f, width / 2f, mCircleBackgroundPaint)
    }


}
