/*
 * Controls a full-height sheet that sits below the coordinator's first child and slides up over it
 * as the user scrolls. The sheet's translationY holds its state, from 0 (collapsed) to mTopHeight
 * + dp28 (fully open). onLayoutChild sets the starting offset, upward scrolls raise the sheet and
 * leftover downward scroll lowers it. After each move, the rounded top background switches between
 * the sheet and its content.
 */
package com.solravan.ai.feature.tutor

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import com.common.foundation.utils.expand.dip2px
import com.solravan.ai.R

class HeaderBehavior(context: Context, attrs: AttributeSet) :
    CoordinatorLayout.Behavior<View>(context, attrs) {

    companion object {
        const val TAG = "HeaderBehavior"
    }

    /**
     * Height of the coordinator's first child. It is read once, at the first full-height layout.
     * Together with dp28 it gives the largest offset.
     */
    private var mTopHeight = 0
    private val dp28 = dip2px(context, 28f)

    private var mBgView: View? = null

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        return super.layoutDependsOn(parent, child, dependency)
    }


    /**
     * Accepts every nested scroll on any axis and of any type, so fling steps also reach the
     * callbacks below.
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        //必须返回true 否则不接受处理
        return true
    }


    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        //向下滑动 dy < 0
        //向上滑动 dy > 0

        //过滤掉向下滑动
        if (dy < 0) return

        //当前的Y轴位置
        val y = child.translationY
        // Upward scroll lowers the offset. With mTopHeight 300 and dp28 84, the sheet starts at
        // 384. A dy of 50 moves it to 334 and consumes all 50, so the content does not scroll.
        val last: Float = y - dy
        if (last <= mTopHeight + dp28 && last >= 0) {
            child?.translationY = last
            consumed[1] = dy
        } else if (last < 0 && y > 0) {
            // Near the top the move stops at 0. From 20 with dy 50, only 20 is consumed and the
            // content scrolls the rest. At 0 nothing is consumed.
            child?.translationY = 0F
            consumed[1] = y.toInt()
        }

        //折叠监听
        if (child.translationY <= 0) {
            // When collapsed, the sheet and the background view take the rounded top and the
            // content's first child turns transparent. The else branch does the reverse.
            child?.setBackgroundResource(R.drawable.shape_white_top_28)
            mBgView?.setBackgroundResource(R.drawable.shape_white_top_28)
            (child as? NestedScrollView)?.getChildAt(0)
                ?.setBackgroundColor(child.context.resources.getColor(R.color.transparent))
        } else {
            child?.setBackgroundColor(child.context.resources.getColor(R.color.transparent))
            mBgView?.setBackgroundColor(child.context.resources.getColor(R.color.transparent))
            (child as? NestedScrollView)?.getChildAt(0)
                ?.setBackgroundResource(R.drawable.shape_white_top_28)
        }
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        super.onNestedScroll(
            coordinatorLayout,
            child,
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type,
            consumed
        )
        //过滤掉向上滑动
        if (dyUnconsumed > 0) return
        // dyUnconsumed is negative for downward scroll the content could not use, so subtracting
        // it lowers the sheet: 0 minus -40 gives 40. Past the largest offset the value is clamped.
        val last: Float = child.translationY - dyUnconsumed
        if (last >= 0 && last <= mTopHeight + dp28) {
            child.translationY = last
        } else if (last > mTopHeight + dp28) {
            child.translationY = mTopHeight + dp28.toFloat()
        }

        //折叠监听
        if (child.translationY <= 0) {
            child?.setBackgroundResource(R.drawable.shape_white_top_28)
            mBgView?.setBackgroundResource(R.drawable.shape_white_top_28)
            (child as? NestedScrollView)?.getChildAt(0)
                ?.setBackgroundColor(child.context.resources.getColor(R.color.transparent))
        } else {
            child?.setBackgroundColor(child.context.resources.getColor(R.color.transparent))
            mBgView?.setBackgroundColor(child.context.resources.getColor(R.color.transparent))
            (child as? NestedScrollView)?.getChildAt(0)
                ?.setBackgroundResource(R.drawable.shape_white_top_28)
        }
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        // Looked up again on each layout. It may be null, and the null-safe calls then skip it.
        mBgView = parent.findViewById(R.id.scroll_bg_view)

        // Only a child with MATCH_PARENT height is laid over the whole parent and offset.
        if ((child.layoutParams as CoordinatorLayout.LayoutParams).height == ViewGroup.LayoutParams.MATCH_PARENT) {
            child?.layout(0, 0, parent.width, parent.height)

            //通过第一个头部向上滑动
            if (mTopHeight == 0) {
                mTopHeight = getFirstChildHeight(parent)
            }
            //需要再下移28dp
            child.translationY = (mTopHeight + dp28).toFloat()
        }
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    private fun getFirstChildHeight(coordinatorLayout: CoordinatorLayout): Int {
        val child: View = coordinatorLayout.getChildAt(0)
        return child.measuredHeight
    }
}
