/*
 * Runs a scripted chat walkthrough on top of ChatBaseActivity, with the view model's guide flag
 * switched on. Each step is a ChatMessage identified by messageId. The chain starts with
 * showNextGuide(-1). It then moves on either when a message finishes showing (onNewMessageDone) or
 * when its AI audio finishes playing (onAudioPlayFinish). Certain ids reveal the bottom input
 * panel in different layouts. Voice input goes through a permission check, recording and
 * audioToText before the view model continues the script.
 */
package com.solravan.ai.feature.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.common.foundation.permission.jumpToAppSettingPage
import com.common.foundation.permission.PermissionManager
import com.common.foundation.utils.Util
import com.common.foundation.utils.expand.toast
import com.solravan.ai.R
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.audio.AudioRecordManager
import com.solravan.ai.feature.audio.RecordResult
import com.solravan.ai.feature.chat.adapter.ChatMessageAdapter
import com.solravan.ai.feature.router.Launch
import java.io.File
import androidx.recyclerview.widget.RecyclerView

class ChatGuideActivity: ChatBaseActivity(), View.OnClickListener {

    /**
     * A messageId whose highlight is waiting for a RecyclerView row to attach; -1 means nothing is
     * pending. onAudioPlayFinish sets it when tryShowHighlightView fails.
     */
    private var highlightViewIndex : Int = -1

