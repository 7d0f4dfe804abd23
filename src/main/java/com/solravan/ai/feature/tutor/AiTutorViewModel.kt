/*
 * Drives the AI tutor screen: each public call launches a coroutine that asks a repository, wraps
 * the response in a Result2 and emits it on a private shared flow that the UI reads through a
 * read-only getter. The error handler emits a GenericException result instead. A conversation
 * starts with prompt and continues through chatByContext, which carries the previous AI message's
 * id, sequence and session. When a reply names a stream id, both calls hand it to completionStream
 * instead of emitting directly. State shared across calls includes aiSpeaking, mFirstChatMessage,
 * mUdlmdId and the cached speech info, and onCleared cancels the open event source and stops the
 * executor.
 */
package com.solravan.ai.feature.tutor

import android.util.Log
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.common.foundation.utils.expand.toInt
import com.solravan.ai.App
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.ChatByContextReq
import com.solravan.ai.data.bean.CommonSetRsp
import com.solravan.ai.data.bean.HistoryMsg
import com.solravan.ai.data.bean.PromptReq
import com.solravan.ai.data.bean.TutorHistoryDeleteRsp
import com.solravan.ai.data.bean.TutorMenuItem
import com.solravan.ai.data.bean.TutorRecordMessageHistoryItem
import com.solravan.ai.data.bean.TutorSessionHistoryItem
import com.solravan.ai.data.bean.TutorSpeechInfo
import com.solravan.ai.data.bean.TutorSpeechRsp
import com.solravan.ai.data.bean.TutorVoiceNameReq
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.feature.account.uid
import com.solravan.ai.feature.chat.ChatRepository
import io.noties.markwon.Markwon
import java.util.Calendar
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import okhttp3.sse.EventSource

/**
 * Two repositories are used: tutor menus, sessions, records and voice settings go through
 * repository, while prompt and chatByContext requests go through chatRepository.
 */
