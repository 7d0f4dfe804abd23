/*
 * Shows one quick-question message item with a play button and text that may carry reading aids. A
 * full bind sets the text, passes the hiragana and pinyin to setHiraganaOrPinyin, and maps the
 * item's play status onto the PlayView. A partial rebind with the payload "play_audio_change"
 * refreshes only that play icon. When isLastItemBlock says the item is last, the holder measures
 * itself and pads its bottom so its height reaches upItemHeight minus 20dp. The autoPlay and
 * showAnimation flags each trigger once, through playClick and through a one-shot layout listener.
 */
package com.solravan.ai.feature.preparation.examples.quick

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dp2px
import com.solravan.ai.R
import com.solravan.ai.data.bean.RightQuickQuestionItemType
import com.solravan.ai.feature.preparation.examples.BaseExamplesItemViewBinder
import com.solravan.ai.widget.PlayView

class RightQuickQuestionsItemBinder(
    val playClick: (itemType: RightQuickQuestionItemType, isAutoPlay: Boolean) -> Unit,
    val getHeightBlock: (itemType: RightQuickQuestionItemType) -> Int,
    val isLastItemBlock: (itemType: RightQuickQuestionItemType) -> Boolean,
    val showAnimationBlock: (itemType: RightQuickQuestionItemType, view: View) -> Unit
) : BaseExamplesItemViewBinder<RightQuickQuestionItemType, RightQuickQuestionsItemBinder.Holder>() {

    override fun onBindViewHolder(holder: Holder, item: RightQuickQuestionItemType) {
        holder.bindData(item)
    }

    override fun onBindViewHolder(
        holder: Holder, item: RightQuickQuestionItemType, payloads: List<Any>
    ) {
        // Empty payloads mean a full rebind. Otherwise only the "play_audio_change" payload is
        // acted on, and any other payload is ignored.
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

    /**
     * Stores the parent from the latest onCreateViewHolder call, so that bindData can read its
     * inner width.
     */
    private var mParent: ViewGroup? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        mParent = parent
        val root = inflater.inflate(R.layout.item_quick_question_right, parent, false)
        return Holder(root)
    }

    override fun onViewDetachedFromWindow(holder: Holder) {
        super.onViewDetachedFromWindow(holder)
    }


    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val mPlayView: PlayView = itemView.findViewById(R.id.ivPlay)
        private val mMsgTv: AppCompatTextView = itemView.findViewById(R.id.tvMsg)
        /**
         * The 20dp value is converted to pixels once per holder and then reused in the padding
         * calculation.
         */
        private val mDp20 = itemView.context.dp2px(20f)
        var mRightQuickQuestionItemType: RightQuickQuestionItemType? = null

        fun bindData(data: RightQuickQuestionItemType) {
            mRightQuickQuestionItemType = data
            mMsgTv.text = data.item.content

            mPlayView.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                // Passes false for isAutoPlay, which tells a user tap apart from the autoPlay path
                // in bindData.
                playClick(data, false)
            }
            updatePlayStatus(data)
            setHiraganaOrPinyin(mMsgTv, data.item.content ?: "", data.item.hiragana, data.item.pinyin)

            if (isLastItemBlock(data)) {
                itemView.setPadding(0, 0, 0, 0)
                val upItemHeight = data.upItemHeight
                // The width is capped at the list's inner width, so text wraps as it does in the
                // layout.
                val parentWidth = mParent?.let { it.width - it.paddingLeft - it.paddingRight } ?: 0
                // Before the parent has been laid out its width is 0, so the measurement falls
                // back to an unspecified width.
                val widthMeasureSpecChild = if (parentWidth > 0) {
                    View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.AT_MOST)
                } else {
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                }
                val heightMeasureSpecChild =
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                itemView.measure(widthMeasureSpecChild, heightMeasureSpecChild)
                // For example, an upItemHeight of 900px, a measured height of 400px and 20dp equal
                // to 60px give a bottom padding of 440px.
                val mDefaultPaddingBottom = upItemHeight - itemView.measuredHeight - mDp20
                itemView.setPadding(0, 0, 0, mDefaultPaddingBottom)
            } else {
                // Holders are reused, so an item that is not last must drop any padding left from
                // an earlier last item.
                itemView.setPadding(0, 0, 0, 0)
            }

            if (data.autoPlay) {
                // The flag is cleared before playClick, so later rebinds do not start playback
                // again.
                data.autoPlay = false
                playClick(data, true)
            }

            if (data.showAnimation) {
                addGlobalLayoutListener()
            }

        }

        fun updatePlayStatus(data: RightQuickQuestionItemType) {
            // Status 0 stops, 1 plays, 2 pauses and 3 shows loading; any other value leaves the
            // PlayView unchanged.
            when (data.item.playStatus) {
                0 -> mPlayView.onStop()
                1 -> mPlayView.onPlay()
                2 -> mPlayView.onPause()
                3 -> mPlayView.onLoading()
            }
        }

        private val mGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Layout passes with zero height keep the listener registered until the view has a
                // size.
                if (itemView.height > 0) {
                    Log.e("testtest","getHeightBlock==right===onGlobalLayout====padinng==${itemView.paddingBottom}==itemView.height==${itemView.height}")
                    mRightQuickQuestionItemType?.let {
                        if (it.showAnimation) {
                            showAnimationBlock(it, itemView)
                            // Clearing the flag stops the animation from replaying when the item
                            // is bound again.
                            it.showAnimation = false
                        }
                    }
                    removeGlobalLayoutListener()
                }
            }

        }

        private fun addGlobalLayoutListener() {
            // Removing the listener first keeps repeated binds from registering it twice.
            removeGlobalLayoutListener()
            itemView.viewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener)
        }

        fun removeGlobalLayoutListener() {
            itemView.viewTreeObserver.removeOnGlobalLayoutListener(mGlobalLayoutListener)
        }
    }
}
