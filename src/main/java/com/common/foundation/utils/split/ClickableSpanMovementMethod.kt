/*
 * Sends taps on a TextView to the ClickableSpan under the finger and passes every other touch to
 * ScrollingMovementMethod. getMovementInstance hands out one lazily created shared instance.
 * onTouchEvent maps the touch point into layout coordinates, turns it into a character offset and
 * clicks the span found there when the finger lifts.
 */
package com.common.foundation.utils.split

import android.text.Spannable
import android.text.Spanned
import android.text.method.MovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

class ClickableSpanMovementMethod : ScrollingMovementMethod() {

    companion object {
        private var mInnstance: ClickableSpanMovementMethod? = null
        const val TAG = "ClickableSpanMovement"

        @JvmStatic
        fun getMovementInstance(): MovementMethod {
            // The instance is created on the first call and the same one is returned afterwards.
            if (mInnstance == null) {
                mInnstance = ClickableSpanMovementMethod()
            }
            return mInnstance!!
        }
    }

    override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
        val action = event?.action
        if (widget == null) {
            return super.onTouchEvent(widget, buffer, event)
        }
        if (widget.text !is Spanned) {
            return super.onTouchEvent(widget, buffer, event)
        }
        val spannable = widget.text as Spannable
        // Only DOWN and UP are hit-tested; moves and cancels go straight to scrolling.
        if ((action == MotionEvent.ACTION_UP) || (action == MotionEvent.ACTION_DOWN)) {
            var xPoint = event?.x!!.toInt()
            var yPoint = event.y!!.toInt()
            /*--坐标需要减去这里的padding，不然实际的触摸点会不准确*/
            xPoint -= widget.totalPaddingLeft
            yPoint -= widget.totalPaddingTop
            /*--这里得到的才是TextView上touch的地方*/
            xPoint += widget.scrollX
            yPoint += widget.scrollY
            /*--根据触摸点找到所在的行，触摸点不在该行文字范围内则不处理--*/
            val layout = widget.layout
            // The line is chosen by height alone, so points left or right of that line's text are
            // rejected and a tap in the blank space after a short line does not reach a span.
            val line = layout.getLineForVertical(yPoint)
            val x = xPoint.toFloat()
            if ((x < layout.getLineLeft(line)) || (x > layout.getLineRight(line))
                || (yPoint < layout.getLineTop(line)) || (yPoint > layout.getLineBottom(line))
            ) {
                return super.onTouchEvent(widget, spannable, event)
            }
            var off = layout.getOffsetForHorizontal(line, x)
            /*--触摸点超出未省略的文字范围时不处理--*/
            if (off > widget.text.length - layout.getEllipsisCount(line)) {
                return super.onTouchEvent(widget, spannable, event)
            }
            val offsetX = layout.getPrimaryHorizontal(off)
            // The returned offset is the nearest character edge and can lie right of the touch.
            // For a tap at x=52 between edges at 40 and 60, off may point at 60, so it steps back
            // to the character that starts at 40.
            if (offsetX > x) {
                off -= 1
            }
            // If several spans cover this character, only the last one returned is clicked.
            val links = spannable.getSpans(off, off + 1, ClickableSpan::class.java)
            if (links.isEmpty()) {
                return super.onTouchEvent(widget, spannable, event)
            }
            // DOWN is consumed without clicking. UP repeats the hit test, so the click goes to the
            // span under the lifted finger.
            return if (action == MotionEvent.ACTION_DOWN) {
                true
            } else {
                links.last().onClick(widget)
                true
            }

        }
        return super.onTouchEvent(widget, spannable, event)
    }
}
