/*
 * Draws a circular progress ring: a white full circle with a gradient arc on top whose sweep is
 * progress percent of 360 degrees. The arc starts at twelve o'clock and runs clockwise. The stroke
 * width comes from the stroke_width attribute, 20dp by default. onSizeChanged fits a square of
 * side min(w, h) centred in the view and insets it by half the stroke so the ring stays inside.
 * Setting progress redraws at once, and a negative progress draws nothing.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.common.foundation.utils.expand.dp2px
import com.solravan.ai.R

class DifficultyCircleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var mStrokeWidth = 0f
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f
    private var size = 0

    private val circleBgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val circleFgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var strokeHalfWidth = 0f
    private val rectF = RectF()

    private var startTs = -1L
    private var duration = 500L
    var progress = 0
        set(value) {
            field = value
            startTs = -1
            invalidate()
        }

    init {
        mStrokeWidth = context.dp2px(20f).toFloat()
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.DifficultyCircleBar)
        mStrokeWidth =
            array.getDimensionPixelSize(
                R.styleable.DifficultyCircleBar_stroke_width,
                context.dp2px(20f)
            ).toFloat()
        array.recycle()

        circleBgPaint.color = context.resources.getColor(R.color.white)
        circleBgPaint.strokeWidth = mStrokeWidth
        circleBgPaint.style = Paint.Style.STROKE

        circleFgPaint.strokeWidth = mStrokeWidth
        circleFgPaint.strokeCap = Paint.Cap.ROUND
        circleFgPaint.style = Paint.Style.STROKE

        // Half the stroke, used to inset the arc bounds so the stroke is not clipped at the view
        // edges.
        strokeHalfWidth = circleFgPaint.strokeWidth / 2
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            centerX = (w / 2).toFloat()
            centerY = (h / 2).toFloat()
            if (w > h) {
                this.size = h
                // Example: w 300, h 200, stroke 20 give size 200 and a rect spanning 60..240 by
                // 10..190. The radius is (200 - 20) / 2 = 90, so the circle and the arc share one
                // centre line.
                rectF.left = (w - h) / 2 + strokeHalfWidth
                rectF.top = 0f + strokeHalfWidth
                rectF.right = (w + h) / 2 - strokeHalfWidth
                rectF.bottom = h - strokeHalfWidth
            } else {
                this.size = w
                rectF.left = 0f + strokeHalfWidth
                rectF.top = (h - w) / 2 + strokeHalfWidth
                rectF.right = w - strokeHalfWidth
                rectF.bottom = (h + w) / 2 - strokeHalfWidth
            }
            radius = (size - circleFgPaint.strokeWidth) / 2
            // The gradient runs top to bottom over the full view height, not only over the ring
            // square.
            val shader = LinearGradient(
                0f, 0f,
                0f, this.height * 1f,
                intArrayOf(0XFF7451FF.toInt(), 0XFF3478F6.toInt()), floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP
            )
            circleFgPaint.shader = shader
        }
    }

    override fun onDraw(c: Canvas) {
        super.onDraw(c)
        if (progress < 0) return

        c.drawCircle(
            centerX,
            centerY,
            radius,
            circleBgPaint
        )
        // Integer math truncates: progress 37 gives 13320 / 100 = 133 degrees.
        val swipeAngle = progress * 360 / 100
        c.drawArc(
            rectF,
            -90f,
            swipeAngle.toFloat(),
            false,
            circleFgPaint
        )
    }

    companion object {
        const val TAG = "DifficultyCircleBar"
    }
}
