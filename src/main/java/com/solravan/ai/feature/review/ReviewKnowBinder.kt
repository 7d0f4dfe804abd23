/*
 * Binds PracticeRecordItem rows for a MultiType list, each showing a phrase, its translation and a
 * known marker. A row tap is debounced and passed to knowClick. A later adapter notification
 * carrying PLAY_LOAD_KNOW as payload refreshes only the known marker and the translation's
 * opacity, not the whole row.
 */
package com.solravan.ai.feature.review

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.PracticeRecordItem
import com.solravan.ai.widget.MaskTextView

class ReviewKnowBinder(
    val knowClick: (PracticeRecordItem) -> Unit
) :
    ItemViewBinder<PracticeRecordItem, ReviewKnowBinder.Holder>() {

    companion object {
        /**
         * Payload tag for a known-state refresh. Any other payload value is ignored during a
         * partial bind.
         */
        const val PLAY_LOAD_KNOW = 1
    }

    override fun onBindViewHolder(holder: Holder, item: PracticeRecordItem) {
        holder.bindData(item)
    }

    override fun onBindViewHolder(
        holder: Holder, item: PracticeRecordItem,
        payloads: List<Any>
    ) {
        super.onBindViewHolder(holder, item, payloads)
        // No payload means a full bind. Otherwise each recognised payload applies its own partial
        // update.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item)
        } else {
            for (payload in payloads) {
                when (payload) {
                    PLAY_LOAD_KNOW -> holder.updateKnowStatus(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val view = inflater.inflate(R.layout.item_review_know, parent, false)
        return Holder(view)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mOriginTv = itemView.findViewById<MaskTextView>(R.id.tv_origin)
        private val mTranslateTv = itemView.findViewById<AppCompatTextView>(R.id.tv_translate)
        private val mBottomLine = itemView.findViewById<View>(R.id.bottom_line)
        private val mKnowTv = itemView.findViewById<AppCompatTextView>(R.id.tv_kown)

        fun bindData(data: PracticeRecordItem) {
            // The last row hides its divider. isInvisible keeps the divider's space in the layout.
            if (layoutPosition == adapterItems.size - 1) {
                mBottomLine.isInvisible = true
            } else {
                mBottomLine.isVisible = true
            }
            mOriginTv.text = data.content
            mTranslateTv.text = data.translateContent
            updateKnowStatus(data)
            // The listener is set again on each bind so it captures the current item rather than
            // one from a recycled row.
            itemView.setOnClickListener {
                // Taps in quick succession are dropped before knowClick runs.
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                knowClick(data)
            }
        }

        fun updateKnowStatus(data: PracticeRecordItem) {
            // A null known value is treated as not known.
            val isKnow = data.known ?: false
            mKnowTv.isSelected = isKnow
            // Known rows mark the label as selected and dim both the label and the translation to
            // half opacity.
            if (isKnow) {
                mKnowTv.alpha = 0.5f
                mTranslateTv.alpha = 0.5f
            } else {
                mKnowTv.alpha = 1f
                mTranslateTv.alpha = 1f
            }
        }
    }

}
