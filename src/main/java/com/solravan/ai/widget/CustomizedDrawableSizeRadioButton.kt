/*
 * Sizes all compound drawables of a radio button to one square drawableSize read from XML. The
 * drawables the superclass constructor set from XML are fetched and given bounds from 0 to the
 * size on both axes. They are then set again with setCompoundDrawables, which keeps the given
 * bounds, unlike the intrinsic-bounds setters.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.solravan.ai.R

//设置drawable尺寸
class CustomizedDrawableSizeRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatRadioButton(
    context, attrs
) {
    init {
        context.obtainStyledAttributes(attrs, R.styleable.CustomizedDrawableRadioButton).apply {
            // Acts only when drawableSize appears in the attributes. Otherwise the drawables keep
            // the bounds the superclass gave them.
            for (i in 0 until indexCount) {
                if (getIndex(i) == R.styleable.CustomizedDrawableRadioButton_drawableSize) {
                    val drawableSize = getDimensionPixelSize(
                        R.styleable.CustomizedDrawableRadioButton_drawableSize,
                        -1
                    )
                    val drawables = super.getCompoundDrawables()
                    for (drawable in drawables) {
                        // Sides without a drawable are null and are skipped.
                        drawable?.setBounds(0, 0, drawableSize, drawableSize)
                    }
                    setCompoundDrawables(
                        drawables[0],
                        drawables[1],
                        drawables[2],
                        drawables[3]
                    )
                }
            }
        }.recycle()
    }
}
