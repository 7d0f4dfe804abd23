/*
 * Draws a rounded outline with a small upward notch centered on its top edge around a
 * ConstraintLayout whose background is made transparent. The paint and path are created once and
 * reused. onDraw rebuilds the path from the current width and height on every pass, so the shape
 * follows any resize.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.foundation.utils.expand.dip2px
import com.solravan.ai.R

class TriangleConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(
    context, attrs
) {

    private val strokeWidth = dip2px(context, 1.5f).toFloat()
    private val roundRadius = dip2px(context, 12f).toFloat()
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = resources.getColor(R.color._ebf1f6)
        strokeWidth = this@TriangleConstraintLayout.strokeWidth
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    private val path = Path()

    /**
     * ViewGroups skip onDraw by default. Without setWillNotDraw(false), the outline would never be
     * drawn.
     */
    init {
        setWillNotDraw(false)
        setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = width / 2f

        val r = RectF()
        // Coordinates are inset by half the stroke width because a stroke is centered on its path
        // and would otherwise be half clipped at the view's edges.
        path.reset()

        // Outline: pointer at the top center, then a rounded rectangle below it
        path.moveTo(centerX - strokeWidth / 2, 0f - strokeWidth / 2)
        // The notch is as tall as it is half-wide. If dip2px(9f) returns 18 and the width is 200,
        // its base runs from x 82 to 118 at y 18, the same height as the rectangle's top edge.
        path.lineTo(centerX + dip2px(context, 9f), dip2px(context, 9f).toFloat())
        path.lineTo(width - roundRadius - strokeWidth / 2, dip2px(context, 9f).toFloat())

        r.set(
            width - roundRadius * 2 - strokeWidth / 2,
            dip2px(context, 9f).toFloat(),
            width - strokeWidth / 2,
            dip2px(context, 9f) + roundRadius * 2
        )
        // Corners are added clockwise, each sweeping 90 degrees inside a square twice roundRadius
        // wide. A start of 270 is the top-right corner, 0 is bottom-right, 90 is bottom-left and
        // 180 is top-left.
        path.addArc(r, 270f, 90f)
        path.lineTo(width - strokeWidth / 2, height - roundRadius - strokeWidth / 2)

        r.set(
            width - roundRadius * 2 - strokeWidth / 2,
            height - roundRadius * 2 - strokeWidth / 2,
            width - strokeWidth / 2,
            height - strokeWidth / 2
        )
        path.addArc(r, 0f, 90f)
        path.lineTo(roundRadius + strokeWidth / 2, height - strokeWidth / 2)

        r.set(
            strokeWidth / 2,
            height - roundRadius * 2 - strokeWidth / 2,
            roundRadius * 2 + strokeWidth / 2,
            height - strokeWidth / 2
        )
        path.addArc(r, 90f, 90f)
        path.lineTo(strokeWidth / 2, dip2px(context, 9f) + roundRadius)

        r.set(
            strokeWidth / 2,
            dip2px(context, 9f).toFloat(),
            strokeWidth / 2 + roundRadius * 2,
            dip2px(context, 9f) + roundRadius * 2
        )
        path.addArc(r, 180f, 90f)

        path.lineTo(centerX - dip2px(context, 9f), dip2px(context, 9f).toFloat())

        path.lineTo(centerX + strokeWidth / 2, 0f - strokeWidth / 2)

        canvas.drawPath(path, paint)
    }

}
