/*
 * Binds a left-side scripted dialogue row in a RecyclerView, covering its text, translation
 * toggle, like button and play control, and passes every action back through the constructor
 * callbacks. A full bind goes through Holder.bindData, while a payload bind refreshes only the
 * play, translation or like state. The item's mTranslationLoading and mLikeLoading flags are set
 * here before the matching callback fires and are read back to show spinners; this binder never
 * clears them. The last row gets bottom padding so its height reaches the value from
 * getHeightBlock.
 */
package com.solravan.ai.feature.preparation.examples.scripted

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.WordClickInterface
import com.common.foundation.utils.expand.dp2px
import com.common.foundation.utils.expand.splitterWorldWithTap
import com.solravan.ai.R
import com.solravan.ai.data.bean.LeftScriptedDialogieItemType
import com.solravan.ai.feature.preparation.examples.BaseExamplesItemViewBinder
import com.solravan.ai.widget.LoadingView
import com.solravan.ai.widget.PlayView
import com.solravan.ai.widget.SafeLottieAnimationView

/**
 * getHeightBlock's result is compared with the measured height in pixels, and isLastItemBlock
 * decides whether that padding is applied.
 */
class LeftScriptedDialogueItemBinder(
    val playClick: (LeftScriptedDialogieItemType, isAutoPlay: Boolean) -> Unit,
    val translateClick: (LeftScriptedDialogieItemType) -> Unit,
    val likeClick: (LeftScriptedDialogieItemType) -> Unit,
    val getHeightBlock: (LeftScriptedDialogieItemType) -> Int,
    val isLastItemBlock: (LeftScriptedDialogieItemType) -> Boolean,
    val wordClickInterface: WordClickInterface,
) : BaseExamplesItemViewBinder<LeftScriptedDialogieItemType, LeftScriptedDialogueItemBinder.Holder>() {


    override fun onBindViewHolder(holder: Holder, item: LeftScriptedDialogieItemType) {
        holder.bindData(item)
    }


    override fun onBindViewHolder(
        holder: Holder,
        item: LeftScriptedDialogieItemType,
        payloads: List<Any>,
    ) {
        // Payloads are handled in order and unknown ones are ignored. The translation payload is
        // the Int 3, while the play and like payloads are strings.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item)
        } else {
            for (itemPayload in payloads) {
                if (itemPayload == "play_audio_change") {
                    holder.updatePlayStatus(item)
                } else if (itemPayload == 3) {
                    holder.updataTranslateStatus(item)
                } else if (itemPayload == "like") {
                    holder.updataLikeStatus(item)
                }
            }

        }
    }


    /**
     * Holds the parent from the most recent onCreateViewHolder and is used only to work out the
     * last row's width. Before any holder is created it is null, which gives width 0.
     */
    private var mParentView: ViewGroup? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        mParentView = parent
        val view = inflater.inflate(R.layout.item_scripted_dialog_left, parent, false)
        return Holder(view)
    }


    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val mMsgTv = itemView.findViewById<AppCompatTextView>(R.id.tvMsg)
        private val mPlayView = itemView.findViewById<PlayView>(R.id.ivPlay)
        private val mTranslateTv = itemView.findViewById<AppCompatTextView>(R.id.translate_tv)
        private val mTranslateImg = itemView.findViewById<AppCompatImageView>(R.id.translate_img)
        private val mTranslateLoading =
            itemView.findViewById<SafeLottieAnimationView>(R.id.translate_lottile_view)
        private val mDp20 = itemView.context.dp2px(20f)
        private val mLikeImg = itemView.findViewById<AppCompatImageView>(R.id.like_img)
        private val mLikeLoadingView = itemView.findViewById<LoadingView>(R.id.like_loading_view)

        /**
         * Listeners are set again on every bind and capture the current item, so after recycling a
         * click acts on the row now shown.
         */
        fun bindData(data: LeftScriptedDialogieItemType) {
            mMsgTv.text = data.item.content
            mTranslateTv.text = data.item.contentTranslate
            mPlayView.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                playClick.invoke(data, false)
            }

            mTranslateImg.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }

                // While a translation is loading, taps are ignored until the flag is cleared
                // elsewhere.
                if (data.item.mTranslationLoading) {
                    return@setOnClickListener
                }

                // If the translation is hidden and empty, it is requested and marked loading. If
                // it is hidden and already present, it is shown. If it is shown, it is hidden.
                if (!data.item.translateSelected) {
                    if (data.item.contentTranslate.isNullOrEmpty()) {
                        translateClick.invoke(data)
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
                // The flag is set before the callback, so the spinner appears at once and further
                // taps are ignored until it is reset.
                data.item.mLikeLoading = true
                updataLikeStatus(data)
                likeClick.invoke(data)
            }

            updataTranslateStatus(data)
            updataLikeStatus(data)
            updatePlayStatus(data)
            setHiraganaOrPinyin(
                mMsgTv,
                data.item.content ?: "",
                data.item.hiragana,
                data.item.pinyin
            )

            // autoPlay is cleared before playing, so a later rebind of the same item does not
            // start playback again.
            if (data.autoPlay) {
                data.autoPlay = false
                playClick.invoke(data, true)
            }

            if (isLastItemBlock(data)) {
                // Padding is zeroed before measuring so the measured height covers only the
                // content. For example, a target of 800 with content measuring 300 gives a bottom
                // padding of 500.
                itemView.setPadding(0, 0, 0, 0)
                val height = getHeightBlock(data)
                val margins = (itemView.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.let { it.leftMargin + it.rightMargin } ?: 0
                // Width is the parent width minus its horizontal padding and the row's margins,
                // for example 1080 - 32 - 32 - 0 = 1016 measured exactly. When it is 0 or less,
                // such as before the parent is laid out, the width is left unspecified.
                val rowWidth = mParentView?.let { it.width - it.paddingLeft - it.paddingRight - margins } ?: 0
                val w = if (rowWidth > 0) {
                    View.MeasureSpec.makeMeasureSpec(rowWidth, View.MeasureSpec.EXACTLY)
                } else {
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                }
                val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                itemView.measure(w, h)
                // Pad the last item so it fills the requested height
                itemView.setPadding(0, 0, 0, height - itemView.measuredHeight)
            } else {
                itemView.setPadding(0, 0, 0, 0)
            }

            splitterWorldWithTap(
                data.item.content ?: "",
                mMsgTv,
                wordClickInterface,
                data,
                "test"
            )
        }

        /**
         * Values 0 to 3 map to stop, play, pause and loading. Any other value leaves the play view
         * unchanged.
         */
        fun updatePlayStatus(data: LeftScriptedDialogieItemType) {
            when (data.item.playStatus) {
                0 -> {
                    mPlayView.onStop()
                }

                1 -> {
                    mPlayView.onPlay()

                }

                2 -> {
                    mPlayView.onPause()
                }

                3 -> {
                    mPlayView.onLoading()
                }
            }
        }


        fun updataTranslateStatus(data: LeftScriptedDialogieItemType) {
            if (data.item.mTranslationLoading) {
                mTranslateLoading.visibility = View.VISIBLE
                mTranslateLoading.playAnimation()
                // INVISIBLE keeps the icon's space, so swapping it for the spinner does not shift
                // the layout.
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

            // The text is set even while hidden, so the latest translation is already in place
            // when the toggle shows it.
            mTranslateTv.text = data.item.contentTranslate
        }

        fun updataLikeStatus(data: LeftScriptedDialogieItemType) {
            if (data.item.mLikeLoading) {
                mLikeLoadingView.visibility = View.VISIBLE
                mLikeImg.visibility = View.INVISIBLE
            } else {
                mLikeLoadingView.visibility = View.GONE
                mLikeImg.visibility = View.VISIBLE
                // The heart is selected only when isCorrect is true; null counts as not liked.
                mLikeImg.isSelected = data.item.isCorrect ?: false
            }
        }
    }
}
