package com.solravan.ai.widget

import androidx.recyclerview.widget.RecyclerView

/**
 * Ready-made decorations named by their dp values: item left_top_right_bottom, then
 * "Space" and the list's outer left_top_right_bottom (see SimpleItemDecoration).
 */
object DecorationFactory {

    fun get0_6_0_6Space0_0_0_12(): RecyclerView.ItemDecoration =
        DecorationFactory2.obtain(top = 6, bottom = 6, bottomSpace = 12)

    fun get0_8_0_8Space22_16_22_27(): RecyclerView.ItemDecoration =
        DecorationFactory2.obtain(top = 8, bottom = 8, leftSpace = 22, topSpace = 16, rightSpace = 22, bottomSpace = 27)

    fun get5_4_5_4Space18_0_18_0(): RecyclerView.ItemDecoration =
        DecorationFactory2.obtain(left = 5, top = 4, right = 5, bottom = 4, leftSpace = 18, rightSpace = 18)
}
