/*
 * Shows one expanded word as a card: the word with reading annotations, up to two pronunciations,
 * context meanings, an example sentence with translation, and buttons for play, like, copy,
 * teach-me and speaking. bindData fills every section and wires the clicks to caller callbacks;
 * the host later reports async results back through updateLikeStatus and updateTextToAudioStatus.
 * Those two methods match results against the item stored by the last bindData, so a card rebound
 * to another word ignores stale replies. The height methods let the host size the inner scroll
 * area so that it plus the teach-me button fills a given height.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat

import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.sp2px
import com.common.foundation.utils.expand.textToPlaySpannable
import com.common.foundation.utils.split.JapWordSpan
import com.common.foundation.utils.split.PinYinSpan2
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.ExpansionTextRsp
import com.solravan.ai.databinding.ItemExpansionWordBinding

/**
 * Card view reused across items; each bindData call resets visibility, selection and play state,
 * so no state from a previous item survives.
 */
class ExpansionWordItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Inflated in init with this card as parent, so the layout's views become children of the card
     * itself.
     */
    lateinit var binding: ItemExpansionWordBinding
    /**
     * Last bound item; the update methods compare incoming keys with its text and example to drop
     * results meant for an earlier binding.
     */
    private var mExpansionTextRsp: ExpansionTextRsp? = null
    /**
     * Kept from bindData so updateTextToAudioStatus can start playback itself once the example
     * audio file arrives.
     */
    private var mExamplePlayBlock: ((PlayDrawable, String) -> Unit)? = null
    private var mStarx = 0f

    // Moves the right pronunciation below the left one when both don't fit on one line
    private val mGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Zero width means rightLl has not been measured yet; the listener stays registered
            // and retries on the next layout pass.
            if (binding.rightLl.width > 0) {
                // Example at density 2: left 150 px + 24 px gap + right 140 px = 314 px, wider
                // than a 300 px phonemeCl, so right goes below left with an 8 dp top gap.
                if (binding.leftLl.width + context.dip2px(12f) + binding.rightLl.width > binding.phonemeCl.width) {
                    val cs = ConstraintSet()
                    cs.clone(binding.phonemeCl)
                    cs.connect(R.id.right_ll, ConstraintSet.LEFT, R.id.phoneme_cl, ConstraintSet.LEFT)
                    cs.connect(R.id.right_ll, ConstraintSet.TOP, R.id.left_ll, ConstraintSet.BOTTOM)
                    cs.setMargin(R.id.right_ll, ConstraintSet.TOP, context.dip2px(8f))
                    cs.setMargin(R.id.right_ll, ConstraintSet.LEFT, 0)
                    cs.applyTo(binding.phonemeCl)
                } else {
                    val cs = ConstraintSet()
                    cs.clone(binding.phonemeCl)
                    cs.connect(R.id.right_ll, ConstraintSet.LEFT, R.id.left_ll, ConstraintSet.RIGHT)
                    cs.connect(R.id.right_ll, ConstraintSet.TOP, R.id.phoneme_cl, ConstraintSet.TOP)
                    cs.setMargin(R.id.right_ll, ConstraintSet.TOP, 0)
                    cs.setMargin(R.id.right_ll, ConstraintSet.LEFT, context.dip2px(12f))
                    cs.applyTo(binding.phonemeCl)
                }
                // Runs after a single decision, so the layout pass triggered by applyTo does not
                // re-evaluate the placement.
                removeListener()
            }
        }
    }

    init {
        binding = ItemExpansionWordBinding.inflate(LayoutInflater.from(context), this)
    }
    /**
     * Lazy so it is built on first use in bindData, after construction has finished; an eager
     * initializer would run before mDrawableCallBack below is assigned and would register a null
     * callback.
     */
    private val mDrawable by lazy {
        val dr = PlayDrawable(
            binding.exampleContentTv.context,
            0,
            context.resources.getColor(R.color._3478f6)
        )
        dr.setBounds(0, 0, context.dip2px(24f), context.dip2px(24f))
        dr.setCallback(mDrawableCallBack)
        return@lazy dr
    }
    /**
     * The drawable is not a view of its own, so its invalidations are forwarded to the TextView it
     * is handed to. Schedule requests are ignored, so redraws happen only through
     * invalidateDrawable.
     */
    private val mDrawableCallBack = object : Drawable.Callback {
        override fun invalidateDrawable(who: Drawable) {
            binding.exampleContentTv.invalidate()
        }

        override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        }

        override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        }

    }
    private fun removeListener() {
        // The card's own observer is still the window's during onDetachedFromWindow, while
        // rightLl's has already been swapped for a floating one.
        viewTreeObserver.removeOnGlobalLayoutListener(mGlobalLayoutListener)
    }

    /**
     * Order: store the item, build the word text, then pronunciations, context meanings and
     * example, reset play and like state, attach click handlers, and finally scroll back to the
     * top.
     */
    fun bindData(
        expansionInfo: ExpansionTextRsp,
        leftPlayBlock: (PlayView, String) -> Unit,
        rightPlayBlock: (PlayView, String) -> Unit,
        examplePlayBlock: (PlayDrawable, String) -> Unit,
        likeBlock: (AppCompatImageView, String, String, Boolean) -> Unit,
        copyBlock: (String) -> Unit,
        teachMeClick: (String) -> Unit,
        speakClick: (String) -> Unit
    ) {
        mExpansionTextRsp = expansionInfo
        mExamplePlayBlock = examplePlayBlock
        // BufferType.SPANNABLE makes the stored text mutable, so the cast below succeeds and spans
        // can be added in place.
        binding.tvWord.setText(expansionInfo.text, TextView.BufferType.SPANNABLE)
        val spannable = binding.tvWord.text as Spannable
        // Japanese takes precedence over Chinese; other languages get no reading annotations.
        if(CacheManager.learnJap()){
            expansionInfo.otHiragana?.furiganas?.forEach { fu ->
                if(fu.startIndex > -1 && fu.startIndex < spannable.length && (fu.startIndex + fu.len <= spannable.length)){
                    spannable.setSpan(JapWordSpan(fu.text, 10f.sp2px(context)), fu.startIndex, fu.startIndex + fu.len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }else if(CacheManager.learnChinese()){
            expansionInfo.otPinyin?.forEach { fu ->
                if(fu.startIndex > -1 && fu.startIndex < spannable.length && (fu.startIndex + fu.len <= spannable.length)){
                    spannable.setSpan(PinYinSpan2(fu.pinyin, 14f.sp2px(context), contexts = context), fu.startIndex, fu.startIndex + fu.len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        // An unknown learn language counts as English; only English gets the US/UK label prefixes.
        val iseng = (CacheManager.getLearnLanguage()?.name ?: "English") == "English"
        expansionInfo.htps?.let {
            if (it.isNotEmpty()) {
                binding.leftLl.visibility = View.VISIBLE
                binding.leftContent.text =
                    (if (iseng) resources.getString(R.string.pronunciation_us) else "") + it[0].htp

                if (it.size > 1) {
                    // Registered only when a second pronunciation exists, because the listener
                    // decides where rightLl goes relative to leftLl.
                    binding.rightLl.viewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener)
                    binding.rightLl.visibility = View.VISIBLE
                    binding.rightContent.text =
                        (if (iseng) resources.getString(R.string.pronunciation_en) else "") + it[1].htp
                } else {
                    binding.rightLl.visibility = View.GONE
                }
            } else {
                binding.leftLl.visibility = View.GONE
                binding.rightLl.visibility = View.GONE
            }
        } ?: run {
            binding.leftLl.visibility = View.GONE
            binding.rightLl.visibility = View.GONE
        }

        expansionInfo.lcs?.let {
            if(it.isNotEmpty()){
                binding.lcsLl.visibility = View.VISIBLE
                // Clears the rows from a previous binding before adding new ones.
                binding.lcsLl.removeAllViews()
                it.forEachIndexed { index, contextSentence ->
                    val tv = TextView(binding.lcsLl.context)
                    tv.setTextColor(resources.getColor(R.color._8e95a3))
                    tv.textSize = 14f
                    val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // Every row after the first gets an 8 dp top gap.
                    if(index > 0){
                        lp.topMargin = binding.lcsLl.context.dip2px(8f)
                    }
                    // Example: part of speech "n. " and meaning "house" give "n. house";
                    // startIndex = 8 - 5 = 3, so only "house" gets the medium font and darker
                    // colour, while the prefix keeps the grey set on the TextView.
                    val spanStr = SpannableString((contextSentence.part_of_speech ?: "")+(contextSentence.meaning ?: ""))
                    val startIndex = spanStr.length - (contextSentence.meaning ?: "").length
                    if(startIndex > -1){
                        // If the font cannot be loaded, only the colour span is applied.
                        ResourcesCompat.getFont(context, R.font.honor_sans_medium)?.let {
                            spanStr.setSpan(CustomTypefaceSpan(it), startIndex, spanStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        spanStr.setSpan(ForegroundColorSpan(resources.getColor(R.color._6b7486)), startIndex, spanStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    tv.text = spanStr
                    binding.lcsLl.addView(tv, lp)
                }
            }else{
                binding.lcsLl.visibility = View.GONE
            }
        } ?: run {
            binding.lcsLl.visibility = View.GONE
        }

        expansionInfo.e?.let {
            if (it.isNotEmpty()) {
                binding.exampleCl.visibility = View.VISIBLE
                // Tapping the play icon does nothing while the example's text-to-audio conversion
                // is pending; otherwise it passes the cached local URL, or an empty string if none
                // exists yet.
                binding.exampleContentTv.textToPlaySpannable(
                    it,
                    mDrawable
                ){
                    if (!expansionInfo.isExamplTextToAudio) {
                        examplePlayBlock(mDrawable, expansionInfo.mLocalExampleUrl ?: "")
                    }
                }
                binding.exampleContentTranslateTv.text = expansionInfo.t
            } else {
                binding.exampleCl.visibility = View.GONE
            }
        } ?: run {
            binding.exampleCl.visibility = View.GONE
        }

        // Reset because the card may still show a playing state from the item it displayed before.
        binding.ivPlayLeft.state = PlayView.State.INIT
        binding.ivPlayRight.state = PlayView.State.INIT

        // A missing collect flag is treated as not liked.
        binding.likeImg.isSelected = expansionInfo.collect ?: false
        binding.exampleLikeImg.isSelected = expansionInfo.siCollect ?: false
        // Clears any loading state left by a like request on the previous item.
        binding.likeImg.visibility = View.VISIBLE
        binding.exampleLikeImg.visibility = View.VISIBLE
        binding.likeLoadingView.visibility = View.GONE
        binding.exampleLikeLoadingView.visibility = View.GONE
        // The container and the icon trigger the same playback; the size check keeps a short htps
        // list from being indexed out of range.
        binding.leftLl.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick())
                return@setOnClickListener
            expansionInfo.htps?.let {
                if (it.size > 0) {
                    leftPlayBlock(binding.ivPlayLeft, it[0].htpUrl)
                }
            }
        }

        binding.ivPlayLeft.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick())
                return@setOnClickListener
            expansionInfo.htps?.let {
                if (it.size > 0) {
                    leftPlayBlock(binding.ivPlayLeft, it[0].htpUrl)
                }
            }
        }

        // The right pronunciation needs a second entry, matching the rule that rightLl is shown
        // only when htps has two or more items.
        binding.rightLl.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick())
                return@setOnClickListener
            expansionInfo.htps?.let {
                if (it.size > 1) {
                    rightPlayBlock(binding.ivPlayRight, it[1].htpUrl)
                }
            }
        }

        binding.ivPlayRight.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick())
                return@setOnClickListener
            expansionInfo.htps?.let {
                if (it.size > 1) {
                    rightPlayBlock(binding.ivPlayRight, it[1].htpUrl)
                }
            }
        }

        binding.copyImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick())
                return@setOnClickListener
            copyBlock(expansionInfo.text)
        }

        binding.likeImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick())
                return@setOnClickListener
            // INVISIBLE keeps the icon's space while the loader shows; updateLikeStatus restores
            // it when the result arrives.
            binding.likeImg.visibility = View.INVISIBLE
            binding.likeLoadingView.visibility = View.VISIBLE
            // The key and value passed here must match the ones updateLikeStatus checks, or the
            // loading state is never cleared.
            likeBlock(binding.likeImg, "expansion_word", expansionInfo.text, false)
        }

        binding.exampleLikeImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick())
                return@setOnClickListener
            binding.exampleLikeImg.visibility = View.INVISIBLE
            binding.exampleLikeLoadingView.visibility = View.VISIBLE
            // Examples are liked by wordLocalE, which updateLikeStatus compares against for the
            // examples key.
            likeBlock(
                binding.exampleLikeImg,
                "expansion_word_examples",
                expansionInfo.wordLocalE,
                true
            )
        }

        binding.teachMeTvg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick())
                return@setOnClickListener
            teachMeClick(expansionInfo.text)
        }

        binding.speakingImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick())
                return@setOnClickListener
            speakClick(expansionInfo.text)
        }

        // Gradient colour stops at 0, 0.6 and 1.0 along the button text.
        binding.teachMeTvg.setTextShape(
            intArrayOf(0xFF08B5FF.toInt(), 0xFF3478F6.toInt(), 0xFFAA6FFF.toInt()),
            floatArrayOf(0.0f, 0.6f, 1.0f),
            -1.0f,
            -1.0f,
            -1f,
            0f
        )
        // A reused card would otherwise keep the scroll position of the previous item.
        binding.scrollView.scrollTo(0, 0)
    }

    /**
     * Sets the scroll area so that scroll height + teach-me top margin + teach-me height equals
     * newHeight; e.g. 800 - 24 - 96 = 680. teachMeTvg.height is 0 before the first layout.
     */
    fun updateConetntHeight(newHeight: Int) {
        val sv = binding.scrollView
        val lp = sv.layoutParams
        val tmLp =
            binding.teachMeTvg.layoutParams as? ViewGroup.MarginLayoutParams
        lp.height = newHeight - (tmLp?.topMargin ?: 0) - binding.teachMeTvg.height
        sv.layoutParams = lp
    }

    /**
     * Inverse of updateConetntHeight. Before any update, layoutParams.height may be a negative
     * constant such as WRAP_CONTENT instead of a pixel value.
     */
    fun getContentHeight(): Int {
        return binding.scrollView.layoutParams.height +
                ((binding.teachMeTvg.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                binding.teachMeTvg.height
    }

    /**
     * Uses the measured height of the whole content rather than the assigned scroll height, so the
     * difference from getContentHeight is how much is hidden.
     */
    fun getRealContentHeight(): Int {
        return binding.contentContainer.height +
                ((binding.teachMeTvg.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                binding.teachMeTvg.height
    }

    /**
     * Results for text other than the currently bound word or example are ignored, because the
     * card may have been rebound meanwhile. On failure the icon returns unchanged; on success its
     * selection toggles.
     */
    fun updateLikeStatus(key: String, ret: Boolean, value: String) {
        if (key == "expansion_word") {
            val wordText = mExpansionTextRsp?.text ?: ""
            if (value != wordText)
                return
            binding.likeImg.visibility = View.VISIBLE
            binding.likeLoadingView.visibility = View.GONE
            if (ret)
                binding.likeImg.isSelected = !binding.likeImg.isSelected
        } else if (key == "expansion_word_examples") {
            val exampleText = mExpansionTextRsp?.wordLocalE ?: ""
            if (value != exampleText)
                return
            binding.exampleLikeImg.visibility = View.VISIBLE
            binding.exampleLikeLoadingView.visibility = View.GONE
            if (ret)
                binding.exampleLikeImg.isSelected = !binding.exampleLikeImg.isSelected
        }
    }

    /**
     * key is the example text the conversion was requested for. The pending flag is cleared either
     * way; success caches the file URL and starts playback, and failure resets the drawable via
     * onStop.
     */
    fun updateTextToAudioStatus(key: String, ret: Boolean, fileUrl: String?) {
        val exampleText = mExpansionTextRsp?.wordLocalE ?: ""
        if (key != exampleText)
            return
        mExpansionTextRsp?.isExamplTextToAudio = false
        if (ret && !fileUrl.isNullOrEmpty()) {
            mExpansionTextRsp?.mLocalExampleUrl = fileUrl
            mExamplePlayBlock?.invoke(mDrawable, fileUrl)
        } else {
            mDrawable.onStop()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // When content overflows the visible area, parents are asked not to steal the gesture so
        // the inner scroll view can scroll; this is checked on every event.
        if (getRealContentHeight() - getContentHeight() > 0) {
            requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregisters the layout listener so it is not left attached once the card leaves the
        // window.
        removeListener()
    }

}
