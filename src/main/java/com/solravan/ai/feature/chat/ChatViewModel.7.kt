package com.solravan.ai.feature.chat

import androidx.lifecycle.MutableLiveData
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.solravan.ai.Result2
import com.solravan.ai.data.bean.ChatAssistantReq
import com.solravan.ai.data.bean.HintMsg
import com.solravan.ai.data.bean.HistoryMsg
import com.solravan.ai.data.bean.VoiceRecognizeRet
import com.solravan.ai.feature.home.VoiceEvaluateRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class ChatViewModel : BaseViewModel() {

    private lateinit var repository: ChatRepository
    private lateinit var chatHintsLiveData: MutableLiveData<Triple<Int, Boolean, List<HintMsg>>>

    private var isHintsLoading = false

    private var ufstId: Long? = null

    fun chatAssistantHints(
        isCLick: Boolean,
        lastHistoryMsg: ArrayList<HistoryMsg>,
    ) {
        // A call made while a hints request is still running is dropped rather than queued, so
        // only one request runs at a time.
        if (isHintsLoading) {
            return
        }
        // Status in the first slot: 1 = hints loaded, 2 = failed or nothing to hint on
        if (lastHistoryMsg.isEmpty()) {
            // With no history there is nothing to hint on, so status 2 is posted straight away and
            // no request is made.
            isHintsLoading = false
            chatHintsLiveData.value = Triple(2, isCLick, arrayListOf())
            return
        }
        // A negative dailyLessonId is sent as null, as is rolePlayId outside role play. The flag
        // is cleared in onFinally, so a thrown error cannot leave later calls blocked.
        launch(onError = { _, _ ->
            chatHintsLiveData.value = Triple(2, isCLick, arrayListOf())
        }, onFinally = {
            isHintsLoading = false
        }, block = {
            val chatAssistantReq = ChatAssistantReq(
                mode = "hints",
                chatType = chatType,
                dailyCourseId = if (dailyLessonId > -1) dailyLessonId else null,
                rolePlayId = if (isRolePlay) rolePlayId else null,
                ufstId = ufstId,
                history = lastHistoryMsg
            )
            isHintsLoading = true
            val result = repository.chatAssistant(chatAssistantReq)
            isHintsLoading = false
            if (result.isSuccess()) {
                val hintList = arrayListOf<HintMsg>()
                // A success without hints still posts status 1, with an empty list.
                result.data?.hints?.let { hintList.addAll(it) }
                chatHintsLiveData.value = Triple(1, isCLick, hintList)
            } else {
                chatHintsLiveData.value = Triple(2, isCLick, arrayListOf())
            }
        })
    }

    fun changeTopic(lastHistoryMsg: ArrayList<HistoryMsg>) {
        // Failures are ignored, so no message is posted.
        launch(onError = { _, _ ->
        }, block = {
            val chatAssistantReq = ChatAssistantReq(
                mode = "topic_change",
                chatType = chatType,
                ufstId = ufstId,
                history = lastHistoryMsg,
            )
            val result = repository.changeTopic(chatAssistantReq)
            if (result.isSuccess()) {
                val nextTikTok = result.data
                if (nextTikTok != null) {
                    val newChatMessage = newBaseChatMessage(true)
                    newChatMessage.also {
                        it.msgText = nextTikTok.text
                        it.sequence = nextTikTok.sequence
                        it.messageId = nextTikTok.messageId
                        it.streakLessonId = dailyLessonId
                        it.hiragana = nextTikTok.hiragana
                        it.romaji = nextTikTok.romaji ?: ""
                        it.pinyin = nextTikTok.pinyin
                        it.filterText = nextTikTok.filterText
                        it.streakInfo = nextTikTok.streakInfo

                        // The message is stored as the first AI message only in free chat, not in
                        // a lesson, role play or custom tutor talk.
                        if (!isLesson && !isRolePlay && !isCustomTutorTalk) {
                            insertFirstAIChatMessage(it)
                        }

                        textToAudioLocalByAsync(it, result.data?.fileUrl)
                    }
                    // Audio is fetched asynchronously, so this can post before the audio is ready.
                    newChatMsgLiveData.value = newChatMessage
                }
            }
        })
    }

    fun searchEmoji(
        keywords: String,
        searchEmojiResult: (isSuccess: Boolean, emojiId: String) -> Unit,
    ) {
        launch(onError = { _, _ ->
            searchEmojiResult(false, "")
        }, block = {
            val result = repository.searchEmoji(keywords)
            if (result.isSuccess()) {
                // False is reported only when the call throws. A non-success result never invokes
                // the callback.
                searchEmojiResult(true, result.data ?: "")
            }
        })
    }

    // ── Pronunciation ────────────────────────────────────────────────────────────

    fun getPhoneticSymbol(
        word: String,
        phoneticSymbolResult: (isSuccess: Boolean, phoneticSymbol: String) -> Unit,
    ) {
        launch(onError = { _, _ ->
            phoneticSymbolResult(false, "")
        }, block = {
            val result = repository.getPhoneticSymbol(word)
            if (result.isSuccess()) {
                phoneticSymbolResult(true, result.data ?: "")
            }
        })
    }

    // ── Voice evaluate ──────────────────────────────────────────────────────────

    private lateinit var voiceEvaluateRepository: VoiceEvaluateRepository
    private lateinit var voiceRecognitionInternal: MutableSharedFlow<Result2<VoiceRecognizeRet>>
    private lateinit var voiceRecognition: SharedFlow<Result2<VoiceRecognizeRet>>

    /**
     * Callers get a read-only view, so only this class emits.
     */
    fun getVoiceRecognition(): SharedFlow<Result2<VoiceRecognizeRet>> = this.voiceRecognition

    /**
     * Recognizes the voice in [file] against [content] and emits the result to [getVoiceRecognition].
     * [type] defaults to "2".
     */
    fun voiceRecognize(file: String, content: String, type: String = "2") {
        // Errors are swallowed and nothing is emitted, so collectors get no value for a failed
        // call.
        launch(onError = { _, _ -> }, block = {
            val result = Result2.baseResponse2Result2(
                voiceEvaluateRepository.voiceRecognize(file, content, type)
            )
            voiceRecognitionInternal.emit(result)
        })
    }

    companion object
}
