/*
 * A popup showing the delete layout that passes its stored data to the callback and closes when
 * its content is tapped.
 */
package com.solravan.ai.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.solravan.ai.R

class DeletePopupWindow<T>(context: Context, val data: T, val deleteClick: (data: T) -> Unit) : PopupWindow(context) {

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.pop_window_delete, null)
		setContentView(view)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = dip2px(context, 56F)
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(null)
      
        // The whole content view is the tap target. A tap that FastDoubleClickUtils flags as a
        // fast repeat is ignored, so the callback is not called twice.
        view.setOnClickListener {
			if (FastDoubleClickUtils.isFastDoubleClick()) {
				return@setOnClickListener
			}
            deleteClick(data)
            this.dismiss()
        }
    }


}
