/*
 * Bottom-sheet dialog where the user types text, gets it translated through the listener, hears it
 * spoken, and sends either the translated text or a voice recording. Text goes from etInput
 * through doTranslate to onTranslate, and a successful result lands in tvMsg via showTranslate.
 * sendTextTv then hands tvMsg's text to sendTextBlock. currentAudioUrl caches the speech URL for
 * the text now in tvMsg: showTranslate clears it, and ivPlay calls textToAudio only while it is
 * empty. Recording runs through AudioRecordManager and swaps between idle and recording layouts,
 * and the dismiss listener ends any recording and reports mFrom.
 */
package com.solravan.ai.feature.chat.dialog

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.keyboard.KeyboardUtils
import com.common.foundation.permission.PermissionManager
import com.common.foundation.permission.jumpToAppSettingPage
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.getContent
import com.common.foundation.utils.expand.toast
import com.solravan.ai.R
import com.solravan.ai.data.bean.TextToAudioNewRsp
import com.solravan.ai.databinding.DialogChatTranslateBinding
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.audio.AudioRecordManager
import com.solravan.ai.feature.audio.RecordResult
import com.solravan.ai.widget.PlayView
import java.io.File

class TranslateDialog : BaseBottomSheetDialog<DialogChatTranslateBinding> {

    /**
     * Host callbacks; translation and text-to-speech results come back through the supplied
     * lambdas rather than as return values.
     */
    interface ChatTranslateListener {

        fun onTranslate(hint: String, translateResult: (success: Boolean, result: String) -> Unit)

        fun onAudioChat(audioFile: File?, duration: Int)

        fun dismissCallBack(from: Int)

        fun textToAudio(hint: String, textToAudioResult: (success: Boolean, result: TextToAudioNewRsp?) -> Unit)

        /**
         * Recording limit passed to AudioRecordManager; with no listener set, startRecording uses
         * 3 * 60 * 1000 = 180000 ms instead.
         */
        val recordMaxTime: Long
    }

    companion object {

        /**
         * Values for mFrom, which is read only on dismissal, when it is passed unchanged to
         * dismissCallBack.
         */
        const val FROM_NORMAL = 0

        const val FROM_INPUT_GUIDE = 1
    }

    var chatTranslateListener: ChatTranslateListener? = null

    var mFrom: Int = FROM_NORMAL
    /**
     * Speech URL for the text currently in tvMsg; empty means none has been fetched for it yet.
     */
    private var currentAudioUrl: String
    private val sendTextBlock: (text: String) -> Unit

    constructor(
        context: Context,
        chatTranslateListener: ChatTranslateListener? = null,
        sendTextBlock: (text: String) -> Unit
    ) : super(context, cancelable = true, themeResId = R.style.TranslateDialogStyle) {
        this.chatTranslateListener = chatTranslateListener
        this.sendTextBlock = sendTextBlock
        currentAudioUrl = ""
    }

