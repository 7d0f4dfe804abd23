/*
 * Draws an animated ring for a score: a full background circle and a round-capped arc growing over
 * 500 ms to score percent of 360°, starting at the top. Stroke width and background color come
 * from attributes, the arc color from the score. One Paint serves both passes, so onDraw resets
 * its width, color and style before the background.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.common.foundation.utils.UIHelper
import com.solravan.ai.R
import com.solravan.ai.feature.chat.ChatUtil

class RateView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "RateView2"

    }

    private var mBgColor: Int
    var score = -1
        set(value) {
            field = value
            // Overwrites any value set on mFgColor directly.
            mFgColor =context.resources.getColor( ChatUtil.getAssessColor(score))
            startTs = -1
            invalidate()
        }

    var mFgColor = Color.WHITE
    private val circleBgPaint: Paint
    private var strokeHalfWidth = 0f
    private val rectF = RectF()
    private var startTs = -1L
    private var duration = 500L

    private var centerX = 0f
    private var centerY = 0f
    private var digitHeight = 0f
    private var radius = 0f
    private var size = 0

    init {
        context.obtainStyledAttributes(attrs, R.styleable.RateView2).apply {
            mBgColor = getColor(
                R.styleable.RateView2_rv2_bg_color,
                context.resources.getColor(R.color._ebf1f6)
            )
            // Half the stroke is kept because it insets the arc bounds; the default stroke is 4dp.
            strokeHalfWidth =
                getDimensionPixelSize(R.styleable.RateView2_rv2_stroke_width, UIHelper.dp2px(4))
                    .toFloat() / 2
            recycle()
        }
        circleBgPaint = Paint(Paint.ANTI_ALIAS_FLAG)

        circleBgPaint.color = mBgColor
        circleBgPaint.strokeWidth = strokeHalfWidth * 2
        circleBgPaint.style = Paint.Style.STROKE

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Same centered square as RateView: bounds inset by half the stroke, radius half the
        // square minus one stroke width.
        if (w > 0 && h > 0) {
            centerX = (w / 2).toFloat()
            centerY = (h / 2).toFloat()
            if (w > h) {
                size = h
                rectF.left = ((w - h) / 2 + strokeHalfWidth)

                rectF.top = (strokeHalfWidth + 0f)
                rectF.right = ((w + h) / 2 - strokeHalfWidth)
                rectF.bottom = (h - strokeHalfWidth)
            } else {
                size = w
                rectF.left = (strokeHalfWidth + 0f)
                rectF.top = ((h - w) / 2 + strokeHalfWidth)
                rectF.right = (w - strokeHalfWidth)
                rectF.bottom = ((h + w) / 2 - strokeHalfWidth)
            }
            radius = (size - circleBgPaint.strokeWidth) / 2
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (score < 0) {
            return
        }
        circleBgPaint.strokeWidth = strokeHalfWidth * 2
        circleBgPaint.color = mBgColor
        circleBgPaint.style = Paint.Style.STROKE
        //先画线条铺底
        canvas.drawCircle(centerX, centerY, radius, circleBgPaint)

        // The first frame after a score change records the start time and draws only the
        // background.
        if (startTs < 0) {
            startTs = System.currentTimeMillis()
            invalidate()
        } else {
            var d = System.currentTimeMillis() - startTs
            if (d > duration) {
                d = duration
            } else {
                invalidate()

            }
            // Example: score 50 at or after 500 ms gives 500 * 360 * 50 / 100 / 500 = 180°, half
            // the ring.
            val sweepAngle =
                (d * 360 * score / 100 / duration).toFloat()

            //再画圆弧
            circleBgPaint.color = mFgColor
            circleBgPaint.strokeCap = Paint.Cap.ROUND
            circleBgPaint.style = Paint.Style.STROKE
            // Color and cap set just above stay on the shared paint; the color is reset by the
            // next frame's background pass.
            canvas.drawArc(rectF, -90f, sweepAngle, false, circleBgPaint)
        }


    }

}
