/*
 * A text view that draws a short horizontal bar centered along its bottom edge while it is
 * selected. The bar's color, length, thickness and whether it may show come from XML attributes
 * read once in init.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.solravan.ai.R

class UnderLineTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private val mLinePaint = Paint()
    private val mLineColor: Int
    private val mLineWidth: Int
    private val mLineHeight: Int
    private val mShowLine: Boolean

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UnderLineTextView)
        mLineColor = typedArray.getColor(
            R.styleable.UnderLineTextView_ultv_line_color, resources.getColor(R.color.transparent)
        )
        mLineWidth =
            typedArray.getDimensionPixelSize(R.styleable.UnderLineTextView_ultv_line_width, 0)
        mLineHeight =
            typedArray.getDimensionPixelSize(R.styleable.UnderLineTextView_ultv_line_height, 0)
        // Defaults are a transparent color and zero length and thickness, so the bar stays
        // invisible unless the layout sets them. Showing defaults to on.
        mShowLine = typedArray.getBoolean(R.styleable.UnderLineTextView_ultv_line_show, true)
        typedArray.recycle()
        mLinePaint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = mLineColor
            strokeWidth = mLineHeight.toFloat()
            strokeCap = Paint.Cap.ROUND
        }
    }
    
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width > 0 && height > 0 && mShowLine) {
            if (isSelected) {
                // With a width of 100 and a line width of 40, the bar runs from x 30 to 70. A
                // thickness of 4 puts the stroke center at height minus 2, so the bar sits flush
                // with the bottom. Round caps extend each end by half the thickness.
                canvas.drawLine(
                    (width - mLineWidth) / 2f,
                    height - mLineHeight / 2f,
                    (width + mLineWidth) / 2f,
                    height - mLineHeight / 2f,
                    mLinePaint
                )
            }
        }
    }
}
