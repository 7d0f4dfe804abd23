/*
 * AppCompatTextView that passes each selection change, after the framework's own handling, to at
 * most one listener.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class SelectionTextview @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    /**
     * 通过此Listener响应selection变化
     */
    private var selectionChangeListener: SelectionChangeListener? = null
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        selectionChangeListener?.onSelectionChanged(selStart, selEnd)
    }

    /**
     * A new listener replaces the previous one; the parameter is non-null, so this method cannot
     * clear it.
     */
    fun setSelectionChangeListener(listener: SelectionChangeListener) {
        selectionChangeListener = listener
    }

    interface SelectionChangeListener {
        /**
         * selection变化时回调
         */
        fun onSelectionChanged(selStart: Int, selEnd: Int)
    }
}
