/*
 * Binds one right-side scripted dialogue entry in a RecyclerView list: message text with hiragana
 * or pinyin and tappable words, reference and own-recording play buttons, a translation toggle and
 * a like button. The full bind in Holder.bindData wires click handlers that pass work to the
 * constructor callbacks, while payload binds call only the matching update method. View state
 * lives on the bound item (play statuses, translation and like loading flags, autoPlay,
 * showAnimation), so outside code changes those fields and then notifies with a payload to refresh
 * the row. An entrance animation runs once through a global layout listener that removes itself
 * and is also removed on detach.
 */
package com.solravan.ai.feature.preparation.examples.scripted

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.WordClickInterface
import com.common.foundation.utils.expand.dp2px
import com.common.foundation.utils.expand.splitterWorldWithTap
import com.solravan.ai.R
import com.solravan.ai.data.bean.RightScriptedDialogieItemType
import com.solravan.ai.feature.preparation.examples.BaseExamplesItemViewBinder
import com.solravan.ai.widget.LoadingView
import com.solravan.ai.widget.PlayView
import com.solravan.ai.widget.SafeLottieAnimationView

/**
 * Each callback receives the bound item; playClick's flags say whether the play was started
 * automatically during bind and whether it targets the user's own recording rather than the
 * reference audio.
 */
