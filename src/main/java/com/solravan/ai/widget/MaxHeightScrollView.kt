/*
 * A vertical NestedScrollView that can cap its own height and keeps touch gestures from being
 * stolen by its parent. The cap is read once from the max_height attribute at construction, and
 * onMeasure applies it on every measure pass. dispatchTouchEvent checks whether the content can
 * scroll before each event is handled.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import com.solravan.ai.R

class MaxHeightScrollView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null
) : NestedScrollView(context, attr) {

    /**
     * Pixel cap on height; -1 means no cap, and 0 does too, because onMeasure only applies values
     * above zero.
     */
    private var maxHeight = -1

    init {
        val typedArray =
            context.obtainStyledAttributes(attr, R.styleable.MaxHeightScrollView)
        maxHeight = typedArray.getDimensionPixelSize(R.styleable.MaxHeightScrollView_max_height, -1)
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With a cap of 200px and a parent spec of EXACTLY 500, the view is measured AT_MOST 200.
        // The parent's own size limit is not consulted once a cap is set.
        val newSpec =
            if (maxHeight > 0) MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, newSpec)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // 当可滑动时，在按下和抬起时禁止父布局截断touch事件
        if (canScrollVertically(-1) || canScrollVertically(1)) {
            // Only DOWN and UP touch events make this request, and content that fits without
            // scrolling leaves parent interception unchanged.
            if (ev?.action == MotionEvent.ACTION_DOWN) {
                super.requestDisallowInterceptTouchEvent(true)
            } else if (ev?.action == MotionEvent.ACTION_UP) {
                super.requestDisallowInterceptTouchEvent(true)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

}
