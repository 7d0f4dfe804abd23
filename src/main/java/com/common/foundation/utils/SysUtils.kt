/*
 * Returns the app theme's action bar height in pixels, converted with the display metrics, or 0
 * when the theme does not resolve actionBarSize.
 */
package com.common.foundation.utils

import android.util.TypedValue
import com.solravan.ai.App

object SysUtils {
    private const val DEBUG = false

    fun getActionBarHeight(): Int {
        // Calculate ActionBar height
        val tv = TypedValue()
        return if (App.appContext.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            TypedValue.complexToDimensionPixelSize(tv.data, App.appContext.resources.displayMetrics)
        } else 0
    }
}
