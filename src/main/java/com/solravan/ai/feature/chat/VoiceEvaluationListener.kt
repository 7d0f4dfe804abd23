/*
 * Handles recorder callbacks for one ChatMessage. A start failure or a cancel clears its
 * pending-audio flag and reports false to the block. A score stores the result fields on the
 * message, triggers the view model's score upload, reports true, and then updates the stored
 * recognition result.
 */
package com.solravan.ai.feature.chat

import com.solravan.ai.data.bean.SKAudioResultRsp
import com.solravan.ai.data.db.ChatMessage

/**
 * Voice evaluation listener
 */
class VoiceEvaluationListener(
    private val message: ChatMessage,
    private val block: (success: Boolean, message: ChatMessage) -> Unit,
    private val viewModel: ChatViewModel
) : OnSKRecorderListener {
    override fun onStartRecordFail(msg: String) {
        message.isSkuAudioReq = false
        block.invoke(false, message)
        // Only start failures, not cancels, are reported to the view model as client exceptions.
        viewModel.postClientException("skuaudio failed ==$msg")
    }

    override fun onRecordCancel() {
        message.isSkuAudioReq = false
        block.invoke(false, message)
    }

    override fun onRecordEnd() {
    }

    override fun onScore(originContent: String, resultRsp: SKAudioResultRsp?) {
        message.isSkuAudioReq = false
        message.skVoiceRecognizeRet2 = resultRsp
        message.pronuncScore = originContent
        message.pronuncTotalTime = resultRsp?.totalTime
        message.pronuncTimeString = resultRsp?.timeString
        // Upload pronunciation score info if needed
        viewModel.uploadPronuncScoreInfoIfNeed(message)
        block.invoke(true, message)
        viewModel.updateSkAudioRecognizeRet2(message)
    }
}
