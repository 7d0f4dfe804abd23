/*
 * Renders lesson sentence rows in a multitype RecyclerView list and sends taps back through the
 * constructor's callbacks. onCreateViewHolder inflates a row, and bindData fills in the text,
 * masks, selection and click listeners. Partial binds with PLAY_LOAD_PLAY or PLAY_LOAD_COLLECT
 * refresh only the play or saved state. Both states share one loading spinner, so updatePlayStatus
 * and updateCollectStatus compute its visibility with the same expression, and neither can hide it
 * while the other still needs it.
 */
package com.solravan.ai.feature.preparation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.WordClickInterface
import com.common.foundation.utils.expand.splitterWorldWithTap
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.DailyLessonSentItem
import com.solravan.ai.widget.LoadingView
import com.solravan.ai.widget.MaskTextView

/**
 * Binds one common sentence of a lesson: the sentence, its translation and its saved state.
 * Tapping the row plays it; tapping the icon saves or unsaves it. In select mode a tap toggles the
 * row's selection instead and reports it through selectClick.
 */
class PreparationItemBinder(
    val playClick: (DailyLessonSentItem) -> Unit,
    val likeClick: (DailyLessonSentItem) -> Unit,
    var isSelectModel: Boolean,
    val selectClick: (DailyLessonSentItem) -> Unit,
    val wordClickInterface: WordClickInterface? = null
) : ItemViewBinder<DailyLessonSentItem, PreparationItemBinder.Holder>() {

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
        val view = inflater.inflate(R.layout.item_preparation, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, item: DailyLessonSentItem) {
        holder.bindData(item)
    }

    /**
     * An empty payload list means a full rebind. Otherwise each payload is applied in order, and
     * any value other than the two constants falls back to a full bind. For example, payloads [1,
     * 2] refresh the play state and then the saved state without resetting text or listeners.
     */
    override fun onBindViewHolder(holder: Holder, item: DailyLessonSentItem, payloads: List<Any>) {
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

    /**
     * Being inner, the holder reads the binder's current isSelectModel and callbacks. The click
     * listener checks isSelectModel at tap time, but the select icon and the saved icon change
     * visibility only when the row is bound again.
     */
    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mCollectImg = itemView.findViewById<AppCompatImageView>(R.id.img)
        private val mSelectImg = itemView.findViewById<AppCompatImageView>(R.id.img_select)
        private val mLoadingView = itemView.findViewById<LoadingView>(R.id.loading_view)
        private val mOriginTv = itemView.findViewById<MaskTextView>(R.id.tv_origin)
        private val mTranslateTv = itemView.findViewById<MaskTextView>(R.id.tv_translate)
        private val mBottomLine = itemView.findViewById<View>(R.id.bottom_line)

        fun bindData(data: DailyLessonSentItem) {
            // The divider is hidden only on the last row: with 5 items, the row at layoutPosition
            // 4 hides it and rows 0 to 3 show it.
            mBottomLine.isInvisible = layoutPosition == adapterItems.size - 1
            mOriginTv.text = data.sentence
            mTranslateTv.text = data.translateSentence
            // Words become tappable only when a wordClickInterface was given; a null sentence is
            // passed on as an empty string.
            if (wordClickInterface != null) {
                (data.sentence ?: "").splitterWorldWithTap(mOriginTv, wordClickInterface, data, "preparation")
            }
            // MASK_STATUS_TRANSLATE hides the translation, MASK_STATUS_ORIGIN the sentence.
            mTranslateTv.showMask(data.mMaskStatus == DailyLessonSentItem.MASK_STATUS_TRANSLATE)
            mOriginTv.showMask(data.mMaskStatus == DailyLessonSentItem.MASK_STATUS_ORIGIN)
            mSelectImg.isVisible = isSelectModel
            mSelectImg.isSelected = data.isSelected
            updatePlayStatus(data)
            updateCollectStatus(data)

            // Listeners are replaced on each full bind so they capture the current item; taps that
            // FastDoubleClickUtils reports as too quick are dropped.
            itemView.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                if (isSelectModel) {
                    data.isSelected = !data.isSelected
                    mSelectImg.isSelected = data.isSelected
                    selectClick(data)
                } else {
                    playClick(data)
                }
            }
            mCollectImg.setOnClickListener {
                // A tap while a save request is pending is ignored, so likeClick is not called
                // twice for the same item.
                if (FastDoubleClickUtils.isFastDoubleClick() || data.mCollectLoading) {
                    return@setOnClickListener
                }
                // The like result clears the flag and refreshes the row with PLAY_LOAD_COLLECT.
                data.mCollectLoading = true
                updateCollectStatus(data)
                likeClick(data)
            }
        }

        /**
         * mPlayStatus: 0 stopped, 1 playing, 2 paused, 3 loading. The spinner shows while the
         * audio loads.
         */
        fun updatePlayStatus(data: DailyLessonSentItem) {
            mOriginTv.isSelected = data.mPlayStatus == 1
            mLoadingView.isVisible = data.mPlayStatus == 3 || data.mCollectLoading
        }

        fun updateCollectStatus(data: DailyLessonSentItem) {
            // The icon is made invisible rather than gone, so it keeps its space in the row while
            // saving or in select mode.
            mCollectImg.isInvisible = data.mCollectLoading || isSelectModel
            mLoadingView.isVisible = data.mPlayStatus == 3 || data.mCollectLoading
            mCollectImg.setImageResource(
                if (data.collect) R.drawable.ic_collected_24 else R.drawable.ic_uncollect_24
            )
        }
    }
}
