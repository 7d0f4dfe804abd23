/*
 * Renders one expanded-phrase card. bindData puts the phrase into a spannable TextView, adds
 * furigana or pinyin spans over character ranges depending on the learner's language, shows the
 * translation and an optional example sentence with an inline play icon, and wires the caller's
 * click callbacks. Results for likes and example text-to-audio arrive later through
 * updateLikeStatus and updateTextToAudioStatus. These match on the response stored by bindData, so
 * bindData must run first. The height helpers size the inner scroll view, and dispatchTouchEvent
 * uses them to keep the parent from intercepting drags when the content overflows.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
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
import com.solravan.ai.databinding.ItemExpansionPhraseBinding

class ExpansionPhraseItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    lateinit var binding: ItemExpansionPhraseBinding
    private var mExpansionTextRsp: ExpansionTextRsp? = null
    /**
     * Stored by bindData so updateTextToAudioStatus can start example playback once audio is
     * ready. It is null until the first bind.
     */
    private var mExamplePlayBlock: ((PlayDrawable, String?) -> Unit)? = null

    /**
     * Created on first use inside bindData, after binding exists. The same 24dp-square instance is
     * reused across rebinds, so later stop and play calls reach the icon currently shown.
     */
    private val mDrawable by lazy {
        PlayDrawable(
            binding.commonUsageContentTv.context, 0,
            context.resources.getColor(R.color._3478f6)
        ).apply {
            val size = dip2px(context, 24f)
            setBounds(0, 0, size, size)
            // With this callback set, the drawable's invalidateSelf reaches invalidateDrawable
            // below and repaints the example TextView.
            callback = mDrawableCallBack
        }
    }

    // Redraws the example text when the inline play icon animates
    private val mDrawableCallBack = object : Drawable.Callback {
        override fun invalidateDrawable(who: Drawable) {
            binding.commonUsageContentTv.invalidate()
        }

        // Scheduling requests are dropped, so scheduleSelf on this drawable has no effect.
        override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {

        }

        override fun unscheduleDrawable(who: Drawable, what: Runnable) {

        }
    }

    init {
        // Passing this as the parent attaches the inflated layout directly as children of this
        // ConstraintLayout.
        binding = ItemExpansionPhraseBinding.inflate(LayoutInflater.from(context), this)
    }

    fun bindData(
        expansionInfo: ExpansionTextRsp,
        playBlock: (PlayView, String?) -> Unit,
        examplePlayBlock: (PlayDrawable, String?) -> Unit,
        copyBlock: (String?) -> Unit,
        likeBlock: (AppCompatImageView, String, String?, Boolean) -> Unit,
        teachMeClick: (text: String?) -> Unit,
        speakClick: (text: String?) -> Unit
    ) {
        mExpansionTextRsp = expansionInfo
        mExamplePlayBlock = examplePlayBlock
        // SPANNABLE makes the TextView keep a Spannable buffer, so the cast below succeeds and
        // spans are added in place.
        binding.content.setText(
            expansionInfo.text,
            TextView.BufferType.SPANNABLE
        )
        val text = binding.content.text as Spannable
        // Japanese wins if both checks would pass. If neither language applies, no reading spans
        // are added.
        if (CacheManager.learnJap()) {
            expansionInfo.otHiragana?.furiganas?.forEach {
                // Out-of-range annotations are skipped instead of letting setSpan throw. For text
                // of length 5, start 3 with len 2 ends at 5 and is kept, len 3 ends at 6 and is
                // skipped, and a negative start is skipped.
                if (it.startIndex > -1 && it.startIndex < text.length &&
                    it.startIndex + it.len <= text.length
                ) {
                    text.setSpan(
                        JapWordSpan(
                            it.text, sp2px(10f, context)
                        ), it.startIndex, it.startIndex + it.len,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        } else if (CacheManager.learnChinese()) {
            expansionInfo.otPinyin?.forEach {
                if (it.startIndex > -1 && it.startIndex < text.length &&
                    it.startIndex + it.len <= text.length
                ) {
                    text.setSpan(
                        PinYinSpan2(
                            it.pinyin, sp2px(14f, context), contexts = context
                        ), it.startIndex, it.startIndex + it.len,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        binding.contentTranslate.setText(expansionInfo.pme)
        // The example block appears only when its translation pet is non-empty. A null pes then
        // renders as an empty string beside the icon.
        if (expansionInfo.pet?.isNotEmpty() == true) {
            binding.commonUsageCl.visibility = View.VISIBLE
            binding.commonUsageContentTv.textToPlaySpannable(
                expansionInfo.pes ?: "",
                mDrawable
            ) {
                // While example text-to-audio is pending, taps on the icon do nothing.
                // updateTextToAudioStatus clears the flag and starts playback itself.
                if (!expansionInfo.isExamplTextToAudio) {
                    examplePlayBlock(mDrawable, expansionInfo.mLocalExampleUrl)
                }
            }
            binding.commonUsageContentTranslateTv.setText(expansionInfo.pet)
        } else {
            binding.commonUsageCl.visibility = View.GONE
        }
        // A null collect flag counts as not liked.
        binding.likeImg.isSelected = expansionInfo.collect ?: false
        binding.commonUsageLikeImg.isSelected = expansionInfo.siCollect ?: false
        // Icons and loaders are reset because the view may be rebound while an earlier like
        // request was still pending.
        binding.likeImg.visibility = View.VISIBLE
        binding.commonUsageLikeImg.visibility = View.VISIBLE
        binding.likeLoadingView.visibility = View.GONE
        binding.commonUsageLikeLoadingView.visibility = View.GONE
        binding.ivPlay.state = PlayView.State.INIT
        binding.ivPlay.setOnClickListener {
            // Shared debounce: a rapid second tap is dropped.
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            playBlock(binding.ivPlay, expansionInfo.pUrl)
        }
        binding.ivCopy.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            copyBlock(expansionInfo.text)
        }
        binding.likeImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            // The icon stays hidden behind the loader until updateLikeStatus answers with the same
            // key and text.
            binding.likeImg.visibility = View.INVISIBLE
            binding.likeLoadingView.visibility = View.VISIBLE
            likeBlock(binding.likeImg, "expansion_phrase", expansionInfo.text, false)
        }
        binding.commonUsageLikeImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            binding.commonUsageLikeImg.visibility = View.INVISIBLE
            binding.commonUsageLikeLoadingView.visibility = View.VISIBLE
            // The example like sends phraseLocalPes as its value. updateLikeStatus compares
            // against that same field.
            likeBlock(
                binding.commonUsageLikeImg, "expansion_phrase_examples", expansionInfo.phraseLocalPes, true
            )
        }
        binding.teachMeTvg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            teachMeClick(expansionInfo.text)
        }
        binding.speakingImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            speakClick(expansionInfo.text)
        }

        // Gradient fill for the label with three colours at stops 0, 0.6 and 1.
        binding.teachMeTvg.setTextShape(
            intArrayOf(0xFF08B5FF.toInt(), 0xFF3478F6.toInt(), 0xFFAA6FFF.toInt()),
            floatArrayOf(0f, 0.6f, 1f), -1f, -1f, -1f, 0f
        )

        // A rebound card starts scrolled to its top.
        binding.scrollView.scrollTo(0, 0)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Both helpers add the same margin and button height, so this compares contentContainer
        // height with the scroll view's assigned height. For example, 900 against 600 is positive,
        // so the parent is told not to intercept and the inner scroll view gets the drag.
        if (getRealContentHeight() - getContentHeight() > 0) {
            requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The scroll view gets the space left after the teach-me button and its top margin. For
     * example, 1000 minus margin 16 minus button 48 gives 936. Non-margin params count as 0
     * margin.
     */
    fun updateConetntHeight(contentViewHeight: Int) {
        binding.scrollView.layoutParams =
            binding.scrollView.layoutParams.apply {
                height = contentViewHeight - ((binding.teachMeTvg.layoutParams
                        as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) - binding.teachMeTvg.height
            }
    }

    /**
     * Adds back what updateConetntHeight subtracted, so after updateConetntHeight(h) this returns
     * h, if the button height is unchanged.
     */
    fun getContentHeight() = binding.scrollView.layoutParams.height +
            ((binding.teachMeTvg.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
            binding.teachMeTvg.height

    /**
     * Same sum, using the laid-out height of the full content instead of the clipped scroll view.
     */
    fun getRealContentHeight() = binding.contentContainer.height +
            ((binding.teachMeTvg.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
            binding.teachMeTvg.height

    fun updateLikeStatus(key: String, ret: Boolean, value: String) {
        // Only results for this card's current text apply; stale or foreign results are ignored.
        // The loader clears on both success and failure, and the selection flips only when ret is
        // true.
        if (key == "expansion_phrase" && value == (mExpansionTextRsp?.text ?: "")) {
            binding.likeImg.visibility = View.VISIBLE
            binding.likeLoadingView.visibility = View.GONE
            if (ret) {
                binding.likeImg.isSelected = !binding.likeImg.isSelected
            }
        } else if (key == "expansion_phrase_examples" &&
            value == (mExpansionTextRsp?.phraseLocalPes ?: "")
        ) {
            binding.commonUsageLikeImg.visibility = View.VISIBLE
            binding.commonUsageLikeLoadingView.visibility = View.GONE
            if (ret) {
                binding.commonUsageLikeImg.isSelected = !binding.commonUsageLikeImg.isSelected
            }
        }
    }

    fun updateTextToAudioStatus(key: String, ret: Boolean, fileUrl: String?) {
        // Results whose key differs from this card's example text are ignored. A matching result
        // clears the pending flag whatever the outcome, so taps work again.
        if (key != (mExpansionTextRsp?.phraseLocalPes ?: "")) return
        mExpansionTextRsp?.isExamplTextToAudio = false
        // On success with a non-empty URL, the URL is cached so later taps play it directly, and
        // playback starts now. Otherwise the icon is reset through onStop.
        if (ret && fileUrl?.isNotEmpty() == true) {
            mExpansionTextRsp?.mLocalExampleUrl = fileUrl
            mExamplePlayBlock?.invoke(mDrawable, fileUrl)
        } else {
            mDrawable.onStop()
        }
    }
}
