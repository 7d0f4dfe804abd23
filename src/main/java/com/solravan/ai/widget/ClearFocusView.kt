/*
 * Transparent touch catcher: the first touch event it receives clears focus from the view
 * registered with setView, hides this view with GONE and consumes the event.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View

class ClearFocusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "ClearFocusView"
    }

    private var view: View? = null

    init {
        setOnTouchListener { v, event ->
            Log.d(TAG, "onTouch: clear focus: ${event.action}")
            view?.clearFocus()
            visibility = GONE
            true
        }
    }

    fun setView(v: View) {
        view = v
    }
}
