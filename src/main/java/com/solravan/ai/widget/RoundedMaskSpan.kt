package com.solravan.ai.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Covers its text with a rounded block of the given colour (a blank to fill in): the text keeps
 * its width but is not drawn.
 */
class RoundedMaskSpan(private val maskColor: Int, private val radius: Float) : ReplacementSpan() {

    private val rect = RectF()

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return paint.measureText(text, start, end).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val oldColor = paint.color
        paint.color = maskColor
        rect.set(x, y + paint.ascent(), x + paint.measureText(text, start, end), y + paint.descent())
        canvas.drawRoundRect(rect, radius, radius, paint)
        paint.color = oldColor
    }
}
