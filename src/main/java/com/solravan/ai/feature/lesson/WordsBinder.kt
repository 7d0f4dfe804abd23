/*
 * Renders word rows in a RecyclerView through the multitype ItemViewBinder API. Each Holder shows
 * the item's sentence and translation. It also reflects two mutable flags on the item, mPlayStatus
 * and mCollectLoading, which share one spinner. A full bind sets the text and both states and
 * reassigns the click handlers. Partial binds keyed by PLAY_LOAD_PLAY or PLAY_LOAD_COLLECT refresh
 * one state only, so the caller can update a row after changing a flag without resetting its text.
 */
package com.solravan.ai.feature.lesson

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.UnfamiliarWordItem
import com.solravan.ai.widget.LoadingView
import com.solravan.ai.widget.MaskTextView

/**
 * Binds one unfamiliar word of a lesson report: the word, its translation and its saved state.
 * Tapping the row plays the word; tapping the icon saves or unsaves it.
 */
class WordsBinder(
    val playClick: (UnfamiliarWordItem) -> Unit,
    val likeClick: (UnfamiliarWordItem) -> Unit
) : ItemViewBinder<UnfamiliarWordItem, WordsBinder.Holder>() {

    companion object {
        /**
         * Payload that refreshes only the play state (mPlayStatus).
         */
        const val PLAY_LOAD_PLAY = 1

        /**
         * Payload that refreshes only the saved state (collect, mCollectLoading).
         */
        const val PLAY_LOAD_COLLECT = 2
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val view = inflater.inflate(R.layout.item_review_word, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, item: UnfamiliarWordItem) {
        holder.bindData(item)
    }

    /**
     * Empty payloads mean a full rebind. Otherwise each payload is applied in order, and any value
     * other than the two constants also triggers a full bindData.
     */
    override fun onBindViewHolder(holder: Holder, item: UnfamiliarWordItem, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item)
        } else {
            for (payload in payloads) {
                when (payload) {
                    PLAY_LOAD_PLAY -> holder.updatePlayStatus(item)
                    PLAY_LOAD_COLLECT -> holder.updateCollectStatus(item)
                    else -> holder.bindData(item)
                }
            }
        }
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mCollectImg = itemView.findViewById<AppCompatImageView>(R.id.img)
        private val mLoadingView = itemView.findViewById<LoadingView>(R.id.loading_view)
        private val mOriginTv = itemView.findViewById<MaskTextView>(R.id.tv_origin)
        private val mTranslateTv = itemView.findViewById<AppCompatTextView>(R.id.tv_translate)
        private val mBottomLine = itemView.findViewById<View>(R.id.bottom_line)

        fun bindData(data: UnfamiliarWordItem) {
            // Hides the divider on the last row while keeping its space; with 5 items, position 4
            // hides it and positions 0 to 3 show it.
            mBottomLine.isInvisible = layoutPosition == adapterItems.size - 1
            mOriginTv.text = data.sentence
            mTranslateTv.text = data.translateSentence
            updatePlayStatus(data)
            updateCollectStatus(data)
            // Listeners are set again on every full bind, so each lambda captures the item now
            // bound to this recycled view.
            itemView.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                playClick(data)
            }
            mCollectImg.setOnClickListener {
                // A tap is ignored while a save for this item is still in flight, so it cannot
                // send a second request.
                if (FastDoubleClickUtils.isFastDoubleClick() || data.mCollectLoading) {
                    return@setOnClickListener
                }
                // The collector clears the flag when the save request answers.
                data.mCollectLoading = true
                updateCollectStatus(data)
                likeClick(data)
            }
        }

        /**
         * mPlayStatus: 0 stopped, 1 playing, 2 paused, 3 loading. The spinner shows while the
         * audio loads.
         */
        fun updatePlayStatus(data: UnfamiliarWordItem) {
            // Only status 1 selects the text; paused, stopped and loading all leave it unselected.
            mOriginTv.isSelected = data.mPlayStatus == 1
            // The spinner formula is repeated in updateCollectStatus, so either partial refresh
            // keeps the shared spinner consistent with both flags.
            mLoadingView.isVisible = data.mPlayStatus == 3 || data.mCollectLoading
        }

        fun updateCollectStatus(data: UnfamiliarWordItem) {
            // Invisible rather than gone, so the icon's slot keeps its size while the spinner
            // shows.
            mCollectImg.isInvisible = data.mCollectLoading
            mLoadingView.isVisible = data.mPlayStatus == 3 || data.mCollectLoading
            // collect is nullable here; null shows the same icon as false.
            mCollectImg.setImageResource(
                if (data.collect == true) R.drawable.ic_collected_24 else R.drawable.ic_uncollect_24
            )
        }
    }
}
