/*
 * Binds one scripted-dialogue preparation item into a list row, reusing the shared sentence holder
 * for playback, likes and word taps, and adding a translation toggle. A full bind passes the
 * item's sentence to the base holder, refreshes the translation views, then adds bottom padding so
 * the row reaches the height that getHeightBlock asks for. Callbacks from the base holder are
 * forwarded to the binder's constructor lambdas, always with the holder's current item. Payload
 * binds refresh only the named part of the row, and detaching a row removes its pending layout
 * listener.
 */
package com.solravan.ai.feature.preparation.examples.scripted

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.WordClickInterface
import com.common.foundation.utils.expand.preparationNormal
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.PreparationScriptedDialogieItemType
import com.solravan.ai.data.bean.SKAudioResultRsp
import com.solravan.ai.data.bean.SKAudioWord
import com.solravan.ai.data.bean.StreakSentence
import com.solravan.ai.feature.streak.BasePreparationViewHolder
import com.solravan.ai.widget.SafeLottieAnimationView
import me.jessyan.autosize.utils.ScreenUtils

/**
 * Work that reaches outside the row goes through these lambdas; the binder keeps no per-row state
 * of its own.
 */
class PreparationScriptedDialogueItemBinder(
    val likeBlock: (data: PreparationScriptedDialogieItemType) -> Unit,
    val playBlock: (data: PreparationScriptedDialogieItemType, playType: Int) -> Unit,
    val wordClickBlock: (word: SKAudioWord) -> Unit,
    val topHeaderBlock: (item: SKAudioResultRsp) -> Unit,
    val getHeightBlock: (data: PreparationScriptedDialogieItemType) -> Int,
    val translateClick: (data: PreparationScriptedDialogieItemType) -> Unit,
    val showAnimationBlock: (data: PreparationScriptedDialogieItemType, view: View) -> Unit,
    val wordClickInterface: WordClickInterface
) :
    ItemViewBinder<PreparationScriptedDialogieItemType, PreparationScriptedDialogueItemBinder.Holder>() {

    override fun onBindViewHolder(holder: Holder, item: PreparationScriptedDialogieItemType) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val root: View = inflater.inflate(R.layout.item_scripted_dialog_preparation, parent, false);
        return Holder(root);
    }

    inner class Holder(itemView: View) : BasePreparationViewHolder(itemView) {

        /**
         * Assigned first thing in bindData; the overrides and the layout listener read it, so they
         * must not run before the first bind.
         */
        lateinit var data: PreparationScriptedDialogieItemType
        private val mTranslateImg: AppCompatImageView = itemView.findViewById(R.id.translate_img)
        private val mTranslateLoadingView: SafeLottieAnimationView = itemView.findViewById(R.id.translate_loading)
        /**
         * Reads the holder's bound item, not the sentence passed in.
         */
        override fun isSelfAudioEnabled(item: StreakSentence): Boolean = data.item.streakSentence?.mSelfAudioFile != null
        override fun getInitStateBg(): Int = R.drawable.r20_20_0_0_143478f6
        override fun needShowGuide(): Boolean = false
        override fun getDefaultTitle(): Int {
            return R.string.v_45_34
        }

        override fun getDefaultIcon(): Int? {
            return R.drawable.ic_sara
        }

        fun bindData(item: PreparationScriptedDialogieItemType) {
            data = item
            // When the item has no sentence, the base bind is skipped.
            data.item.streakSentence?.let {
                super.bind(item = it)
            }
            // Fast double taps and taps during loading are ignored. With no translation text yet,
            // a tap asks translateClick for one and sets the loading flag, which nothing in this
            // class clears; with text present, a tap only toggles translateSelected.
            mTranslateImg.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                if (data.item.mTranslationLoading) return@setOnClickListener
                if (!data.item.translateSelected) {
                    if (data.item.contentTranslate.isNullOrEmpty()) {
                        translateClick(data)
                        data.item.mTranslationLoading = true
                    } else {
                        data.item.translateSelected = true
                    }
                } else {
                    data.item.translateSelected = false

                }
                updataTranslateStatus(item)
            }
            updataTranslateStatus(item)
            mTranslateImg.isSelected = data.item.translateSelected
            translateContent.visibility = if (!mTranslateImg.isSelected) View.GONE else View.VISIBLE
            // Measure the item at full screen width to pad it up to the requested height
            itemView.setPadding(0, 0, 0, 0)
            val height = getHeightBlock(data)
            // Exact screen width with an unspecified height yields the row's natural content
            // height.
            itemView.measure(
                View.MeasureSpec.makeMeasureSpec(
                    ScreenUtils.getScreenSize(
                        itemView.context
                    )[0],
                    View.MeasureSpec.EXACTLY
                ), View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                )
            )
            // Example: a requested height of 600, a measured height of 400 and mUpItemHeight of 50
            // give a bottom padding of 150.
            val paddingBottom: Int = height - itemView.measuredHeight - data.mUpItemHeight
            itemView.setPadding(0, 0, 0, paddingBottom)
            // The animation needs real bounds, so it waits for a layout pass instead of running
            // during bind.
            if (data.showAnimation) {
                addGlobalLayoutListener()
            }
            // The flag is cleared before the call so later rebinds of the same item do not start
            // playback again; play type 2 is passed here.
            if (data.autoPlay) {
                data.autoPlay = false
                playBlock(data, 2)
            }
            // Word tap styling is applied only while the sentence has no evaluation result; taps
            // pass the whole list item on as the message.
            if (item.item.streakSentence?.mCurrentSentenceRsp == null) {
                item.item.streakSentence?.let {
                    content?.preparationNormal(
                        it,
                        object : WordClickInterface {
                            override fun onWordClick(
                                word: String,
                                textView: TextView?,
                                x: Int,
                                y: Int,
                                w: Int,
                                h: Int,
                                message: Any,
                                startIndex: Int
                            ) {
                                wordClickInterface.onWordClick(word,textView,x,y,w,h,item,startIndex)
                            }
                        })
                }
            }
        }

        /**
         * Runs on every layout pass until the row has a nonzero height, then plays the animation
         * at most once, because it clears showAnimation, and unregisters itself.
         */
        private val mGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (itemView.height > 0) {
                    if (data.showAnimation) {
                        showAnimationBlock(data, itemView)
                        data.showAnimation = false
                    }

                    removeGlobalLayoutListener()

                }
            }
        }

        private fun addGlobalLayoutListener() {
            // Removing first keeps a rebound row from registering the same listener twice.
            removeGlobalLayoutListener()
            itemView.viewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener)
        }

        fun removeGlobalLayoutListener() {
            itemView.viewTreeObserver.removeOnGlobalLayoutListener(mGlobalLayoutListener)
        }

        /**
         * The parameter shadows the data field, so payload binds can pass the item directly. While
         * loading, the spinner replaces the toggle icon and the translation is hidden.
         */
        fun updataTranslateStatus(data: PreparationScriptedDialogieItemType) {
            if (data.item.mTranslationLoading) {
                mTranslateLoadingView.visibility = View.VISIBLE
                mTranslateLoadingView.playAnimation()
                mTranslateImg.visibility = View.INVISIBLE
                translateContent.visibility = View.GONE
            } else {
                mTranslateLoadingView.visibility = View.GONE
                mTranslateLoadingView.cancelAnimation()
                mTranslateImg.visibility = View.VISIBLE
                mTranslateImg.isSelected = data.item.translateSelected
                translateContent.visibility = if (!data.item.translateSelected) View.GONE else View.VISIBLE
            }
            // The text is set even when the translation stays hidden, so toggling it on later
            // needs no rebind.
            translateContent.text = data.item.contentTranslate

        }

        /**
         * Each forwarder hands the binder's lambdas the holder's bound item rather than the
         * sentence the base class supplies.
         */
        override fun likeBlock(item: StreakSentence) {
            this@PreparationScriptedDialogueItemBinder.likeBlock(this.data)
        }

        override fun playBlock(item: StreakSentence, playType: Int) {
            this@PreparationScriptedDialogueItemBinder.playBlock(this.data, playType)
        }

        override fun topHeaderBlock(item: SKAudioResultRsp) {
            this@PreparationScriptedDialogueItemBinder.topHeaderBlock(item)
        }

        override fun getSentence(item: StreakSentence): SKAudioResultRsp? = data.item.streakSentence?.mCurrentSentenceRsp

        override fun wordClickBlock(word: SKAudioWord) {
            this@PreparationScriptedDialogueItemBinder.wordClickBlock(word)
        }


    }

    /**
     * Removes the listener so a detached row cannot fire a stale animation when it lays out later.
     */
    override fun onViewDetachedFromWindow(holder: Holder) {
        holder.removeGlobalLayoutListener()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onBindViewHolder(
        holder: Holder,
        item: PreparationScriptedDialogieItemType,
        payloads: List<Any>
    ) {
        // An empty payload list means a full rebind; payloads that match no branch below are
        // ignored.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item)
        } else {
            for (payload: Any in payloads) {
                when (payload) {
                    "like" -> {
                        item.item.streakSentence?.let {
                            holder.updateLikeStatus(it)
                        }
                    }

                    "self_audio" -> {
                        item.item.streakSentence?.let {
                            holder.updateSelfPlayStatus(it)
                        }
                    }

                    "play_audio_change" -> {
                        holder.updateAllPlayStatus()
                    }

                    // An Int payload, matched by equality, that refreshes only the translation
                    // views.
                    3 -> {

                        holder.updataTranslateStatus(item)
                    }

                    is SKAudioResultRsp -> {
                        holder.updateSelfPlayBtn()
                        holder.updateVoiceEvaluation(payload, 2)
                    }


                }

            }
        }

    }
}
