package com.solravan.ai.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.solravan.ai.R

/**
 * A text view whose compound drawables take the sizes (px) of the drawable*Width and
 * drawable*Height attributes (0 keeps the drawable's own). With isAlignCenter the left drawable
 * and the text are centred together as one block.
 */
class TextViewDrawable @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Width and height for left, top, right and bottom, in that order. */
    private val sizes = IntArray(8)
    private var ready = false
    private var isAlignCenter = false

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.TextViewDrawable)
        sizes[0] = array.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableLeftWidth, 0)
        sizes[1] = array.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableLeftHeight, 0)
        sizes[2] = array.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableTopWidth, 0)
        sizes[3] = array.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableTopHeight, 0)
        sizes[4] = array.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableRightWidth, 0)
        sizes[5] = array.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableRightHeight, 0)
        sizes[6] = array.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableBottomWidth, 0)
        sizes[7] = array.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableBottomHeight, 0)
        isAlignCenter = array.getBoolean(R.styleable.TextViewDrawable_isAlignCenter, false)
        array.recycle()
        ready = true
        val drawables = compoundDrawables
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3])
    }

    override fun setCompoundDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        // The super constructor sets the XML drawables before the sizes are read.
        if (ready) {
            arrayOf(left, top, right, bottom).forEachIndexed { i, d ->
                d ?: return@forEachIndexed
                val w = sizes[i * 2].takeIf { it > 0 } ?: d.intrinsicWidth
                val h = sizes[i * 2 + 1].takeIf { it > 0 } ?: d.intrinsicHeight
                d.setBounds(0, 0, w, h)
            }
        }
        super.setCompoundDrawables(left, top, right, bottom)
    }

    override fun onDraw(canvas: Canvas) {
        val left = compoundDrawables[0]
        if (isAlignCenter && left != null) {
            gravity = Gravity.CENTER_VERTICAL
            val bodyWidth = paint.measureText(text.toString()) + left.bounds.width() + compoundDrawablePadding
            val shift = (width - paddingLeft - paddingRight - bodyWidth) / 2
            canvas.translate(if (shift < 0f) 0f else shift, 0f)
        }
        super.onDraw(canvas)
    }
}
