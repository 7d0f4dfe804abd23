package com.solravan.ai.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Offsets (px) every item by left, top, right and bottom, and adds the *Space values on the
 * list's outer edges: leftSpace to the items in the first column, topSpace to the first row,
 * rightSpace to the last column and bottomSpace to the last row. A vertical list is one column,
 * a horizontal list one row.
 */
class SimpleItemDecoration(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int,
    private val leftSpace: Int,
    private val topSpace: Int,
    private val rightSpace: Int,
    private val bottomSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.set(left, top, right, bottom)
        if (position == RecyclerView.NO_POSITION) return
        val count = state.itemCount
        val layoutManager = parent.layoutManager
        val spans = (layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val horizontal = (layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        // Along the scroll direction items are grouped in lines of `spans`; across it they sit
        // in the span columns.
        val line = position / spans
        val lastLine = (count - 1) / spans
        val column = position % spans
        val firstAlong = line == 0
        val lastAlong = line == lastLine
        val firstAcross = column == 0
        val lastAcross = column == spans - 1
        if (horizontal) {
            if (firstAlong) outRect.left += leftSpace
            if (lastAlong) outRect.right += rightSpace
            if (firstAcross) outRect.top += topSpace
            if (lastAcross) outRect.bottom += bottomSpace
        } else {
            if (firstAcross) outRect.left += leftSpace
            if (lastAcross) outRect.right += rightSpace
            if (firstAlong) outRect.top += topSpace
            if (lastAlong) outRect.bottom += bottomSpace
        }
    }
}
