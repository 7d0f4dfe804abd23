/*
 * A text span that draws its own characters shifted right by leftSpace pixels, with a dashed or,
 * when isLine is set, solid underline beneath them. getSize measures the covered characters and
 * stores the width in spanWidth, and draw reads that value for the underline's length, so draw
 * relies on an earlier getSize with the same paint. The paint's style, stroke width, path effect
 * and color are saved and put back around the underline, so the text itself is drawn in the
 * paint's incoming color.
 */
package com.common.foundation.utils.split

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.text.style.ReplacementSpan

/**
 * lineColor null keeps the paint's current color for the underline; lineWidth is the stroke width
 * in pixels, and the default 0 gives a hairline stroke.
 */
class LeftSpaceWordSpan(val leftSpace: Int, val lineColor: Int? = null, val isLine: Boolean = false, val lineWidth: Int = 0): ReplacementSpan() {
    /**
     * Set by getSize and read by draw; stays 0 until getSize has run.
     */
    private var spanWidth = 0

    companion object {
        const val TAG = "LeftSpaceWordSpan"
    }

    private val path = Path()
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (text == null || text.isEmpty()) {
            return 0
        }

        // Copies the paint's own metrics so the line is exactly as tall as plain text would make
        // it.
        if (fm != null) {
            val fontMetrics = paint.fontMetricsInt;
            fm.ascent = fontMetrics.ascent
            fm.descent = fontMetrics.descent
            fm.top = fontMetrics.top
            fm.bottom = fontMetrics.bottom
        }
        spanWidth = paint.measureText(text, start, end).toInt()
        // Example: characters measuring 40px with leftSpace 8 take 48px, and the underline covers
        // only the last 40px.
        return spanWidth + leftSpace
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int,
                      x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val saveColor = paint.color
        val saveStyle = paint.style
        val saveStrokeWidth = paint.strokeWidth

        // A null text draws an empty string, so only the underline appears.
        val target = if (text == null) "" else {
            text.subSequence(start, end).toString()
        }
        paint.isAntiAlias = true
        lineColor?.let{
            paint.color = lineColor // 虚线颜色
        }
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = lineWidth.toFloat()
        if (!isLine) {
            // Dashes are 5px on and 5px off, in pixels rather than dp.
            paint.pathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
            path.reset()
            // The underline sits one descent below the baseline and starts after the left space.
            path.moveTo(x + leftSpace, y.toFloat() + paint.descent())
            path.lineTo(x + leftSpace + spanWidth, y.toFloat() + paint.descent())
            canvas.drawPath(path, paint)
        } else {
            canvas.drawLine(x + leftSpace, y.toFloat() + paint.descent(), x + leftSpace + spanWidth, y.toFloat() + paint.descent(), paint)
        }

        paint.pathEffect = null
        paint.strokeWidth = saveStrokeWidth
        paint.style = saveStyle

        // The color goes back before the text is drawn, so the text never takes lineColor.
        paint.color = saveColor
        canvas.drawText(target, x + leftSpace, y.toFloat(), paint)

        paint.color = saveColor
    }
}