class AiTutorViewModel @Inject constructor(
    val repository: AiTutorRepository, val chatRepository: ChatRepository
) : BaseViewModel() {

    companion object {
        const val TAG = "AiTutorViewModel"

    }

    /**
     * Sent as chatType in every prompt and chatByContext request; it is a val, so it never changes
     * for the life of the view model.
     */
    val chatType = 8
    /**
     * Set on every failed prompt, but on a successful prompt only while it is still null, so the
     * first successful reply is kept.
     */
    var mFirstChatMessage:ChatMessage? = null

    /**
     * Set true when prompt or chatByContext starts and false on each early return and error; on
     * the streaming path these methods leave it true.
     */
    var aiSpeaking = false

    /**
     * Created lazily from the application context, so no Markwon instance exists until something
     * reads this field.
     */
    internal val mMarkwon by lazy { Markwon.create(App.appContext) }
    internal val singleThreadExecutor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

    /**
     * Volatile because the stream can be replaced from another thread; onCleared cancels whatever
     * source is held at that moment.
     */
    @Volatile
    var mEventSource: EventSource? = null
    /**
     * Updated from the streakInfo of prompt and chatByContext replies; it starts at -1 until a
     * reply carries one.
     */
    var mUdlmdId:Long? = -1

    /**
     * The first element echoes the requested sessionId and the last echoes needShowOneMenu, so a
     * collector can tell which request a result answers; with the default MutableSharedFlow
     * settings, emit waits for active collectors, and values emitted with none are dropped.
     */
    private val getTutorsMenuInternal: MutableSharedFlow<Triple<Long?, Result2<List<TutorMenuItem>>, Boolean>> = MutableSharedFlow()
    val tutorsMenus: SharedFlow<Triple<Long?, Result2<List<TutorMenuItem>>, Boolean>> get() = getTutorsMenuInternal

    private val userTutorSessionHistoryInternal =
        MutableSharedFlow<Result2<List<TutorSessionHistoryItem>>>()
    val userTutorSessionHistory: SharedFlow<Result2<List<TutorSessionHistoryItem>>> get() = userTutorSessionHistoryInternal

    private val userTutorRecordMessageInternal =
        MutableSharedFlow<Pair<Long, Result2<List<TutorRecordMessageHistoryItem>>>>()
    val userTutorRecordMessage: SharedFlow<Pair<Long, Result2<List<TutorRecordMessageHistoryItem>>>> get() = userTutorRecordMessageInternal

    private val deleteTutorHistoryInternal =
        MutableSharedFlow<Result2<Pair<TutorSessionHistoryItem, TutorHistoryDeleteRsp?>>>()
    val deleteTutorHistory: SharedFlow<Result2<Pair<TutorSessionHistoryItem, TutorHistoryDeleteRsp?>>> get() = deleteTutorHistoryInternal

    /**
     * One shared instance created on first use; every reader receives the same object, so changes
     * made to it are visible to all of them.
     */
    val robotLoadingMessage by lazy {
        ChatMessage(
            msgSender = 2
        )
    }

    private val prompInternal = MutableSharedFlow<Triple<Long, Result2<ChatMessage>, Boolean>>()
    val prompData: SharedFlow<Triple<Long, Result2<ChatMessage>, Boolean>> get() = prompInternal

    private val chatByContentInternal = MutableSharedFlow<Pair<Long, Result2<ChatMessage>>>()
    val chatByContentData: SharedFlow<Pair<Long, Result2<ChatMessage>>> get() = chatByContentInternal

    /**
     * Internal rather than private so stream-handling code elsewhere in the module can emit on
     * these flows directly.
     */
    internal val sseStreamEndInternal = MutableSharedFlow<Pair<String, ChatMessage>>()
    val sseStreamEnd: SharedFlow<Pair<String, ChatMessage>> get() = sseStreamEndInternal

    internal val sseStreamInternal = MutableSharedFlow<Triple<Long, Long, ChatMessage>>()
    val sseStream: SharedFlow<Triple<Long, Long, ChatMessage>> get() = sseStreamInternal

    private val getTutorSpeechInfoInternal = MutableSharedFlow<Pair<ChatMessage?, Result2<TutorSpeechRsp>>>()
    val tutorSpeechInfo: SharedFlow<Pair<ChatMessage?, Result2<TutorSpeechRsp>>> get() = getTutorSpeechInfoInternal

    private val setTutorVoiceNameInternal =
        MutableSharedFlow<Pair<TutorSpeechInfo, Result2<CommonSetRsp>>>()
    val setTutorVoiceName: SharedFlow<Pair<TutorSpeechInfo, Result2<CommonSetRsp>>> get() = setTutorVoiceNameInternal

    /**
     * Guard flag for getTutorSpeechInfo, so that only one request runs while a call is already
     * waiting for a reply.
     */
    var mGetTutorSpeechInfoing = false
    var mTutorSpeechInfoRsp : TutorSpeechRsp? = null
    private var mTutorSpeechInfo: TutorSpeechInfo? = null

    /**
     * Updates the in-memory copy and the cache together, so a later getNewTutorSpeechInfo sees the
     * new value even in a new view model.
     */
    fun setNewTutorSpeechInfo(tutorSpeechInfo: TutorSpeechInfo) {
        mTutorSpeechInfo = tutorSpeechInfo
        CacheManager.setTutorSpeechInfo(tutorSpeechInfo)
    }

    /**
     * Falls back to the cache only while the in-memory value is null; if the cache is also empty,
     * the result stays null and the cache is read again on the next call.
     */
    fun getNewTutorSpeechInfo():TutorSpeechInfo? {
        if(null == mTutorSpeechInfo) {
            mTutorSpeechInfo = CacheManager.getTutorSpeechInfo()
        }
        return mTutorSpeechInfo
    }

    /**
     * The chatType parameter defaults to 0 and shadows the chatType property, so the value 8 is
     * not sent here unless the caller passes it.
     */
    fun getTutorsMenu(
        chatType: Int = 0,
        sessionId: Long? = null,
        needShowOneMenu: Boolean = false
    ) = launch(block = {
        val result =
            Result2.baseResponse2Result2(repository.getTutors(chatType, sessionId))
        getTutorsMenuInternal.emit(Triple(sessionId, result, needShowOneMenu))
    }, onError = {
        getTutorsMenuInternal.emit(
            Triple(
                sessionId,
                Result2(ResultType.GenericException),
                needShowOneMenu
            )
        )
    }, onComplete = {})

    /**
     * The loading indicator is hidden in both onError and onComplete, so it does not stay visible
     * when the request fails.
     */
    fun getUserTutorSessions(udlmdId: Int? = null, currentPage: Int, pageSize: Int) = launch(
        block = {
            showLoading()
            val result =
                Result2.baseResponse2Result2(
                    repository.getUserTutorSessions(
                        udlmdId,
                        currentPage,
                        pageSize
                    )
                )
            userTutorSessionHistoryInternal.emit(result)
        },
        onError = {
            hideLoading()
            userTutorSessionHistoryInternal.emit(Result2(ResultType.GenericException))
        },
        onComplete = {
            hideLoading()
        }
    )

    /**
     * chatMode is not sent to the repository; it is only paired with the result so the collector
     * can route it.
     */
    fun getUserTutorRecordMessage(
        chatMode:Long,
        sessionId: Long? = null,
        currentPage: Int,
        pageSize: Int
    ) = launch(
        block = {
            showLoading()
            val result = Result2.baseResponse2Result2(
                    repository.getUserTutorRecords(
                        sessionId = sessionId,
                        currentPage = currentPage,
                        pageSize = pageSize
                    )
                )
            withContext(Dispatchers.IO) {
                // Runs on the IO dispatcher and finishes before the emit below, so collectors
                // receive the result after this step has run.
                fillTutorRecordMessages(result)
            }
            userTutorRecordMessageInternal.emit(Pair(chatMode, result))
        },
        onError = {
            hideLoading()
            userTutorRecordMessageInternal.emit(Pair(chatMode,Result2(ResultType.GenericException)))
        },
        onComplete = {
            hideLoading()
        }
    )

    /**
     * A missing sessionId is sent as -1; the emitted result is OK whenever the call returns, and
     * carries the item with a response body that may be null.
     */
    fun deleteUserTutorSessions(item: TutorSessionHistoryItem) = launch(
        block = {
            val result =
                Result2.baseResponse2Result2(
                    repository.deleteUserTutorSessions(item.sessionId ?: -1L)
                )
            deleteTutorHistoryInternal.emit(Result2(ResultType.OK, Pair(item, result.t)))
        },
        onError = {
            deleteTutorHistoryInternal.emit(Result2(ResultType.GenericException))
        },
        onComplete = {
        }
    )

    /**
     * roleId is built by string interpolation, so with no selected role it holds the text "null";
     * learnLanguage defaults to "English" when none is cached.
     */
    fun newBaseChatMessage(isRobot: Boolean): ChatMessage {
        return ChatMessage(
            msgTimestamp = System.currentTimeMillis(),
            uid = "$uid",
            roleId = "${CacheManager.getSelectedRoles()?.id}",
            msgType = 0,
            msgSender = isRobot.toInt(),
            learnLanguage = CacheManager.getLearnLanguage()?.name ?: "English",
            isNewInsert = true
        )
    }

    /**
     * Opens a tutor conversation; the request carries today's date as streak fields, with
     * Calendar's zero-based month plus one, so March gives 2 + 1 = 3.
     */
    fun prompt(
        chatMode: Long,
        ttId: Long? = null,
        sessionId: Long? = null,
        messageList: ArrayList<HistoryMsg>? = null,
        needTutor: Boolean = false
    ) =
        launch(
            block = {
                aiSpeaking = true
                val calendar = Calendar.getInstance()
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH) + 1
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                val req = PromptReq(
                    voiceRoleId = CacheManager.getSelectedRoles()?.id ?: 0,
                    sceneTopicId = 0,
                    chatType = chatType,
                    speed = CacheManager.getAudioSpeed() ?: "",
                    style = CacheManager.getSelectedRoles()?.style?.key.orEmpty(),
                    aiReplyMode = CacheManager.getAiReplyMode(),
                    streakLessonYear = year,
                    streakLessonMonth = month,
                    streakLessonDay = day,
                    ttId = ttId,
                    sessionId = sessionId,
                    messages = messageList
                )
                val response = chatRepository.prompt(req)
                if (!response.isSuccess()) {
                    // The failure message keeps the caller's sessionId and ttId, so the UI can
                    // offer a retry for the same session.
                    val aiChatMsg = newBaseChatMessage(true)
                    aiChatMsg.apply {
                        this.sessionId = sessionId
                        mTtid = ttId
                        mchatMode = chatMode
                        msgSender = 16
                        mIsPrompt = true
                    }
                    // Overwritten even if a successful first message was already stored.
                    mFirstChatMessage = aiChatMsg
                    aiSpeaking = false
                    prompInternal.emit(
                        Triple(
                            chatMode,
                            Result2(
                                ResultType.GenericException, aiChatMsg, response.errCode, response.message
                            ),
                            needTutor
                        )
                    )
                    return@launch
                }
                val content = response.data ?: let {
                    aiSpeaking = false
                    return@launch
                }


                val aiChatMsg = newBaseChatMessage(true).apply {
                    // When history messages were sent, the sender value changes from the robot
                    // default set by newBaseChatMessage.
                    if (!messageList.isNullOrEmpty()) {
                        msgSender = 8
                    }
                    msgType = 1
                    msgText = content.text
                    sequence = content.sequence
                    messageId = content.messageId
                    hiragana = content.hiragana
                    romaji = content.romaji.orEmpty()
                    // These are the date values that were sent in the request, so the message
                    // matches the streak day the server counted.
                    this.year = year
                    this.month = month
                    this.day = day
                    this.sessionId = content.sessionId
                    pinyin = content.pinyin
                    filterText = content.filterText
                    mIsPrompt = true
                    mchatMode = chatMode
                    streakInfo = content.streakInfo
                    content.lessonInfo?.let {
                        interest = it.interest
                        maxInterest = it.maxInterest
                        leftTimes = it.leftTimes
                        maxTimes = it.maxTimes
                    }
                    content.streakInfo?.let {
                        mUdlmdId = it.udlmdId
                    }
                    // A non-empty stream id means the text arrives later through the SSE stream
                    // rather than in this response.
                    mStreamId = content.stream?.streamId
                }
                val streamId = aiChatMsg.mStreamId
                if (!streamId.isNullOrEmpty()) {
                    // Returns without emitting on prompData; any result for this message is
                    // handled by the stream path.
                    completionStream(chatMode, streamId, aiChatMsg)
                    return@launch
                }
                withContext(Dispatchers.IO) {
                    // Runs on IO and finishes before the status is set and the message is emitted.
                    applyRobotReply(aiChatMsg, content)
                }
                aiChatMsg.mSseReciveStatus = 4L
                aiSpeaking = false
                if(null == mFirstChatMessage) {
                    mFirstChatMessage = aiChatMsg
                }
                prompInternal.emit(
                    Triple(chatMode,Result2(ResultType.OK, aiChatMsg),needTutor)
                )
            },
            onError = {
                val aiErrorMsg = newBaseChatMessage(true).apply {
                    this.sessionId = sessionId
                    mTtid = ttId
                    mchatMode = chatMode
                    mIsPrompt = true
                    msgSender = 16
                }
                mFirstChatMessage = aiErrorMsg
                aiSpeaking = false
                prompInternal.emit(Triple(chatMode,Result2(ResultType.GenericException, aiErrorMsg),needTutor))
            },
            onComplete = {}
        )

    /**
     * Continues a conversation: lastAiMsg supplies previousMessageId, previousSequence and
     * sessionId, lastHistoryMsg supplies context, and userMsg is updated in place with the ids the
     * server assigns.
     */
    fun chatByContext(chatMode: Long,
        lastHistoryMsg: ArrayList<HistoryMsg>,
        lastAiMsg: ChatMessage,
        userMsg: ChatMessage,ttId: Long? = null
    ) = launch(block = {
        aiSpeaking = true
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val req = ChatByContextReq(
            chatType = chatType,
            voiceRoleId = CacheManager.getSelectedRoles()?.id ?: 0,
            sceneTopicId = 0,
            audioUrl = userMsg.msgAudioUrl,
            messages = lastHistoryMsg,
            speed = CacheManager.getAudioSpeed() ?: "",
            style = CacheManager.getSelectedRoles()?.style?.key.orEmpty(),
            previousMessageId = lastAiMsg.messageId,
            previousSequence = lastAiMsg.sequence,
            aiReplyMode = CacheManager.getAiReplyMode(),
            streakLessonYear = year,
            streakLessonMonth = month,
            streakLessonDay = day,
            sessionId = lastAiMsg.sessionId,
            timeZone = getLocalTimeZone(),
            ttId = ttId,
        )

        val response =
            chatRepository.chatByContext(req)
        if (!response.isSuccess()) {
            // Cleared before the error message is built, unlike prompt, so the flag is already
            // false when collectors receive the failure.
            aiSpeaking = false
            val aiErrorMsg = newBaseChatMessage(true).apply {
                sessionId = lastAiMsg.sessionId
                msgSender = 16
                mchatMode = chatMode
            }
            chatByContentInternal.emit(Pair(chatMode,Result2(ResultType.GenericException, aiErrorMsg, response.errCode, response.message)))
            return@launch
        }
        val content = response.data ?: let {
            aiSpeaking = false
            return@launch
        }

        CacheManager.setChatLeftTimes(
            content.chatLimitTimes - content.chatUsedTimes)

        val aiChatMsg = newBaseChatMessage(true).apply {
            // Before this, the remaining chat count is cached as limit minus used, for example 10
            // − 3 = 7.
            msgType = 1
            msgText = content.aiMessage?.text ?: ""
            messageId = content.aiMessage?.messageId ?: 0
            sequence = content.aiMessage?.sequence ?: 0
            // Chains the AI reply to the sequence of the user message, which is the value held
            // before the server's sequence is applied below.
            previousSequence =
                userMsg.sequence
            popup = content.popup
            type = content.type
            hiragana = content.aiMessage?.hiragana
            romaji = content.aiMessage?.romaji.orEmpty()
            this.year = year
            this.month = month
            this.day = day
            sessionId = content.userMessage?.sessionId
            previousMessageId = content.aiMessage?.previousMessageId ?: 0
            pinyin = content.aiMessage?.pinyin
            filterText = content.aiMessage?.filterText
            mchatMode = chatMode

            streakInfo = content.streakInfo
            content.streakInfo?.let {
                Log.d(TAG, "streakInfo: $it")
                // Inside apply this assigns the message's own chatType, because the view model's
                // chatType is a val.
                chatType = 5
                this.year = year
                this.month = month
                this.day = day
                mUdlmdId = it.udlmdId
            }
            content.lessonInfo?.let {
                interest = it.interest
                maxInterest = it.maxInterest
                leftTimes = it.leftTimes
                maxTimes = it.maxTimes
            }
        }
        userMsg.apply {
            // The user message is updated in place with the server's ids, so the caller's object
            // reflects them without a new emission.
            messageId = content.userMessage.messageId
            previousMessageId = content.userMessage.previousMessageId
            sequence = content.userMessage.sequence
            sessionId = content.userMessage.sessionId
        }
        val streamId = content.stream?.streamId
        if (content.stream?.sessionId != null) {
            userMsg.sessionId = content.stream?.sessionId
            aiChatMsg.sessionId = content.stream?.sessionId
        }
        if (streamId.isNullOrEmpty()) {
            // Without a stream, the reply is complete now, so aiSpeaking is cleared and the
            // message is finished on IO before it is emitted.
            aiSpeaking = false
            withContext(Dispatchers.IO) {
                updateRobotMessage(
                    aiChatMsg,
                    this@AiTutorViewModel,
                    content
                )
            }
            chatByContentInternal.emit(Pair(chatMode,Result2(ResultType.OK, aiChatMsg)))
            return@launch
        }
        completionStream(chatMode, streamId, aiChatMsg)
    }, onError = {
        aiSpeaking = false
        val aiErrorMsg = newBaseChatMessage(true).apply {
            sessionId = lastAiMsg.sessionId
            msgSender = 16
            mchatMode = chatMode
        }
        chatByContentInternal.emit(Pair(chatMode,Result2(ResultType.GenericException, aiErrorMsg)))
    }, onComplete = {})


    /**
     * Starts the stream in its own coroutine; the error handler passes this view model, the mode
     * and the message to emitCompletionFailure.
     */
    fun completionStream(chatModel:Long,streamId: String, chatMessage: ChatMessage) = launch(
        block = {
            startCompletionStream(chatModel, streamId, chatMessage)
        },
        onError = {
            emitCompletionFailure(this@AiTutorViewModel, chatModel, chatMessage)
        },
        onComplete = {})

    /**
     * True only for a trailing marker; for example "Item -" and "code ```" match, while "a*b" does
     * not.
     */
    internal fun hasMarkdownCharByEnd(text: String): Boolean {
        val markdownChar = listOf("-", "*", "#", "+", "```")
        return markdownChar.any { text.endsWith(it) }
    }

    /**
     * Removes every Unicode punctuation character, not only markdown markers; for example "Hello,
     * world!" becomes "Hello world".
     */
    internal fun filterMarkdown(text: String): String {
        return text.replace("[\\p{P}]".toRegex(), "")
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the open stream so it stops delivering events after the view model is gone.
        mEventSource?.cancel()

        // Reading the lazy executor here creates it if it was never used, and then shuts it down.
        singleThreadExecutor.shutdown()
    }

    fun getTutorSpeechInfo(chatMessage:ChatMessage?= null) = launch(
        block = {
            if(mGetTutorSpeechInfoing) {
                return@launch
            }
            mGetTutorSpeechInfoing = true
            try {
                val result = Result2.baseResponse2Result2(repository.getTutorSpeechInfo())
                getTutorSpeechInfoInternal.emit(Pair(chatMessage,result))
            } finally {
                mGetTutorSpeechInfoing = false
            }
        },
        onError = {
            getTutorSpeechInfoInternal.emit(Pair(chatMessage,Result2(ResultType.GenericException)))
        },
        onComplete = {
        }
    )

    /**
     * The voice name from tutorSpeechInfo is sent to the server; the same object is paired with
     * the result for the collector.
     */
    fun setTutorVoiceName(tutorSpeechInfo: TutorSpeechInfo) = launch(
        block = {
            val voiceNameReq = TutorVoiceNameReq(tutorSpeechInfo.voiceName)
            val result = Result2.baseResponse2Result2(repository.setTutorVoiceName(voiceNameReq))
            setTutorVoiceNameInternal.emit(Pair(tutorSpeechInfo,result))
        },
        onError = {
            setTutorVoiceNameInternal.emit(Pair(tutorSpeechInfo,Result2(ResultType.GenericException)))
        },
        onComplete = {}
    )
}
