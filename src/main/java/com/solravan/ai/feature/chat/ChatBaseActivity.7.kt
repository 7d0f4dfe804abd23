package com.solravan.ai.feature.chat

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Build
import android.text.Spannable
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.hideSoftInput
import com.common.foundation.utils.expand.sp2px
import com.common.foundation.utils.expand.toast
import com.common.foundation.utils.split.JapWordSpan
import com.common.foundation.utils.split.PinYinSpan2
import com.solravan.ai.R
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.HintMsg
import com.solravan.ai.databinding.ActivityChatBinding
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.billing.GetPremiumDialog
import dagger.hilt.android.AndroidEntryPoint

/*
 * This file is an excerpt of ChatBaseActivity. It covers the hint panel: showing hints,
 * wiring their buttons, decorating the text with furigana or pinyin, and animating the
 * panel open. Members used here but declared elsewhere in the class:
 *
 *   val mViewModel: ChatViewModel
 *   private fun hiddeHintsAnimation()
 *   private fun pauseCurrentHintPlay()
 *   private fun getShowHints(hints: List<HintMsg>): HintMsg?
 *   private fun translateIfNeed(hint: HintMsg)
 *   private fun playAudio(hint: HintMsg, playView: PlayView)
 *   private fun isCurrentShowHint(hint: HintMsg): Boolean
 *   private fun sendMsg(msg: String, isHints: Boolean)
 *   fun scrollToLatestChatMsg(z: Boolean = ...)
 *   private fun showHintSettingPopGuide()
 */
@AndroidEntryPoint
abstract class ChatBaseActivity : BasicActivity<ActivityChatBinding>() {

    private var mRecordStatus = 0

    private var mValueAnimator: ValueAnimator? = null

    companion object

