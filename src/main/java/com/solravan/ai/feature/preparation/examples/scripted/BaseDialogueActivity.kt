/*
 * Runs the shared record-and-score flow for scripted dialogue screens. startRecording checks audio
 * permission, releases playback, then gives the reference text to SkAudioAssessManager and turns
 * its listener callbacks into the abstract hooks that subclasses implement. Scores arrive in
 * onScore, which on the UI thread stores the recorded file and response on the item's
 * streakSentence, plays a good or failed cue and reports through onSkAssessFinish. onDestroy ends
 * recording, releases playback, clears the assess manager's activity listener and cancels any
 * recording.
 */
package com.solravan.ai.feature.preparation.examples.scripted

import androidx.viewbinding.ViewBinding
import com.common.foundation.permission.PermissionManager
import com.common.foundation.permission.jumpToAppSettingPage
import com.solravan.ai.data.bean.PreparationScriptedDialogieItemType
import com.solravan.ai.data.bean.SKAudioResultRsp
import com.solravan.ai.data.bean.Sentence
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.audio.AudioRecordManager
import com.solravan.ai.feature.audio.RecordResult
import com.solravan.ai.feature.chat.OnSKRecorderListener
import com.solravan.ai.feature.chat.SkAudioAssessManager
import com.solravan.ai.feature.preparation.BasePreparationActivity
import java.io.File

abstract class BaseDialogueActivity<VB : ViewBinding> : BasePreparationActivity<VB>() {

    /**
     * If permission is denied the user is sent to the app settings page and nothing is recorded.
     * Every callback captures data, so results are written back to the item that started this
     * recording.
     */
    fun startRecording(data: PreparationScriptedDialogieItemType, referenceText: String) {
        PermissionManager.getInstance().checkAudioPermission(this) { isGrant ->
            if (isGrant) {
                AudioPlayManager.release()
                SkAudioAssessManager.startRecordAndExistsAudioTrans(
                    referenceText, object : OnSKRecorderListener {
                        override fun onStart() {
                            onAudioStart(data)
                        }

                        override fun onStartRecordFail(msg: String) {
                            // Each callback returns early once the UI is destroyed, so no hook
                            // runs against a torn-down screen.
                            if (isUIDestroyed()) {
                                return
                            }
                            // A start failure is reported as an unsuccessful assessment with no
                            // response, and the message is also sent to chatViewModel as a client
                            // exception.
                            onSkAssessFinish(false, data, null)
                            chatViewModel.postClientException("onStartRecordFail===$msg")
                        }

                        override fun onRecordEnd() {
                            if (isUIDestroyed()) {
                                return
                            }
                            onAudioEnd(data, RecordResult.OK)
                        }

                        override fun onRecordCancel() {
                            if (isUIDestroyed()) {
                                return
                            }
                            onSkAssessFinish(false, data, null)
                        }

                        override fun onRecording(vad_status: Int, sound_intensity: Int) {
                            if (isUIDestroyed()) {
                                return
                            }
                            onVolumeChange(sound_intensity)
                        }

                        override fun onScore(originContent: String, resultRsp: SKAudioResultRsp?) {
                            if (isUIDestroyed()) {
                                return
                            }

                            // The destroyed check is repeated inside runOnUiThread because the
                            // screen can be destroyed between posting and running.
                            runOnUiThread {
                                if (isUIDestroyed()) {
                                    return@runOnUiThread
                                }

                                if (resultRsp != null) {
                                    // A missing overall score counts as 0. The cue threshold is
                                    // strictly above 60, so 61 plays good.mp3 while 60 or 0 plays
                                    // failed.mp3.
                                    val totalScore = resultRsp.result?.overall ?: 0
                                    if (!resultRsp.audioFilePath.isNullOrEmpty()) {
                                        data.item.streakSentence?.mSelfAudioFile =
                                            File(resultRsp.audioFilePath)
                                    }

                                    playResultAudio(if (totalScore > 60) "good.mp3" else "failed.mp3")
                                    // A response without a result is not stored, plays the failed
                                    // cue and is reported with ret false.
                                    if (resultRsp.result != null) {
                                        data.item.streakSentence?.mCurrentSentenceRsp = resultRsp
                                    }
                                    onSkAssessFinish(resultRsp.result != null, data, resultRsp)
                                } else {
                                    // A null response goes to onAudioEnd with GENERIC_ERROR, not
                                    // to onSkAssessFinish.
                                    onAudioEnd(data, RecordResult.GENERIC_ERROR)
                                }
                            }
                        }

                    }, this.chatViewModel
                )
            } else {
                jumpToAppSettingPage()
            }

        }
    }


    fun onAssessFinish(
        ret: Boolean,
        data: PreparationScriptedDialogieItemType,
        sentence: Sentence?
    ) {

    }


    /**
     * Receives sound_intensity from every onRecording callback; vad_status is not passed on.
     */
    abstract fun onVolumeChange(voiceSize: Int)


    /**
     * Called with OK when recording ends normally and with GENERIC_ERROR when scoring returns no
     * response.
     */
    abstract fun onAudioEnd(data: PreparationScriptedDialogieItemType, recordRet: RecordResult)

    abstract fun onAudioStart(data: PreparationScriptedDialogieItemType)

    /**
     * ret is false with a null response on start failure or cancel; after scoring it is true only
     * when the response carries a result.
     */
    abstract fun onSkAssessFinish(
        ret: Boolean,
        data: PreparationScriptedDialogieItemType,
        sentence: SKAudioResultRsp?
    )

    override fun onDestroy() {
        super.onDestroy()
        AudioRecordManager.finishRecord()
        AudioPlayManager.release(true)
        SkAudioAssessManager.clearActivityListener()
        SkAudioAssessManager.cancelRecord()
    }

}
