/*
 * Base for screens where the user records themselves reading sentences and gets a
 * spoken-assessment score back. startRecording asks for microphone permission, stops playback,
 * then starts SkAudioAssessManager, whose listener callbacks are routed to the abstract hooks that
 * subclasses implement. The three lists are parallel and indexed by sentence position: the
 * recording file and assessment result for position i are written at index i and read back by
 * finding a sentence's index in mStreakSentenceList. Subclasses must size the two result lists
 * before recording, since scoring assigns by index rather than appending. onDestroy tears down
 * recording, playback and the assessment listener.
 */
package com.solravan.ai.feature.streak

import androidx.viewbinding.ViewBinding
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.permission.PermissionManager
import com.common.foundation.permission.jumpToAppSettingPage
import com.common.foundation.ui.BaseActivity
import com.common.foundation.utils.MediaPlayerUtil
import com.solravan.ai.data.bean.SKAudioResultRsp
import com.solravan.ai.data.bean.Sentence
import com.solravan.ai.data.bean.StreakSentence
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.audio.AudioRecordManager
import com.solravan.ai.feature.audio.RecordResult
import com.solravan.ai.feature.audio.TextToAudioViewModel
import com.solravan.ai.feature.chat.ChatViewModel
import com.solravan.ai.feature.chat.OnSKRecorderListener
import com.solravan.ai.feature.chat.SkAudioAssessManager
import com.solravan.ai.feature.home.topic.LikeViewModel
import java.io.File

abstract class BasePreparationActivity<VB : ViewBinding> : BaseActivity<VB>() {
    companion object {
        const val TAG = "BasePreparationActivity"
    }

    val likeViewModel by viewModels2<LikeViewModel>()
    val chatViewModel by viewModels2<ChatViewModel>()
    val mStreakSentenceList = arrayListOf<StreakSentence>()//引用复习的sentence

    /**
     * A slot stays null until a recording with a file path is scored for that position;
     * isSelfAudioEnabled treats null or a missing slot as no recording.
     */
    val selfAudioFileList = arrayListOf<File?>() //个人的录音信息 position -> audioFile

    val voiceEvaluationList = arrayListOf<SKAudioResultRsp?>()//语音评估

    private var mediaPlayerUtil: MediaPlayerUtil? = null

    val mTextToAudioViewModel by viewModels2<TextToAudioViewModel>()

