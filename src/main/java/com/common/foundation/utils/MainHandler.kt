/*
 * Runs work on the Android main thread through one shared Handler bound to the main Looper, which
 * every post and remove call uses.
 */
package com.common.foundation.utils

import android.os.Handler
import android.os.Looper

/**
 * 主线程Handler
 */

object MainHandler {

    /**
     * The lambda is wrapped in a new Runnable, so removeRunnable cannot cancel it; only removeAll
     * can.
     */
    fun post(runnable: () -> Unit) {
        mainHandler.post { runnable() }
    }

    fun post(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    fun postDelay(runnable: () -> Unit, delayMillis: Long) {
        mainHandler.postDelayed({ runnable() }, delayMillis)
    }

    fun postDelay(runnable: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(runnable, delayMillis)
    }

    fun removeRunnable(runnable: Runnable) {
        mainHandler.removeCallbacks(runnable)
    }

    fun removeAll() {
        // A null token clears every pending post on this shared Handler, including ones queued by
        // other callers.
        mainHandler.removeCallbacksAndMessages(null)
    }

    val mainHandler: Handler = Handler(Looper.getMainLooper())

}
