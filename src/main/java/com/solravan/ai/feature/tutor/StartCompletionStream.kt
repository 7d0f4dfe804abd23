/*
 * Opens an OkHttp server-sent-events stream for the completion named by streamId and turns its
 * events into updates of one ChatMessage. The open, failure and close callbacks hand off to helper
 * emit functions on the main thread. Each data event is parsed from JSON, appended to a full
 * result, and queued on singleThreadExecutor, which pauses briefly and then emits the growing text
 * with status 3 through sseStreamInternal. An event with empty data and turn_complete true ends
 * the turn: the full result is persisted and the sorted options are stored on the message.
 */
package com.solravan.ai.feature.tutor

import com.common.foundation.net.ApiManager
import com.common.foundation.utils.gson.GsonUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.data.bean.SseBean
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.feature.account.uid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

@Suppress("UNCHECKED_CAST")
internal suspend fun AiTutorViewModel.startCompletionStream(
    chatModel: Long,
    streamId: String,
    chatMessage: ChatMessage,
) {
    // This is set before any network work, so it is already true if building the request throws.
    aiSpeaking = true
    withContext(Dispatchers.IO) {
        try {
            val mSseOkHttpClient =
                ApiManager.getInstance().mSseOkHttpClient
            // This is a GET request, since no body is set, and it asks for an event stream for the
            // given streamId.
            val request = Request.Builder()
                .url("${ApiManager.BASE_URL}api/proxy/ai/chat/completions/stream?streamId=${streamId}")
                .addHeader("Accept", "text/event-stream")
                .addHeader("Connection", "keep-alive")
                .addHeader("Cache-Control", "no-cache")
                .addHeader(
                    "Content-Type",
                    "application/json"
                )
                .build()
            val factory = EventSources.createFactory(mSseOkHttpClient)
            // newEventSource starts the connection right away, and the source is kept on the view
            // model. The callbacks arrive on OkHttp threads, so every UI-facing step is relaunched
            // on Main.
            mEventSource = factory.newEventSource(request, object : EventSourceListener() {
                // result collects every chunk and feeds persistence, while showResult grows on the
                // executor thread and feeds the on-screen text.
                var result = ""
                var showResult = ""

                override fun onOpen(eventSource: EventSource, response: Response) {
                    super.onOpen(eventSource, response)
                    GlobalScope.launch(Dispatchers.Main) {
                        emitCompletionOpen(this@startCompletionStream, chatModel, chatMessage)
                    }
                }

                override fun onFailure(
                    eventSource: EventSource,
                    t: Throwable?,
                    response: Response?
                ) {
                    super.onFailure(eventSource, t, response)
                    // The response message and code are both null when no response arrived.
                    FirebaseCrashlytics.getInstance()
                        .recordException(Exception("sse==userId==" + uid + "==response==" + (response?.message) + "==code==" + response?.code + "---onFailure==", t))
                    GlobalScope.launch(Dispatchers.Main) {
                        emitCompletionFailure(this@startCompletionStream, chatModel, chatMessage)
                    }
                }

                override fun onClosed(eventSource: EventSource) {
                    super.onClosed(eventSource)
                    GlobalScope.launch(Dispatchers.Main) {
                        emitCompletionClosed(this@startCompletionStream, chatModel, chatMessage)
                    }
                }

                override fun onEvent(
                    eventSource: EventSource,
                    id: String?,
                    type: String?,
                    data: String
                ) {
                    super.onEvent(eventSource, id, type, data)

                    val sseBean = GsonUtil.fromJson(data, SseBean::class.java)
                    // A null parse result is skipped without any update.
                    sseBean?.let {
                        compData(it)
                    }
                }

                private fun compData(sseBean: SseBean) {
                    // A null chunk adds nothing.
                    result += sseBean.data ?: ""
                    // This is the final event. Persistence receives the whole accumulated text and
                    // runs separately from the paced display updates queued below.
                    if (sseBean.data.isNullOrEmpty() && sseBean.turn_complete == true) {
                        GlobalScope.launch(Dispatchers.Main) {
                            persistCompletionData(chatMessage, sseBean, this@startCompletionStream, result)
                        }
                    }
                    // Every event, the final one included, is also queued for paced display.
                    singleThreadExecutor.submit {
                        pollData(sseBean)
                    }
                }

                private fun pollData(sseBean: SseBean) {
                    // pace the updates pushed to the UI
                    try {
                        // When tasks run one at a time, this spreads out bursts. For example, 10
                        // chunks arriving together reach the screen over roughly 300 ms.
                        Thread.sleep(30)
                    } catch (e: Throwable) {
                    }
                    try {
                        if (sseBean.data.isNullOrEmpty() && sseBean.turn_complete == true) {
                            //结束总结
                            chatMessage.mOptions = sseBean.options?.sortedWith(PollDataComparator<String>())


                            GlobalScope.launch(Dispatchers.Main) {
                                persistPollData(this@startCompletionStream, chatMessage, sseBean, chatModel)
                            }
                            return
                        }
                        showResult += sseBean.data ?: ""
                        // When this check is true, nothing is emitted. The chunk stays in
                        // showResult and appears with the next rendered update.
                        if (hasMarkdownCharByEnd(sseBean.data ?: "")) {
                            return
                        }
                        GlobalScope.launch(Dispatchers.Main) {
                            // An update is pushed only while lifecycleScope is still active.
                            if (lifecycleScope.isActive) {
                                // The text and spans are replaced with all of showResult so far,
                                // not just this chunk.
                                chatMessage.mSseReciveStatus = 3L
                                chatMessage.msgText = showResult
                                chatMessage.spannableString = mMarkwon.toMarkdown(showResult)
                                sseStreamInternal.emit(Triple(chatModel, 3L, chatMessage))
                            }
                        }
                    } catch (e: Throwable) {
                    }
                }
            })


        } catch (e: Throwable) {
            // Errors thrown while building or starting the request are only recorded, so no
            // failure callback runs for them.
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("sse==userId==" + uid + "---error==", e))
        }
    }
}
