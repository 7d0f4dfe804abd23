/*
 * A span that ignores the characters it covers and draws textString in their place, in textColor.
 * Under the text it paints either a rounded background in backgroundColor or, when backgroundColor
 * is null, a 2dp underline in lineColor that is dashed unless isLine is set. getSize measures
 * textString once and keeps that width in spanWidth, which draw uses for the background or
 * underline length. The paint's style, stroke width and path effect are put back before the text
 * is drawn, and its color is put back at the end.
 */
package com.common.foundation.utils.split

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.style.ReplacementSpan

import com.common.foundation.utils.expand.dip2px

class ListenWordSpan(private val context: Context, var textColor: Int,
                     var textString: String, var lineColor: Int, var isLine:Boolean = false,
                     var backgroundColor: Int? = null, var backgroundRadius: Int? = null): ReplacementSpan() {
    /**
     * Filled on the first getSize call; later calls return this cached value without measuring
     * again.
     */
    private var spanWidth = 0

    companion object {
        const val TAG = "ListenWordSpan"
    }

    private val path = Path()
    /**
     * Leaves fm untouched, so the line keeps the surrounding text's height.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (spanWidth > 0) {
            return spanWidth
        } else {
            spanWidth = paint.measureText(textString, 0, textString.length).toInt()
            return spanWidth
        }
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int,
                      x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val saveColor = paint.color
        val saveStyle = paint.style
        val saveStrokeWidth = paint.strokeWidth

        paint.isAntiAlias = true
        paint.color = lineColor // 虚线颜色

        // Ascent is negative, so baseline plus ascent is the top of the glyphs and baseline plus
        // descent is their bottom.
        val fontMetrics = paint.fontMetrics

        if (null != backgroundColor) {
            paint.color = backgroundColor!!
            // The rectangle spans spanWidth and the glyphs' vertical extent; a null
            // backgroundRadius gives square corners.
            canvas.drawRoundRect(
                RectF(x, y.toFloat() + fontMetrics.ascent, x + 1f * spanWidth, y.toFloat() + fontMetrics.descent),
                1f * (backgroundRadius?:0), 1f * (backgroundRadius?:0), paint)
        } else {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = dip2px(context, 2.0f).toFloat()
            if (!isLine) {
                // Dashes and gaps are each 3dp, converted to pixels for this screen.
                paint.pathEffect = DashPathEffect(floatArrayOf(dip2px(context, 3.0f).toFloat(), dip2px(context, 3.0f).toFloat()), 0f)
                path.reset()
                path.moveTo(x, y.toFloat() + paint.descent())
                path.lineTo(x + spanWidth, y.toFloat() + paint.descent())
                canvas.drawPath(path, paint)
            } else {
                canvas.drawLine(x, y.toFloat() + paint.descent(), x + spanWidth, y.toFloat() + paint.descent(), paint)
            }
        }

        paint.pathEffect = null
        paint.strokeWidth = saveStrokeWidth
        paint.style = saveStyle

        // The text goes on top of the background or underline, so it stays readable over the
        // filled rectangle.
        paint.color = textColor
        canvas.drawText(textString, x, y.toFloat(), paint)

        paint.color = saveColor
    }
}
