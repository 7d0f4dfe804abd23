/*
 * Supplies the header row of the recent tutor-talk list for a MultiType adapter, inflating its own
 * header layout for each holder.
 */
package com.solravan.ai.feature.home.tutor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.TutorTalkRecentHeaderItem

class TutorTalkRecentHeaderBinder : ItemViewBinder<TutorTalkRecentHeaderItem, TutorTalkRecentHeaderBinder.Holder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val itemView = inflater.inflate(R.layout.item_tutor_talk_recent_header, parent, false)
        return Holder(itemView)
    }

    override fun onBindViewHolder(holder: Holder, item: TutorTalkRecentHeaderItem) {
    }

    /**
     * Inner class, so each holder is tied to the binder instance that created it.
     */
    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: AppCompatTextView = itemView.findViewById(R.id.title)

        fun bindData(data: TutorTalkRecentHeaderItem) {
            // The text comes from a fixed string resource, so it does not depend on any field of
            // the header item.
            title.text = title.resources.getString(R.string.v_545_32)
        }
    }
}