    private fun switchVoiceMode() {
        // Only status 0 restyles the bar; the keyboard is hidden and the margin is updated in
        // every case.
        if (mRecordStatus == 0) {
            binding.clAudioMode.visibility = View.VISIBLE
            binding.clTextMode.visibility = View.GONE
            binding.bottomBgView.setBackgroundResource(R.drawable.shape_white_top_32)
            binding.bottomNavgView.setBackgroundColor(resources.getColor(R.color.white))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.bottomBgView.outlineSpotShadowColor = resources.getColor(R.color.color_33000000)
                binding.bottomBgView.outlineSpotShadowColor = resources.getColor(R.color.color_33000000)
            }

            binding.ivMenu.setImageResource(R.drawable.ic_hins_chat)
            binding.ivKeyboard.setImageResource(R.drawable.keyboard)
            binding.bg.visibility = View.GONE
            binding.menuRecycler.visibility = View.VISIBLE
            binding.clAudioMode.setBackgroundColor(resources.getColor(R.color.white))
        }
        hideSoftInput()
        updateSpineClLocation()
    }


    private fun updateSpineClLocation(time: Long = 100) {
        binding.clBottom.postDelayed({
            // The delayed post can fire after the screen has been destroyed.
            if (isUIDestroyed()) return@postDelayed
            binding.spineCl.updateMargin()
        }, time)
    }

    private fun showHintsDefaultView(isReq: Boolean) {
        showHintSettingPopGuide()
        binding.menuRecycler.visibility = View.GONE
        binding.aiMessageHintCl.visibility = View.VISIBLE
        binding.bottomBgView.setBackgroundResource(R.drawable.shape_ebf3fc_top_32)
        binding.bottomNavgView.setBackgroundColor(resources.getColor(R.color.color_FFEBF3FC))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.bottomBgView.outlineSpotShadowColor = resources.getColor(R.color.color_FF173BCF)
            binding.bottomBgView.outlineSpotShadowColor = resources.getColor(R.color.color_FF173BCF)
        }
        // A true isReq leaves the menu icon as it is.
        if (!isReq) {
            binding.ivMenu.setImageResource(R.drawable.close_68)
        }

        binding.clAudioMode.background = null
        binding.ivKeyboard.setImageResource(R.drawable.hints_set_nor)
        updateSpineClLocation()
    }

    /**
     * Each call rewires every button to the hint chosen here, so the listeners never act on the
     * previously shown hint.
     */
    private fun showHintsMode(hints: List<HintMsg>) {
        showHintsDefaultView(false)
        (binding.aiMessageHintTv.tag as? HintMsg)?.let {
            // Remember the status before resetting it, so a playing or loading hint is stopped
            val playStatus = it.playStatus
            // The old hint's status is read before it is reset to 0, so that audio for a status of
            // 3 (set while a request is pending) or 1 is stopped.
            it.playStatus = 0
            binding.hintPlayView.onStop()
            if (playStatus == 3 || playStatus == 1) {
                AudioPlayManager.stopPlaying()
            }
            it.isTranslateSeleted = false
        }

        getShowHints(hints)?.let {
            binding.aiMessageHintTv.tag = it
            binding.aiMessageHintTv.setText(it.sentence, TextView.BufferType.SPANNABLE)
            // 刷新按钮
            binding.aiHintRefreshImg.visibility = if (hints.size < 2) View.GONE else View.VISIBLE
            // 翻译
            translateIfNeed(it)
            binding.aiHintTranslateImg.setOnClickListener { _ ->
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                it.isTranslateSeleted = !it.isTranslateSeleted
                translateIfNeed(it)
            }

            // 刷新
            binding.aiHintRefreshImg.setOnClickListener { _ ->
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                pauseCurrentHintPlay()
                // Reuses the same list; getShowHints picks the hint to show.
                showHintsMode(hints)
            }
            // 点击播放
            binding.hintPlayView.setOnClickListener { _ ->
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                // Taps are ignored while the audio request for this hint is still pending.
                if (it.playStatus == 3) {
                    return@setOnClickListener
                }
                if (it.audioUrl.isNullOrEmpty()) { // 音频不存在-去请求
                    binding.hintPlayView.onLoading()
                    it.playStatus = 3
                    chatHintListener?.textToAudio(it) { hint, booleanValue, fileUrl ->
                        if (isUIDestroyed()) return@textToAudio
                        if (booleanValue) {
                            // The URL is kept on the hint even if it is no longer shown, so a
                            // later tap plays it without another request.
                            hint.audioUrl = fileUrl.fileUrl
                            // The reply may arrive after a refresh or after the panel closes; the
                            // status then goes back to 0 so the next tap can play it.
                            if (isCurrentShowHint(it)) {
                                if (binding.aiMessageHintCl.visibility == View.VISIBLE) {
                                    playAudio(it, binding.hintPlayView)
                                } else {
                                    hint.playStatus = 0
                                }
                            } else {
                                hint.playStatus = 0
                            }
                        } else {
                            hint.playStatus = 0
                            if (isCurrentShowHint(it)) {
                                binding.hintPlayView.onStop()
                            }
                        }
                    }
                } else {
                    playAudio(it, binding.hintPlayView)
                }
            }

            // send点击
            binding.aiHintSend.setOnClickListener { _ ->
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                Tracker.track("Hint_send_message_click")
                // While the AI speaks nothing is sent, and the toast appears only when a role is
                // selected.
                if(mViewModel.aiSpeaking) {
                    mViewModel.seletedRoles?.let {
                        "${resources.getString(R.string.ai_speaking, it.username)}".toast()
                    }
                }else if (!CacheManager.canChat()) {
                    GetPremiumDialog(this).show()
                } else {
                    val hint = binding.aiMessageHintTv.tag as? HintMsg
                    hint?.let {
                        // A hint with no sentence sends nothing and leaves the panel open.
                        hint.sentence?.let { msg ->
                            hiddeHintsAnimation()
                            sendMsg(msg, true)
                        }
                    }
                }
            }

            // The cast holds only because the sentence was set with BufferType.SPANNABLE above;
            // the spans must be added after that setText.
            val spannable = binding.aiMessageHintTv.text as Spannable
            binding.aiMessageRomajiTv.visibility = if (it.romaji.isNullOrEmpty()) View.GONE else View.VISIBLE
            // 日语-假名
            if (CacheManager.learnJap()) {
                it.hiragana?.furiganas?.let { furiganas ->
                    for (f in furiganas) {
                        // Ranges outside the sentence are skipped, since setSpan would throw. With
                        // a sentence of length 5, start 3 and len 3 end at 6, so that entry is
                        // dropped.
                        if (f.startIndex > -1 && f.startIndex < spannable.length && f.startIndex + f.len <= spannable.length) {
                            val textSpan = JapWordSpan(f.text, sp2px(10f, this))
                            spannable.setSpan(textSpan, f.startIndex, f.startIndex + f.len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
                binding.aiMessageRomajiTv.setText(it.romaji)
            } else if (CacheManager.learnChinese()) { // 中文-拼音
                it.pinyin?.let { pinYins ->
                    for (p in pinYins) {
                        if (p.startIndex > -1 && p.startIndex < spannable.length && p.startIndex + p.len <= spannable.length) {
                            val textSpan = PinYinSpan2(p.pinyin, sp2px(14f, this), context = this)
                            spannable.setSpan(textSpan, p.startIndex, p.startIndex + p.len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
            }
        }
    }

    private fun showHintWithAnimation() {
        // Cancelling the running animation makes its cancel callback reset the height to
        // WRAP_CONTENT before a new run starts.
        mValueAnimator?.cancel()
        if (isUIDestroyed()) return
        val width = binding.clBottom.width
        // Measuring at the bar's exact width with no height limit gives the panel's natural
        // height, which is the end value of the animation.
        val widthSpec: Int = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val heightSpec: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        binding.aiMessageHintCl.measure(widthSpec, heightSpec)

        var srcHeight = binding.hintsLoadingView.height
        // If the loading view has not been laid out yet (height 0), the animation starts from
        // 25dp.
        srcHeight = if (srcHeight == 0) dip2px(this, 25f) else srcHeight

        val destHeight = binding.aiMessageHintCl.measuredHeight
        val aiHintsAnimator = ValueAnimator.ofInt(srcHeight, destHeight)
        aiHintsAnimator.duration = 300
        aiHintsAnimator.addUpdateListener { animation ->
            if (isUIDestroyed()) return@addUpdateListener
            (animation.animatedValue as? Int)?.let { value ->
                binding.aiMessageHintCl.layoutParams = binding.aiMessageHintCl.layoutParams.apply {
                    this.height = value
                }
            }
        }
        aiHintsAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The refresh button's visibility is read before the group is shown and then
                // restored, so showing the group does not override the choice based on the hint
                // count.
                val isShowRefreshView = binding.aiHintRefreshImg.visibility == View.VISIBLE
                binding.hintsLoadingView.visibility = View.GONE
                binding.aiHintGroup.visibility = View.VISIBLE
                binding.hintTranslateLoadingView.visibility = View.GONE
                binding.aiHintRefreshImg.visibility = if (isShowRefreshView) View.VISIBLE else View.GONE
            }

            override fun onAnimationEnd(animation: Animator) {
                if (isUIDestroyed()) return
                binding.aiMessageHintCl.layoutParams = binding.aiMessageHintCl.layoutParams.apply {
                    // Going back to WRAP_CONTENT after the fixed animated heights lets the panel
                    // resize later, for example when a translation is shown.
                    this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                scrollToLatestChatMsg()
                updateSpineClLocation()
            }

            override fun onAnimationCancel(animation: Animator) {
                if (isUIDestroyed()) return
                binding.aiMessageHintCl.layoutParams = binding.aiMessageHintCl.layoutParams.apply {
                    this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        // Kept so the next call can cancel this run.
        mValueAnimator = aiHintsAnimator
        aiHintsAnimator.start()
    }
}
