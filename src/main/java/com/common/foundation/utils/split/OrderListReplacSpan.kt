/*
 * Replaces a list marker with one drawn string. A "-" marker, even with surrounding spaces,
 * becomes a bullet character; any other marker is drawn as given. The span's width is the measured
 * width of that string.
 */
package com.common.foundation.utils.split

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * Draws a list item's marker (the "-" of a markdown list) as a bullet.
 */
class OrderListReplacSpan(private val marker: String) : ReplacementSpan() {
    private val bullet = if (marker.trim() == "-") "\u2022" else marker

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        paint.measureText(bullet).toInt()

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        // The string is drawn on the line's baseline y with the line's paint.
        canvas.drawText(bullet, x, y.toFloat(), paint)
    }
}
