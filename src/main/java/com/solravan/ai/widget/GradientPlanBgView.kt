/*
 * Draws a rounded-rectangle outline whose 2dp stroke is painted with a linear gradient. All
 * styling comes from XML attributes read once in init. onDraw rebuilds the shader from the current
 * width and height on every pass, picking three stops when a center color is set and two
 * otherwise, and then strokes an inset rectangle.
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
import com.common.foundation.utils.expand.dip2px
import com.solravan.ai.R

class GradientPlanBgView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val mPaint = Paint()
    private var mStartColor = 0
    private var mCenterColor = 0
    private var mEndColor = 0
    private var mStartPosition = 0F
    private var mCenterPosition = 0F
    private var mEndPosition = 0F
    /**
     * Endpoint factors that onDraw multiplies by width or height; a negative value, the default
     * -1, falls back to 0 for the start point and 1 for the end point.
     */
    private var mX0 = 0
    private var mX1 = 0
    private var mY0 = 0
    private var mY1 = 0
    private var mRadius = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientPlanBgView)
        mStartColor = typedArray.getColor(R.styleable.GradientPlanBgView_gpbv_star_color, -0x1)
        mCenterColor = typedArray.getColor(R.styleable.GradientPlanBgView_gpbv_center_color, -0x1)
        mEndColor = typedArray.getColor(R.styleable.GradientPlanBgView_gpbv_end_color, -0x1)
        mStartPosition = typedArray.getFloat(R.styleable.GradientPlanBgView_gpbv_start_position, -1F)
        mCenterPosition =
            typedArray.getFloat(R.styleable.GradientPlanBgView_gpbv_center_position, -1F)
        mEndPosition = typedArray.getFloat(R.styleable.GradientPlanBgView_gpbv_end_position, -1F)
        mX0 = typedArray.getInt(R.styleable.GradientPlanBgView_gpbv_x0, -1)
        mX1 = typedArray.getInt(R.styleable.GradientPlanBgView_gpbv_x1, -1)
        mY0 = typedArray.getInt(R.styleable.GradientPlanBgView_gpbv_y0, -1)
        mY1 = typedArray.getInt(R.styleable.GradientPlanBgView_gpbv_y1, -1)
        // Corner radius in pixels; it is 0 without the attribute, which gives square corners.
        mRadius = typedArray.getDimensionPixelSize(R.styleable.GradientPlanBgView_gpbv_radius, 0)
        typedArray.recycle()

        mPaint.isAntiAlias = true
        // STROKE makes onDraw paint only the outline, not a filled rectangle.
        mPaint.style = Paint.Style.STROKE

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mPaint.strokeWidth = dip2px(context, 2F).toFloat()

        // -0x1 equals -1, the default, so a missing center color selects the two-stop branch
        // below.
        if (mCenterColor != -1) {
            // With every endpoint attribute unset, (x0,y0) becomes (0,0) and (x1,y1) becomes
            // (width,height), so the gradient runs from the top-left to the bottom-right corner.
            val x0: Float = (if (mX0 >= 0) mX0 * 1F else 0f) * width
            val y0: Float = (if (mY0 >= 0) mY0 * 1F else 0f) * height
            val x1: Float = (if (mX1 >= 0) mX1 * 1F else 1f) * width
            val y1: Float = (if (mY1 >= 0) 1F * mY1 else 1f) * height
            val colors = intArrayOf(mStartColor, mCenterColor, mEndColor)
            val positions = floatArrayOf(mStartPosition, mCenterPosition, mEndPosition)
            val linearGradient = LinearGradient(
                x0, y0, x1, y1, colors, positions, Shader.TileMode.CLAMP
            )
            mPaint.shader = linearGradient
        } else {
            val linearGradient = LinearGradient(
                (if (mX0 >= 0) mX0 * 1F else 0f) * width,
                (if (mY0 >= 0) mY0 * 1F else 0f) * height,
                (if (mX1 >= 0) mX1 * 1F else 1f) * width,
                (if (mY1 >= 0) 1F * mY1 else 1f) * height,
                intArrayOf(mStartColor, mEndColor),
                floatArrayOf(mStartPosition, mEndPosition),
                Shader.TileMode.CLAMP,
            )
            mPaint.shader = linearGradient
        }

        // The stroke is centred on the path, so insetting by half its width keeps it inside the
        // view: with a 6px stroke, a 300x100 view gives a rect from (3,3) to (297,97).
        val rect = RectF(
            mPaint.strokeWidth / 2,
            mPaint.strokeWidth / 2,
            width - mPaint.strokeWidth / 2,
            height - mPaint.strokeWidth / 2
        )
        canvas.drawRoundRect(
            rect, mRadius.toFloat(), mRadius.toFloat(), mPaint
        )
    }
}