    companion object {
        const val TAG = "ChatGuideActivity"

        fun start(context: Context) {
            val intent = Intent(context, ChatGuideActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * The guide flag is set only when base initialisation succeeds, and that result is returned
     * unchanged.
     */
    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        val ret = super.initVariables(savedInstanceState, isFromOnNewIntent)
        if (ret) {
            mViewModel.guide = true
        }
        return ret
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)

        // Every input panel starts hidden; later guide steps reveal clBottom and the mode layouts
        // as the script reaches them.
        hideMenuRecycler()

        binding.ivSetting.visibility = View.GONE
        binding.clBottom.visibility = View.GONE
        binding.clAudioMode.visibility = View.GONE
        binding.clAudioRecord.visibility = View.GONE
        binding.clTextMode.visibility = View.GONE

        // A pending highlight is retried once, on the next row attach, and then cleared, whether
        // or not the retry matched.
        binding.recyclerView.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                Log.d(TAG, "onChildViewAttachedToWindow: $view ${view.tag} $highlightViewIndex")
                if (highlightViewIndex > 0) {
                    tryShowHighlightView(highlightViewIndex)
                    highlightViewIndex = -1
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
            }
        })
    }

    /**
     * Replaces the base first-time setup; -1 asks the view model for the first guide step.
     */
    override fun firstTimeInit(chatMessageAdapter: ChatMessageAdapter) {
        mViewModel.showNextGuide(-1)
    }

    /**
     * Looks only at the last child currently laid out. For example, with currIndex 2 and the last
     * row tagged with messageId 3, it returns false; an empty list also gives false.
     */
    fun tryShowHighlightView(currIndex: Int) : Boolean {
        if (binding.recyclerView.childCount > 0) {
            val childView = binding.recyclerView.getChildAt(binding.recyclerView.childCount - 1)
            val viewTag = childView.tag
            if (viewTag is ChatMessage && viewTag.messageId == currIndex) {
                showHighlightView(currIndex, childView)
                return true
            } else {
                return false
            }
        } else {
            return false
        }

    }

    fun showHighlightView(currIndex: Int, view: View) {
        Log.d(TAG, "showHighlightView: ${view.findViewById<View>(R.id.ivTranslate)}")
    }

    private fun showGuideTextLayout() {
        Log.d(TAG, "showGuideTextLayout")
        binding.clBottom.visibility = View.VISIBLE
        // The scroll is posted 200 ms after clBottom becomes visible rather than run at once.
        handler.postDelayed({
            scrollToLatestChatMsg()
        }, 200)
    }

    override fun onClick(v: View?) {
        Log.d(TAG, "onClick: $v")
    }

    /**
     * Back always leaves the guide through Launch.skipHomeActivity and finishes this screen.
     */
    override fun onBackPressed() {
        Launch.skipHomeActivity(this)
        finish()
    }

    private fun showAudioRecordLayout() {
        binding.clBottom.visibility = View.VISIBLE
        binding.clAudioMode.visibility = View.VISIBLE
        // Keyboard and menu stay hidden, so the record control is the only input shown.
        binding.ivKeyboard.visibility = View.GONE
        binding.ivMenu.visibility = View.GONE
        handler.postDelayed({
            scrollToLatestChatMsg()
        }, 200)
    }

    override fun onRecordClick() {
        // When the permission check fails, the user is sent to the app settings page instead of
        // recording.
        PermissionManager.instance.checkAllPermission(this) { success ->
            if (success) {
                recordInternal()
            } else {
                jumpToAppSettingPage()
            }
        }
    }

    private fun recordInternal() {
        // Any playing audio is released before recording starts.
        AudioPlayManager.release()
        switchAudioRecordUi()

        // OK hands the file to onNewAudioChat, a too-short result shows a hint, and other results
        // do nothing. Audio mode UI is restored in every case, and on any non-OK result the record
        // layout is shown again for another try.
        AudioRecordManager.startRecordAudio(onRecordAudioSuccess = { ret, destFile, duration ->
            Log.d(TAG, "startRecording1: $ret $destFile $duration")
            when(ret) {
                RecordResult.OK -> onNewAudioChat(destFile, duration)
                RecordResult.ERROR_TOO_SHORT -> toast(R.string.record_too_short_hint)
                else -> {}
            }
            Log.d(TAG, "startRecording2")
            switchAudioModeUi()
            if (ret != RecordResult.OK) {
                showAudioRecordLayout()
            }
            Log.d(TAG, "startRecording3")
        }, onVolumeChange = {
            binding.voiceWaveView.addVoiceSize(it)
        })
    }

    override fun onNewAudioChat(destFile: File?, duration: Int) {
        // A null file is ignored. Otherwise a loading bubble is added for the user before the
        // recording is converted to text.
        if (destFile != null) {
            chatMessageAdapter.newUserLoadingMessage()
            scrollToLatestChatMsg()
            mViewModel.audioToText(
                destFile.absolutePath,
                9,
                duration = duration
            )
        }
    }

    /**
     * Only AI messages get audio. On success the URL is stored on the message, and playback runs
     * with onAudioPlayFinish as its completion. The row is then refreshed with the "audio_url"
     * payload. On failure the step is still finished, so the script does not stall.
     */
    fun loadAudioUrl(pos: Int, chatMessage: ChatMessage) {
        if (chatMessage.isFromAi()) {
            mViewModel.textToAudio (chatMessage.msgText) { success, audioUrl ->
                if (success) {
                    chatMessage.msgAudioUrl = audioUrl?.fileUrl.toString()
                    Log.d(TAG,  "notifyItemChanged PAYLOAD_AUDIO_URL: $pos ${chatMessage.msgAudioUrl}")
                    chatMessageAdapter.playAudio(chatMessage) {
                        onAudioPlayFinish(chatMessage)
                    }
                    chatMessageAdapter.notifyItemChanged(pos, "audio_url")
                } else {
                    onAudioPlayFinish(chatMessage)
                }
            }
        }
    }

    fun onAudioPlayFinish(chatMessage: ChatMessage) {
        // Callbacks that arrive after the activity has gone invalid are dropped.
        if (!Util.isValidActivity(this)) {
            return
        }
        Log.d(TAG, "onAudioPlayDone: ${chatMessage.messageId} ${Thread.currentThread().id}")
        // Id 2 highlights, 4, 8 and 12 reveal layouts, and any other id below 12 posts the next
        // step. For example, id 3 falls to else and advances, while 13 does nothing.
        when(chatMessage.messageId) {
            2 -> {
                if (!tryShowHighlightView(chatMessage.messageId)) {
                    highlightViewIndex = chatMessage.messageId
                }
            }

            4 -> {
                showGuideTextLayout()
            }

            8 -> {
                showAudioRecordLayout()
            }

            12 -> {
                showFinalLayout()
            }
            else -> {
                if (chatMessage.messageId < 12) {
                    // A 0 ms post runs the next step on a later turn of the handler's queue, not
                    // inside the playback callback.
                    handler.postDelayed({
                        mViewModel.showNextGuide(chatMessage.messageId)
                    }, 0)
                }
            }
        }
    }

    override fun onNewMessageDone(chatMessage: ChatMessage) {
        // Ids 1, 5 and 9 advance one second after they finish showing; other ids here do nothing.
        when(chatMessage.messageId) {
            1, 5, 9 -> {
                handler.postDelayed({
                    mViewModel.showNextGuide(chatMessage.messageId)
                }, 1000)
            }
        }
    }

    override fun refreshNavigationUi() {
        // no supported
    }

    /**
     * Leaves recording: the panels are hidden and the wave animation stops.
     */
    override fun switchAudioModeUi() {
        binding.clBottom.visibility = View.GONE
        binding.clAudioRecord.visibility = View.GONE
        binding.voiceWaveView.quit()
    }

    /**
     * Enters recording: the record panel is shown and the wave animation starts.
     */
    override fun switchAudioRecordUi() {
        binding.clAudioMode.visibility = View.GONE
        binding.clAudioRecord.visibility = View.VISIBLE
        binding.voiceWaveView.startLoop()
    }

    private fun showFinalLayout() {
        Log.d(TAG, "showFinalLayout")
        binding.clBottom.visibility = View.VISIBLE
        handler.postDelayed({
            scrollToLatestChatMsg()
        }, 200)
    }

    override fun needShowSpine() = false
}
