/*
 * Binds one right-side dialogue example row in a RecyclerView list: the message text, a play
 * button, a translation toggle and a like button. Taps go to the three lambdas passed to the
 * constructor. The flags on data.item (playStatus, mTranslationLoading, translateSelected,
 * mLikeLoading, isCorrect) decide what each control shows. A full bind wires the listeners and
 * draws every state. A payload bind redraws only the part it names, so after changing a flag the
 * owner notifies with "play_audio_change", 3 or "like".
 */
package com.solravan.ai.feature.preparation.examples

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.WordClickInterface
import com.common.foundation.utils.expand.splitterWorldWithTap
import com.solravan.ai.R
import com.solravan.ai.data.bean.RightDialogueExamplesItemType
import com.solravan.ai.widget.LoadingView
import com.solravan.ai.widget.PlayView
import com.solravan.ai.widget.SafeLottieAnimationView

class RightDialogueExamplesItemBinder(
    val playClick: (RightDialogueExamplesItemType) -> Unit,
    val translateClick: (RightDialogueExamplesItemType) -> Unit,
    val likeClick: (RightDialogueExamplesItemType) -> Unit,
    val wordClickInterface: WordClickInterface,
) : BaseExamplesItemViewBinder<RightDialogueExamplesItemType, RightDialogueExamplesItemBinder.Holder>() {

    override fun onBindViewHolder(
        holder: Holder,
        item: RightDialogueExamplesItemType
    ) {
        holder.bindData(item)
    }

    override fun onBindViewHolder(
        holder: Holder,
        item: RightDialogueExamplesItemType,
        payloads: List<Any>
    ) {
        // An empty payload list means a full rebind, which also reattaches the click listeners for
        // the current item.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item)
        } else {
            // Partial updates: audio state, translation visibility (3), like state
            for (payload in payloads) {
                // Payloads are compared with equals, so the Int 3 matches but the string "3" does
                // not. Unknown payloads are ignored, and several can apply in one pass.
                if (payload == "play_audio_change") {
                    holder.updatePlayStatus(item)
                } else if (payload == 3) {
                    holder.updataTranslateStatus(item)
                } else if (payload == "like") {
                    holder.updataLikeStatus(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val root = inflater.inflate(R.layout.item_dialog_examples_right, parent, false)
        return Holder(root)
    }

    /**
     * An inner class, so its listeners can reach the binder's lambdas and wordClickInterface.
     */
    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val mMsgTv: AppCompatTextView
        private val mPlayView: PlayView
        private val mTranslateTv: AppCompatTextView
        private val mTranslateImg: AppCompatImageView
        private val mTranslateLoadingView: SafeLottieAnimationView
        private val mLikeImg: AppCompatImageView
        private val mLikeLoadingView: LoadingView

        init {
            mMsgTv = itemView.findViewById(R.id.tvMsg)
            mPlayView = itemView.findViewById(R.id.ivPlay)
            mTranslateTv = itemView.findViewById(R.id.translate_tv)
            mTranslateImg = itemView.findViewById(R.id.translate_img)
            mTranslateLoadingView = itemView.findViewById(R.id.translate_lottile_view)
            mTranslateLoadingView.setSafeMode(true)
            mLikeImg = itemView.findViewById(R.id.like_img)
            mLikeLoadingView = itemView.findViewById(R.id.like_loading_view)
        }

        /**
         * The listeners capture this data object, so each bind of a recycled holder replaces them
         * with ones for the new item.
         */
        fun bindData(data: RightDialogueExamplesItemType) {
            mMsgTv.text = data.item.content
            mTranslateTv.text = data.item.contentTranslate

            mPlayView.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                playClick(data)
            }
            mTranslateImg.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                // While a translation request is pending, further taps are dropped, so
                // translateClick fires once per request.
                if (data.item.mTranslationLoading) {
                    return@setOnClickListener
                }

                // Three cases. Not selected with no translation: translateClick is called and
                // loading is shown, but translateSelected stays false, so the text stays hidden
                // after loading until something sets it. Not selected with a translation: it is
                // shown at once without a request. Selected: it is hidden.
                if (data.item.translateSelected.not()) {
                    if (data.item.contentTranslate.isNullOrEmpty()) {
                        translateClick(data)
                        data.item.mTranslationLoading = true
                    } else {
                        data.item.translateSelected = true
                    }
                } else {
                    data.item.translateSelected = false
                }
                updataTranslateStatus(data)
            }

            mLikeImg.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                if (data.item.mLikeLoading) {
                    return@setOnClickListener
                }
                // The flag is set before likeClick, so the spinner appears at once and repeat taps
                // are ignored. The holder never clears it.
                data.item.mLikeLoading = true
                updataLikeStatus(data)
                likeClick(data)
            }
            // All three states are drawn on every full bind, so a recycled holder does not keep
            // the previous row's look.
            updataTranslateStatus(data)
            updatePlayStatus(data)
            updataLikeStatus(data)

            setHiraganaOrPinyin(mMsgTv, data.item.content ?: "", data.item.hiragana, data.item.pinyin)
            (data.item.content ?: "").splitterWorldWithTap(mMsgTv, wordClickInterface, data, "test")
        }

        /**
         * Codes outside 0 to 3 leave the play view as it was.
         */
        fun updatePlayStatus(data: RightDialogueExamplesItemType) {
            // 0 stopped, 1 playing, 2 paused, 3 loading
            when (data.item.playStatus) {
                1 -> mPlayView.onPlay()
                2 -> mPlayView.onPause()
                0 -> mPlayView.onStop()
                3 -> mPlayView.onLoading()
            }
        }

        fun updataTranslateStatus(data: RightDialogueExamplesItemType) {
            if (data.item.mTranslationLoading) {
                mTranslateLoadingView.visibility = View.VISIBLE
                mTranslateLoadingView.playAnimation()
                // INVISIBLE keeps the button's space for the spinner, while the translation text
                // collapses with GONE.
                mTranslateImg.visibility = View.INVISIBLE
                mTranslateTv.visibility = View.GONE
            } else {
                mTranslateLoadingView.visibility = View.GONE
                mTranslateImg.visibility = View.VISIBLE
                mTranslateImg.isSelected = data.item.translateSelected
                mTranslateTv.visibility = if (data.item.translateSelected) View.VISIBLE else View.GONE
                mTranslateLoadingView.cancelAnimation()
            }
            // The text is set in both branches, so a translation that arrives with a payload-3
            // update appears without a full rebind.
            mTranslateTv.text = data.item.contentTranslate
        }

        fun updataLikeStatus(data: RightDialogueExamplesItemType) {
            if (data.item.mLikeLoading) {
                mLikeLoadingView.visibility = View.VISIBLE
                mLikeImg.visibility = View.INVISIBLE
            } else {
                mLikeLoadingView.visibility = View.GONE
                mLikeImg.visibility = View.VISIBLE
                // The selected state follows isCorrect, with null counted as false.
                mLikeImg.isSelected = data.item.isCorrect ?: false
            }
        }
    }
}
