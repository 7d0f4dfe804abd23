/*
 * Draws three dots in a row, three radii apart, that rise and fall in turn as a looping loading
 * indicator. onSizeChanged sets the centre, and onDraw reads the clock on each frame and gives
 * each dot a time 180 ms further behind. drawDot then maps that time to a height within a 1080 ms
 * cycle. Calling invalidate() from onDraw keeps requesting new frames.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.common.foundation.utils.UIHelper
import com.solravan.ai.R

/**
 * Description: 加载点视图
 */
class LoadingDotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(
    context,
    attrs,
    defStyleAttr
) {
    companion object {
        const val TAG = "LoadingDotView"
    }

    private var centerX = 0F
    private var centerY = 0F
    private var radius = UIHelper.dp2pxF(3)
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingDotView)
            val defColor = resources.getColor(R.color._8e95a3)
            dotPaint.color =
                typedArray.getColor(R.styleable.LoadingDotView_loadingDotViewColor, defColor)
            typedArray.recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            // Integer halving, so a width of 41 gives a centre of 20.
            centerX = (w / 2).toFloat()
            centerY = (h / 2).toFloat()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The first frame only records the start time and draws no dots.
        if (startTs < 0) {
            startTs = System.currentTimeMillis()
        } else {
            val ts = System.currentTimeMillis()
            drawDot(canvas, centerX - radius * 3, ts)
            // The lagging times keep the second and third dots at rest (diff <= 0) for their first
            // 180 and 360 ms.
            drawDot(canvas, centerX, ts - duration)
            drawDot(canvas, centerX + radius * 3, ts - (duration * 2))
        }
        invalidate()
    }

    private var startTs: Long = -1
    private val duration = 180L
    private val durationEnd0 = (duration * 2).toFloat()
    private val durationEnd1 = (duration * 4).toFloat()
    private val fullDuration = duration * 6

    private fun drawDot(canvas: Canvas, x: Float, ts: Long) {
        val diff = ts - startTs
        if (diff <= 0) {
            canvas.drawCircle(x, centerY, radius, dotPaint)
        } else {
            // Phase in the 1080 ms cycle: below 360 the dot rises, below 720 it falls, and
            // otherwise it rests at centerY.
            val mod = (diff % fullDuration).toFloat()
            if (mod < durationEnd0) {
                // Goes from centerY at mod 0 up to radius at mod 360; for example, centerY 20,
                // radius 6 and mod 180 give 13.
                val yRange = (centerY - radius) * (1 - mod / durationEnd0) + radius
                canvas.drawCircle(x, yRange, radius, dotPaint)
            } else if (mod < durationEnd1) {
                // Starts at radius at mod 360 and reaches centerY at mod 720.
                val yRange = (centerY - radius) * ((mod - durationEnd0) / (durationEnd1 - durationEnd0)) + radius
                canvas.drawCircle(x, yRange, radius, dotPaint)
            } else {
                canvas.drawCircle(x, centerY, radius, dotPaint)
            }
        }
    }
}
