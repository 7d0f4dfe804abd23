/*
 * Shows a guide bubble with a caller-chosen string, closed by tapping it. The measure helpers give
 * its natural size so callers can position it. `updateOffSet` then shifts the bottom image
 * horizontally from its centred spot.
 */
package com.solravan.ai.popupwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import com.solravan.ai.R

class TopGuidePopWindow(val mContext: Context,@StringRes val guideRes :Int = R.string.listen_example_guide) : BasePopupWindow() {
    init {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_window_top, null)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(null)
        contentView.findViewById<AppCompatTextView>(R.id.subtitle_tv).text = mContext.resources.getString(guideRes)
        contentView.setOnClickListener {
            dismiss()
        }
    }

    /**
     * A zero spec means `UNSPECIFIED`, so this returns the natural width. It also leaves measured
     * sizes behind for `updateOffSet` to read.
     */
    fun getMeasuredWidth(): Int {
        contentView.measure(0, 0)
        return contentView.measuredWidth
    }

    fun getMeasuredHeight(): Int {
        contentView.measure(0, 0)
        return contentView.measuredHeight
    }

    /**
     * Reads measured widths, so a measure call must come first. For example, content 300 with
     * image 20 and offset 10 gives (300 − 20) / 2 + 10 = 150.
     */
    fun updateOffSet(offset:Int) {
        val bottomImg = contentView.findViewById<View>(R.id.bottom_img)
        val leftMar = ((contentView.measuredWidth - bottomImg.measuredWidth) / 2 + offset).toInt()
        val marLayoutParams = bottomImg.layoutParams
        // The margin is only applied when the image sits in a parent whose params support margins.
        // Otherwise the params are reassigned unchanged.
        if (marLayoutParams is ViewGroup.MarginLayoutParams) {
            marLayoutParams.leftMargin = leftMar
        }
        bottomImg.layoutParams = marLayoutParams
    }


}
