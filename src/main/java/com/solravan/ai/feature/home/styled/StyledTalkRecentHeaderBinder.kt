/*
 * Supplies the header row of the recent list. It inflates item_styled_talk_recent_header and binds
 * nothing, so the header shows only what its layout holds.
 */
package com.solravan.ai.feature.home.styled

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.StyleTalkRecentHeader

class StyledTalkRecentHeaderBinder : ItemViewBinder<StyleTalkRecentHeader, StyledTalkRecentHeaderBinder.Holder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val root = inflater.inflate(R.layout.item_styled_talk_recent_header, parent, false)
        return Holder(root)
    }

    /**
     * Left empty: the binder reads nothing from the header item, so rebinding a recycled header
     * changes nothing.
     */
    override fun onBindViewHolder(holder: Holder, item: StyleTalkRecentHeader) {

    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }
}
