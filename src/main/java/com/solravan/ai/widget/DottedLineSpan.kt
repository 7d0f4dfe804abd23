/*
 * Replacement span that draws its own text range at the baseline with the given paint, then a
 * dashed stroke beneath it, keeping the range's natural width.
 */
package com.solravan.ai.widget

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * Draws its text with a dotted line of the given colour under it.
 */
class DottedLineSpan(private val lineColor: Int, private val lineWidth: Float = 2f) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // fm is not changed, so the line height comes from the surrounding text.
        return paint.measureText(text, start, end).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        text ?: return
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
        val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = lineColor
            style = Paint.Style.STROKE
            strokeWidth = lineWidth
            // Dash and gap are each twice the stroke width: 4 px on and 4 px off at the default
            // width of 2.
            pathEffect = DashPathEffect(floatArrayOf(lineWidth * 2, lineWidth * 2), 0f)
        }
        // The line sits below the baseline by half the font's descent plus one stroke width.
        val lineY = y + paint.fontMetrics.descent / 2 + lineWidth
        canvas.drawLine(x, lineY, x + paint.measureText(text, start, end), lineY, linePaint)
    }
}
