/*
 * A RecyclerView that neither intercepts nor consumes touches, so its own scrolling never starts.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class NoScrollRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /**
     * Returning false from both methods lets children still receive events, and touches they leave
     * unhandled go up to the parent.
     */
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return false
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        return false
    }

}
