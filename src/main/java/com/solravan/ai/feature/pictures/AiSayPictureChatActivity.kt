/*
 * Runs a picture chat screen on a shared chat base: setup hides the AI hint and sends the chosen
 * picture's path as the first user message, and each successful reply is tracked and appended to
 * the chat. Non-OK results add nothing.
 */
package com.solravan.ai.feature.pictures

import android.os.Bundle
import android.view.View
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.Tracker
import com.solravan.ai.data.bean.HistoryMsg
import com.solravan.ai.data.db.ChatMessage
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AiSayPictureChatActivity : Hilt_AiSayPictureChatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        with(binding) {
            ivAiHint.visibility = View.GONE
        }
        // Send the selected picture right away as the user's first message
        sendPrompt(
            mPgId, arrayListOf(
                HistoryMsg("user", mMediaBean?.path ?: "")
            ), true
        )
    }

    override fun prompSendSuccess(result: Result2<ChatMessage>) {
        when (result.type) {
            ResultType.OK -> {
                // Tracked on every OK result before the payload is checked, so it fires even when
                // no message comes back.
                Tracker.track("PicInterfaceRequest") {
                    it.putString("fromType", "2")
                }
                // An OK result with a null payload leaves the chat unchanged.
                result.t?.let {
                    addChatMessage(it)
                }
            }

            else -> {}
        }
    }

    override fun letMeTryClick() {
        // Adds the view model's tips message locally; no prompt is sent.
        addChatMessage(mPicturesViewModel.tipsMessage)
    }
}
