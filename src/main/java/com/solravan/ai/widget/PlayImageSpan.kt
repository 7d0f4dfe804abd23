package com.solravan.ai.widget

import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import android.view.View

/**
 * A play icon in the text; PreparationClickSpanMovementMethod calls onClick when it is tapped.
 */
class PlayImageSpan(drawable: Drawable, private val click: () -> Unit) : ImageSpan(drawable, ALIGN_CENTER) {

    fun onClick(view: View) {
        click()
    }
}
