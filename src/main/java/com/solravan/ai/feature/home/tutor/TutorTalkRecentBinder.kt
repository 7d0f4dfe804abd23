/*
 * Renders recent tutor-talk entries as list rows for a MultiType adapter. onCreateViewHolder
 * inflates one row layout per holder, and onBindViewHolder passes each item to the holder, which
 * sets the title and wires the tap. The two constructor lambdas leave layout and navigation
 * choices to the caller: one gives the row's bottom padding, the other handles taps.
 */
package com.solravan.ai.feature.home.tutor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.TutorTalkRecentItem

class TutorTalkRecentBinder(
    val lastItemPadding: (TutorTalkRecentItem) -> Int,
    val itemClick: (TutorTalkRecentItem) -> Unit,
) : ItemViewBinder<TutorTalkRecentItem, TutorTalkRecentBinder.Holder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val itemView = inflater.inflate(R.layout.item_tutor_talk_recent, parent, false)
        return Holder(itemView)
    }

    override fun onBindViewHolder(holder: Holder, item: TutorTalkRecentItem) {
        holder.bindData(item)
    }

    /**
     * Inner class, so every holder can reach the binder's lastItemPadding and itemClick lambdas.
     */
    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mBgView: View = itemView.findViewById(R.id.bg_view)
        private val titleTv: AppCompatTextView = itemView.findViewById(R.id.title)
        private val editImg: AppCompatImageView = itemView.findViewById(R.id.edit_img)

        fun bindData(data: TutorTalkRecentItem) {
            titleTv.text = data.info.yourGoal
            // Bottom padding is decided by the caller, e.g. extra space after the last item
            itemView.setPadding(0, 0, 0, lastItemPadding.invoke(data))
            // The listener is replaced on each bind, so a recycled holder reports the item it now
            // shows rather than an earlier one.
            mBgView.setOnClickListener {
                // Taps that FastDoubleClickUtils reports as too quick are ignored, so a double tap
                // does not call itemClick twice.
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                itemClick.invoke(data)
            }
        }
    }
}
