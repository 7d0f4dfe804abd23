/*
 * Shows a full-width dialog that lists chat hints and lets the user record a voice message from
 * it. The host supplies a ChatHintListener, which is handed to the hint adapter and also supplies
 * the recording limit and receives the finished recording. Callers show the spinner with loading()
 * and later fill the list with updateData(). Tapping record checks audio permission, switches to
 * the recording layout and starts AudioRecordManager. Its result callback forwards a successful
 * file, toasts on a too-short take and then restores the idle layout.
 */
package com.solravan.ai.feature.chat.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.dialog.AppDialog
import com.common.foundation.permission.PermissionManager
import com.common.foundation.permission.jumpToAppSettingPage
import com.common.foundation.utils.expand.toast
import com.solravan.ai.R
import com.solravan.ai.data.bean.HintMsg
import com.solravan.ai.data.bean.TextToAudioNewRsp
import com.solravan.ai.databinding.DialogChatHintsBinding
import com.solravan.ai.feature.audio.AudioRecordManager
import com.solravan.ai.feature.audio.RecordResult
import com.solravan.ai.feature.chat.adapter.ChatHintsAdapter
import java.io.File

class HintsDialog (context: Context, private val chatHintListener: ChatHintListener? = null) :
    AppDialog<DialogChatHintsBinding>(context, true, dialogFullWidth = true) {
    /**
     * Built on first use with an empty list, which updateData() later fills through refreshData().
     */
    private val chatHintAdapter: ChatHintsAdapter by lazy { ChatHintsAdapter(context, arrayListOf(), chatHintListener) }

    interface ChatHintListener {
        fun onSend(hint: String)
        fun onTranslate(hint: String, translateResult: ((Boolean, String) -> Unit))
        fun textToAudio(hintMsg: HintMsg, textToAudioResult: ((HintMsg, Boolean, TextToAudioNewRsp?) -> Unit))

        fun getRecordMaxTime(): Long
        fun onAudioChat(audioFile: File?, duration: Int)
    }

    override fun initViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = chatHintAdapter
        binding.ivCloseDialog.setOnClickListener { dismiss() }
        // The close and send buttons both end recording through finishRecord and differ only in
        // the flag they pass. The outcome arrives in the callback set up in startRecording().
        binding.ivClose.setOnClickListener { AudioRecordManager.finishRecord(true) }
        binding.lavSendVoice.setOnClickListener { AudioRecordManager.finishRecord(false) }
        binding.ivRecord.setOnClickListener { startRecording() }
        binding.sendLottieView.setSafeMode(true)

        // Dismissal calls finishRecord with the same flag as the close button, so closing the
        // dialog ends recording the way that button does.
        setOnDismissListener {
            binding.sendLottieView.pauseAnimation()
            AudioRecordManager.finishRecord(true)
        }
    }

    private fun startRecording() {
        // If permission is refused, the user is sent to the app settings page and no recording
        // starts.
        PermissionManager.instance.checkAudioPermission(mContext as Activity) { granted ->
            if (granted) {
                switchAudioRecordUi()
                // The 180000L limit is used only when no listener is set. The trailing lambda
                // receives voice levels that drive the wave view.
                AudioRecordManager.startRecordAudio(
                    chatHintListener?.getRecordMaxTime() ?: 180000L,
                    { recordRet, file, duration ->
                        when (recordRet) {
                            // Only OK forwards the file and duration to the listener and closes
                            // the dialog.
                            RecordResult.OK -> {
                                chatHintListener?.onAudioChat(file, duration)
                                dismiss()
                            }
                            RecordResult.ERROR_TOO_SHORT -> {
                                toast(R.string.record_too_short_hint)
                            }
                            else -> {}
                        }
                        // This runs after every result, including ERROR_TOO_SHORT and results not
                        // listed here, so the record button and the pre-recording animation
                        // return.
                        switchAudioModeUi()
                    }
                ) { binding.voiceWaveView.addVoiceSize(it) }
            } else {
                context.jumpToAppSettingPage()
            }
        }
    }

    private fun switchAudioModeUi() {
        binding.ivRecord.visibility = View.VISIBLE
        binding.ivClose.visibility = View.GONE
        binding.lavSendVoice.visibility = View.INVISIBLE
        binding.voiceWaveView.visibility = View.GONE
        binding.voiceWaveView.quit()
        binding.sendLottieView.setAnimation("lottie/before_recording_chat.json")
        binding.sendLottieView.playAnimation()
    }

    /**
     * This is the mirror of switchAudioModeUi(). The two must toggle the same views, or the layout
     * drifts out of step between takes.
     */
    private fun switchAudioRecordUi() {
        binding.ivRecord.visibility = View.GONE
        binding.ivClose.visibility = View.VISIBLE
        binding.lavSendVoice.visibility = View.VISIBLE
        binding.voiceWaveView.visibility = View.VISIBLE
        binding.voiceWaveView.startLoop()
        binding.sendLottieView.setAnimation("lottie/recording_chat.json")
        binding.sendLottieView.playAnimation()
    }

    fun updateData(hints: ArrayList<HintMsg>?) {
        // A null list leaves the views untouched, so a spinner shown by loading() stays visible.
        if (hints == null) return
        try {
            chatHintAdapter.refreshData(hints)
            binding.recyclerView.isVisible = true
            binding.clAudio.isVisible = true
            binding.progress.isVisible = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows only the progress view. A later updateData() with a non-null list swaps it back.
     */
    fun loading(){
        binding.recyclerView.isVisible = false
        binding.clAudio.isVisible = false
        binding.progress.isVisible = true
    }

}
