package com.common.foundation.utils.expand

import android.os.SystemClock
import android.view.View

/**
 * A click listener that drops clicks following the last accepted one within [interval] ms, so a
 * double tap does not run an action twice.
 */
abstract class DebounceListener(private val interval: Long = 800L) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime >= interval) {
            lastClickTime = now
            onValidClick(v)
        }
    }

    abstract fun onValidClick(v: View?)
}