    //播放结果提示音
    fun playResultAudio(audioFile: String) {
        try {
            // The player is created on first use and reused for later prompts; onDestroy drops it.
            if (mediaPlayerUtil == null) {
                mediaPlayerUtil = MediaPlayerUtil(this)
            }
            mediaPlayerUtil?.playResultAudio(assets, audioFile)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    abstract fun onAudioStart(pos: Int)
    abstract fun onVolumeChange(voiceSize: Int)
    abstract fun onAudioEnd(pos: Int, recordRet: RecordResult)

    //评分结果
    abstract fun onSkAssessFinish(ret: Boolean, pos: Int, sentence: SKAudioResultRsp?)
    /**
     * Empty default, so overriding it is optional, unlike onSkAssessFinish.
     */
    fun onAssessFinish(ret: Boolean, pos: Int, sentence: Sentence?) {}


    //播放audio/mp3，服务端获取的音频
    fun playAudio(
        url: String,
        playListener: AudioPlayManager.PlayListener,
        speed: Float = 1.0f
    ) {
        AudioPlayManager.playAudio2(
            url,
            playListener,
            speed
        )
    }

    fun startRecording(pos: Int, referenceText: String) {
        // The callback gets true when microphone permission is granted; otherwise the user is sent
        // to the app settings page.
        PermissionManager.getInstance().checkAudioPermission(this) {
            if (it) {
                // Stops any audio that is playing before the recording starts.
                AudioPlayManager.release()
                SkAudioAssessManager.startRecordAndExistsAudioTrans(
                    referenceText, object : OnSKRecorderListener {
                        override fun onStart() {
                            onAudioStart(pos)
                        }
                        override fun onStartRecordFail(msg: String) {
                            // Callbacks can arrive after the screen is destroyed, so each one
                            // returns early rather than touching a dead UI.
                            if (isUIDestroyed()) return
                            onSkAssessFinish(false, pos, null)
                            chatViewModel.postClientException("onStartRecordFail===$msg")
                        }
                        override fun onRecordEnd() {
                            if (isUIDestroyed()) return
                            onAudioEnd(pos, RecordResult.OK)
                        }
                        override fun onRecordCancel() {
                            if (isUIDestroyed()) return
                            onSkAssessFinish(false, pos, null)
                        }
                        override fun onRecording(vad_status: Int, sound_intensity: Int) {
                            if (isUIDestroyed()) return
                            onVolumeChange(sound_intensity)
                        }
                        override fun onScore(originContent: String, resultRsp: SKAudioResultRsp?) {
                            if (isUIDestroyed()) return
                            // Result handling updates lists, the player and the UI, so it runs on
                            // the UI thread and re-checks destruction because the activity may
                            // close while the task is queued.
                            runOnUiThread {
                                if (isUIDestroyed()) return@runOnUiThread
                                resultRsp?.apply {
                                    // A missing score counts as 0. Example: overall 75 plays
                                    // good.mp3, while exactly 60 plays failed.mp3 because the test
                                    // is strictly greater than 60.
                                    val overall = this.result?.overall ?: 0
                                    if (!this.audioFilePath.isNullOrEmpty()) {
                                        selfAudioFileList[pos] = File(this.audioFilePath)//记录文件，当前绑定播放
                                    }
                                    playResultAudio(if (overall > 60) "good.mp3" else "failed.mp3")
                                    // The response is stored only when it carries a result object,
                                    // and the same check sets the success flag passed to
                                    // onSkAssessFinish.
                                    this.result?.apply {
                                        voiceEvaluationList[pos] = resultRsp//记录服务端音频评估结果
                                    }
                                    onSkAssessFinish(this.result != null, pos, this)
                                } ?: run {
                                    // A null response is reported as a generic recording error
                                    // through onAudioEnd, not through onSkAssessFinish.
                                    onAudioEnd(pos, RecordResult.GENERIC_ERROR)
                                }
                            }
                        }
                    }, chatViewModel
                )
            } else  {
                jumpToAppSettingPage()
            }
        }
    }

    fun isSelfAudioEnabled(sentence: StreakSentence): Boolean {
        // The lookup relies on StreakSentence equality; false when the sentence is absent or its
        // position has no slot yet.
        val position = mStreakSentenceList.indexOf(sentence)
        if (position > -1) {
            if (position > selfAudioFileList.size - 1) {
                return false
            }
            return selfAudioFileList[position] != null
        }
        return false
    }

    //服务端获取的语音评估结果
    fun getSentence(sentence: StreakSentence): SKAudioResultRsp? {
        // Same lookup as isSelfAudioEnabled, applied to the stored assessment results.
        val position = mStreakSentenceList.indexOf(sentence)
        if (position > -1) {
            if (position > voiceEvaluationList.size - 1) {
                return null
            }
            return voiceEvaluationList[position]
        }
        return null
    }

    //服务端获取的语音评估结果
    fun getSentence(pos: Int): SKAudioResultRsp? {
        // Returns null when pos is past the end of the list.
        return if (pos > voiceEvaluationList.size - 1) {
            null
        } else voiceEvaluationList[pos]
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops recording first, then drops the result player, releases playback, detaches the
        // assessment listener and cancels any assessment in progress.
        AudioRecordManager.finishRecord()
        mediaPlayerUtil = null
        AudioPlayManager.release(true)
        SkAudioAssessManager.clearActivityListener()
        SkAudioAssessManager.cancelRecord()
    }
}
