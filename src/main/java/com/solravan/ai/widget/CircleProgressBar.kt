/*
 * Draws a circular progress ring: a full background circle, with a foreground arc on top whose
 * sweep is progress out of 100 and which starts at 12 o'clock. The stroke width and both colours
 * come from the CircleProgressBar styleable attributes; the defaults are 20dp and transparent.
 * onSizeChanged fits the ring into the largest centred square and insets it by half the stroke, so
 * the stroke stays inside the view. onDraw reuses that geometry, and changing progress or the
 * stroke width redraws the view at once.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.common.foundation.utils.expand.dp2px
import com.solravan.ai.R

class CircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "CircleProgressBar"
    }

    private var centerX = 0F
    private var centerY = 0F
    private var radius = 0F
    private var size = 0

    /**
     * A percentage of a full turn, where 0..100 maps to 0..360 degrees. Any negative value makes
     * onDraw draw nothing, including the background circle. Setting it redraws the view.
     */
    var progress = 0
        set(value) {
            field = value
            startTs = -1L
            invalidate()
        }
    /**
     * Setting this rebuilds the geometry by calling onSizeChanged with the current size. Before
     * layout, width and height are 0, so that call returns early and the real geometry is set on
     * the first size change.
     */
    var mStrokeWidth = dp2px(context, 20f).toFloat()
        set(value) {
            field = value
            strokeHalfWidth = value / 2
            onSizeChanged(width, height, width, height)
            invalidate()
        }

    private val circleBgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val circleFgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var strokeHalfWidth = 0F
    private val rectF = RectF()
    private var startTs = -1L
    private var duration = 500L

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar)
        mStrokeWidth =
            array.getDimensionPixelSize(
                R.styleable.CircleProgressBar_cpb_stroke_width,
                dp2px(context, 20f)
            )
                .toFloat()
        val bgColor =
            array.getColor(R.styleable.CircleProgressBar_cpb_bg_color, context.resources.getColor(R.color.transparent))
        val fgColor =
            array.getColor(R.styleable.CircleProgressBar_cpb_progress_color, context.resources.getColor(R.color.transparent))
        array.recycle()
        circleBgPaint.color = bgColor
        circleFgPaint.color = fgColor
        circleBgPaint.strokeWidth = mStrokeWidth
        circleBgPaint.style = Paint.Style.STROKE
        circleFgPaint.strokeWidth = mStrokeWidth
        circleFgPaint.strokeCap = Paint.Cap.ROUND
        circleFgPaint.style = Paint.Style.STROKE
        strokeHalfWidth = circleFgPaint.strokeWidth / 2
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w <= 0 || h <= 0) return
        centerX = (w / 2).toFloat()
        centerY = (h / 2).toFloat()
        // Example: w=200, h=100 and stroke 20 give size 100, rectF of 60,10,140,90 and radius 40,
        // so the circle and the arc share the centre (100, 50).
        if (w > h) {
            size = h
            rectF.left = ((w - h) / 2).toFloat() + mStrokeWidth / 2
            rectF.top = 0F + strokeHalfWidth
            rectF.right = ((w + h) / 2).toFloat() - mStrokeWidth / 2
            rectF.bottom = h.toFloat() - mStrokeWidth / 2
        } else {
            size = w
            rectF.left = 0F + mStrokeWidth / 2
            rectF.top = ((h - w) / 2).toFloat() + mStrokeWidth / 2
            rectF.right = w.toFloat() - mStrokeWidth / 2
            rectF.bottom = ((h + w) / 2).toFloat() - mStrokeWidth / 2
        }
        radius = (size - mStrokeWidth) / 2
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (progress < 0) return
        // The stroke-width setter does not update the paints, so they are synced here on every
        // draw.
        circleBgPaint.strokeWidth = mStrokeWidth
        circleFgPaint.strokeWidth = mStrokeWidth
        canvas.drawCircle(centerX, centerY, radius, circleBgPaint)
        // Integer maths truncates here: progress 33 gives 11880/100 = 118 degrees.
        val currentProgress = progress * 360 / 100
        val tempProgress = currentProgress.toFloat()
        canvas.drawArc(rectF, -90f, tempProgress, false, circleFgPaint)
    }
}
