package com.common.foundation.ui

import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.common.foundation.utils.MainHandler
import com.common.foundation.utils.SysUtils
import com.common.foundation.utils.expand.dip2px

/**
 * Scrolls [scrollView] so that [targetView] stays above the soft keyboard.
 */
abstract class AdaptSoftKeyboardFragment<VB:ViewBinding>:BaseDotFragment<VB>() {

    private var animator: ValueAnimator? = null

    private val targetViewBottom: Int
        get() = targetView?.bottom ?: 0

    open val marginBottom: Int
        get() = dip2px(supportContext,10f)

    abstract val scrollView: NestedScrollView?

    abstract val targetView: View?

    open val isFixedTitleBar: Boolean get() = false

    private var lastSoftHeight = 0 //memory last soft keyboard height.

    private var lastScrollDistance = 0

    /**
     * Closes the keyboard each time the fragment becomes visible; the argument is true then, as
     * OnFragmentVisibilityChangedListener passes it.
     */
    override fun onFragmentVisibilityChanged(visible: Boolean) {
        if (visible) {
            hideSoftInput()
        }
    }

    private val onGlobalLayoutListener = OnGlobalLayoutListener {
        // A hidden fragment ignores layout changes caused by other fragments.
        if (isHidden) {
            return@OnGlobalLayoutListener
        }
        val activity = activity ?: return@OnGlobalLayoutListener
        val r = Rect()
        //Get activity content view visible screen border.
        activity.window.decorView.getWindowVisibleDisplayFrame(r)
        // Height of the window hidden below the visible frame, e.g. by the soft keyboard.
        val rootViewUnvisibleHeight = activity.window.decorView.height - r.bottom
        // Nothing is scrolled or recorded while the target has no laid-out bottom.
        if (this.targetViewBottom == 0) {
            return@OnGlobalLayoutListener
        }
        // marginBottom is already in pixels. Example: bottom 1600px + 30px - visible height 1400px
        // = 230px.
        var distance = this.targetViewBottom + this.marginBottom - r.height()
        // add titleBar height.
        if (isFixedTitleBar) distance += SysUtils.getActionBarHeight()
        MainHandler.post {
            scrollView ?: return@post
            if (distance < 0) distance = 0
            if (rootViewUnvisibleHeight > 0) {
                if (lastSoftHeight == 0)
                    scrollToPos(0, distance)
                else {
                    if (lastScrollDistance != distance)
                        scrollToPos(lastScrollDistance, distance, 100)
                }
            } else scrollToPos(lastScrollDistance, 0)
            lastSoftHeight = rootViewUnvisibleHeight

        }
    }

    override fun initViews() {
        super.initViews()
        scrollView?.viewTreeObserver?.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the keyboard while the view still exists.
        hideSoftInput()
        scrollView?.viewTreeObserver?.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    /**
     * animate scroll
     *
     * @param end         end scroll position
     * @param durationTime animation duration time
     */
    private fun scrollToPos(start: Int, end: Int, durationTime: Long = 300) {
        if (start == end) return
        if (animator?.isRunning == true) animator?.cancel()
        // Records the intended end before the animation finishes, so a cancelled run's next start
        // uses this target.
        lastScrollDistance = end
        animator = ValueAnimator.ofInt(start, end).apply {
            duration = durationTime
            addUpdateListener {
                // The animation can outlive the view; updates after the view is destroyed are
                // dropped.
                if (isDestroyView())
                    return@addUpdateListener
                scrollView?.scrollTo(0, it.animatedValue as Int)
            }
            start()
        }
    }
}
