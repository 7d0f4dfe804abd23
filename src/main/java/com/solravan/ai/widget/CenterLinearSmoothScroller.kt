/*
 * Smooth scroller that, once the target view is laid out, moves it so its center lines up with the
 * center of the RecyclerView. With needCalculateTime false, the remaining move gets a 1 ms
 * duration and a decelerate interpolator, so the final snap is effectively instant. With
 * needCalculateTime true, the duration comes from the deceleration time and the slower per-pixel
 * speed below, and the interpolator is linear.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.DisplayMetrics
import android.view.View

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class CenterLinearSmoothScroller(
    context: Context?,
    val needCalculateTime: Boolean = false
) : LinearSmoothScroller(context) {

    override fun onTargetFound(targetView: View, state: RecyclerView.State, action: Action) {
        val layoutManager = layoutManager
        // Without a layout manager, the default edge alignment is used.
        if (layoutManager == null) {
            super.onTargetFound(targetView, state, action)
            return
        }
        val helper = getOrientatioHelper(layoutManager)
        // A layout manager that scrolls in neither direction gets no update, so the action keeps
        // its current values.
        if (helper != null) {
            val dis = distanceToCenter(layoutManager, targetView, helper)
            val speed = if (needCalculateTime) {
                calculateTimeForDeceleration(dis)
            } else {
                1
            }
            // A zero duration occurs when the target is already centered (a distance of 0 gives 0
            // ms); then no update is made.
            if (speed > 0) {
                if (layoutManager.canScrollVertically()) {
                    action.update(0, dis, speed, if (needCalculateTime) {
                        mLinearInterpolator
                    } else {
                        mDecelerateInterpolator
                    })
                } else {
                    action.update(dis, 0, speed, if (needCalculateTime) {
                        mLinearInterpolator
                    } else {
                        mDecelerateInterpolator
                    })
                }
            }
        }
    }

    /**
     * Positive results scroll toward later items. For example, with vertical top padding 10, total
     * space 500, and a child starting at 300 with height 100: the child center is 350, the
     * container center is 260, and the result is 90.
     */
    private fun distanceToCenter(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View,
        helper: OrientationHelper
    ): Int {
        val childCenter =
            helper.getDecoratedStart(targetView) + helper.getDecoratedMeasurement(targetView) / 2
        val containerCenter: Int
        if (layoutManager.clipToPadding) {
            containerCenter = helper.startAfterPadding + helper.totalSpace / 2
        } else {
            // Without clip-to-padding, the center is half of the full container end, and padding
            // is ignored.
            containerCenter = helper.end / 2
        }
        return childCenter - containerCenter
    }

    private fun getOrientatioHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper? {
        return if (layoutManager.canScrollVertically()) {
            OrientationHelper.createVerticalHelper(layoutManager)
        } else if (layoutManager.canScrollHorizontally()) {
            OrientationHelper.createHorizontalHelper(layoutManager)
        } else {
            null
        }
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        return if (needCalculateTime && displayMetrics != null) {
            // This is 100 ms per inch of travel; at 400 dpi that comes to 0.25 ms per pixel.
            100f / displayMetrics.densityDpi
        } else {
            super.calculateSpeedPerPixel(displayMetrics)
        }
    }

}