    override fun initViews() {


        // Taps for which isFastDoubleClick returns true are dropped before translating.
        binding.tvTranslate.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            doTranslate()
            KeyboardUtils.hideKeyBoard(binding.etInput)
        }
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The button is enabled only once the input has text; the keyboard Done action
                // below has no such check.
                binding.tvTranslate.isEnabled = s?.toString().orEmpty().isNotEmpty()
            }
        })
        // Done translates like the button but skips the double-click check; returning true
        // consumes the action, and other actions are left to default handling.
        binding.etInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                doTranslate()
                KeyboardUtils.hideKeyBoard(v)
                true
            } else {
                false
            }
        }
        binding.ivPlay.setOnClickListener {
            // Replays the cached URL; otherwise it requests speech for tvMsg's text, caches the
            // returned fileUrl (empty when the result is null) and plays it.
            if (currentAudioUrl.isNotEmpty()) {
                playAudio(currentAudioUrl, binding.ivPlay)
            } else {
                chatTranslateListener?.textToAudio(binding.tvMsg.getContent()) { s, result ->
                    val audioUrl = result?.fileUrl.orEmpty()
                    currentAudioUrl = audioUrl
                    playAudio(audioUrl, binding.ivPlay)
                }
            }
        }
        binding.ivClose.setOnClickListener {
            // Close and lavSendVoice both end the recording through finishRecord and differ only
            // in the flag: true here, false for lavSendVoice. The dismiss listener also passes
            // true.
            AudioRecordManager.finishRecord(true)
        }
        binding.lavSendVoice.setOnClickListener { //完成
            AudioRecordManager.finishRecord(false)
        }
        binding.ivRecord.setOnClickListener {
            startRecording()
        }
        binding.clearImg.setOnClickListener {
            // Clearing both fields also disables tvTranslate and sendTextTv through their text
            // watchers.
            binding.etInput.setText("")
            binding.tvMsg.setText("")
        }

        binding.tvMsg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.sendTextTv.isEnabled = s?.toString().orEmpty().isNotEmpty()
            }
        })

        binding.sendTextTv.setOnClickListener {
            // Sends the displayed translation rather than the typed input, then dismisses, which
            // runs the dismiss listener.
            sendTextBlock.invoke(binding.tvMsg.text.toString())
            dismiss()
        }

        binding.sendLottieView.setSafeMode(true)

        // Runs on every dismissal, including after sending text or voice: it stops the animation,
        // hides the keyboard, ends any recording and reports mFrom.
        setOnDismissListener {
            binding.sendLottieView.cancelAnimation()
            KeyboardUtils.hideKeyBoard(binding.etInput)
            AudioRecordManager.finishRecord(true)
            chatTranslateListener?.dismissCallBack(mFrom)
        }

    }

    /**
     * Only a successful result replaces the loading state via showTranslate; a failed one leaves
     * the display as it is.
     */
    private fun doTranslate() {
        val keyWord = binding.etInput.getContent()
        showTranslateLoading()
        chatTranslateListener?.onTranslate(keyWord) { result, data ->
            if (result) {
                showTranslate(data)
            }
        }
    }

    private fun showTranslateLoading() {
        // Hides tvMsg and shows the progress indicator inside clDisplay; ivPlay stays visible
        // while loading.
        binding.clDisplay.visibility = View.VISIBLE
        binding.tvMsg.visibility = View.GONE
        binding.progress.visibility = View.VISIBLE
        binding.ivPlay.visibility = View.VISIBLE
    }

    /**
     * Maps AudioPlayManager's playback events onto the PlayView's loading, play, stop and pause
     * states.
     */
    private fun playAudio(url: String, iv: PlayView) {
        AudioPlayManager.playAudio2(url, object :
            AudioPlayManager.PlayListener {
            override fun onPlayInit() {
                iv.onLoading()
            }

            override fun onPlayStart() {
                iv.onPlay()
            }

            override fun onPlayStop(isAutoPlay: Boolean) {
                iv.onStop()
            }

            override fun onPlayPause() {
                iv.onPause()
            }
        })
    }


    private fun showTranslate(content: String) {
        binding.clDisplay.visibility = View.VISIBLE
        binding.tvMsg.visibility = View.VISIBLE
        binding.progress.visibility = View.GONE

        binding.ivPlay.visibility = View.VISIBLE

        binding.tvMsg.text = content
        // Any cached speech belongs to the previous text, so the next ivPlay tap must fetch new
        // audio.
        currentAudioUrl = ""

    }

    private fun startRecording() {
        // The permission check needs mContext to be an Activity; if permission is refused, the
        // user is sent to the app settings page.
        PermissionManager.getInstance()
            .checkAudioPermission(mContext as Activity) { granted ->
                if (granted) {
                    switchAudioRecordUi()
                    // The recording layout is shown before starting, and after any result the
                    // callback restores the idle layout through switchAudioModeUi.
                    AudioRecordManager.startRecordAudio(
                        chatTranslateListener?.recordMaxTime ?: (3 * 60 * 1000L),
                        onRecordAudioSuccess = { retType, audioFile, duration ->
                            when (retType) {
                                // A good recording goes to onAudioChat and closes the dialog; a
                                // too-short one shows a toast, and other results only restore the
                                // layout.
                                RecordResult.OK -> {
                                    chatTranslateListener?.onAudioChat(audioFile, duration)
                                    dismiss()
                                }
                                RecordResult.ERROR_TOO_SHORT -> {
                                    R.string.record_too_short_hint.toast()
                                }
                                else -> {
                                }
                            }
                            switchAudioModeUi()
                        }) {
                    }
                } else {
                    context.jumpToAppSettingPage()
                }
            }
    }

    /**
     * Idle layout: the record button is visible, close and send are hidden, and the
     * before-recording animation plays.
     */
    private fun switchAudioModeUi() {
        binding.ivRecord.visibility = View.VISIBLE
        binding.ivClose.visibility = View.GONE
        binding.lavSendVoice.visibility = View.GONE

        binding.sendLottieView.setAnimation("lottie/before_recording_chat.json")
        binding.sendLottieView.playAnimation()
    }

    /**
     * Recording layout, the reverse of switchAudioModeUi, with the recording animation.
     */
    private fun switchAudioRecordUi() {
        binding.ivRecord.visibility = View.GONE
        binding.ivClose.visibility = View.VISIBLE
        binding.lavSendVoice.visibility = View.VISIBLE

        binding.sendLottieView.setAnimation("lottie/recording_chat.json")
        binding.sendLottieView.playAnimation()
    }
}
