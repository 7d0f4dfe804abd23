package com.solravan.ai.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.solravan.ai.R

/**
 * A text view that draws its text with an outline (mtv_stroke_width, mtv_stroke_color) and an
 * outer shadow (outerShadowRadius, outerShadowDx, outerShadowDy, outerShadowColor) under the fill.
 */
class MagicTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var strokeWidth = 0f
    private var strokeColor = 0
    private var shadowRadius = 0f
    private var shadowDx = 0f
    private var shadowDy = 0f
    private var shadowColor = 0
    private var drawingOutline = false

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MagicTextView)
        strokeWidth = array.getDimension(R.styleable.MagicTextView_mtv_stroke_width, 0f)
        strokeColor = array.getColor(R.styleable.MagicTextView_mtv_stroke_color, currentTextColor)
        shadowRadius = array.getDimension(R.styleable.MagicTextView_outerShadowRadius, 0f)
        shadowDx = array.getDimension(R.styleable.MagicTextView_outerShadowDx, 0f)
        shadowDy = array.getDimension(R.styleable.MagicTextView_outerShadowDy, 0f)
        shadowColor = array.getColor(R.styleable.MagicTextView_outerShadowColor, 0)
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        if (strokeWidth <= 0f && shadowRadius <= 0f) {
            super.onDraw(canvas)
            return
        }
        val fillColor = currentTextColor
        val fillColors = textColors
        // First pass: shadow and outline in the stroke colour; second pass: the fill on top.
        drawingOutline = true
        paint.style = if (strokeWidth > 0f) Paint.Style.FILL_AND_STROKE else Paint.Style.FILL
        paint.strokeWidth = strokeWidth
        paint.strokeJoin = Paint.Join.ROUND
        if (shadowRadius > 0f) paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
        setTextColor(if (strokeWidth > 0f) strokeColor else fillColor)
        super.onDraw(canvas)
        paint.clearShadowLayer()
        paint.style = Paint.Style.FILL
        paint.strokeWidth = 0f
        setTextColor(fillColors)
        super.onDraw(canvas)
        drawingOutline = false
    }

    override fun invalidate() {
        // setTextColor inside onDraw would otherwise schedule another frame each time.
        if (!drawingOutline) super.invalidate()
    }
}