class RightScriptedDialogueItemBinder(
    val playClick: (data: RightScriptedDialogieItemType, isAutoPlay: Boolean, isSelf: Boolean) -> Unit,
    val translateClick: (data: RightScriptedDialogieItemType) -> Unit,
    val isLastItemBlock: (data: RightScriptedDialogieItemType) -> Boolean,
    val showAnimationBlock: (data: RightScriptedDialogieItemType, view: View) -> Unit,
    val likeClick: (data: RightScriptedDialogieItemType) -> Unit,
    val wordClickInterface: WordClickInterface
) :
    BaseExamplesItemViewBinder<RightScriptedDialogieItemType, RightScriptedDialogueItemBinder.Holder>() {

    override fun onBindViewHolder(holder: Holder, item: RightScriptedDialogieItemType) {
        holder.bindData(item)
    }

    /**
     * Payloads are matched by value: strings for play, own-recording play and like, and the Int 3
     * for translation. Unknown payloads do nothing, and several payloads in one notify each run
     * their update in order. An empty list means a full rebind.
     */
    override fun onBindViewHolder(
        holder: Holder,
        item: RightScriptedDialogieItemType,
        payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item)
        } else {
            for (payload in payloads) {
                when (payload) {
                    "play_audio_change" -> {
                        holder.updatePlayStatus(item)
                    }

                    // translation state change
                    3 -> {
                        holder.updataTranslateStatus(item)
                    }

                    "self_audio" -> {
                        holder.updateSlefPlayStatus(item)
                    }

                    "like" -> {
                        holder.updataLikeStatus(item)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val root = inflater.inflate(R.layout.item_scripted_dialog_right, parent, false)
        return Holder(root)
    }

    /**
     * Removing the listener here stops a detached holder from firing the animation callback later;
     * it stays registered only from a bind that requests animation until the first layout with
     * nonzero height.
     */
    override fun onViewDetachedFromWindow(holder: Holder) {
        holder.removeGlobalLayoutListener()
        super.onViewDetachedFromWindow(holder)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Kept so the layout listener, created once per holder, reads the item currently bound
         * rather than the one bound when the holder was created.
         */
        var mRightScriptedDialogieItemType: RightScriptedDialogieItemType? = null
        private val mMsgTv: AppCompatTextView = itemView.findViewById(R.id.tvMsg)
        private val mPlayView: PlayView = itemView.findViewById(R.id.ivPlay)
        private val mTranslateTv: AppCompatTextView = itemView.findViewById(R.id.translate_tv)
        private val mTranslateImg: AppCompatImageView = itemView.findViewById(R.id.translate_img)
        private val mTranslateLoading: SafeLottieAnimationView =
            itemView.findViewById(R.id.translate_lottile_view)
        private val mSelfPlayView: PlayView = itemView.findViewById(R.id.self_play_img)
        private val mLikeImg: AppCompatImageView = itemView.findViewById(R.id.like_img)
        private val mLikeLoadingView: LoadingView = itemView.findViewById(R.id.like_loading_view)
        private val mDp20 = dp2px(itemView.context, 20f)
        private val mGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

        init {
            // Waits for a layout with real height so showAnimationBlock receives a measured view;
            // a layout at height zero leaves the listener in place for the next pass. Clearing
            // showAnimation on the item makes the animation play only once, even if the item is
            // rebound.
            mGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (itemView.height > 0) { // 检查高度是否有效
                        mRightScriptedDialogieItemType?.let { data ->
                            if (data.showAnimation) {
                                showAnimationBlock.invoke(data, itemView)
                                data.showAnimation = false
                            }
                        }
                        removeGlobalLayoutListener()
                    }
                }
            }
        }

        /**
         * Click handlers capture this item, so each rebind replaces them; every handler ignores
         * taps that FastDoubleClickUtils flags as too quick.
         */
        fun bindData(data: RightScriptedDialogieItemType) {
            mRightScriptedDialogieItemType = data
            mMsgTv.text = data.item.content
            mTranslateTv.text = data.item.contentTranslate
            mPlayView.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                playClick.invoke(data, false, false)
            }

            mSelfPlayView.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                playClick.invoke(data, false, true)
            }

            // Taps are ignored while a translation is loading. A selected translation is hidden;
            // an unselected one is shown if text exists, otherwise translateClick starts a request
            // and the loading flag is set. The spinner stays until the item's flag is cleared and
            // the row refreshed, for example with payload 3.
            mTranslateImg.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }

                if (data.item.mTranslationLoading) {
                    return@setOnClickListener
                }

                if (data.item.translateSelected) {
                    data.item.translateSelected = false
                } else {

                    if (data.item.contentTranslate.isNullOrEmpty()) {
                        translateClick(data)
                        data.item.mTranslationLoading = true

                    } else {
                        data.item.translateSelected = true
                    }
                }
                updataTranslateStatus(data)
            }

            mLikeImg.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }

                // The loading flag blocks repeat like requests until it is cleared on the item;
                // the spinner is shown before likeClick runs.
                if (data.item.mLikeLoading) {
                    return@setOnClickListener
                }
                data.item.mLikeLoading = true
                updataLikeStatus(data)
                likeClick.invoke(data)
            }

            // The own-recording button appears only when the streak sentence has a self audio
            // file.
            mSelfPlayView.visibility =
                if (data.item.streakSentence?.mSelfAudioFile != null) View.VISIBLE else View.GONE
            updataTranslateStatus(data)
            updataLikeStatus(data)
            updatePlayStatus(data)
            updateSlefPlayStatus(data)
            setHiraganaOrPinyin(
                mMsgTv,
                data.item.content ?: "",
                data.item.hiragana,
                data.item.pinyin
            )
            // For the last item, bottom padding tops the row up to data.mUpItemHeight. The row is
            // measured at the parent's width, or the screen width before the parent is laid out,
            // with padding reset to zero first so old padding does not inflate the measurement.
            // For example, mUpItemHeight 600 and a measured height of 200 give 400 px of bottom
            // padding.
            if (isLastItemBlock(data)) {
                itemView.setPadding(0, 0, 0, 0)
                val upItemHeight = data.mUpItemHeight
                val measureWidth = (itemView.parent as? View)?.width?.takeIf { it > 0 }
                    ?: itemView.resources.displayMetrics.widthPixels
                itemView.measure(
                    View.MeasureSpec.makeMeasureSpec(measureWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                itemView.setPadding(0, 0, 0, upItemHeight - itemView.measuredHeight)
            } else {
                itemView.setPadding(0, 0, 0, 0)
            }

            // autoPlay is cleared before the callback so later rebinds, such as from scrolling, do
            // not replay the audio.
            if (data.autoPlay) {
                data.autoPlay = false
                playClick.invoke(data, true, false)
            }

            // The listener is added only while showAnimation is still true;
            // addGlobalLayoutListener removes any earlier registration first, so it is never
            // registered twice.
            if (data.showAnimation) {
                addGlobalLayoutListener()
            }
            (data.item.content ?: "").splitterWorldWithTap(
                mMsgTv,
                wordClickInterface,
                data,
                "test"
            )
        }

        /**
         * Maps item.playStatus 0, 1, 2 and 3 to stop, play, pause and loading; any other value
         * leaves the button as it was.
         */
        fun updatePlayStatus(data: RightScriptedDialogieItemType) {
            when (data.item.playStatus) {
                0 -> mPlayView.onStop()
                2 -> mPlayView.onPause()
                1 -> mPlayView.onPlay()
                3 -> {
                    mPlayView.onLoading()
                }
            }
        }

        /**
         * Same mapping for the own recording; a null streak sentence leaves the button unchanged.
         */
        fun updateSlefPlayStatus(data: RightScriptedDialogieItemType) {
            when (data.item.streakSentence?.selfPlayStatus) {
                0 -> mSelfPlayView.onStop()
                2 -> mSelfPlayView.onPause()
                1 -> mSelfPlayView.onPlay()
                3 -> mSelfPlayView.onLoading()
            }
        }

        /**
         * While loading, the icon is made INVISIBLE so it keeps its space under the spinner, and
         * the text is hidden. Otherwise the icon's selected state and the text's visibility both
         * follow translateSelected. The text is set in both cases, so a fetched translation
         * appears once it is selected.
         */
        fun updataTranslateStatus(data: RightScriptedDialogieItemType) {
            if (data.item.mTranslationLoading) {
                mTranslateLoading.visibility = View.VISIBLE
                mTranslateLoading.playAnimation()
                mTranslateImg.visibility = View.INVISIBLE
                mTranslateTv.visibility = View.GONE
            } else {
                mTranslateLoading.visibility = View.GONE
                mTranslateLoading.cancelAnimation()
                mTranslateImg.visibility = View.VISIBLE
                mTranslateImg.isSelected = data.item.translateSelected
                mTranslateTv.visibility =
                    if (data.item.translateSelected) View.VISIBLE else View.GONE
            }
            mTranslateTv.text = data.item.contentTranslate
        }

        /**
         * The icon's selected state reflects item.isCorrect, with null treated as false; INVISIBLE
         * keeps the layout stable while the spinner shows.
         */
        fun updataLikeStatus(data: RightScriptedDialogieItemType) {
            if (data.item.mLikeLoading) {
                mLikeLoadingView.visibility = View.VISIBLE
                mLikeImg.visibility = View.INVISIBLE
            } else {
                mLikeLoadingView.visibility = View.GONE
                mLikeImg.visibility = View.VISIBLE
                mLikeImg.isSelected = data.item.isCorrect ?: false
            }
        }

        private fun addGlobalLayoutListener() {
            removeGlobalLayoutListener()
            itemView.viewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener)
        }

        fun removeGlobalLayoutListener() {
            itemView.viewTreeObserver.removeOnGlobalLayoutListener(mGlobalLayoutListener)
        }
    }
}
