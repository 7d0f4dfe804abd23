/*
 * Shows a text hint popup whose arrow image can be shifted horizontally. The text width is capped
 * at mAxWidth. Callers measure the content through getMeasuredWidth before calling updateOffSet,
 * because the arrow position uses measured widths.
 */
package com.solravan.ai.popupwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.common.foundation.utils.expand.dip2px
import com.solravan.ai.R

/**
 * 通用的可移动箭头的提示弹窗
 */
class BottomGuidePopWindow(val mContext: Context, val guideRes: Int = R.string.click_to_view_the_word,
                           mAxWidth: Int = dip2px(mContext, 280F)) : BasePopupWindow() {

    init {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_window_bottom, null)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.isOutsideTouchable = true
        this.isFocusable = true
        setBackgroundDrawable(null)
        val contentTv = contentView.findViewById<AppCompatTextView>(R.id.subtitle_tv)
        contentTv.text = mContext.resources.getString(guideRes)
        contentTv.maxWidth = mAxWidth
        contentView.setOnClickListener {
            dismiss()
        }
    }


    /**
     * The given value is passed straight to measure as the width spec, and the result is the width
     * the content measured to.
     */
    fun getMeasuredWidth(maxWidth:Int): Int {
        contentView.measure(maxWidth,0)
        return contentView.measuredWidth
    }

    /**
     * 更新箭头位置
     */
    fun updateOffSet(offset:Int){
        contentView.findViewById<View>(R.id.top_img).apply {
            //先水平居中，再加上偏移量
            val dx = (contentView.measuredWidth - measuredWidth) / 2
            (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // With content 600px wide and the arrow 40px, dx is 280, so an offset of 50 puts
                // the arrow at left margin 330. Before any measure both widths are zero, so the
                // margin equals offset.
                leftMargin = offset + dx
            }
            setLayoutParams(layoutParams)
        }
    }
}
