/*
 * Shows a popup with a quick translation of a tapped word and lets the user like the word, hear it
 * spoken, or open a fuller view. The constructor inflates the layout and launches four coroutines
 * that collect view-model flows, each filtered to this word. It then wires the click handlers and
 * sends the lookup request. `showPopWindow` must run first, because it records the tap point, text
 * width and anchor view that `updateWidth` reuses when the lookup result arrives and the card
 * grows. The popup scales in from its arrow after layout, and `dismiss` scales it out before the
 * real dismissal, whose listener cancels every job.
 */
package com.solravan.ai.popupwindow

import android.content.Context
import android.graphics.BitmapFactory
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope

import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.dp2px
import com.common.foundation.utils.imageScale
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.QuickWordReq
import com.solravan.ai.data.bean.TextToAudioNewReq
import com.solravan.ai.data.bean.Words
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.home.topic.LikeViewModel
import com.solravan.ai.feature.translate.TranslateViewModel
import com.solravan.ai.widget.CenterAlignImageSpan
import com.solravan.ai.widget.LoadingView
import com.solravan.ai.widget.PlayView

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import me.jessyan.autosize.utils.ScreenUtils

class TapWordTranslatePopWindow(
    val mContext: Context,
    viewModel: TranslateViewModel,
    mLikeViewModel: LikeViewModel,
    word: String,
    originSentence: String,
    chatMessage: Any,
    startIndex: Int,
    moreClick: (word: String, chatMessage: Any, startIndex: Int) -> Unit,
    lifecycleScope: LifecycleCoroutineScope,
    canLearnMore: Boolean = true
) : BasePopupWindow() {

    /**
     * Width of the tapped text view, stored by `showPopWindow` so that `updateWidth` can centre
     * the card over the same text later.
     */
    private var mTextWidth: Int = 0
    private var mView: View? = null
    /**
     * True while the card sits below the word with the top arrow showing. `updateWidth` sets it to
     * false when it flips the card above the word, and `dismiss` reads it to choose the shrink
     * pivot.
     */
    private var isShowDropDown = true
    /**
     * Empty until a text-to-audio result supplies a URL. The play button checks it to choose
     * between playing at once and requesting audio first.
     */
    var currentAudioUrl = ""
    private val originTv: AppCompatTextView
    val likeImg: AppCompatImageView
    val translateTv: AppCompatTextView
    val resultDesTv: AppCompatTextView
    val mPlayView: PlayView
    val mLikeLoadView: LoadingView
    /**
     * Set when a like toggle is sent and cleared by any non-Init `likeRes` result for this word.
     * While it is set, further taps on the like icon are ignored.
     */
    var isLikeLoading = false
    private val contentCl: ConstraintLayout
    private var mTranslateJob: Job? = null
    private var mLikeJob: Job? = null
    private var mIsLikeJob: Job? = null
    private var textToAudioJob: Job? = null

    /**
     * Runs only once the content view has a non-zero height. It then posts the enter animation 50
     * ms later and unregisters itself, so the animation starts once per registration.
     */
    private val mOnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (contentView.height > 0) {
                contentView.postDelayed(mEnterRunnable, 50)
                removeGlobalLayoutListener()
            }
        }
    }

    /**
     * Stops the four collectors so that a closed popup no longer reacts to the view models.
     * `updateWidth` detaches this listener during its hide-and-reshow, so the jobs survive that
     * step.
     */
    private val mDismissListener = object : PopupWindow.OnDismissListener {
        override fun onDismiss() {
            contentView.clearAnimation()
            mTranslateJob?.cancel()
            mLikeJob?.cancel()
            mIsLikeJob?.cancel()
            textToAudioJob?.cancel()
            removeGlobalLayoutListener()
        }
    }

    /**
     * The pivot x is the arrow centre as a fraction of the screen width. For example, an arrow
     * centred at 540 px on a 1080 px screen gives 0.5. With pivot y at 0, the card grows out of
     * its top edge, where the top arrow sits.
     */
    private val mEnterRunnable = object : Runnable {
        override fun run() {
            val arrow = contentView.findViewById<View>(R.id.top_img)
            val line = arrow.left + arrow.width / 2
            val screenWidth = ScreenUtils.getScreenSize(mContext)[0]
            val xValue = line * 1f / screenWidth
            AnimationSet(true).apply {
                addAnimation(
                    ScaleAnimation(
                        0f, 1f, 0f, 1f,
                        Animation.RELATIVE_TO_SELF, xValue,
                        Animation.RELATIVE_TO_SELF, 0f
                    )
                )
                duration = 300
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {}
                    override fun onAnimationStart(animation: Animation?) {
                        // The content becomes visible only when the scale-in actually begins.
                        contentView.visibility = View.VISIBLE
                    }
                })
                contentView.startAnimation(this)
            }
        }
    }

    /**
     * The order matters here: views are bound before the collectors can write to them, and the
     * lookup request is sent last, after every collector has been launched.
     */
    init {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.pop_window_word_translate, null)
        setContentView(view)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        originTv = view.findViewById(R.id.origin_tv)
        likeImg = view.findViewById(R.id.like_img)
        translateTv = view.findViewById(R.id.translate_tv)
        resultDesTv = view.findViewById(R.id.des_tv)
        mPlayView = view.findViewById(R.id.play_view)
        mLikeLoadView = view.findViewById(R.id.like_loading_view)
        contentCl = view.findViewById(R.id.content_cl)
        // When `canLearnMore` is false, both the divider and the "learn more" link are removed.
        view.findViewById<View>(R.id.line_view).visibility =
            if (canLearnMore) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.more_tv).visibility =
            if (canLearnMore) View.VISIBLE else View.GONE
        originTv.text = word
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(null)
        animationStyle = R.style.AlphaPopupWindowAnimation

        // A tap anywhere on the content dismisses the popup, including the transparent left
        // padding used for positioning. Child views with their own click listeners handle their
        // own taps.
        contentView.setOnClickListener {
            dismiss()
        }

        val text = mContext.resources.getString(R.string.learn_more)
        val source =
            BitmapFactory.decodeResource(mContext.resources, R.drawable.ic_arrow_blue_12)
        // The placeholder "/icon/" is exactly 6 characters, so the span from length-6 to length
        // replaces it with the 12 dp arrow image. `source!!` throws if the bitmap cannot be
        // decoded.
        val moreSpan = SpannableString("$text /icon/")
        val drawable = CenterAlignImageSpan(
            mContext, imageScale(
                source!!,
                dp2px(mContext, 12f),
                dp2px(mContext, 12f)
            )
        )
        moreSpan.setSpan(
            drawable,
            moreSpan.length - 6,
            moreSpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        contentView.findViewById<AppCompatTextView>(R.id.more_tv).run {
            this.text = moreSpan
            setOnClickListener {
                // The fast-double-click guard stops a rapid second tap from invoking `moreClick`
                // twice.
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                moreClick.invoke(word, chatMessage, startIndex)
                dismiss()
            }
        }
        // Emissions for other words are skipped. On OK, the loading gif is swapped for the
        // translation, which is shown as "pos mean" with only the meaning coloured. For example,
        // pos "n." and mean "apple" give "n. apple", with meanStart = 8 - 5 = 3. Results other
        // than OK are ignored, and `updateWidth` runs afterwards because the card has changed
        // size.
        mTranslateJob = lifecycleScope.launch {
            viewModel.quickWordLookup.collect {
                if (it.first.word != word) return@collect
                when (it.second.type) {
                    ResultType.OK -> {
                        contentView.findViewById<View>(R.id.ivLoadingGif).visibility = View.GONE
                        contentView.findViewById<View>(R.id.translate_cl).visibility = View.VISIBLE
                        val pos = it.second.t?.partOfSpeech ?: ""
                        val mean = it.second.t?.translation ?: ""
                        val longMeans = SpannableString("$pos $mean")
                        val meanStart = longMeans.length - mean.length
                        if (meanStart > -1) {
                            longMeans.setSpan(
                                ForegroundColorSpan(mContext.resources.getColor(R.color._323c50)),
                                meanStart,
                                longMeans.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        translateTv.text = longMeans
                        resultDesTv.text = it.second.t?.explanation
                        likeImg.isSelected = it.second.t?.collect ?: false
                        updateWidth()
                    }
                    else -> {}
                }
            }
        }

        // On OK the selected state is flipped locally rather than read from the response. Every
        // other non-Init result only restores the icon and leaves the state unchanged.
        mLikeJob = lifecycleScope.launch {
            mLikeViewModel.likeRes.collect {
                if (it.t?.first != word) return@collect
                when (it.type) {
                    ResultType.OK -> {
                        isLikeLoading = false
                        mLikeLoadView.visibility = View.GONE
                        likeImg.visibility = View.VISIBLE
                        likeImg.isSelected = !likeImg.isSelected
                    }
                    ResultType.Init -> {}
                    else -> {
                        isLikeLoading = false
                        mLikeLoadView.visibility = View.GONE
                        likeImg.visibility = View.VISIBLE
                    }
                }
            }
        }

        // Sets the like icon directly from the server's `isCollect` value for this word.
        mIsLikeJob = lifecycleScope.launch {
            mLikeViewModel.isLikeRes.collect {
                if (it.t?.content != word) return@collect
                when (it.type) {
                    ResultType.OK -> {
                        likeImg.isSelected = it.t?.isCollect ?: false
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
        }

        // The key "tap_word/<word>" matches the one sent from the play button below. Any result
        // clears the in-flight flag and stops the loading state. On OK with a non-empty URL, the
        // URL is cached and `performClick` re-enters the play listener, which now plays it.
        textToAudioJob = lifecycleScope.launch {
            viewModel.textToAudioNew.collect {
                if (it.t?.first != "$TEXT_TO_AUDIO_KEY_PRE_WORD/$word") return@collect
                mIsTextToAudio = false
                mPlayView.onStop()
                when (it.type) {
                    ResultType.OK -> {
                        it.t?.second?.fileUrl?.let { url ->
                            if (url.isNotEmpty()) {
                                currentAudioUrl = url
                                mPlayView.performClick()
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
        setOnDismissListener(mDismissListener)
        // The icon is hidden behind a spinner until `likeRes` answers. The current selected state
        // is passed along so that the view model receives the state being toggled from.
        likeImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            if (isLikeLoading) return@setOnClickListener
            isLikeLoading = true
            likeImg.visibility = View.INVISIBLE
            mLikeLoadView.visibility = View.VISIBLE
            mLikeViewModel.toggleLike(word, Words(word, "", likeImg.isSelected))
        }

        // A cached URL plays immediately. Otherwise only one text-to-audio request is allowed in
        // flight, and the play view shows loading until the result collector stops it.
        mPlayView.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            if (currentAudioUrl.isNotEmpty()) {
                playAudio(currentAudioUrl)
            } else {
                if (mIsTextToAudio) return@setOnClickListener
                mIsTextToAudio = true
                mPlayView.onLoading()
                viewModel.textToAudioNew("$TEXT_TO_AUDIO_KEY_PRE_WORD/$word", TextToAudioNewReq(word))
            }
        }
        // Registered before the popup is shown, so the enter animation waits for the first layout
        // that has a real height.
        addGlobalLayoutListener()

        viewModel.quickWordLookupReq(QuickWordReq(word, originSentence))
    }

    /**
     * Kotlin runs property initializers in textual order, so this runs after the `init` block.
     * That is harmless because `init` touches it only inside listeners that fire later.
     */
    private var mIsTextToAudio = false

    companion object {
        const val TAG = "TapWordTranslatePop"
        const val TEXT_TO_AUDIO_KEY_PRE_WORD = "tap_word"
    }

    /**
     * Places both arrows by left margin: half of (card width - 10 dp), shifted by `offset`. For
     * example, with a 600 px card and 10 dp = 30 px, the base margin is 285 px. The offset is
     * negative when the card was clamped at the left edge and positive when it was pushed in from
     * the right, so the arrow stays over the word.
     */
    fun updateOffSet(offset: Int) {
        val top = contentView.findViewById<View>(R.id.top_img)
        val bottom = contentView.findViewById<View>(R.id.bottom_img)
        val margin =
            (this.getMeasuredWidth() - dip2px(mContext, 10f)) / 2 + offset
        val topParams = top.layoutParams
        (topParams as? ViewGroup.MarginLayoutParams)?.apply {
            leftMargin = margin
        }
        top.layoutParams = topParams
        val bottomParams = bottom.layoutParams
        (bottomParams as? ViewGroup.MarginLayoutParams)?.apply {
            leftMargin = margin
        }
        bottom.layoutParams = bottomParams
    }

    /**
     * Cancels any pending enter animation, then shrinks the card to zero around the visible arrow.
     * The pivot is the top edge below the word and the bottom edge above it. The base dismissal,
     * and with it the dismiss listener, runs only when the animation ends. Here the pivot x is
     * divided by the content width rather than the screen width.
     */
    override fun dismiss() {
        contentView.removeCallbacks(mEnterRunnable)
        val arrow = contentView.findViewById<View>(R.id.top_img)
        val line = arrow.left + arrow.width / 2
        val arrow2 = contentView.findViewById<View>(R.id.bottom_img)
        val line2 = arrow2.left + arrow2.width / 2
        val xValue = line * 1f / contentView.width
        val xValue2 = line2 * 1f / contentView.width
        ScaleAnimation(
            1f, 0f, 1f, 0f,
            Animation.RELATIVE_TO_SELF,
            if (isShowDropDown) xValue else xValue2,
            Animation.RELATIVE_TO_SELF,
            if (isShowDropDown) 0f else 1f
        ).apply {
            duration = 250
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    dismissBySuper()
                }

                override fun onAnimationStart(animation: Animation?) {}
            })
            contentView.startAnimation(this)
        }
    }

    /**
     * Needed because `super.dismiss()` written inside the anonymous listener object would refer to
     * that object's own supertype, not to this popup's base class.
     */
    private fun dismissBySuper() {
        super.dismiss()
    }

    /**
     * Measures the card unconstrained, so the result is its natural width for its current content.
     */
    fun getMeasuredWidth(): Int {
        contentView.findViewById<View>(R.id.content_cl).measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        return contentView.findViewById<View>(R.id.content_cl).measuredWidth
    }

    fun getMeasuredHeight(): Int {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        return contentView.measuredHeight
    }

    /**
     * @param x x是用户点击相对于整个控件的距离
     * @param y y是用户点击位置距离整个控件的距离
     * @param textWidth 整个TextView的宽度
     */
    private var mX = 0
    private var mY = 0
    /**
     * Centres the card over the tapped text using start = x + textWidth/2 - width/2. For example,
     * x=100, textWidth=200 and width=600 give start=-100, which becomes updateOffSet(-100) and
     * start 0. The card is placed through the left padding of the full-width content and shown at
     * `y` from the top-start of the window.
     */
    fun showPopWindow(x: Int, y: Int, textWidth: Int, view: View) {
        mX = x
        mY = y
        mTextWidth = textWidth
        mView = view
        view.getLocationOnScreen(intArrayOf(0, 0))
        val screenWidth: Int = ScreenUtils.getScreenSize(mContext)[0]
        val measuredWidth = this.getMeasuredWidth()
        var startPosition = x + (textWidth / 2 - measuredWidth / 2)
        val rightPosition: Int = startPosition + measuredWidth
        if (startPosition < 0) {
            updateOffSet(startPosition)
            startPosition = 0
        } else if (rightPosition > screenWidth) {
            val offset = rightPosition - screenWidth
            startPosition -= offset
            updateOffSet(offset)
        } else {
            updateOffSet(0)
        }
        contentView.setPadding(startPosition, 0, 0, 0)
        showAtLocation(view, Gravity.TOP or Gravity.START, 0, y)
    }

    /**
     * Repositions the card using its measured size with the new content, keeping a 12 dp margin on
     * both sides. If mY plus the height exceeds the screen height plus the status bar, the card
     * flips above the word. For example, with 2400 + 80 = 2480, mY=2200 and height=400, the total
     * 2600 flips it. The new y is then mY - height - textHeight + 4 dp, so with a textHeight of 50
     * and 4 dp = 12 px the result is 1762.
     */
    fun updateWidth() {
        val location = intArrayOf(0, 0)
        val margin = dip2px(mContext, 12f)
        mView?.getLocationOnScreen(location)
        val screenWidth: Int = ScreenUtils.getScreenSize(mContext)[0]
        val screenHeight: Int = ScreenUtils.getScreenSize(mContext)[1] +
                ScreenUtils.getStatusBarHeight()
        val measuredWidth = this.getMeasuredWidth()
        var startPosition = mX + (mTextWidth / 2 - measuredWidth / 2)
        val rightPosition: Int = startPosition + measuredWidth
        if (startPosition < margin) {
            updateOffSet(startPosition - margin)
            startPosition = margin
        } else if (rightPosition > screenWidth - margin) {
            val offset = rightPosition - (screenWidth - margin)
            startPosition -= offset
            updateOffSet(offset)
        } else {
            updateOffSet(0)
        }
        val measuredHeight = this.getMeasuredHeight()
        if (mY + measuredHeight > screenHeight) {
            isShowDropDown = false
            contentView.findViewById<View>(R.id.top_img).visibility = View.GONE
            contentView.findViewById<View>(R.id.bottom_img).visibility = View.VISIBLE
            val textView: TextView? = mView as? TextView
            val textHeight = textView?.let {
                (it.paint.descent() - it.paint.ascent()).toInt()
            } ?: 0
            // The dismiss listener is detached so that the quick hide before re-showing neither
            // cancels the jobs nor clears the animation. This `super.dismiss` also skips the
            // scale-out animation. The listener is restored afterwards.
            setOnDismissListener(null)
            super.dismiss()
            contentView.setPadding(startPosition, 0, 0, 0)
            try {
                showAtLocation(
                    mView,
                    Gravity.TOP or Gravity.START,
                    0,
                    mY - measuredHeight - textHeight + dp2px(mContext, 4f)
                )
            } catch (e: Throwable) {
                // failures while showing again are ignored
            }
            setOnDismissListener(mDismissListener)
        } else {
            // In the below-the-word case the popup stays open, and only the arrow visibility and
            // card padding change.
            contentView.findViewById<View>(R.id.top_img).visibility = View.VISIBLE
            contentView.findViewById<View>(R.id.bottom_img).visibility = View.GONE
            contentView.setPadding(startPosition, 0, 0, 0)
        }
    }

    /**
     * Maps each player callback to the matching play view state, so the button shows loading,
     * playing, stopped or paused as the player reports.
     */
    private fun playAudio(url: String) {
        AudioPlayManager.playAudio2(
            url,
            object : AudioPlayManager.PlayListener {
                override fun onPlayInit() {
                    mPlayView.onLoading()
                }

                override fun onPlayStart() {
                    mPlayView.onPlay()
                }

                override fun onPlayStop(isAutoPlay: Boolean) {
                    mPlayView.onStop()
                }

                override fun onPlayPause() {
                    mPlayView.onPause()
                }
            },
            0f,
            false
        )
    }

    private fun removeGlobalLayoutListener() {
        contentView.viewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    private fun addGlobalLayoutListener() {
        contentView.viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

}
