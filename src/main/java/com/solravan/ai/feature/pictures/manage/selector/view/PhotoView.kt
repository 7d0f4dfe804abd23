/*
 * Image view that fixes its own scale type once, at construction.
 */
package com.solravan.ai.feature.pictures.manage.selector.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** Shows one photo whole, centred in the view. */
class PhotoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Runs after the superclass constructor reads its attributes, so it replaces any scaleType set
     * in XML.
     */
    init {
        scaleType = ScaleType.FIT_CENTER
    }
}
