/*
 * Paints a solid rounded rectangle over the text of each line, sized to that line's measured text,
 * so the words are covered while the mask is shown. Color, corner radius and initial visibility
 * come from XML attributes at construction, and showMask toggles the mask and redraws. onDraw lets
 * the TextView draw its text first, then asks getLineTextWidth how wide each line's bar should be.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.solravan.ai.R

class MaskTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    var mMaskColor: Int = 0
    var mMaskCircle: Int = 0
    var mShowMask: Boolean = false
    /**
     * When non-empty, line measuring stops at its first occurrence, so the bar does not cover it
     * or what follows.
     */
    var mSpanIcon = ""

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.MaskTextView)
        mMaskColor = attributes.getColor(R.styleable.MaskTextView_mtv_mask_color, 0)
        mMaskCircle = attributes.getDimensionPixelSize(R.styleable.MaskTextView_mtv_mask_circle, 0)
        mShowMask =
            attributes.getBoolean(R.styleable.MaskTextView_mtv_mask_show, false)
        attributes.recycle()
    }

    fun showMask(show: Boolean) {
        if (mShowMask == show) {
            return
        }
        mShowMask = show
        invalidate()
    }

    /**
     * Needs a laid-out view and a line index below lineCount. The result is capped at the width of
     * the line bounds: text measuring 320 px in a 300 px line gives 300.
     */
    fun getLineTextWidth(lineGet: Int): Float {
        val rect = Rect()
        getLineBounds(lineGet, rect)
        val lineStart = layout.getLineStart(lineGet)
        val lineEnd = layout.getLineEnd(lineGet)
        var line = text.subSequence(lineStart, lineEnd).toString()
        // measure only the text before the span icon
        if (mSpanIcon.isNotEmpty() && line.contains(mSpanIcon)) {
            val index = line.indexOf(mSpanIcon)
            line = line.substring(0, index)
        }
        val measureText = paint.measureText(line)

        return if (measureText > rect.right - rect.left) {
            rect.right - rect.left.toFloat()
        } else {
            measureText
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val lineCount = lineCount
        if (!mShowMask) {
            return
        }
        for (i in 0 until lineCount) {
            val rect = Rect()
            getLineBounds(i, rect)
            val height = paint.descent() - paint.ascent()
            var lineTextWidth = getLineTextWidth(i)
            // A line with no measured text is skipped; later lines are still masked.
            if (lineTextWidth == 0f) {
                continue
            }
            val viewWidth = (rect.right - rect.left).toFloat()
            if (lineTextWidth > viewWidth) {
                lineTextWidth = viewWidth
            }
            val rectF = RectF()
            rectF.left = rect.left.toFloat()
            // Centers the font's ascent-to-descent height in the line box and shifts it down 1 px:
            // a line spanning 100 to 150 with height 40 gives a bar from 106 to 146.
            rectF.top = (rect.top + (rect.bottom - rect.top - height) / 2 + 1)
            rectF.right = rectF.left + lineTextWidth + 1
            rectF.bottom = rectF.top + height
            // The TextView's own text paint is borrowed, so its color is put back afterward.
            val color = paint.color
            paint.color = mMaskColor
            canvas.drawRoundRect(rectF, mMaskCircle.toFloat(), mMaskCircle.toFloat(), paint)
            paint.color = color
        }
    }

    companion object {
        const val TAG = "MaskTextView"
    }
}
