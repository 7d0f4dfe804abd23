/*
 * Binds RolePlayItem rows in a multitype RecyclerView list by inflating the row layout, loading
 * the icon with Glide and setting the title. The holder remembers the last item bound to it. Its
 * one click listener, set when the holder is created, therefore reports whichever item the
 * recycled row currently shows, and it drops fast repeated taps. Partial rebinds carrying the
 * "play_load_like" payload go to updateLikeStatus instead of a full bind.
 */
package com.solravan.ai.feature.role

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.RolePlayItem

class RolePlayListItem(
    val onItemClick: (RolePlayItem) -> Unit,
    val onLikeClick: (RolePlayItem) -> Unit,
    val onLongClick: (RolePlayItem, View) -> Unit
) : ItemViewBinder<RolePlayItem, RolePlayListItem.Holder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val view = inflater.inflate(R.layout.item_role_play_list, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, item: RolePlayItem) {
        holder.bindData(item)
    }

    /**
     * With no payloads this falls back to a full bind. Otherwise each payload is matched on its
     * own, and only the string "play_load_like" triggers work, so any other payload leaves the row
     * unchanged.
     */
    override fun onBindViewHolder(holder: Holder, item: RolePlayItem, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item)
        } else {
            payloads.forEach {
                when (it) {
                    "play_load_like" -> {
                        holder.updateLikeStatus(item)
                    }
                }
            }
        }
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mImg: AppCompatImageView = itemView.findViewById(R.id.img)
        private val mTitle: AppCompatTextView = itemView.findViewById(R.id.title)

        /**
         * Replaced on every bind. It stays null only before the first bind, and until then a tap
         * does nothing.
         */
        private var mData: RolePlayItem? = null

        init {
            // The listener is attached once per holder and reads mData at click time, so a
            // recycled row reports its new item without attaching a new listener.
            itemView.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                mData?.run { onItemClick(this) }
            }
        }

        fun bindData(data: RolePlayItem) {
            mData = data

            Glide.with(mImg)
                .load(data.icon)
                .into(mImg)

            mTitle.text = data.title
        }

        fun updateLikeStatus(data: RolePlayItem) {
        }
    }
}
