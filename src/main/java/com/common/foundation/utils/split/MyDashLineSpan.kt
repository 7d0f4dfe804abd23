/*
 * A span that draws textString in place of the characters it covers, in textColor, with a 2dp
 * underline in lineColor that is dashed unless isLine is set. getSize measures textString on every
 * call and stores the width in spanWidth, which draw uses for the underline's length. The
 * underline is drawn first and the paint's style, stroke width and path effect are put back before
 * the text.
 */
package com.common.foundation.utils.split

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.text.style.ReplacementSpan

import com.common.foundation.utils.expand.dip2px

class MyDashLineSpan(private val context: Context, private val textColor: Int, private val textString: String, private val lineColor: Int, private val isLine: Boolean = false) : ReplacementSpan() {
    /**
     * Updated on each getSize call; draw uses the latest value.
     */
    private var spanWidth = 0

    private val path = Path()
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Returns the width of textString, not of the covered characters.
        spanWidth = paint.measureText(textString, 0, textString.length).toInt()
        return spanWidth
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int,
                      x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val saveColor = paint.color
        val saveStyle = paint.style
        val saveStrokeWidth = paint.strokeWidth

        paint.isAntiAlias = true
        paint.color = lineColor // 虚线颜色
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = dip2px(context, 2.0f).toFloat()
        if (!isLine) {
            // Dashes are 5px on and 5px off, in pixels, while the stroke width is in dp.
            paint.pathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
            path.reset()
            // The underline runs from x across spanWidth, one descent below the baseline.
            path.moveTo(x, y.toFloat() + paint.descent())
            path.lineTo(x + spanWidth, y.toFloat() + paint.descent())
            canvas.drawPath(path, paint)
        } else {
            canvas.drawLine(x, y.toFloat() + paint.descent(), x + spanWidth, y.toFloat() + paint.descent(), paint)
        }

        paint.pathEffect = null
        paint.strokeWidth = saveStrokeWidth
        paint.style = saveStyle

        paint.color = textColor
        canvas.drawText(textString, x, y.toFloat(), paint)

        //恢复原来的画笔颜色
        paint.color = saveColor
    }
}
