package com.solravan.ai.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.solravan.ai.R

/**
 * A text view whose compound drawables take the sizes (px) given by the left/top/right/bottom
 * DrawableWidth and DrawableHeight attributes; a size left at 0 keeps the drawable's own.
 */
open class DrawableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Width and height for left, top, right and bottom, in that order. */
    private val sizes = IntArray(8)
    private var ready = false

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView)
        sizes[0] = array.getDimensionPixelSize(R.styleable.DrawableTextView_leftDrawableWidth, 0)
        sizes[1] = array.getDimensionPixelSize(R.styleable.DrawableTextView_leftDrawableHeight, 0)
        sizes[2] = array.getDimensionPixelSize(R.styleable.DrawableTextView_topDrawableWidth, 0)
        sizes[3] = array.getDimensionPixelSize(R.styleable.DrawableTextView_topDrawableHeight, 0)
        sizes[4] = array.getDimensionPixelSize(R.styleable.DrawableTextView_rightDrawableWidth, 0)
        sizes[5] = array.getDimensionPixelSize(R.styleable.DrawableTextView_rightDrawableHeight, 0)
        sizes[6] = array.getDimensionPixelSize(R.styleable.DrawableTextView_bottomDrawableWidth, 0)
        sizes[7] = array.getDimensionPixelSize(R.styleable.DrawableTextView_bottomDrawableHeight, 0)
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
}
