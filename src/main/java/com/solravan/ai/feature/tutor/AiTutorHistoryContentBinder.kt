/*
 * Turns session-history entries into list rows that show each entry's title and pass taps and long
 * presses to the binder's two callbacks. Listeners are set once per holder and read the entry
 * stored by the latest bind, so a recycled row reports the entry it now shows.
 */
package com.solravan.ai.feature.tutor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.TutorSessionHistoryItem

class AiTutorHistoryContentBinder(
    val onItemClick: (TutorSessionHistoryItem) -> Unit,
    val onItemLongClick: (TutorSessionHistoryItem, View) -> Unit
) : ItemViewBinder<TutorSessionHistoryItem, AiTutorHistoryContentBinder.Holder>() {

    override fun onBindViewHolder(
        holder: Holder,
        item: TutorSessionHistoryItem
    ) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): Holder {
        val root = inflater.inflate(R.layout.item_tutor_session_history_content, parent, false)

        return Holder(root)
    }

    inner class Holder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        private lateinit var mContentTv: AppCompatTextView

        private var mData: TutorSessionHistoryItem? = null

        init {
            mContentTv = itemView.findViewById(R.id.content)
            mContentTv.setOnClickListener {
                // Rapid repeat taps are dropped here, and before any bind mData is null so a tap
                // does nothing.
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener

                mData?.let { onItemClick.invoke(it) }
            }
            mContentTv.setOnLongClickListener {
                mData?.let { onItemLongClick.invoke(it, mContentTv) }

                // Returning true consumes the long press, so the ordinary click listener does not
                // also fire.
                true
            }
        }

        fun bindData(item: TutorSessionHistoryItem) {
            // Stored because the listeners read it when the event happens rather than capturing
            // the item.
            mData = item

            mContentTv.text = item.title
        }
    }
}
