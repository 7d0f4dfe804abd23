/*
 * Clips this ConstraintLayout, with its background and all children, to a circle or a rounded
 * rectangle chosen by styled attributes read once at construction. onSizeChanged rebuilds the
 * shared Path for each new size, and draw applies it as a clip before the normal drawing runs.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.solravan.ai.R

/**
 * @fileName RoundConstraintLayout
 */
open class RoundConstraintLayout @JvmOverloads constructor(context:Context,attrs:AttributeSet? = null):ConstraintLayout(context,attrs) {

    private val path = Path()

    private var radius = 0f
    private var mIsCircle = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs,R.styleable.RoundConstraintLayout)
        radius = typedArray.getDimensionPixelSize(R.styleable.RoundConstraintLayout_rcl_radius,0).toFloat()
        mIsCircle = typedArray.getBoolean(R.styleable.RoundConstraintLayout_rcl_circle,false)
        typedArray.recycle()
        // A ViewGroup that draws nothing of its own can skip draw(), and then the clip in the draw
        // override would never be applied.
        setWillNotDraw(false)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (mIsCircle){
            path.reset()
            // The centre and radius both come from the width alone, so a 200×200 view gets a
            // circle of radius 100 centred at (100,100).
            val r = w / 2.toFloat()
            path.addCircle(r, r, r, Path.Direction.CCW)
        }else{
            path.reset()
            // Traces the outline clockwise from the top edge; each corner is a quadratic curve
            // whose control point is the view's actual corner, so radius sets how far each curve
            // reaches along both edges.
            path.moveTo(radius, 0f)
            path.lineTo((width - radius), 0f)
            path.quadTo(width.toFloat(), 0f, width.toFloat(), radius)
            path.lineTo(width.toFloat(), (height - radius))
            path.quadTo(
                width.toFloat(),
                height.toFloat(),
                (width - radius),
                height.toFloat()
            )
            path.lineTo(radius, height.toFloat())
            path.quadTo(0f, height.toFloat(), 0f, (height - radius))
            path.lineTo(0f, radius)
            path.quadTo(0f, 0f, radius, 0f)
        }

    }

    /**
     * 抗锯齿处理
     */
    override fun draw(canvas: Canvas) {
        canvas.setDrawFilter(
            PaintFlagsDrawFilter(
                0,
                Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
            )
        )
        // The clip is set before super.draw, so the background, own content and children are all
        // cut to the path.
        canvas.clipPath(path)
        super.draw(canvas)
    }
}
