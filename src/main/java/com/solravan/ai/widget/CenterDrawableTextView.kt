/*
 * Text view that centers a left compound drawable and its text together as one block, by shifting
 * the canvas before the normal draw. Without a left drawable it falls back to plain centered
 * gravity.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

class CenterDrawableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER_VERTICAL
    }

    override fun onDraw(canvas: Canvas) {
        val drawables = compoundDrawables
        val drawableLeft = drawables[0]
        if (drawableLeft != null) {
            gravity = Gravity.CENTER_VERTICAL
            val textWidth = paint.measureText(text.toString())
            val drawablePadding = compoundDrawablePadding
            val drawableWidth = drawableLeft.intrinsicWidth
            val bodyWidth = textWidth + drawableWidth + drawablePadding
            // The shift is half the leftover horizontal space. With width 300, padding 20 and 20,
            // text 100, drawable 24 and gap 8: (260 − 132) / 2 = 64. A block wider than the space
            // gets no shift.
            val removeWidth = (width - paddingLeft - paddingRight - bodyWidth) / 2
            canvas.translate(if (removeWidth < 0.0f) 0.0f else removeWidth.toFloat(), 0.0f)
        } else {
            gravity = Gravity.CENTER
        }
        super.onDraw(canvas)
    }


}
