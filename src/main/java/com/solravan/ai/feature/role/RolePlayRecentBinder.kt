/*
 * Binds rows of recently used role plays, showing each item's conversation text and forwarding
 * taps on the background view to itemClick. Fast repeated taps are ignored. The bottom padding of
 * each row comes from the lastItemPadding callback.
 */
package com.solravan.ai.feature.role

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.RolePlayRecentItem

class RolePlayRecentBinder(
    val lastItemPadding: (RolePlayRecentItem) -> Int,
    val itemClick: (RolePlayRecentItem) -> Unit
) : ItemViewBinder<RolePlayRecentItem, RolePlayRecentBinder.Holder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): Holder {
        val view = inflater.inflate(R.layout.item_tutor_talk_recent, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, item: RolePlayRecentItem) {
        holder.bindData(item)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val mBgView: View = itemView.findViewById(R.id.bg_view)
        private val titleTv: AppCompatTextView = itemView.findViewById(R.id.title)
        private val editImg: AppCompatImageView = itemView.findViewById(R.id.edit_img)

        fun bindData(data: RolePlayRecentItem) {
            titleTv.text = data.rolePlayItem.conversation
            // Padding is set on every bind, so a recycled row never keeps the bottom padding from
            // an earlier item. For example, a callback returning 0 clears the spacing that an item
            // returning 24 left behind.
            itemView.setPadding(0, 0, 0, lastItemPadding(data))

            // The listener is replaced on each bind and captures this bind's data, so a tap always
            // reports the item the row shows now.
            mBgView.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                itemClick(data)
            }
        }
    }
}
