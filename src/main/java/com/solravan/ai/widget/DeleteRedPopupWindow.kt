/*
 * A popup inflating the red delete layout, 56dp high and wrap-content wide, focusable and set to
 * react to outside touches, that hands its stored data to the callback on a tap.
 */
package com.solravan.ai.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.solravan.ai.R

class DeleteRedPopupWindow<T>(context: Context, val data: T, val deleteClick: (data: T) -> Unit) : PopupWindow(context) {

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.pop_window_delete_red, null)
		setContentView(view)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = dip2px(context, 56F)
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(null)
      
        // The callback runs before dismiss, and repeat taps flagged by FastDoubleClickUtils return
        // early without calling it.
        view.setOnClickListener {
			if (FastDoubleClickUtils.isFastDoubleClick()) {
				return@setOnClickListener
			}
            deleteClick(data)
            this.dismiss()
        }
    }


}
