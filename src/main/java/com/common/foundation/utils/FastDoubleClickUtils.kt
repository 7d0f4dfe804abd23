/*
 * Rejects repeated clicks using one shared lastClickTime. Both overloads read and write it, so a
 * check through one affects the other, and @Synchronized runs them one at a time.
 */
package com.common.foundation.utils

import android.view.View
import kotlin.math.abs

/**
 *  防止快速点击
 */
object FastDoubleClickUtils {
    /**
     * 记录上次点击时间
     */
    var lastClickTime: Long = 0L

    /**
     * @desc Synchronized 防止快速点击
     */
    @Synchronized
    fun isFastDoubleClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        val timeD = currentTime - lastClickTime
        // A gap of zero, or a negative gap when the clock moves back, counts as a new click and
        // updates lastClickTime.
        if (timeD in 1L..800L) {
            return true
        }
        lastClickTime = currentTime
        return false
    }

    /**
     * 记录上次点击view的id
     */
    private var lastClickViewId: Int = -1

    /**
     * @desc Synchronized 防止快速点击
     */
    @Synchronized
    fun isFastDoubleClick(view: View?, minDuration: Long = 800L): Boolean {
        val currentClickViewId = view?.id ?: -1
        val currentClickTime = System.currentTimeMillis()
        // Only a repeat on the same view id within minDuration is rejected; a click on a different
        // view passes.
        if (abs(currentClickTime - lastClickTime) < minDuration && currentClickViewId == lastClickViewId) {
            return true
        }
        lastClickViewId = currentClickViewId
        lastClickTime = currentClickTime
        return false
    }

}
