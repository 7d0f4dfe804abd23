/*
 * Builds a dropdown list of difficulty options whose rows all share the width of the widest row.
 * Each item view is created, filled and measured unconstrained while the widest width is tracked.
 * Only then are the scroll view and every row sized to that width and added. Tapping a row reports
 * its `DifficultyItemInfo` and closes the popup.
 */
package com.solravan.ai.popupwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.solravan.ai.R
import com.solravan.ai.data.bean.DifficultyItemInfo
import com.solravan.ai.widget.SelectDifficultItem

class SelectDifficultPopWindow(
    val mContext: Context, val data: List<DifficultyItemInfo>,
    val itemClick: (DifficultyItemInfo) -> Unit) : BasePopupWindow() {

    init {
        contentView = LayoutInflater.from(mContext)
            .inflate(R.layout.pop_window_select_difficult, null)
        val contentLl = contentView.findViewById<LinearLayout>(R.id.content_ll)
        val scrollView = contentView.findViewById<NestedScrollView>(R.id.scroll_view)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true

        // `UNSPECIFIED` in both dimensions makes `measuredWidth` the row's natural width,
        // unbounded by any parent.
        val makeMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        var maxWidth = 0
        val childs = ArrayList<SelectDifficultItem>()
        // An empty list leaves `maxWidth` at 0, which adds no rows and leaves the scroll view 32dp
        // wide.
        data.forEachIndexed { index, info ->
            val selectDiItem = SelectDifficultItem(mContext)
            selectDiItem.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            selectDiItem.updateInfo(info)
            // The divider is drawn on all rows but the last, so a single item shows none.
            selectDiItem.showLine(index != data.size - 1)
            selectDiItem.measure(makeMeasureSpec, makeMeasureSpec)
            val measuredWidth = selectDiItem.measuredWidth
            if (measuredWidth > maxWidth) {
                maxWidth = measuredWidth
            }

            selectDiItem.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                itemClick(info)
                // The callback runs before dismissal, so it sees the popup still open.
                dismiss()
            }
            childs.add(selectDiItem)
        }
        val layoutParams = scrollView.layoutParams
        // The scroll view gets 32dp of extra width beyond the widest row. For example, a 200px row
        // at density 2 gives 200 + 64 = 264px.
        layoutParams.width = maxWidth + dip2px(mContext, 32f)
        scrollView.layoutParams = layoutParams
        childs.forEach {
            val lp = it.layoutParams
            lp.width = maxWidth
            it.layoutParams = lp
            contentLl.addView(it)
        }
    }




}
