/*
 * Span that adds half of the paint's ascent plus its density to the baseline shift, in both
 * measuring and drawing, so layout and rendering agree. Since ascent is negative, the text usually
 * moves up.
 */
package com.solravan.ai.widget

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CenterVerticalSpan : MetricAffectingSpan() {

    override fun updateDrawState(tp: TextPaint?) {
        if (tp != null) tp.baselineShift = (tp.baselineShift + getBaseLineShift(tp))
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.baselineShift = (textPaint.baselineShift + getBaseLineShift(textPaint))
    }

    private fun getBaseLineShift(tp: TextPaint): Int {
        // Example: an ascent of -30 at density 3 gives (-30 + 3) / 2 = -13.5, and toInt truncates
        // that toward zero to -13.
        return ((tp.ascent() + tp.density) / 2).toInt()
    }

}
