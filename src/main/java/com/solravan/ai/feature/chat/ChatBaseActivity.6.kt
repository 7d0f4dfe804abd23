package com.solravan.ai.feature.chat

import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import com.common.foundation.keyboard.KeyboardHeightObserver
import com.common.foundation.utils.CountDownUtil
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.hideSoftInput
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.AudioToTextRes
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.databinding.ActivityChatBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class ChatBaseActivity : QuickActivity<ActivityChatBinding>() {

    private var mFilePath: String? = null
    /**
     * Record status: 0 audio mode, 1 recording, 2 converting, 3 conversion failed, 4 editing
     * recognized text. The keyboard listener reads 4.
     */
    private var mRecordStatus: Int = 0

    private var mKeyboardHeightObserver: KeyboardHeightObserver? = null

    private val mCountDownUtil by lazy {
        CountDownUtil().setHandler(this)
    }

    private var mAudioToTextRes: AudioToTextRes? = null

    private val newUserAudioList = arrayListOf<ChatMessage>()


    //sendRequest
    private fun sendAudioToTextConfirmRequest() {
        mAudioToTextRes?.run {
            var isFristMsg = false
            if (mViewModel.isStreakLesson() || mViewModel.isRolePlay() || mViewModel.isCustomTutorTalk()) {
                // This counts as the first message only when no user audio message exists yet and
                // lesson progress is still 0; other chat modes always send false.
                if (!chatMessageAdapter.hasUserAudioMessage() && binding.streakLessonProgressBar.targetProgress == 0) {
                    val lessonInit = resources.getString(R.string.streak_chat_init)
                    showDailyLessonTopResultDes(lessonInit)
                    isFristMsg = true
                }
            }

            // Nothing is sent when the result or the file path is null, but the UI still returns
            // to audio mode below.
            mFilePath?.let { filePath ->
                text = binding.audioToTextEtInput.text.toString()
                // the third parameter keeps its default value
                mViewModel.audioToTextsuccess(
                    this,
                    filePath,
                    newUserAudioList = newUserAudioList,
                    isFristMsg = isFristMsg,
                    duration = duration
                )
            }
        }
        switchAudioModeUi()
    }

    private fun showAudioToRunning() {
        mRecordStatus = 1
        binding.recordingCountCl.visibility = View.VISIBLE
        binding.inputContentCl.visibility = View.GONE
        binding.audioTextLoadingView.visibility = View.GONE
        binding.errorView.visibility = View.GONE
        binding.lavSendVoice.isEnabled = true
        binding.sendLottieView.visibility = View.VISIBLE
        binding.lavSendVoice.alpha = 1F

        // The send icon depends on whether sending waits for a confirm step.
        if (CacheManager.isSendAfterConfirm()) {
            binding.lavSendVoice.setImageResource(R.drawable.record_confirm_send)
        } else {
            binding.lavSendVoice.setImageResource(R.drawable.send_ripple)
        }
    }

    private fun showAudioToTextInput() {
        mRecordStatus = 4
        binding.errorView.visibility = View.GONE
        binding.audioTextLoadingView.visibility = View.GONE
        binding.recordingCountCl.visibility = View.GONE
        binding.inputContentCl.visibility = View.VISIBLE
        binding.lavSendVoice.setImageResource(R.drawable.send_ripple)
    }

    private fun showAudioToTextLoading() {
        mRecordStatus = 2
        binding.audioTextLoadingView.visibility = View.VISIBLE
        binding.recordingCountCl.visibility = View.GONE
        binding.inputContentCl.visibility = View.GONE
        binding.errorView.visibility = View.GONE
        binding.lavSendVoice.setImageResource(R.drawable.send_ripple)
    }

    private fun showAudioToTextError(filePath: String, duration: Int) {
        mRecordStatus = 3
        binding.errorView.visibility = View.VISIBLE
        binding.audioTextLoadingView.visibility = View.GONE
        binding.recordingCountCl.visibility = View.GONE
        binding.inputContentCl.visibility = View.GONE
        // Each error replaces the previous listener, so a retry always uses the latest file and
        // duration. The double-click guard stops duplicate conversion requests.
        binding.errorView.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            audioToTextByFile(filePath, duration)
        }
        binding.lavSendVoice.setImageResource(R.drawable.send_ripple)
    }


    private fun starRecordCountDown(totalTime: Long) {
        // The tick arithmetic assumes countTime is in milliseconds. With totalTime 60000 and
        // countTime 8000, count is 8, the top hint shows "8s" and the right label shows 52".
        mCountDownUtil.start(totalTime, onFinish = {}) { countTime ->
            val count = countTime / 1000
            val countDown = totalTime / 1000 - count
            binding.tvTimeDownRight.text = "$countDown\""
            // The top hint appears only while count is 10 or less. If the translated string
            // doesn't contain countStr, the hint is left as it was.
            if (count < 11) {
                val countStr = "${count}s"
                val message = resources.getString(R.string.will_be_sent_in, countStr)
                val spannableString = SpannableString(message)
                var index = message.indexOf(countStr)
                if (index > -1) {
                    spannableString.setSpan(
                        ForegroundColorSpan(resources.getColor(R.color.color_04D187)),
                        index,
                        index + countStr.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.tvTimeDownTop.text = spannableString
                    binding.tvTimeDownTop.visibility = View.VISIBLE
                }
            } else {
                binding.tvTimeDownTop.visibility = View.GONE
            }
        }
    }

    private fun stopRecordCountown() {
        mCountDownUtil.stop()
    }

    protected open fun switchAudioModeUi() {
        binding.clAudioMode.visibility = View.VISIBLE
        binding.clAudioRecord.visibility = View.GONE

        binding.voiceWaveView.quit()

        mCountDownUtil?.stop()

        mRecordStatus = 0
        binding.inputContentCl.visibility = View.GONE
        binding.ivMenu.isEnabled = true
        binding.ivMenu.alpha = 1f
        // The menu row shows only while the AI hint is hidden. Both never show together.
        binding.menuRecycler.visibility =
            if (binding.aiMessageHintCl.visibility == View.GONE) View.VISIBLE else View.GONE
        if (binding.aiMessageHintCl.visibility == View.GONE) {
            binding.aiMessageHintCl.visibility = View.GONE
            binding.bottomBgView.setBackgroundResource(R.drawable.shape_white_top_32)
            binding.bottomNavgView.setBackgroundColor(resources.getColor(R.color.white))
            binding.clAudioMode.setBackgroundColor(resources.getColor(R.color.white))
            // outlineSpotShadowColor exists only from API 28 (P).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.bottomBgView.outlineSpotShadowColor =
                    resources.getColor(R.color.color_33000000)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.bottomBgView.outlineSpotShadowColor =
                    resources.getColor(R.color.color_33000000)
            }

            binding.ivMenu.setImageResource(R.drawable.ic_hins_chat)
            binding.ivKeyboard.setImageResource(R.drawable.keyboard)
        }

        updateSpineClLocation()
    }

    protected open fun switchAudioRecordUi() {
        binding.clAudioMode.visibility = View.GONE
        binding.clAudioRecord.visibility = View.VISIBLE

        binding.voiceWaveView.startLoop()

        // This resets the status to 1 and re-enables the send button for a new recording.
        showAudioToRunning()

        binding.menuRecycler.visibility = View.GONE
        binding.clAudioMode.background = null

        updateSpineClLocation()
    }


    private fun monitorKeyboard() {
        mKeyboardHeightObserver = KeyboardHeightObserver(this)
            .init()
            .setHeightListener(object : KeyboardHeightObserver.HeightListener {
                override fun onKeyboardShow(heightMax: Int, keyboardHeight: Int) {
                    // While editing recognized text, the send controls are hidden for as long as
                    // the keyboard is up and restored when it hides.
                    if (mRecordStatus == 4) {
                        binding.ivClose.visibility = View.GONE
                        binding.lavSendVoice.visibility = View.GONE
                        binding.sendLottieView.visibility = View.GONE
                        binding.sendVoiceSpace.visibility = View.GONE
                    }
                    updateSpineClLocation()
                }

                override fun onKeyboardHide() {
                    // Every keyboard hide returns to voice mode, whatever the current status.
                    switchVoiceMode()

                    if (mRecordStatus == 4) {
                        binding.ivClose.visibility = View.VISIBLE
                        binding.lavSendVoice.visibility = View.VISIBLE
                        binding.sendLottieView.visibility = View.VISIBLE
                        binding.sendVoiceSpace.visibility = View.VISIBLE
                    }
                }

            })
    }

    fun switchTextMode() {
        binding.clAudioMode.visibility = View.GONE
        binding.clTextMode.visibility = View.VISIBLE
        binding.bg.visibility = View.VISIBLE

        binding.menuRecycler.visibility = View.GONE
        binding.clAudioMode.background = null

        // The tip shows only in streak lessons and only until the guide flag has been stored.
        if (mViewModel.isStreakLesson() && !CacheManager.getChatInputTranslateSpeakGuideShow()) {
            val drawable: Drawable = resources.getDrawable(R.drawable.ic_arrow_blue_12)
            // ImageSpan draws nothing sensible without bounds, so the drawable is sized to its
            // intrinsic dimensions.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val str = resources.getString(R.string.v_46_23)
            // "/Image/" is a placeholder replaced by the arrow drawable below
            val queryByLanguageCode = resources.getString(R.string.v_46_22) + " " + str + "/Image/"
            val spannableString = SpannableString(queryByLanguageCode)
            val start = queryByLanguageCode.indexOf("/Image/")
            // 7 is the length of "/Image/", so the image span replaces exactly the placeholder.
            val end = start + 7
            var index = queryByLanguageCode.indexOf(str)
            if (index > -1 && (index + str.length) <= spannableString.length) {
                spannableString.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color._3478f6)),
                    index,
                    index + str.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    AbsoluteSizeSpan(12, true),
                    index,
                    index + str.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Tapping stores the guide as shown, so the tip never appears again once it has
                // been used.
                spannableString.setSpan(object : ClickableSpan() {
                    override fun onClick(p0: View) {
                        CacheManager.setChatInputTranslateSpeakGuideShow(true)
                        hideSoftInput(this@ChatBaseActivity)
                        // The 30 ms delay lets the soft keyboard start hiding before the dialog
                        // opens; the callback may run after the screen is gone, hence the
                        // isUIDestroyed check.
                        binding.recyclerView.postDelayed({
                            if (isUIDestroyed) {
                                return@postDelayed
                            }
                            showTranslateDialog(1)
                        }, 30)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }, index, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // ClickableSpan only receives taps when the TextView has LinkMovementMethod.
                binding.translateTipTv.movementMethod = LinkMovementMethod.getInstance()
            }
            if (start > -1 && end <= spannableString.length) {
                spannableString.setSpan(
                    ImageSpan(drawable, ImageSpan.ALIGN_CENTER),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.translateTipTv.text = spannableString
            binding.translateTipTv.visibility = View.VISIBLE
        } else {
            binding.translateTipTv.visibility = View.GONE
        }

        showEditSoftInput(binding.etInput)
    }

}
