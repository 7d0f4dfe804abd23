/*
 * Supplies a fixed header row for the recent role-play section: it inflates the header layout and
 * applies nothing from the bound item, so the row shows only what the layout itself contains.
 */
package com.solravan.ai.feature.role

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.RolePlayRecentHeaderItem

class RolePlayRecentHeaderBinder : ItemViewBinder<RolePlayRecentHeaderItem, RolePlayRecentHeaderBinder.Holder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): Holder {
        val view = inflater.inflate(R.layout.item_tutor_talk_recent_header, parent, false)
        return Holder(view)
    }

    /**
     * No fields of the item are applied, so every header instance looks the same.
     */
    override fun onBindViewHolder(holder: Holder, item: RolePlayRecentHeaderItem) {
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val titleTv: AppCompatTextView = itemView.findViewById(R.id.title)

    }
}
