/*
 * A list card that shows one expansion sentence: its text with furigana or pinyin spans, a
 * translation, an optional example sentence with an inline play icon, and tap actions that are
 * passed to caller callbacks. bindData must run first, because it stores the response and the
 * example-play callback. updateLikeStatus and updateTextToAudioStatus later read these to match
 * results that arrive after a tap. A like tap hides its icon behind a loading view until
 * updateLikeStatus restores it. The height methods size the scroll area so that it and the
 * teach-me button fill a given height, and touch handling uses that size.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.sp2px
import com.common.foundation.utils.expand.textToPlaySpannable
import com.common.foundation.utils.split.JapWordSpan
import com.common.foundation.utils.split.PinYinSpan2
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.ExpansionTextRsp
import com.solravan.ai.databinding.ItemExpansionSentenceBinding

class ExpansionSentenceItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated in init with this view as parent, so every other member may use it after
     * construction.
     */
    lateinit var binding: ItemExpansionSentenceBinding

    private var mExpansionTextRsp: ExpansionTextRsp? = null
    private var mExamplePlayBlock: ((PlayDrawable, String) -> Unit)? = null

    /**
     * Lazy, so it is built only after init has inflated the binding, and after mDrawableCallBack
     * is set. It is one instance kept across rebinds, 24dp square.
     */
    private val mDrawable: PlayDrawable by lazy {
        PlayDrawable(
            binding.sentencesContentTv.context, 0, context.resources.getColor(R.color._3478f6)
        ).apply {
            setBounds(0, 0, context.dip2px(24f), context.dip2px(24f))
            callback = mDrawableCallBack
        }
    }

    /**
     * Only invalidation is forwarded, and it redraws the example text view so the icon's changes
     * show. Schedule requests are ignored.
     */
    private val mDrawableCallBack = object : Drawable.Callback {
        override fun invalidateDrawable(who: Drawable) {
            binding.sentencesContentTv.invalidate()
        }

        override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {

        }

        override fun unscheduleDrawable(who: Drawable, what: Runnable) {

        }

    }

    init {
        binding = ItemExpansionSentenceBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Resets all per-row state: like icons visible, loaders hidden, play view INIT and scroll at
     * top. A reused view therefore shows nothing left over from its last item.
     */
    fun bindData(
        expansionInfo: ExpansionTextRsp,
        playBlock: (PlayView, String) -> Unit,
        examplePlayBlock: (PlayDrawable, String) -> Unit,
        copyBlock: (String) -> Unit,
        likeBlock: (AppCompatImageView, String, String, Boolean) -> Unit,
        teachMeClick: (String) -> Unit,
        speakClick: (String) -> Unit,
    ) {
        this.mExpansionTextRsp = expansionInfo
        this.mExamplePlayBlock = examplePlayBlock
        // SPANNABLE makes the TextView keep an editable span buffer, so the cast below works and
        // spans can be added in place.
        binding.content.setText(expansionInfo.text, TextView.BufferType.SPANNABLE)
        val spannable = binding.content.text as Spannable
        // Japanese is checked first, so at most one kind of annotation is applied.
        if (CacheManager.learnJap()) {
            expansionInfo.otHiragana?.furiganas?.forEach {
                // Skips ranges outside the text instead of letting setSpan throw. For text length
                // 5, start 3 with len 2 ends at 5 and is kept; len 3 ends at 6 and is dropped.
                if (it.startIndex > -1
                    && it.startIndex < spannable.length
                    && it.startIndex + it.len <= spannable.length
                ) {
                    spannable.setSpan(
                        JapWordSpan(
                            it.text, 10f.sp2px(context)
                        ), it.startIndex, it.startIndex + it.len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        } else if (CacheManager.learnChinese()) {
            expansionInfo.otPinyin?.forEach {
                if (it.startIndex > -1
                    && it.startIndex < spannable.length
                    && it.startIndex + it.len <= spannable.length
                ) {
                    spannable.setSpan(
                        PinYinSpan2(
                            it.pinyin, 14f.sp2px(context), contexts = context
                        ), it.startIndex, it.startIndex + it.len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        binding.contentTranslate.text = expansionInfo.sme
        binding.likeImg.isSelected = expansionInfo.collect ?: false
        binding.sentencesLikeImg.isSelected = expansionInfo.siCollect ?: false
        binding.likeImg.visibility = View.VISIBLE
        binding.sentencesLikeImg.visibility = View.VISIBLE
        binding.likeLoadingView.visibility = View.GONE
        binding.sentencesLikeLoadingView.visibility = View.GONE
        // A null or empty example list hides the whole example section.
        expansionInfo.ses.let { ses ->
            if (ses.isNullOrEmpty()) {
                binding.sentencesCl.visibility = View.GONE
            } else {
                binding.sentencesCl.visibility = View.VISIBLE
                binding.sentencesContentTv.textToPlaySpannable(ses, mDrawable) {
                    // Playback is asked for only when no text-to-audio conversion is marked
                    // pending. It uses the cached local URL or an empty string.
                    if (!expansionInfo.isExamplTextToAudio) {
                        examplePlayBlock(mDrawable, expansionInfo.mLocalExampleUrl ?: "")
                    }
                }
                binding.sentencesContentTranslateTv.text = expansionInfo.set
            }
        }

        binding.ivPlay.state = PlayView.State.INIT
        binding.ivPlay.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            playBlock.invoke(binding.ivPlay, expansionInfo.sUrl)
        }

        binding.ivCopy.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            copyBlock.invoke(expansionInfo.text)
        }

        binding.likeImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            // The icon stays INVISIBLE, keeping its layout slot, with the loader shown until
            // updateLikeStatus gets a matching result.
            binding.likeImg.visibility = View.INVISIBLE
            binding.likeLoadingView.visibility = View.VISIBLE
            likeBlock.invoke(
                binding.likeImg, "expansion_sentence", expansionInfo.text, false
            )
        }

        binding.sentencesLikeImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            binding.sentencesLikeImg.visibility = View.INVISIBLE
            binding.sentencesLikeLoadingView.visibility = View.VISIBLE
            // The key string and value here must match what updateLikeStatus compares, or the
            // loader is never cleared.
            likeBlock.invoke(
                binding.sentencesLikeImg, "expansion_sentence_examples", expansionInfo.sentenceLocalSes, true
            )
        }

        binding.teachMeTvg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            teachMeClick.invoke(expansionInfo.text)
        }

        binding.speakingImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            speakClick.invoke(expansionInfo.text)
        }

        binding.teachMeTvg.setTextShape(
            intArrayOf(
                Color.parseColor("#FF08B5FF"),
                Color.parseColor("#FF3478F6"),
                Color.parseColor("#FFAA6FFF")
            ),
            floatArrayOf(0f, 0.6f, 1.0f),
            -1f, -1f, -1f, 0f
        )

        // Puts a reused row back at the top of its content.
        binding.scrollView.scrollTo(0, 0)
    }

    /**
     * Leaves room for the teach-me button and its top margin. For newHeight 600, margin 16 and
     * button height 48, the scroll view gets 536. The margin counts as 0 when the params carry
     * none.
     */
    fun updateConetntHeight(newHeight: Int) {
        val contentScrollViewParams = binding.scrollView.layoutParams
        val teachMeParams = binding.teachMeTvg.layoutParams as? MarginLayoutParams
        contentScrollViewParams.height =
            newHeight - (teachMeParams?.topMargin ?: 0) - binding.teachMeTvg.height
        binding.scrollView.layoutParams = contentScrollViewParams
    }

    /**
     * Reverses updateConetntHeight: the allotted scroll height plus the button and its margin.
     */
    fun getContentHeight(): Int {
        val contentScrollViewParams = binding.scrollView.layoutParams
        val teachMeParams = binding.teachMeTvg.layoutParams as? MarginLayoutParams
        return contentScrollViewParams.height + (teachMeParams?.topMargin ?: 0) + binding.teachMeTvg.height
    }

    /**
     * Uses the measured container height, which is the space the content really needs, not the
     * height it was allotted.
     */
    fun getRealContentHeight(): Int {
        val teachMeParams = binding.teachMeTvg.layoutParams as? MarginLayoutParams
        return (binding.contentContainer.height + (teachMeParams?.topMargin
            ?: 0) + binding.teachMeTvg.height)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // When the content is taller than its allotted area, it scrolls inside the card, so
        // parents are asked not to intercept. This is checked on every event before normal
        // dispatch.
        if (getRealContentHeight() - getContentHeight() > 0) {
            requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Results for another sentence are dropped, as when the view was rebound while waiting. ret
     * true flips the selection; false only restores the icon.
     */
    fun updateLikeStatus(key: String, ret: Boolean, value: String) {
        if (key == "expansion_sentence") {
            if (value != (mExpansionTextRsp?.text ?: "")) {
                return
            }
            binding.likeImg.visibility = View.VISIBLE
            binding.likeLoadingView.visibility = View.GONE
            if (ret) {
                binding.likeImg.isSelected = !binding.likeImg.isSelected
            }
        } else if (key == "expansion_sentence_examples") {
            if (value != (mExpansionTextRsp?.sentenceLocalSes ?: "")) {
                return
            }
            binding.sentencesLikeImg.visibility = View.VISIBLE
            binding.sentencesLikeLoadingView.visibility = View.GONE
            if (ret) {
                binding.sentencesLikeImg.isSelected = !binding.sentencesLikeImg.isSelected
            }
        }
    }

    fun updateTextToAudioStatus(key: String, ret: Boolean, fileUrl: String?) {
        // The key is matched against the example text sent for conversion. The pending flag is
        // cleared on every matching result. Success with a URL caches it and starts playback; any
        // other outcome stops the drawable.
        if (key != (mExpansionTextRsp?.sentenceLocalSes ?: "")) {
            return
        }
        mExpansionTextRsp?.isExamplTextToAudio = false
        if (ret) {
            if (!fileUrl.isNullOrEmpty()) {
                mExpansionTextRsp?.mLocalExampleUrl = fileUrl
                mExamplePlayBlock?.invoke(mDrawable, fileUrl)
                return
            }
        }
        mDrawable.onStop()
    }
}
