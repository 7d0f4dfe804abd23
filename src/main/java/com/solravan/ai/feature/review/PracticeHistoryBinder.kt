/*
 * Binds PracticeHistoryItem entries to rows of a MultiType RecyclerView list. Each row shows the
 * item's creation time and title. A tap on the row's background view passes the bound item to the
 * itemClick callback supplied to the constructor, unless the tap counts as a fast double click.
 */
package com.solravan.ai.feature.review

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.PracticeHistoryItem

/**
 * itemClick receives the exact item bound to the tapped row.
 */
class PracticeHistoryBinder(val itemClick: (PracticeHistoryItem) -> Unit) :
    ItemViewBinder<PracticeHistoryItem, PracticeHistoryBinder.Holder>() {

    override fun onBindViewHolder(holder: Holder, item: PracticeHistoryItem) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val view = inflater.inflate(R.layout.item_practice_history, parent, false)
        return Holder(view)
    }

    /**
     * Declared inner so the holder can reach the binder's itemClick.
     */
    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both text views are looked up once per holder and reused each time it is rebound.
         */
        private val mDateTv = itemView.findViewById<AppCompatTextView>(R.id.date_tv)
        private val mContentTv = itemView.findViewById<AppCompatTextView>(R.id.content_tv)

        fun bindData(data: PracticeHistoryItem) {
            mDateTv.text = data.createTime
            mContentTv.text = data.title
            // The listener is set again on every bind, so a recycled row forwards the item it
            // shows now, not one bound earlier.
            itemView.findViewById<View>(R.id.bg_view).setOnClickListener {
                // A tap that FastDoubleClickUtils reports as a fast double click is dropped
                // without calling itemClick.
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                itemClick.invoke(data)
            }
        }
    }
}
