package com.common.foundation.utils

import android.util.TypedValue
import android.view.View
import com.solravan.ai.App

/**
 * Unit conversions with the application's display metrics, for views that have no context at hand.
 */
object UIHelper {

    fun dp2px(dp: Number): Int = (dp2pxF(dp) + if (dp.toFloat() < 0) -0.5f else 0.5f).toInt()

    fun dp2pxF(dp: Number): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), App.appContext.resources.displayMetrics)

    fun sp2px(sp: Number): Int = (sp2pxF(sp) + 0.5f).toInt()

    fun sp2pxF(sp: Number): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), App.appContext.resources.displayMetrics)

    /** Whether the current locale lays out right to left (Arabic, Hebrew…). */
    val isRtlLayout: Boolean
        get() = App.appContext.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
}
