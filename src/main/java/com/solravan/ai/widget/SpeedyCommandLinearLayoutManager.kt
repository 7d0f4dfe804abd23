/*
 * Vertical linear layout manager whose smooth scrolls move at a fixed, slow speed. Vertical
 * scrolling can be switched on and off through mVerticalScrol.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SpeedyCommandLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {

    /**
     * Defaults to false, so vertical scrolling stays off until a caller sets it.
     */
    var mVerticalScrol = false

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        if (recyclerView == null) {
            super.smoothScrollToPosition(recyclerView, state, position)
            return
        }
        val context = recyclerView.context
        val smoothScroller: RecyclerView.SmoothScroller =
            object : LinearSmoothScroller(context) {
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                    // Returns milliseconds per pixel. At 480 dpi, 1600 / 480 ≈ 3.3 ms, so 1000
                    // pixels take about 3.3 seconds. With no DisplayMetrics, the code divides by
                    // 1.
                    return MILL_PER_INCH / (displayMetrics?.densityDpi ?: 1)
                }
            }

        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    override fun canScrollVertically(): Boolean {
        return mVerticalScrol;
    }

    companion object {
        // 每英寸滚动所用的毫秒数，值越小，速度越快
        const val MILL_PER_INCH = 1600f
    }

}
