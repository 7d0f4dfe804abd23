/*
 * Keeps a chosen view above the soft keyboard by scrolling a NestedScrollView. A global layout
 * listener is added in initViews and removed in onDestroy. It measures the window height hidden
 * below the visible frame and how far the target's bottom plus a margin overshoots that frame. On
 * the main handler it animates the scroll to that distance or back to zero, and it fires
 * onKeyBoardShow or onKeyBoardHide when the state changes.
 */
package com.common.foundation.ui

import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.common.foundation.utils.MainHandler
import com.common.foundation.utils.SysUtils
import com.common.foundation.utils.expand.dip2px
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Scrolls [scrollView] so that [targetView] stays above the soft keyboard.
 */
abstract class AdaptSoftKeyboardActivity<VB:ViewBinding>:BaseDotActivity<VB>() {

    private var animator: ValueAnimator? = null

    private val targetViewBottom: Int
        get() = targetView.getBottom()

    open val marginBottom: Float get() = 10f

    abstract val scrollView: NestedScrollView?

    abstract val targetView: View

    open val isFixedTitleBar: Boolean get() = false

    private var lastSoftHeight = 0 //Memory last soft keyboard height.
    private var lastScrollDistance=0
    private val isShowingSoftKeyBoard = AtomicBoolean(false)

    private val onGlobalLayoutListener = OnGlobalLayoutListener {
        val r = Rect()
        //Get activity content view visible screen border.
        window.decorView.getWindowVisibleDisplayFrame(r)
        // Height of the window hidden below the visible frame, e.g. by the soft keyboard.
        val rootViewUnvisibleHeight = window.decorView.height - r.bottom
        // Example: a bottom of 1800, a margin of 30 px and a visible height of 1500 give a
        // distance of 330, the scroll needed to bring the target's bottom plus margin into view. A
        // negative result means the target already fits.
        var distance = this@AdaptSoftKeyboardActivity.targetViewBottom + dip2px(this@AdaptSoftKeyboardActivity,marginBottom) - r.height()
        // add titleBar height.
        if (isFixedTitleBar) distance += SysUtils.getActionBarHeight()
        MainHandler.post {
            this@AdaptSoftKeyboardActivity.scrollView?:return@post
            if (distance < 0) distance = 0
            // While part of the window is hidden, the first change scrolls from 0 and later
            // changes move from the last target over 100 ms. Once nothing is hidden, the view
            // animates back to 0.
            if(rootViewUnvisibleHeight>0){
                if(lastSoftHeight==0)
                    scrollToPos(0,distance)
                else{
                    if(lastScrollDistance!=distance)
                        scrollToPos(lastScrollDistance,distance,100)
                }
            }else  scrollToPos(lastScrollDistance,0)
            lastSoftHeight=rootViewUnvisibleHeight
            // Only hidden heights above 250 px count as a shown keyboard; compareAndSet makes each
            // show or hide callback fire once per change.
            if (rootViewUnvisibleHeight > 250) {
                if (isShowingSoftKeyBoard.compareAndSet(false, true)) {
                    this@AdaptSoftKeyboardActivity.onKeyBoardShow()
                }
            } else {
                if (isShowingSoftKeyBoard.compareAndSet(true, false)) {
                    this@AdaptSoftKeyboardActivity.onKeyBoardHide()
                }
            }
        }
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        scrollView?.viewTreeObserver?.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        scrollView?.viewTreeObserver?.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    open fun onKeyBoardShow(){}

    open fun onKeyBoardHide(){}

    private fun scrollToPos(start: Int, end: Int, durationTime: Long=300) {
        if (start == end)
            return
        if (animator?.isRunning == true)
            animator?.cancel()
        // The end value is recorded before animating, so a cancelled run still makes the next
        // scroll start from this value.
        lastScrollDistance=end
        animator = ValueAnimator.ofInt(start, end).apply {
            duration = durationTime
            addUpdateListener {
                scrollView?.scrollTo(0, it.animatedValue as Int)
            }
            start()
        }
    }

}
