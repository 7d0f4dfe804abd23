package com.solravan.ai.feature.preparation.examples.quick

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.R
import com.solravan.ai.data.bean.LeftQuickQuestionItemType
import com.solravan.ai.feature.preparation.examples.BaseExamplesItemViewBinder
import com.solravan.ai.widget.PlayView

/**
 * Binds one of the assistant's questions. The newest question is padded so that it fills the
 * height from getHeightBlock, which keeps it at the top of the list.
 */
class LeftQuickQuestionsItemBinder(
    val playClick: (itemType: LeftQuickQuestionItemType, isAutoPlay: Boolean) -> Unit,
    val getHeightBlock: (itemType: LeftQuickQuestionItemType) -> Int,
    val isLastItemBlock: (itemType: LeftQuickQuestionItemType) -> Boolean
) : BaseExamplesItemViewBinder<LeftQuickQuestionItemType, LeftQuickQuestionsItemBinder.Holder>() {

    override fun onBindViewHolder(holder: Holder, item: LeftQuickQuestionItemType) {
        holder.bindData(item)
    }

    /**
     * The "play_audio_change" payload refreshes only the play icon.
     */
    override fun onBindViewHolder(
        holder: Holder, item: LeftQuickQuestionItemType, payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item)
        } else {
            payloads.forEach {
                if (it == "play_audio_change") {
                    holder.updatePlayStatus(item)
                }
            }
        }
    }

    private var mParent: ViewGroup? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        mParent = parent
        val root = inflater.inflate(R.layout.item_quick_question_left, parent, false)
        return Holder(root)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val mPlayView: PlayView = itemView.findViewById(R.id.ivPlay)
        private val mMsgTv: AppCompatTextView = itemView.findViewById(R.id.tvMsg)

        fun bindData(data: LeftQuickQuestionItemType) {
            mMsgTv.text = data.item.content

            mPlayView.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                playClick(data, false)
            }
            updatePlayStatus(data)
            setHiraganaOrPinyin(mMsgTv, data.item.content ?: "", data.item.hiragana, data.item.pinyin)

            itemView.setPadding(0, 0, 0, 0)
            if (isLastItemBlock(data)) {
                // The width is capped at the list's inner width, so text wraps as it does in the
                // layout.
                val parentWidth = mParent?.let { it.width - it.paddingLeft - it.paddingRight } ?: 0
                val widthMeasureSpecChild = if (parentWidth > 0) {
                    View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.AT_MOST)
                } else {
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                }
                val heightMeasureSpecChild =
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                itemView.measure(widthMeasureSpecChild, heightMeasureSpecChild)
                itemView.setPadding(0, 0, 0, (getHeightBlock(data) - itemView.measuredHeight).coerceAtLeast(0))
            }

            // Cleared before playClick so that a rebind caused by playback does not start it
            // again.
            if (data.autoPlay) {
                data.autoPlay = false
                playClick(data, true)
            }
        }

        /**
         * Status 0 stops, 1 plays, 2 pauses and 3 shows loading.
         */
        fun updatePlayStatus(data: LeftQuickQuestionItemType) {
            when (data.item.playStatus) {
                0 -> mPlayView.onStop()
                1 -> mPlayView.onPlay()
                2 -> mPlayView.onPause()
                3 -> mPlayView.onLoading()
            }
        }
    }
}
