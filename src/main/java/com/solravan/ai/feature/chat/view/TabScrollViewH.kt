/*
 * Horizontal strip of tab views kept in one LinearLayout, where one tab at a time is marked
 * selected and the strip scrolls to bring that tab toward the centre. setTapSelected moves the
 * selected state and scrolls at once if the tab has been laid out; otherwise it sets a flag that
 * onLayout consumes after the next layout pass. setunSelected clears every tab and forgets the
 * remembered selection.
 */
package com.solravan.ai.feature.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import kotlin.math.abs

class TabScrollViewH @JvmOverloads constructor(context: Context,  attrs: AttributeSet? = null): HorizontalScrollView(context, attrs) {
    private val linearLayout = LinearLayout(context)
    private var mSelectedView: View? = null
    /**
     * Set when a tab is selected before it has a width; onLayout scrolls and then clears it.
     */
    private var mNeedScrollToSelectedView = false

    init {
        linearLayout.orientation = LinearLayout.HORIZONTAL
        linearLayout.gravity = Gravity.CENTER_VERTICAL
        // The WRAP_CONTENT width lets the row grow wider than this view, which is what makes it
        // scroll.
        addView(linearLayout, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    fun addTab(view: View) {
        linearLayout.addView(view)
    }

    fun cleanAllTab() {
        linearLayout.removeAllViews()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (mNeedScrollToSelectedView) {
            scrollToSelectTab()
            mNeedScrollToSelectedView = false
        }
    }

    fun setTapSelected(index: Int) {
        // getChildAt returns null for an out-of-range index, so such a call does nothing.
        val view: View? = linearLayout.getChildAt(index)
        view?.let {
            // Selecting a tab that is already selected does nothing, not even a scroll.
            if (!it.isSelected) {
                it.isSelected = true
                mSelectedView?.let {
                    it.isSelected = false
                }
                mSelectedView = it
                // A width under 1 means the tab hasn't been laid out, so its centre can't be
                // computed yet.
                if (it.width < 1) {
                    mNeedScrollToSelectedView = true
                } else {
                    scrollToSelectTab()
                }
            }
        }
    }

    private fun scrollToSelectTab() {
        mSelectedView?.let {
            // max is the largest scroll position and off is how far the tab's centre sits from the
            // visible centre. Each branch clamps the scroll to 0..max; for example, scrollX 40
            // with off -100 scrolls by -40, to 0.
            val max = linearLayout.width - width
            val off = (it.x + it.width / 2 - scrollX - width / 2)
            if (off < 0) {
                if (scrollX > 0) {
                    if (abs(off) < scrollX) smoothScrollBy(off.toInt(), 0)
                    else smoothScrollBy(-scrollX, 0)
                }
            } else {
                if (scrollX < max) {
                    if (off < (max - scrollX)) smoothScrollBy(off.toInt(), 0)
                    else smoothScrollBy(max - scrollX, 0)
                }
            }
        }
    }

    /**
     * mSelectedView is cleared too, so selecting that index again marks it selected once more.
     */
    fun setunSelected() {
        linearLayout.let { it ->
            (0 until it.childCount).forEach { index ->
                it.getChildAt(index).isSelected = false
            }

        }
        mSelectedView = null
    }



    companion object {
        const val TAG: String = "TabScrollViewH"
    }
}
