/*
 * Reads screen sizes from the application context: the plain width comes from its resource display
 * metrics, and the real sizes come from the full metrics of the window manager's default display.
 */
package com.common.foundation.utils

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import com.solravan.ai.App

/**
 * Screen sizes in pixels. The "real" sizes include the system bars.
 */
object DisplayUtils {

    fun getScreenWidth(): Int = App.appContext.resources.displayMetrics.widthPixels

    fun getRealScreenWidth(): Int = realMetrics().widthPixels

    fun getRealScreenHeight(): Int = realMetrics().heightPixels

    /**
     * The JVM name keeps this getter from clashing with the getRealScreenHeight function, which
     * has the same signature.
     */
    @get:JvmName("realScreenHeight")
    val realScreenHeight: Int
        get() = getRealScreenHeight()

    private fun realMetrics(): DisplayMetrics {
        val metrics = DisplayMetrics()
        val windowManager = App.appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getRealMetrics(metrics)
        return metrics
    }
}
