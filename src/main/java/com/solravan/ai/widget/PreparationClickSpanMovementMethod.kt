/*
 * Handles touches on text with clickable spans. Each event clears the selection and maps the touch
 * point to a character offset. It then handles a ClickableSpan on a MaskTextView, handles a
 * PlayImageSpan, or defers to LinkMovementMethod. getInstance hands out one lazily created shared
 * instance.
 */
package com.solravan.ai.widget

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

class PreparationClickSpanMovementMethod : LinkMovementMethod() {

    companion object {
        const val TAG: String = "PreparationMethod"

        private var mInstance: PreparationClickSpanMovementMethod? = null

        fun getInstance(): PreparationClickSpanMovementMethod? {
            if (mInstance == null) {
                mInstance = PreparationClickSpanMovementMethod()
            }
            return mInstance
        }
    }

    override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
        if (buffer != null) {
            Selection.removeSelection(buffer)
        }
        var result = false
        if (event != null && widget != null) {
            val action = event.action

            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                val x = event.x.toInt()
                val y = event.y.toInt()

                // Subtracting the total padding and adding the scroll converts view coordinates
                // into layout coordinates.
                val _x = x - widget.totalPaddingLeft
                val _y = y - widget.totalPaddingTop

                val xx = _x + widget.scrollX
                val yy = _y + widget.scrollY

                val layout = widget.layout
                //获取行
                val line = layout.getLineForVertical(yy)
                //获取字符串在整个字符串中的偏移位置
                val off = layout.getOffsetForHorizontal(line, xx.toFloat())

                val links = buffer?.getSpans(off, off, ClickableSpan::class.java)
                val playSpans = buffer?.getSpans(off, off, PlayImageSpan::class.java)

                // ClickableSpans are handled here only on ACTION_UP; a DOWN falls through to the
                // play-span check and then to the superclass.
                if ((links?.size ?: 0) != 0 && action == MotionEvent.ACTION_UP) {
                    var tv: MaskTextView? = null
                    if (widget is MaskTextView) {
                        tv = widget
                    }
                    // The offset lookup returns the nearest character even for a tap past the end
                    // of a short line, so the tap counts as a click only when it lies within the
                    // line's text width. A MaskTextView consumes the UP either way.
                    if (null != tv && xx <= tv.getLineTextWidth(line)) {
                        links?.first()?.onClick(widget)
                        return true
                    }
                    if (null != tv) {
                        return true
                    }
                }

                // A PlayImageSpan consumes both DOWN and UP but fires its click only on UP.
                if ((playSpans?.size ?: 0) != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        playSpans?.first()?.onClick(widget)
                    }
                    result = true
                }
            }
        }
        // Widgets other than MaskTextView, and touches that hit no handled span, get the standard
        // link behaviour.
        if (!result) {
            return super.onTouchEvent(widget, buffer, event)
        }
        return result
    }

}
