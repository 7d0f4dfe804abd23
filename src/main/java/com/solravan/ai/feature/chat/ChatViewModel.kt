/*
 * Runs the chat screen: it holds the session's mode fields (topic, lesson, daily-lesson id,
 * role-play id, custom-lesson id) and derives chatType from them on every read, so each request
 * and each new ChatMessage picks up the mode current at that moment. Turns follow one path:
 * prompt, chatByContext or getUserMessageRecordById asks the repository, builds an AI ChatMessage
 * with newBaseChatMessage, copies streak and lesson progress from the response into the view
 * model's fields, then hands the message to textToAudioLocalByAsync, which attaches audio and
 * republishes it. Results reach the screen through LiveData for messages, deletions and hints, and
 * through shared or state flows for translation, grammar, recognition and uploads. Local storage
 * through localChatRepository is skipped for lessons, role play, custom tutor talk and the guide,
 * so the mode fields must be set before the first request.
 */
package com.solravan.ai.feature.chat

import androidx.lifecycle.MutableLiveData
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.net.BaseResponse
import com.solravan.ai.R
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.CheckGrammarRes
import com.solravan.ai.data.bean.CommParamsNumRsp
import com.solravan.ai.data.bean.ExpansionTextReq
import com.solravan.ai.data.bean.ExpansionTextRsp
import com.solravan.ai.data.bean.HintMsg
import com.solravan.ai.data.bean.Lesson
import com.solravan.ai.data.bean.LessonTask
import com.solravan.ai.data.bean.OverViewItem
import com.solravan.ai.data.bean.PLAY_STATUS_ON_LOADING
import com.solravan.ai.data.bean.PLAY_STATUS_ON_STOP
import com.solravan.ai.data.bean.PhoneticSymbolRsp
import com.solravan.ai.data.bean.PronunciationNumRsp
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.data.bean.SKAudioPhoneme
import com.solravan.ai.data.bean.StreakInfo
import com.solravan.ai.data.bean.TaskStudyInfoRsp
import com.solravan.ai.data.bean.TutorSessionIdRsp
import com.solravan.ai.data.bean.VoiceRecognizeRet
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.data.db.LocalChatRepository
import com.solravan.ai.feature.account.uid
import com.solravan.ai.feature.chat.adapter.ChatMessageAdapter
import com.solravan.ai.feature.home.VoiceEvaluateRepository
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import com.common.foundation.mvvm.dbLaunch
import com.solravan.ai.Tracker
import com.common.foundation.mvvm.launch
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.AudioToTextRes
import com.solravan.ai.data.bean.PromptReq
import java.util.Calendar
import com.solravan.ai.data.bean.ChatByContextReq
import com.solravan.ai.data.bean.HistoryMsg
import com.solravan.ai.data.bean.TaskStudyInfoReq
import java.util.ArrayList
import kotlinx.coroutines.Job
import android.content.Context
import com.common.foundation.livedata.LiveDataBus
import com.solravan.ai.data.bean.ChatResp
import com.solravan.ai.data.livedata.DailyLessonEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import com.common.foundation.utils.expand.toInt
import com.solravan.ai.data.bean.CheckGrammarReq
import com.solravan.ai.data.bean.GrammarCheckRet
import com.solravan.ai.data.bean.SavePronuncScoreInfoReq
import com.solravan.ai.data.bean.TranslateTextNewReq
import com.solravan.ai.feature.audio.AudioRecordManager
import com.solravan.ai.feature.audio.getCacheAudioFile
import com.solravan.ai.feature.audio.randomAudioFileName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.solravan.ai.data.bean.ChatAssistantReq
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import com.solravan.ai.App
import com.solravan.ai.data.bean.LearnLanguage
import com.solravan.ai.data.bean.MessageReq
import com.solravan.ai.data.bean.WordEvaluateReq
import com.solravan.ai.dot.TrackEventLib
import java.util.Locale
import com.solravan.ai.data.bean.AudioViseme
import com.solravan.ai.data.bean.UdlmdHistoryMessageReq
import com.solravan.ai.data.livedata.DailyLessonTodayEvent
import com.common.foundation.utils.MainHandler
import com.common.foundation.utils.expand.getWordNum
import com.solravan.ai.data.bean.MessageScore
import com.solravan.ai.data.bean.PronunciationNumReq
import com.solravan.ai.data.bean.TalkAboutItem
import com.solravan.ai.data.livedata.DailyLessonStarEvent
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import com.common.foundation.utils.createImageFile
import com.solravan.ai.data.bean.PhoneticSymbolReq
import kotlin.Pair
import com.solravan.ai.data.bean.MessageResp
import com.solravan.ai.data.bean.TutorSessionIdReq
import com.solravan.ai.data.bean.UserExpReq
import kotlinx.coroutines.GlobalScope

/**
 * Needs three repositories: ChatRepository for server calls, LocalChatRepository for the on-device
 * message table, and VoiceEvaluateRepository for speech scoring. chatMessageAdapter is lateinit
 * and must be assigned by the screen before deleteMessageInternal runs, or reading it throws
 * UninitializedPropertyAccessException.
 */
class ChatViewModel @Inject constructor(
    val repository: ChatRepository,
    internal val localChatRepository: LocalChatRepository,
    private val voiceEvaluateRepository: VoiceEvaluateRepository
) : BaseViewModel() {
    /**
     * The CHAT_TYPE values are the integers sent as chatType in every request and stored on each
     * ChatMessage; the NEED_AUTTO_HINTS values are the states kept in needAutoShowHintsStatus.
     */
    companion object {
        const val TOPICID_FREE_TALK_TUTOR = -10 // -10: Free Talk Tutor
        const val TOPICID_STYLED_TALK_TUTOR = -11
        const val CHAT_TYPE_FREE_TALK = 1
        const val CHAT_TYPE_OTHER = 2
        const val CHAT_TYPE_LESSON = 3
        const val CHAT_TYPE_DIALY_LESSON = 5
        const val CHAT_TYPE_TEST_PREPARATION = 6
        const val CHAT_TYPE_ROLE_PLAY = 7
        const val CHAT_TYPE_AI_TUTOR = 8
        const val CHAT_TYPE_PICTURE = 9
        const val CHAT_TYPE_FREE_TALK_TUTOR = 10
        const val CHAT_TYPE_DIALY_LESSON2 = 11
        const val CHAT_TYPE_POD_LESSON = 12
        const val CHAT_TYPE_GRAAMER_LESSON = 13
        const val CHAT_TYPE_CUSTOM_LESSON = 14
        const val NEED_AUTTO_HINTS_STATUS_DEFAULT = 0
        const val NEED_AUTTO_HINTS_STATUS_START = 1
        const val NEED_AUTTO_HINTS_STATUS_PAUS_ = 2
        const val NEED_AUTTO_HINTS_STATUS_FINISH = 3
        const val NEED_AUTTO_HINTS_STATUS_CLICK_HINTS = 4
        const val NEED_AUTTO_HINTS_STATUS_CLICK_RECORD = 5

        /**
         * Page size passed to getChatMessagesPage by both getChatMessages and getChatMessagesMore.
         */
        const val MESSAGE_LIMIT_COUNT = 20
        const val ENTITY_TPYE_MESSAGE = "message"
        const val ENTITY_TPYE_TUTOR = "tutor"
        const val ENTITY_TPYE_ADVICE = "advice"
        const val ENTITY_TPYE_VOICE_TRANSLATION = "voiceTranslation"
        const val ENTITY_TPYE_WORD_BANK = "wordBank"
        const val ENTITY_TPYE_PRACTICE_WS = "practiceWS"
        const val ENTITY_TPYE_FAVORITES = "favorites"
    }

    /**
     * Holds the udlmdId the server returns in streakInfo while a streak lesson runs; -1 until
     * then, and getUdlmdId turns -1 into null.
     */
    var streakLessonId: Long = -1
    /**
     * Any value of 0 or more makes isStreakLesson true and makes chatType use chatAType instead of
     * the derived type.
     */
    var dailyLessonId = -1
    var dailyLessonTitle = ""
    var isTestPreparation = false
    lateinit var chatMessageAdapter: ChatMessageAdapter
    var isTrial = false
    var year = -1
    var month = -1
    var day = -1
    var mDetail = ""
    var mUserFirst = false
    var mTryAgain = false
    var mTopicTitle: String? = null
    var mFrom = ""
    var mDailylessonHistory = false
    var mIsCreate = false
    /**
     * A value of 0 means free talk (isFreeTalk), which chatType checks before the free-talk-tutor
     * and styled-talk origins.
     */
    var mTopicId = 0
    var rolePlayTitle = ""
    var rolePlayTitleTip = ""
    /**
     * When 0 or more, and neither dailyLessonId nor uclId is set, chatType becomes
     * CHAT_TYPE_ROLE_PLAY.
     */
    var rolePlayId = -1
    /**
     * Filled from streakInfo.udlmdId during role play and sent back through getUdlmdId and
     * audioToText.
     */
    var rolePlayUdlmdId: Long = -1
    var styledTalkDes: String? = null
    var styledTalkTitle: String? = null
    var lesson: Lesson? = null
    var dailyLessonInfo: StreakInfo? = null
    var ufstId: Long? = null
    var progress = 0
    var leftTimes = -1
    var taskList = listOf<LessonTask>()
    var taskFinishedNum = -1
    var taskTotalNum = -1
    var isDailyLessonFinished = false
    var mIsPostDailyLessonTodayEvent = false
    var isAutoHintsLessonFinished = false
    /**
     * Read once when the view model is built, so it keeps the user id current at that time.
     */
    var mUid = uid.toString()
    /**
     * Used as chatType only while dailyLessonId >= 0 or uclId > -1; the screen has to set it for
     * those modes.
     */
    var chatAType = -1
    var customTutorTalkOverViewList: ArrayList<OverViewItem>? = null

    /**
     * When greater than -1 it selects chatAType as chatType and is sent as uclId in prompt, chat
     * and speech requests.
     */
    var uclId: Long = -1
    /**
     * Filled from streakInfo.udlmdId while isCustomTutorTalk is true and sent back through
     * getUdlmdId.
     */
    var customTutorTalkUdlmdId: Long = -1
    var customTutorTalkTitle = ""
    val chatMessagesLiveData = MutableLiveData<List<ChatMessage>?>()
    val deleteChatMsgLiveData = MutableLiveData<Int>()
    val newChatMsgLiveData = MutableLiveData<ChatMessage>()
    val checkGrammarLiveData = MutableLiveData<BaseResponse<CheckGrammarRes>>()
    val audioChatMsgLiveData = MutableLiveData<ChatMessage>()
    val chatMessagesMoreLiveData = MutableLiveData<List<ChatMessage>>()
    var mTaskStudyInfoRsp: TaskStudyInfoRsp? = null
    /**
     * Paging cursor for local history. It starts at Long.MAX_VALUE so the first page begins at the
     * newest rows, and each page moves it to the msgId of the page's last row. Both
     * getChatMessages and getChatMessagesMore advance it, so a second getChatMessages call
     * continues from the cursor instead of reloading the first page.
     */
    private var lastMsgId = Long.MAX_VALUE
    private var mIsCallPhoneDialogShow = false
    private var guidePos = 0
    private var isHintsLoading = false
    var finished = false
    var mLastStreakInfo: StreakInfo? = null
    /**
     * Holds one of the NEED_AUTTO_HINTS_STATUS constants; this class only sets the default.
     */
    var needAutoShowHintsStatus = NEED_AUTTO_HINTS_STATUS_DEFAULT
    /**
     * Set true when prompt, chatByContext or getUserMessageRecordById start and reset in their
     * onComplete.
     */
    var aiSpeaking = false

    /**
     * An AtomicBoolean so a recording flag can be flipped and read from different threads without
     * a lock.
     */
    var userRecording = AtomicBoolean(false)

    var nextLessonId = -1
    var nextStudyUnitId = -1
    var nextLessonSequence = -1

    /**
     * Fires when a response reports more finished tasks than the view model last stored. With no
     * replay, an emission made while nobody collects is dropped.
     */
    private val newTaskCompleteInternal = MutableSharedFlow<Unit>()
    val newTaskComplete: SharedFlow<Unit> = newTaskCompleteInternal

    /**
     * Each emission pairs the caller's key with the translated text so a collector can match
     * results to requests.
     */
    private val translateInternal = MutableSharedFlow<Result2<Pair<String, String>>>()
    val translate: SharedFlow<Result2<Pair<String, String>>> = translateInternal

    /**
     * A StateFlow starting at ResultType.Init; internal so grammar helpers in this module can
     * write results to it.
     */
    internal val checkGrammar2Internal = MutableStateFlow<Result2<ChatMessage>>(Result2(ResultType.Init, null))
    val checkGrammar2: StateFlow<Result2<ChatMessage>> = checkGrammar2Internal

    /**
     * First value is the status (1 = hints loaded, 2 = failure or nothing to hint on), second
     * whether the user tapped for hints, third the hint list.
     */
    val chatHintsLiveData = MutableLiveData<Triple<Int, Boolean, List<HintMsg>>>()

    private val voiceRecognitionInternal = MutableSharedFlow<Result2<VoiceRecognizeRet>>()
    val voiceRecognition: SharedFlow<Result2<VoiceRecognizeRet>> = voiceRecognitionInternal

    private val revokeMessageInternal = MutableStateFlow<Result2<ChatMessage>>(Result2(ResultType.Init, null))
    val revokeMessage: StateFlow<Result2<ChatMessage>> = revokeMessageInternal

    private val learnAboutWordInternal = MutableStateFlow<Result2<String>>(Result2(ResultType.Init, null))
    val learnAboutWord: StateFlow<Result2<String>> = learnAboutWordInternal

    /**
     * Resolved once at construction in the learn-language locale, so a language change made
     * afterwards does not reload the guide texts.
     */
    val guideArr: Array<String> = getLearnLanguageResources().getStringArray(R.array.guide)

    private val setUdlmHistoryInternal = MutableStateFlow<Result2<Boolean>>(Result2(ResultType.Init, null))
    val udlmHistory: StateFlow<Result2<Boolean>> = setUdlmHistoryInternal

    /**
     * Each emission carries the request, with the caller's selection stored on it, together with
     * the result.
     */
    private val expansionInternal = MutableSharedFlow<Pair<ExpansionTextReq, Result2<ExpansionTextRsp>>>()
    val expansion: SharedFlow<Pair<ExpansionTextReq, Result2<ExpansionTextRsp>>> = expansionInternal

    private val commParamsNumInternal = MutableStateFlow<Result2<CommParamsNumRsp>>(Result2(ResultType.Init, null))
    val commParamsNum: StateFlow<Result2<CommParamsNumRsp>> = commParamsNumInternal

    private val setPronunciationNumInternal = MutableStateFlow<Result2<PronunciationNumRsp>>(Result2(ResultType.Init, null))
    val setPronunciationNum: StateFlow<Result2<PronunciationNumRsp>> = setPronunciationNumInternal

    /**
     * Keyed by msgTimestamp as a string. An entry exists only while a text-to-audio conversion for
     * that message runs, and it makes a second call for the same message return at once.
     */
    internal val textToAudioHashMap = HashMap<String, ChatMessage>()

    private val talkAboutPromptInternal = MutableSharedFlow<ChatMessage>()
    val talkAboutPrompt: SharedFlow<ChatMessage> = talkAboutPromptInternal

    private val phoneticSymbolInternal = MutableSharedFlow<Pair<SKAudioPhoneme, Result2<List<PhoneticSymbolRsp>>>>()
    val phoneticSymbol: SharedFlow<Pair<SKAudioPhoneme, Result2<List<PhoneticSymbolRsp>>>> = phoneticSymbolInternal

    private val tutorSessionIdInternal = MutableSharedFlow<Result2<TutorSessionIdRsp>>()
    val getTutorSessionId: SharedFlow<Result2<TutorSessionIdRsp>> = tutorSessionIdInternal

    fun getMIsCallPhoneDialogShow(): Boolean {
        return mIsCallPhoneDialogShow
    }

    fun setMIsCallPhoneDialogShow(isCallPhoneDialogShow: Boolean) {
        mIsCallPhoneDialogShow = isCallPhoneDialogShow
    }

    /**
     * Writes the audio fields of an AI message to the local table in the background.
     */
    private fun updateAiAudioChatMessage(chatMessage: ChatMessage) {
        dbLaunch({ localChatRepository.updateAiAudioChatMessage(chatMessage) })
    }

    /**
     * The row id from the insert is written back to msgId inside the dbLaunch block, not before
     * this method returns.
     */
    private fun insertFirstAIChatMessage(chatMessage: ChatMessage) {
        dbLaunch({ chatMessage.msgId = localChatRepository.insertChatMessage(chatMessage) })
    }

    /**
     * Links the AI reply to the server messageId of the user message; userMsgId is not read.
     */
    private fun insertAIChatMessage(aiChatMessage: ChatMessage, userMsgId: Long, userMessageId: Int) {
        dbLaunch({
            // The AI reply follows the user's message
            aiChatMessage.previousMessageId = userMessageId
            aiChatMessage.msgId = localChatRepository.insertChatMessage(aiChatMessage)
        })
    }


    private fun insertAIChatMessage(aiChatMessage: ChatMessage) {
        dbLaunch({ aiChatMessage.msgId = localChatRepository.insertChatMessage(aiChatMessage) })
    }

    fun deleteChatMessage(chatMessage: ChatMessage) {
        dbLaunch({ localChatRepository.deleteChatMessage(chatMessage.msgId) })
    }

    /**
     * Both local msgIds are passed to the repository, which decides which rows between or at them
     * are removed.
     */
    fun deleteChatMessages(chatMessage: ChatMessage, chatMessage2: ChatMessage) {
        dbLaunch({
            localChatRepository.deleteChatMessages(chatMessage.msgId, chatMessage2.msgId)
        })
    }

    fun deleteChatMessagesList(chatMessageList: List<ChatMessage>) {
        dbLaunch({
            chatMessageList.forEach { localChatRepository.deleteChatMessage(it.msgId) }
        })
    }

    /**
     * seletedRoles?.id.toString() yields the string "null" when no role is selected, which matches
     * the "null" roleId that newBaseChatMessage stores in that case.
     */
    fun deleteDailyLessonChatMessages(dailyLessonId: Int) {
        dbLaunch({
            localChatRepository.deleteDailyLessonChatMessages(
                mUid,
                seletedRoles?.id.toString(),
                dailyLessonId
            )
        })
    }

    /**
     * Chains the new message to the newest stored one in the topic: with a last message at
     * sequence 4, this one gets previousSequence 4 and sequence 5. Callers have to run it off the
     * main thread, as newTextUserMessage does on Dispatchers.Default.
     */
    suspend fun insertUserChatMessage(chatMessage: ChatMessage) {
        val lastChatMsgIdInfo = localChatRepository.getLastChatMsgIdInfo(mTopicId)

        if (lastChatMsgIdInfo == null) {
            // No earlier message in this topic: report it and insert without a link
            Tracker.track("insertUserChatMessage") {
                it.putLong("id", uid)
                it.putInt("topicid", mTopicId)
            }
        } else {
            chatMessage.apply {
                previousMessageId = lastChatMsgIdInfo.messageId
                previousSequence = lastChatMsgIdInfo.sequence
                sequence = lastChatMsgIdInfo.sequence +1
            }
        }
        chatMessage.msgId = localChatRepository.insertChatMessage(chatMessage)
    }

    fun updateUserAudioChatMessage(chatMessage: ChatMessage) {
        dbLaunch({ localChatRepository.updateUserMsgAudioChatMessage(chatMessage) })
    }

    fun updateAiAudioUrlChatMessage(chatMessage: ChatMessage) {
        dbLaunch({ localChatRepository.updateAiAudioUrlChatMessage(chatMessage) })
    }

    /**
     * Every read returns CacheManager.getSelectedRoles(), so this follows the cached selection.
     */
    var seletedRoles: Roles? = null
        get() = CacheManager.getSelectedRoles()
    /**
     * Modes whose messages are never stored locally get an empty list at once, so the screen still
     * receives a value.
     */
    fun getChatMessages() {
        if (guide || isLesson() || isRolePlay() || isCustomTutorTalk() || mDailylessonHistory) {
            chatMessagesLiveData.postValue(emptyList())
            return
        }
        dbLaunch(block = {
            val list = localChatRepository.getChatMessagesPage(
                mUid, seletedRoles?.id.toString(), mTopicId,
                dailyLessonId, lastMsgId, MESSAGE_LIMIT_COUNT
            )
            list.lastOrNull()?.let {
                lastMsgId = it.msgId
            }
            chatMessagesLiveData.postValue(list)
        })
    }

    /**
     * Same query as getChatMessages from the current cursor, posted separately so the screen can
     * tell a further page from the first one.
     */
    fun getChatMessagesMore() {
        dbLaunch(block = {
            val list = localChatRepository.getChatMessagesPage(
                mUid, seletedRoles?.id.toString(), mTopicId,
                dailyLessonId, lastMsgId, MESSAGE_LIMIT_COUNT
            )
            list.lastOrNull()?.let {
                lastMsgId = it.msgId
            }
            chatMessagesMoreLiveData.postValue(list)
        })
    }


    /**
     * A topic id of 0 means free talk.
     */
    private val isFreeTalk: Boolean
        get() = mTopicId == 0

    /**
     * Asks the server for the opening AI message of the current mode. The date sent is the
     * device's local date, with Calendar.MONTH shifted from zero-based, so March is sent as 3.
     */
    fun prompt() = launch({
        aiSpeaking = true

        val currentDate = Calendar.getInstance()
        val year = currentDate.get(Calendar.YEAR)
        val month = currentDate.get(Calendar.MONTH) + 1
        val day = currentDate.get(Calendar.DAY_OF_MONTH)

        // Optional ids are sent only when valid: dailyLessonId when 0 or more, rolePlayId when
        // above -1, uclId when above -1, and udlmdId through getUdlmdId.
        val response = repository.prompt(
            PromptReq(
                voiceRoleId = seletedRoles?.id ?: 0,
                sceneTopicId = mTopicId,
                chatType = chatType,
                speed = CacheManager.getAudioSpeed() ?: "",
                style = seletedRoles?.style?.key.orEmpty(),
                lessonId = lesson?.id,
                dailyLessonId = dailyLessonId.takeIf { it >= 0 },
                streakLessonYear = year,
                streakLessonMonth = month,
                streakLessonDay = day,
                tryAgain = mTryAgain,//换一个提示
                aiReplyMode = CacheManager.getAiReplyMode(),
                rolePlayId = rolePlayId.takeIf { it > -1 }?.toLong(),
                udlmdId = getUdlmdId(),
                ufstId = ufstId,
                uclId = if (uclId > -1L) uclId else null,
            )
        )
        if (response.isSuccess()) {
            val data = response.data
            var newAIChatMessage: ChatMessage? = null
            data?.let { data ->
                newAIChatMessage = newBaseChatMessage(true).apply {
                    msgText = data.text
                    sequence = data.sequence
                    messageId = data.messageId
                    streakLessonId = dailyLessonId
                    hiragana = data.hiragana
                    romaji = data.romaji ?: ""
                    nextMessageId = data.nextMessageId ?: -1
                    pinyin = data.pinyin
                    userFirst = if (data.userFirst == true) 1 else 0
                    canShowPromptHint = data.userFirst ?: false
                    msgSender = if (data.userFirst == true) ChatConst.MSG_SENDER_AI_HINT else ChatConst.MSG_SENDER_AI
                    userFirstDesc = data.userFirstDesc
                    filterText = data.filterText
                    streakInfo = data.streakInfo
                    // A streakInfo marks this as a daily-lesson message and stamps today's date on
                    // it. Its udlmdId goes into whichever mode field is active so later requests
                    // reuse the same lesson record.
                    data.streakInfo?.let { streakInfo ->
                        chatType = CHAT_TYPE_DIALY_LESSON
                        this.year = year
                        this.month = month
                        this.day = day
                        //后续的聊天需要的udlmdid
                        if (isStreakLesson()) {
                            this@ChatViewModel.streakLessonId = streakInfo.udlmdId
                        } else if (isRolePlay()) {
                            this@ChatViewModel.rolePlayUdlmdId = streakInfo.udlmdId
                        } else if (isCustomTutorTalk()) {
                            this@ChatViewModel.customTutorTalkUdlmdId = streakInfo.udlmdId
                        }
                    }
                    // The per-message counters go on the message, while the task progress and
                    // next-lesson ids go on the view model, where submitClientTalkTime and the
                    // lesson screens read them.
                    data.lessonInfo?.let {
                        interest = it.interest
                        maxInterest = it.maxInterest
                        leftTimes = it.leftTimes
                        maxTimes = it.maxTimes
                        this@ChatViewModel.nextLessonId = it.nextLessonId
                        this@ChatViewModel.leftTimes = it.leftTimes
                        this@ChatViewModel.taskFinishedNum = it.taskFinishedNum
                        this@ChatViewModel.taskTotalNum = it.taskTotalNum
                        this@ChatViewModel.taskList = it.tasks ?: emptyList()
                        this@ChatViewModel.nextLessonId = it.nextLessonId
                        this@ChatViewModel.nextStudyUnitId = it.nextStudyUnitId
                        this@ChatViewModel.nextLessonSequence = it.nextLessonSequence
                    }

                    if (data.userFirst != true) {//不是主动发言
                        if (!isLesson() && !isRolePlay() && !isCustomTutorTalk()) {//课程、角色扮演和自定义导师对话不在这里保存
                            //保存到数据库
                            insertFirstAIChatMessage(this)
                        }
                        // The server fileUrl is only a fallback; textToAudioLocalByAsync first
                        // tries to produce a local audio file.
                        textToAudioLocalByAsync(this, data.fileUrl)
                    }
                }
            }
            newAIChatMessage?.let {
                // Assigned with value rather than postValue, which LiveData allows only on the
                // main thread.
                newChatMsgLiveData.value = it
            }
        }
    }, onComplete = {
        aiSpeaking = false
    }, onError = {
    })

    /**
     * The check order decides which id is used. In a streak lesson whose streakLessonId is still
     * -1 the result is null, even if rolePlayUdlmdId is set.
     */
    fun getUdlmdId(): Long? = when {
        isStreakLesson() -> streakLessonId.takeIf { it > -1L }
        isRolePlay() -> rolePlayUdlmdId.takeIf { it > -1L }
        isCustomTutorTalk() -> customTutorTalkUdlmdId.takeIf { it > -1L }
        else -> null
    }

    /**
     * Uploads a recording for speech-to-text. Unlike getUdlmdId, udlmdId here is the raw field, so
     * -1 is sent while no lesson record exists. A non-success response posts nothing; only success
     * reaches audioToTextsuccess.
     */
    fun audioToText(
        filePath: String,
        index: Int = -1,
        newUserAudioList: ArrayList<ChatMessage>? = null,
        isFirstAudioMessage: Boolean = false,
        duration: Int,
        dlId: Long? = null,
    ) =
        launch({
            val timeZone = getLocalTimeZone(true)
            val response = repository.audioToText(
                filePath,
                timeZone = timeZone,
                chatType = chatType,
                dlId = dlId,
                unrptId = rolePlayId.takeIf { isRolePlay() }?.toLong(),
                uclId = uclId.takeIf { isCustomTutorTalk() },
                udlmdId = when {
                    isStreakLesson() -> streakLessonId
                    isRolePlay() -> rolePlayUdlmdId
                    isCustomTutorTalk() -> customTutorTalkUdlmdId
                    else -> null
                }
            )
            if (response.isSuccess()) {
                audioToTextsuccess(response.data, filePath, index, newUserAudioList, isFirstAudioMessage, duration)
            }
        }, onComplete = {
        })

    /**
     * Runs AudioToTextSuccessAction with this view model in its own launch; it is also public so
     * callers holding a recognition result can feed it in directly.
     */
    fun audioToTextsuccess(
        audioToTextRes: AudioToTextRes?,
        filePath: String,
        index: Int = -1,
        newUserAudioList: ArrayList<ChatMessage>? = null,
        isFirstAudioMessage: Boolean = false,
        duration: Int = 0
    ) = launch({
        AudioToTextSuccessAction(
            audioToTextRes,
            this@ChatViewModel,
            isFirstAudioMessage,
            newUserAudioList,
            filePath,
            index,
            duration
        ).invoke(this)
    })

    /**
     * Callback form of audioToText: failed runs both for a non-success response and for a thrown
     * error. The returned Job lets the caller cancel the request.
     */
    fun audioToTextByFile(
        filePath: String,
        chatType: Int?,
        success: (audioToText: BaseResponse<AudioToTextRes>) -> Unit,
        failed: () -> Unit,
        dlId: Long?
    ): Job {
        return launch({
            val res = repository.audioToText(
                filePath,
                getLocalTimeZone(true),
                chatType,
                dlId,
                if(isRolePlay()) rolePlayId.toLong() else null,
                if(isCustomTutorTalk()) uclId else null,
                if(isStreakLesson()) streakLessonId else if(isRolePlay()) rolePlayUdlmdId else if(isCustomTutorTalk()) customTutorTalkUdlmdId else null,
            )
            if (res.isSuccess()) {
                success(res)
            } else {
                failed()
            }
        }, onError = { failed() })
    }
    /**
     * Sends one user turn with its recent history and produces the AI reply. The user message's
     * teachErrMode is sent as convMode and reused for the reply.
     */
    fun chatByContext(
        lastHistoryMsg :  ArrayList<HistoryMsg>,
        lastAiMsg: ChatMessage?,
        userMsg: ChatMessage,
    ): Job{
        return launch({
            // onComplete resets this flag when the request ends, whether it succeeds, fails or throws.
            aiSpeaking = true
            val (currentYear, currentMonth, currentDay) = Calendar.getInstance().let {
                Triple(it.get(Calendar.YEAR), it.get(Calendar.MONTH) + 1, it.get(Calendar.DAY_OF_MONTH))
            }
            val teachMode = userMsg.teachErrMode
            val req = ChatByContextReq(
                sceneTopicId = mTopicId,
                voiceRoleId = seletedRoles?.id ?: 0,
                chatType = chatType,
                audioUrl = userMsg.msgAudioUrl,
                messages = lastHistoryMsg,
                speed =  CacheManager.getAudioSpeed() ?: "",
                previousMessageId = lastAiMsg?.messageId ?: -1,
                previousSequence = lastAiMsg?.sequence ?: -1,
                style = seletedRoles?.style?.key ?: "",
                streakLessonYear = currentYear,
                streakLessonMonth = currentMonth,
                streakLessonDay = currentDay,
                streakLessonId = if (dailyLessonId >= 0) dailyLessonId else null,
                tryAgain = mTryAgain,
                aiReplyMode = CacheManager.getAiReplyMode(),
                rolePlayId  =  if(rolePlayId >= 0) rolePlayId.toLong() else null,
                udlmdId = getUdlmdId(),
                timeZone = getLocalTimeZone(),
                convMode = teachMode,
                ufstId = ufstId,
                uclId = if(uclId > -1L) uclId else null
            )
            // Lesson mode adds the lesson and study-unit ids after the request object is built.
            if (isLesson()) lesson?.let { req.lessonId = it.id; req.studyUnitId = it.studyUnitId }

            val response = repository.chatByContext(req)
            // On a failed response the error code goes to deleteChatMsgLiveData and no AI message
            // is created.
            if (!response.isSuccess()) {
                deleteChatMsgLiveData.value = response.errCode
                return@launch
            }
            // Message type 2 is a picture message
            if(userMsg.msgType == 2) {
                Tracker.track("PicInterfaceRequest",  block = {
                    it.putString("fromType", "1")
                })
            }
            // A success without data ends the turn with no AI message.
            val chatResp = response.data ?: return@launch
            // Remaining chat allowance is limit minus used, for example 20 - 7 = 13.
            CacheManager.setChatLeftTimes(chatResp.chatLimitTimes - chatResp.chatUsedTimes)
            // The user message is passed as preMessage too, so addAiMessage stores the reply
            // linked to it and runs the daily-lesson grammar check.
            addAiMessage(chatResp, userMsg, userMsg, teachMode, currentYear, currentMonth, currentDay,true)
            // Task progress is refreshed for streak lessons other than podcast and grammar
            // lessons.
            if( isStreakLesson() && chatType != CHAT_TYPE_POD_LESSON && chatType != CHAT_TYPE_GRAAMER_LESSON) {
                // Latest AI reply plus up to six preceding history messages, oldest first
                val realHistory = ArrayList<HistoryMsg>().apply {
                    add(HistoryMsg( "assistant", chatResp.aiMessage?.text ?: ""))
                    // Walking the history backwards and inserting at the front keeps the original
                    // order. With history h1..h10, the list ends as h5, h6, h7, h8, h9, h10
                    // followed by the AI reply; with empty history only the AI reply is sent.
                    for(history in lastHistoryMsg.reversed()) {
                        add(0, history)
                        if(size == 7) break
                    }
                }
                getDLTaskStudyInfo(
                    TaskStudyInfoReq(dailyLessonId.toLong(), getUdlmdId(), realHistory, currentYear, currentMonth, currentDay, chatResp.streakInfo?.numOfSentencesSpoken, chatResp.streakInfo?.numOfSentencesSpokenLimit),
                    false
                )
            }
        }, onComplete = {
            aiSpeaking = false
        })
    }

	/**
	 * Builds and publishes the AI reply from a ChatResp, copies streak and lesson progress into
	 * the view model, uploads any pending pronunciation score, stores the reply and starts its
	 * audio. preMessage decides the follow-up: when it equals userMsg the reply is stored linked
	 * to the user message and the grammar check runs; otherwise the reply is stored unlinked and
	 * marked as not newly inserted and stopped.
	 */
	suspend fun addAiMessage(
		chatResp: ChatResp, userMsg: ChatMessage, preMessage: ChatMessage?, teachMode: Int, currentYear: Int, currentMonth: Int, currentDay: Int, isByContext: Boolean,
	): ChatMessage {
		val newChatMsg = newBaseChatMessage(true);
		newChatMsg.isByContext = isByContext;
		newChatMsg.apply {
			msgText = chatResp.aiMessage?.text ?: "";
			messageId = (chatResp.aiMessage?.messageId ?: 0);
			sequence = (chatResp.aiMessage?.sequence ?: 0);
			previousSequence = userMsg.sequence;
			streakLessonId = dailyLessonId
			popup = chatResp.popup
			type = chatResp.type
			hiragana = chatResp.aiMessage?.hiragana
			romaji = (chatResp.aiMessage?.romaji ?: "")
			nextMessageId = (chatResp.aiMessage?.nextMessageId ?: -1);
			pinyin = chatResp.aiMessage?.pinyin
			filterText = chatResp.aiMessage?.filterText
			teachErrMode = teachMode
			streakInfo = chatResp.streakInfo;
			// Besides the message, the streakInfo itself gets the date, so the DailyLessonEvent
			// listeners receive the lesson day with it.
			chatResp.streakInfo?.let {
				chatType = CHAT_TYPE_DIALY_LESSON
				this.year = currentYear
				this.month = currentMonth
				this.day = currentDay
				it.dlYear = currentYear
				it.dlMonth = currentMonth
				it.dlDay = currentDay
				if (isStreakLesson()) {
					this@ChatViewModel.streakLessonId = it.udlmdId
					if (!isDialyLesson()) {
						// Only daily and podcast lesson chat types (5, 11 or 12) keep the server result.
						it.result = -1
					}
					LiveDataBus.getLiveData(DailyLessonEvent::class.java).postValue(DailyLessonEvent(dailyLessonId, it))
				} else if (isRolePlay()) {
					this@ChatViewModel.rolePlayUdlmdId = it.udlmdId
				} else if (isCustomTutorTalk()) {
					this@ChatViewModel.customTutorTalkUdlmdId = it.udlmdId
				}
			}
		}
		// Overwritten on every reply, including with null when the response has no streakInfo.
		mLastStreakInfo = chatResp.streakInfo;
		
		
		chatResp?.lessonInfo?.apply info@{
			newChatMsg.apply {
				interest = this@info.interest
				maxInterest = this@info.maxInterest
				leftTimes = this@info.leftTimes
				maxTimes = this@info.maxTimes
				
			}
			this@ChatViewModel.nextLessonId = this.nextLessonId
			this@ChatViewModel.leftTimes = this.leftTimes
			// The finished count starts at -1, so the first response with one finished task emits;
			// a count of 0 never emits, and an unchanged count emits nothing.
			if (this.taskFinishedNum > 0 && this.taskFinishedNum > this@ChatViewModel.taskFinishedNum) {
				newTaskCompleteInternal.emit(Unit)
			}
			this@ChatViewModel.taskFinishedNum = this.taskFinishedNum
			this@ChatViewModel.taskTotalNum = this.taskTotalNum
			this@ChatViewModel.taskList = this.tasks ?: emptyList()
			this@ChatViewModel.nextLessonId = this.nextLessonId
			this@ChatViewModel.nextStudyUnitId = this.nextStudyUnitId
			this@ChatViewModel.nextLessonSequence = this.nextLessonSequence
		}
		
		// The server's id for the user message is needed before uploadPronuncScoreInfoIfNeed,
		// which skips messages whose messageId is -1 or below.
		userMsg.messageId = chatResp.userMessage.messageId;
		newChatMsg.previousMessageId = chatResp.userMessage.messageId;
		
		uploadPronuncScoreInfoIfNeed(userMsg);
		if (!isLesson() && !isRolePlay() && !isCustomTutorTalk()) {
			// chatByContext passes the same object for both arguments, so this comparison is true
			// on that path.
			if (preMessage == userMsg) {
				insertAIChatMessage(newChatMsg, userMsg.msgId, chatResp.userMessage.messageId);
			} else {
				insertAIChatMessage(newChatMsg)
			}
		}
		if (preMessage == userMsg) {
			setGrammarForDL(userMsg);
		} else {
			newChatMsg.isNewInsert = (false);
			newChatMsg.playStatus = (PLAY_STATUS_ON_STOP);
			
		}
		// Audio is attached after the message is stored, so updateAiAudioChatMessage can update
		// the same row.
		textToAudioLocalByAsync(newChatMsg, chatResp.aiMessage?.fileUrl);
		newChatMsgLiveData.value = (newChatMsg);
		return newChatMsg;
	}
	
	
	/**
	 * Builds the teaching explanation that accompanies a corrected turn from tecMessage.
	 * teachErrMsg = 1 marks it, no sequence or nextMessageId is set, and it has no server audio
	 * URL, so audio comes only from local synthesis. Streak and lesson progress are applied as in
	 * addAiMessage, and when stored the message is always linked to the user message.
	 */
	suspend fun addTeachMessage(
		chatResp: ChatResp, userMsg: ChatMessage, teachMode: Int, currentYear: Int, currentMonth: Int, currentDay: Int
	): ChatMessage {
		val newChatMsg = newBaseChatMessage(true);
		
		newChatMsg.apply {
			msgText = chatResp.tecMessage?.explanation ?: "";
			messageId = (chatResp.tecMessage?.messageId ?: 0);
			previousSequence = userMsg.sequence;
			streakLessonId = dailyLessonId
			popup = chatResp.popup
			type = chatResp.type
			hiragana = chatResp.tecMessage?.hiragana
			romaji = (chatResp.tecMessage?.romaji ?: "")
			pinyin = chatResp.tecMessage?.pinyin
			filterText = chatResp.tecMessage?.filterText
			teachErrMode = teachMode
			teachErrMsg = 1
			streakInfo = chatResp.streakInfo;
			chatResp.streakInfo?.let {
				chatType = CHAT_TYPE_DIALY_LESSON
				this.year = currentYear
				this.month = currentMonth
				this.day = currentDay
				it.dlYear = currentYear
				it.dlMonth = currentMonth
				it.dlDay = currentDay
				if (isStreakLesson()) {
					this@ChatViewModel.streakLessonId = it.udlmdId
					if (!isDialyLesson()) {
						it.result = -1
					}
					LiveDataBus.getLiveData(DailyLessonEvent::class.java).postValue(DailyLessonEvent(dailyLessonId, it))
				} else if (isRolePlay()) {
					this@ChatViewModel.rolePlayUdlmdId = it.udlmdId
				} else if (isCustomTutorTalk()) {
					this@ChatViewModel.customTutorTalkUdlmdId = it.udlmdId
				}
			}
		}
		
		
		chatResp?.lessonInfo?.apply info@{
			newChatMsg.apply {
				interest = this@info.interest
				maxInterest = this@info.maxInterest
				leftTimes = this@info.leftTimes
				maxTimes = this@info.maxTimes
				
			}
			this@ChatViewModel.nextLessonId = this.nextLessonId
			this@ChatViewModel.leftTimes = this.leftTimes
			if (this.taskFinishedNum > 0 && this.taskFinishedNum > this@ChatViewModel.taskFinishedNum) {
				newTaskCompleteInternal.emit(Unit)
			}
			this@ChatViewModel.taskFinishedNum = this.taskFinishedNum
			this@ChatViewModel.taskTotalNum = this.taskTotalNum
			this@ChatViewModel.taskList = this.tasks ?: emptyList()
			this@ChatViewModel.nextLessonId = this.nextLessonId
			this@ChatViewModel.nextStudyUnitId = this.nextStudyUnitId
			this@ChatViewModel.nextLessonSequence = this.nextLessonSequence
		}
		
		userMsg.messageId = chatResp.userMessage.messageId;
		newChatMsg.previousMessageId = chatResp.userMessage.messageId;
		
		uploadPronuncScoreInfoIfNeed(userMsg);
		
		if (!isLesson() && !isRolePlay() && !isCustomTutorTalk()) {
			insertAIChatMessage(newChatMsg, userMsg.msgId, chatResp.userMessage.messageId);
		}
		
		textToAudioLocalByAsync(newChatMsg, null);
		newChatMsgLiveData.value = (newChatMsg);
		return newChatMsg;
	}
	
	
	
	
	/**
	 * When true, messages are neither stored nor loaded locally.
	 */
	var guide: Boolean = false;
	
	
	public fun isLesson(): Boolean {
		return chatType == CHAT_TYPE_LESSON
	}
	public fun isRolePlay(): Boolean {
		return chatType == CHAT_TYPE_ROLE_PLAY
	}
	/**
	 * Decided by dailyLessonId alone, so an id of 0 counts and chatType plays no part.
	 */
	public fun isStreakLesson(): Boolean {
		return dailyLessonId >= 0;
	}
	public fun isChatTypeFreeTalk(): Boolean {
		return chatType == CHAT_TYPE_FREE_TALK
	}
	/**
	 * The styled-talk and AI-tool checks below, like this one, read the mFrom origin string set by
	 * the screen.
	 */
	public fun isFreeTalkTutor(): Boolean {
		return mFrom.equals("from_free_tutor");
	}
	
	public fun isStyledTalk(): Boolean {
		return mFrom.equals("from_styled_talk");
	}
	
	public fun isCustomTutorTalk(): Boolean {
		return chatType == CHAT_TYPE_CUSTOM_LESSON
	}
	
	// Daily lessons (5, 11) and podcast lessons (12): they show the progress bar and end-lesson button.
	public fun isDialyLesson(): Boolean {
		return (chatType == CHAT_TYPE_DIALY_LESSON || chatType == CHAT_TYPE_DIALY_LESSON2 || chatType == CHAT_TYPE_POD_LESSON)
	}
	
	
	public fun isAiToolOrGame(): Boolean {
		return mFrom.equals("from_ai_tools") || mFrom.equals("from_ai_games");
	}
	
	/**
	 * Teaching mode 2 counts only inside a streak lesson; mode 2 in free talk gives false.
	 */
	public fun isTeachMode(teachMode: Int): Boolean {
		return isStreakLesson() && teachMode == 2;
	}
	/**
	 * Recomputed on every read. With dailyLessonId 3 and chatAType 11 the type is 11 even if
	 * rolePlayId is set. With only rolePlayId 5 it is 7. Styled talk maps to CHAT_TYPE_FREE_TALK,
	 * and topic 0 is tested before the free-tutor origin, so a free tutor session with topic 0
	 * reports 1. Messages built earlier keep the type they were created with.
	 */
	val chatType: Int
		get() {
			var tempType: Int;
			if (dailyLessonId >= 0 || uclId > -1) {
				tempType = chatAType
			} else if (rolePlayId >= 0) {
				tempType = CHAT_TYPE_ROLE_PLAY
			} else {
				if (lesson != null) {
					tempType = CHAT_TYPE_LESSON
				} else if (isFreeTalk) {
					tempType = CHAT_TYPE_FREE_TALK
				} else if (isFreeTalkTutor()) {
					tempType = CHAT_TYPE_FREE_TALK_TUTOR
				} else if (isTestPreparation) {
					tempType = CHAT_TYPE_TEST_PREPARATION
				} else if (isStyledTalk()) {
					tempType = CHAT_TYPE_FREE_TALK
				} else {
					tempType = CHAT_TYPE_OTHER
				}
			}
			return tempType;
		}
	
	/**
	 * Default languages are read from CacheManager on each call, because Kotlin evaluates default
	 * arguments at call time. Success and failure both report through translateResult.
	 */
	fun translateText(text: String, sourceLanguage: String = CacheManager.getLearnLanguage()?.name ?: "", targetLang: String = CacheManager.getNativeLanguage2()?.name ?: "", translateResult: (Boolean, String) -> Unit): Job {
		return launch({
			translateTextRequest(this@ChatViewModel, text, sourceLanguage, targetLang, translateResult)
		}, onError = {
			translateTextFailure(it, translateResult)
		}, onComplete = {
		})
	}

    /**
     * A thrown error emits the caller's key with an empty text, GenericException and error code
     * -1, so a collector waiting on that key still gets an answer.
     */
    fun translateText2(
        key:String="",
        text: String,
        sourceLanguage: String = CacheManager.getLearnLanguage()?.name ?: "",
        targetLang: String = CacheManager.getNativeLanguage2()?.name ?: "",
    ) = launch(block = {
        val result = Result2.baseResponse2Result2(
            repository.translateText(
                TranslateTextNewReq(
                    text = text,
                    sourceLang = sourceLanguage,
                    targetLang = targetLang,
                    type = 1
                )
            )
        )
        translateInternal.emit(Result2(result.type, (key to (result.t?.translateText ?: "")), result.errorCode))
    }, onError = {
        translateInternal.emit(Result2(ResultType.GenericException, (key to ""), -1))
    }) {

    }


    /**
     * The recognition result is written through a helper, and a failure is only printed.
     */
    fun updateVoiceRecognizeRet2(message: ChatMessage) {
        dbLaunch(block = {
            updateVoiceRecognizeRet(message, this@ChatViewModel)
        }, onError = {
            it.printStackTrace()
        })
    }

    fun updateSkAudioRecognizeRet2(message: ChatMessage) {
        dbLaunch(block = {
            updateSkAudioRecognizeRet(message, this@ChatViewModel)
        }, onError = { it.printStackTrace() })
    }

    /**
     * Qualified name because this class's method has the same name as the top-level helper it
     * calls.
     */
    fun updateTranslateContent(message: ChatMessage) {
        dbLaunch(block = {
            com.solravan.ai.feature.chat.updateTranslateContent(message, this@ChatViewModel)
        }, onError = { it.printStackTrace() })
    }

    /** 检测语法
     * @param message 输入需要检查的消息
     * @param preMessage 该消息上一句消息（如果有）
     * @param msgChekRet 该消息需要检查的类型
     * @param isNewInsert 是否为新插入的数据
     * **/
    fun simpleCheckGrammar2(
        message: ChatMessage, preMessage: ChatMessage?, msgChekRet: Int, isNewInsert: Boolean,        block:(Boolean,ChatMessage)->Unit
    ) = launch(block = {
        SimpleCheckGrammarScope(message, msgChekRet, this@ChatViewModel, block, preMessage).invoke()
    }, onError = {
        SimpleCheckGrammarErrorHandler(message, this@ChatViewModel).invoke(this, it)
    }) {

    }

    /**评分
     **/
    fun voiceEvaluation(message: ChatMessage,block: (Boolean, ChatMessage) -> Unit,isUserClick:Boolean=false) {
        // Scoring starts only for a message with recorded audio and no result yet. A message
        // already sent for scoring is skipped unless the user tapped, so automatic calls do not
        // repeat the request; every other case reports false at once.
        if (message.audioPath.isNotEmpty() && message.skVoiceRecognizeRet2 == null&&(!message.isSkuAudioReq||isUserClick)) {
            val audioPath = getCacheAudioFile()?.absolutePath
            val audioFileName = randomAudioFileName()
            if (audioPath.isNullOrEmpty()) {
                block(false, message)
                return
            }
            // Takes the last (random-name length + 4) characters of the stored path as the file
            // name: with 20-character random names that is the final 24 characters. The path must
            // be at least that long, or substring throws.
            val recordFileName = message.audioPath.substring(
                message.audioPath.length - audioFileName.length - 4, message.audioPath.length
            )
            // Flagged before the request starts so a second automatic call made while it runs
            // takes the else branch.
            message.isSkuAudioReq = true
            SkAudioAssessManager.startExistsAudioTrans(
                isTestPreparation||isUserClick, audioPath, recordFileName, message.msgText, VoiceEvaluationListener(message, block, this), this
            )
        } else block(false, message)
    }

    /**若存在发音评分信息则上传**/
    internal fun uploadPronuncScoreInfoIfNeed(message: ChatMessage) {
        // Needs both a server messageId and a pending score. savePronuncScoreInfo clears
        // pronuncScore on success, so a later call for the same message does nothing.
        if (message.messageId > -1 && !message.pronuncScore.isNullOrEmpty()) savePronuncScoreInfo(
            SavePronuncScoreInfoReq(
                message.messageId.toLong(),
                message.pronuncScore,
                message.msgText,
                message.pronuncTotalTime,
                message.pronuncTimeString
            ),
            message
        )
    }

    /**
     * The request and its failure are both handled by helper classes that receive this view model.
     */
    fun checkGrammar(req: CheckGrammarReq) = launch(block = {
        CheckGrammarAction(req, this@ChatViewModel).invoke(this)
    }, onError = {
        CheckGrammarFailureHandler(req, this@ChatViewModel).invoke(this, it)
    }) {

    }

    /**
     * Base for every message built here: timestamp now, current uid, topic and chatType, learn
     * language defaulting to "English", and roleId "null" when no role is selected. isNewInsert
     * starts true.
     */
    fun newBaseChatMessage(isRobot: Boolean) =
        ChatMessage(msgTimestamp = System.currentTimeMillis(),
            uid = mUid,
            roleId = seletedRoles?.id?.toString() ?: "null",
            topicId = mTopicId,
            msgSender = isRobot.toInt(),
            learnLanguage = CacheManager.getLearnLanguage()?.name ?: "English",
            isNewInsert = true,
            chatType = chatType)

    /**
     * Guide messages use the guide position as both messageId and sequence and are not stored.
     */
    fun newTextUserMessageFromGuid(msg: String,pos:Int) {
        val message = newBaseChatMessage(false)
        message.msgText = msg
        message.msgType = 1
        message.messageId = pos
        message.sequence=pos
        newChatMsgLiveData.postValue(message)
    }

    /**
     * A message sent from a hint is marked grammar-OK up front. The insert runs before the post,
     * so the message reaches the screen with its msgId and chain links already set; postValue is
     * needed because this runs on Dispatchers.Default.
     */
    fun newTextUserMessage(msg: String,isHints:Boolean=false) {
        val message = newBaseChatMessage(false)
        message.msgText = msg
        message.msgType = 1
        message.streakLessonId = dailyLessonId
        if(isHints){
            message.grammarCheckRet=GrammarCheckRet.OK
        }
        message.chatType=chatType
        lifecycleScope.launch(Dispatchers.Default) {
            if(!guide&&!isLesson()&&!isRolePlay()&&!isCustomTutorTalk()) insertUserChatMessage(message)
            newChatMsgLiveData.postValue(message)
        }
    }

    /**
     * Returns the marker at once while it is inserted in the background; the row id from that
     * insert is not copied onto the returned message.
     */
    fun newContextClearedMessage():ChatMessage{
        val message = ChatMessage(msgTimestamp = System.currentTimeMillis(),
            uid = mUid,
            roleId = seletedRoles?.id?.toString() ?: "null",
            topicId = mTopicId,
            msgSender = ChatConst.MSG_SENDER_CONTEXT_CLEARED,
            learnLanguage = CacheManager.getLearnLanguage()?.name ?: "English",
            isNewInsert = true,
            streakLessonId=dailyLessonId,
            chatType = chatType)
        lifecycleScope.launch(Dispatchers.Default) {
            if(!guide&&!isLesson()&&!isRolePlay()&&!isCustomTutorTalk()) localChatRepository.insertChatMessage(message)
        }
        return message
    }


    /**
     * 检查是否正在加载提示
     */
    fun isHintsLoading() = isHintsLoading

    /**
     * 设置提示加载状态
     */
    fun setHintsLoading(isHintsLoading: Boolean) {
        this.isHintsLoading = isHintsLoading
    }

    /**
     * Skips the call while a hints request is running.
     */
    fun chatAssistantHints(
        isCLick: Boolean,
        lastHistoryMsg: ArrayList<HistoryMsg>,
    ) {
        if (isHintsLoading) {
            return
        }
        // Status in the first slot: 1 = hints loaded, 2 = failed or nothing to hint on
        if (lastHistoryMsg.isEmpty()) {
            // No history means nothing to hint on, so failure status 2 is published without a
            // request.
            isHintsLoading = false
            chatHintsLiveData.value = Triple(2, isCLick, arrayListOf())
            return
        }
        launch(onError = {
            chatHintsLiveData.value = Triple(2, isCLick, arrayListOf())
        }, onComplete = {
            isHintsLoading = false
        }, block = {
            val chatAssistantReq = ChatAssistantReq(
                scene = "hints",
                chatType = chatType,
                dlId = if (dailyLessonId > -1) dailyLessonId else null,
                unrptId = if (isRolePlay()) rolePlayId else null,
                ufstId = ufstId,
                messages = lastHistoryMsg
            )
            isHintsLoading = true
            val result = repository.chatAssistant(chatAssistantReq)
            isHintsLoading = false
            if (result.isSuccess()) {
                // A success with no hints still reports status 1 with an empty list.
                val hintList = arrayListOf<HintMsg>()
                result.data?.hints?.let { hintList.addAll(it) }
                chatHintsLiveData.value = Triple(1, isCLick, hintList)
            } else {
                chatHintsLiveData.value = Triple(2, isCLick, arrayListOf())
            }
        })
    }

    /**
     * Asks for a new topic from the recent history; failures are ignored and nothing is published.
     */
    fun changeTopic(lastHistoryMsg: ArrayList<HistoryMsg>) {
        launch(onError = {
        }, block = {
            val chatAssistantReq = ChatAssistantReq(
                scene = "topic_change",
                chatType = chatType,
                ufstId = ufstId,
                messages = lastHistoryMsg,
            )
            val result = repository.changeTopic(chatAssistantReq)
            if (result.isSuccess()) {
                // The new AI line is built like the opening prompt message, stored when the mode
                // keeps local history, and given audio.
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

                        if (!isLesson() && !isRolePlay() && !isCustomTutorTalk()) {
                            insertFirstAIChatMessage(it)
                        }

                        textToAudioLocalByAsync(it, result.data?.fileUrl)
                    }
                    newChatMsgLiveData.value = newChatMessage
                }
            }
        })
    }

    fun searchEmoji(
        keywords: String,
        searchEmojiResult: (isSuccess: Boolean, emojiId: String) -> Unit,
    ) {
        // Reports through the callback; a success without data gives an empty emoji id.
        launch(onError = {
            searchEmojiResult(false, "")
        }, block = {
            val result = repository.searchEmoji(keywords)
            if (result.isSuccess()) {
                // False is reported when the call throws or the result is not a success.
                searchEmojiResult(true, result.data ?: "")
            } else {
                searchEmojiResult(false, "")
            }
        })
    }

    // ── Pronunciation ────────────────────────────────────────────────────────────

    fun getPhoneticSymbol(
        word: String,
        phoneticSymbolResult: (isSuccess: Boolean, phoneticSymbol: String) -> Unit,
    ) {
        // Reports through the callback; a success without data gives an empty string.
        launch(onError = {
            phoneticSymbolResult(false, "")
        }, block = {
            val result = repository.getPhoneticSymbol(word)
            if (result.isSuccess()) {
                phoneticSymbolResult(true, result.data ?: "")
            } else {
                phoneticSymbolResult(false, "")
            }
        })
    }

    // ── Voice evaluate ──────────────────────────────────────────────────────────

    /**
     * Recognizes the voice in [file] against [content] and emits the result to [getVoiceRecognition].
     * [type] defaults to "2".
     */
    fun voiceRecognize(file: String, content: String, type: String = "2") {
        // A thrown error is ignored and nothing is emitted.
        launch(onError = { }, block = {
            val result = Result2.baseResponse2Result2(
                voiceEvaluateRepository.voiceRecognize(file, content, type)
            )
            voiceRecognitionInternal.emit(result)
        })
    }

    /**
     * Same flow as voiceRecognize for audio already on the server, addressed by URL.
     */
    fun voiceRecognizeByUrl(fileUrl: String, content: String) {
        launch({
            val result = voiceEvaluateRepository.voiceRecognizeByUrl(WordEvaluateReq(fileUrl, content))
            voiceRecognitionInternal.emit(Result2.baseResponse2Result2(result))
        }, onError = { })
    }

    /**
     * Deletes on the server by messageId, then wraps the outcome in a BaseResponse carrying the
     * message itself so the Result2 holds it. The adapter row is searched by local msgId from the
     * newest end.
     */
    suspend fun deleteMessageInternal(message: ChatMessage): Result2<ChatMessage> {
        val result = repository.deleteMessage(MessageReq(message.messageId))
        val result2 = Result2.baseResponse2Result2(BaseResponse(result.errCode, message, result.message))
        if (result2.type == ResultType.OK) {
            var position = -1
            val mutableList = chatMessageAdapter.mDatas
            var i = mutableList.size - 1
            while (i >= 0) {
                if (message.msgId == mutableList[i].msgId) {
                    position = i
                    break
                }
                --i
            }
            if (position >= 0) {
                // Collect the message and the replies that follow it, up to the next user message;
                // later positions go first so removing them keeps the earlier indices valid
                val positionList = mutableListOf<Int>()
                positionList.add(position)
                // For rows u1 at 3, replies at 4 and 5 linked to u1, and the next user row at 6,
                // positionList becomes [5, 4, 3]. The user row at 6 stops the scan but is still
                // added if it has a preMessage. Replies produced by getUserMessageRecordById are
                // caught through their preMessage.
                for (i in position + 1 until mutableList.size) {
                    if (mutableList[i].previousMessageId == message.messageId || mutableList[i].preMessage != null) {
                        positionList.add(0, i)
                    }

                    if (mutableList[i].isFromUser()) {
                        break
                    }
                }

                if (positionList.isNotEmpty()) {
                    val msgList = mutableListOf<ChatMessage>()
                    // The positions are in descending order, so each removeAt leaves the indices
                    // still to be removed unchanged.
                    for (pos in positionList) {
                        val chatMessage = mutableList.removeAt(pos)
                        msgList.add(chatMessage)
                    }
                    for (pos in positionList) {
                        chatMessageAdapter.notifyItemRemoved(pos)
                    }
                    // Local rows go through the list delete, one dbLaunch for the whole set.
                    deleteChatMessagesList(msgList)
                } else {
                    val chatMessage = mutableList.removeAt(position)
                    chatMessageAdapter.notifyItemRemoved(position)
                    deleteChatMessage(chatMessage)
                }
            }
            return Result2(ResultType.OK, message)
        }
        // On failure the adapter and the local table are left untouched.
        return Result2(result2.type, message)
    }

    /**
     * Deletes without publishing the result; revokeMessage below publishes it.
     */
    fun deleteMessage(message: ChatMessage) {
        launch({
            deleteMessageInternal(message)
        }, onError = { })
    }

    fun revokeMessage(message: ChatMessage) {
        launch({
            revokeMessageInternal.value = deleteMessageInternal(message)
        }, onError = { })
    }

    /**
     * Result goes to the learnAboutWord StateFlow; a thrown error leaves the previous value.
     */
    fun learnAboutWord(word: String) {
        launch({
            val result = repository.learnAboutWord(word)
            learnAboutWordInternal.value = Result2.baseResponse2Result2(result)
        }, onError = { })
    }


    /**
     * Index 1 is an image-only AI message and index 5 the user-side closing line. Every other
     * index takes the next guideArr entry through guidePos, so entries are used in order
     * regardless of index: 2, 3 and 4 take entries 0 to 2, and 6 takes entry 3. Index 2
     * substitutes the selected role's username for %s.
     */
    private fun generateMsg(index: Int, guideArr: Array<String>): ChatMessage? {
        return when (index) {
            1 -> newBaseChatMessage(true).apply {
                msgAudioUrl = ""
                msgText = ""
                sequence = index
                messageId = index
                imgResId = R.drawable.flower
            }
            5 -> newBaseChatMessage(false).apply {
                msgAudioUrl = ""
                msgText = getLearnLanguageResources().getString(R.string.guide_start_journey)
                sequence = index
                messageId = index
            }
            else -> {
                if (guidePos < guideArr.size) {
                    val text = guideArr[guidePos++]
                    val finalText = if (index == 2) {
                        CacheManager.getSelectedRoles()?.let { text.replace("%s", it.username ?: "") } ?: text
                    } else {
                        text
                    }
                    newBaseChatMessage(true).apply {
                        msgAudioUrl = ""
                        msgText = finalText
                        sequence = index
                        messageId = index
                    }
                } else {
                    // Once the array is used up, the sizes are logged and null is returned, so
                    // showNextGuide posts nothing.
                    val bundle = Bundle().apply {
                        putInt("index", index)
                        putInt("arr", guideArr.size)
                        putInt("guidePos", guidePos)
                    }
                    TrackEventLib.logEvent("chat_guide_oversize", bundle)
                    null
                }
            }
        }
    }

    /**
     * currIndex is the index of the message on screen; the next guide message is built for
     * currIndex + 1.
     */
    fun showNextGuide(currIndex: Int) {
        val message = generateMsg(currIndex + 1, guideArr)
        if (message != null) {
            newChatMsgLiveData.value = message
        }
    }

    /**
     * Builds a separate Resources with the learn language's locale so guide texts follow it, not
     * the device language. An abbr like "pt-BR" is split into language and country; a single part
     * is used as the language alone; with no selection it stays Locale.US. A new Resources object
     * is created on each call.
     */
    fun getLearnLanguageResources(): Resources {
        val context = App.appContext
        val resources: Resources = context.getResources()
        var locale = Locale.US
        
        // Only use selected learn language
        val selectedLang: LearnLanguage? = CacheManager.getLearnLanguage()
        val currentLangAbbr = selectedLang?.abbr
        if (selectedLang != null && currentLangAbbr != null) {
            val langArr = currentLangAbbr.split("-")
            locale = if (langArr.size == 1) Locale(currentLangAbbr) else Locale(langArr[0], langArr[1])
        }
        val configuration = Configuration(resources.getConfiguration())
        configuration.locale = locale
        return Resources(resources.getAssets(), resources.getDisplayMetrics(), configuration)
    }

    /**
     * Uploads the finished lesson's scores while showing loading. DailyLessonTodayEvent is posted
     * at most once per view model, only when the server returns true for a streak lesson;
     * mIsPostDailyLessonTodayEvent blocks later posts.
     */
    fun uploadUdlmHistoryMessage(
        req: UdlmdHistoryMessageReq,
        needPost: Boolean
    ) = launch(
        onError = {
            setUdlmHistoryInternal.emit(Result2(ResultType.GenericException))
        },
        block = {
            showLoading()
            val result =
                Result2.baseResponse2Result2(repository.uploadHistoryMessage(req))
            setUdlmHistoryInternal.emit(result)
            if ((result.t ?: false) && isStreakLesson() && !mIsPostDailyLessonTodayEvent) {
                LiveDataBus.getLiveData(DailyLessonTodayEvent::class.java)
                    .postValue(DailyLessonTodayEvent(dailyLessonId, streakLessonId))
                mIsPostDailyLessonTodayEvent = true
            }
        },
        onComplete = {
            hideLoading()
        }
    )

    /**
     * Loads the whole daily-lesson conversation without paging; if the query fails, null is posted
     * so the screen can tell failure from an empty list.
     */
    fun getDailyLessonMessage() {
        dbLaunch({
            val list = localChatRepository.getChatMessages(
                mUid,
                seletedRoles?.id.toString(),
                mTopicId,
                dailyLessonId
            )
            for (message in list) {
            }
            chatMessagesLiveData.postValue(list)
        }, {
            chatMessagesLiveData.postValue(null)
        }, {
        })
    }

    /**
     * Uploads an audio file tagged with an entity id and type; the result and any error are
     * ignored.
     */
    fun uploadMp3File(
        filePath: String,
        entityId: Int,
        entityType: String,
        d3Vao: List<AudioViseme>? = null
    ) = launch(
        onError = {
        },
        block = {
            repository.uploadMp3File(filePath, entityId, entityType, d3Vao)
        },
        onComplete = {
        }
    )


    // 拓展翻译
    fun expansionTranslateText(req: ExpansionTextReq, selectStart: Int, selectLen: Int) = launch(
        onError = {
            expansionInternal.emit(Pair(req, Result2(ResultType.GenericException)))
        },
        block = {
            val httpResult =
                Result2.baseResponse2Result2(repository.expansionTranslateTextNew(req))
            req.localSelectStart = selectStart
            req.localSelectLen = selectLen

            httpResult.t?.let {
                it.selectStart = selectStart
                it.selectLen = selectLen
            }
            expansionInternal.emit(Pair(req, httpResult))
        },
        onComplete = {
        }
    )


    /**
     * Both this and setPronunciationNum publish the converted server result to their StateFlow and
     * GenericException when the call throws.
     */
    fun fetchCommParamsNum() = launch(
        onError = {
            commParamsNumInternal.emit(Result2(ResultType.GenericException))
        },
        block = {
            commParamsNumInternal.emit(Result2.baseResponse2Result2(repository.getV26CommParams()))
        },
    )

    fun setPronunciationNum(num: Int) = launch(block = {
        setPronunciationNumInternal.emit(
            Result2.baseResponse2Result2(
                repository.setPronunciationNum(
                    PronunciationNumReq((num))
                )
            )
        )
    }, onError = {
        setPronunciationNumInternal.emit(Result2(ResultType.GenericException))
    })


    /**
     * Skipped entirely when the selected role has isOpenAiRoles set. The message is marked loading
     * and its retry count raised before synthesis runs on the IO dispatcher. The URL then prefers
     * the local file, then the server fileUrl, then an empty string, and the message is
     * republished on audioChatMsgLiveData.
     */
    fun textToAudioLocalByAsync(message: ChatMessage, fileUrl: String?) {
        if(CacheManager.getSelectedRoles()?.isOpenAiRoles == true) return
        launch(block = {
            val key = message.msgTimestamp.toString()
            // A conversion for this message is already running
            if (textToAudioHashMap.containsKey(key)) {
                postClientException("textToAudioHashMap===hasKey==" + message.msgTimestamp)
                return@launch
            }
            textToAudioHashMap.put(key, message)
            val file = Ref.ObjectRef<File?>()
            message.playStatus = PLAY_STATUS_ON_LOADING
            message.textToAudioRetryCount = message.textToAudioRetryCount + 1
            withContext(Dispatchers.IO) {
                // The audio is synthesised from the message text (with its visemes) and uploaded.
                textToAudioUpload(this@ChatViewModel, message, file)
            }

            message.msgAudioUrl = file.element?.absolutePath ?: fileUrl ?: ""
            audioChatMsgLiveData.setValue(message)
            if (!isLesson() && !isRolePlay() && !message.mIsHistory && !isCustomTutorTalk() && message.msgAudioUrl.isNotEmpty()){
                // History messages and lesson, role-play and custom-tutor messages are not written
                // back, and neither is a message that ended with no audio URL.
                updateAiAudioChatMessage(message)
            }
            textToAudioHashMap.remove(key)
            // Retry on the main thread when no audio file was produced
            if (file.element?.absolutePath.isNullOrEmpty() && message.textToAudioRetryCount < 3) {
                MainHandler.post {
                    textToAudioLocalByAsync(message, fileUrl)
                }
            }
        }, onError = {
            textToAudioLocalDone(it, message, fileUrl, this@ChatViewModel)
        }, onComplete = {})
    }

    /**
     * Runs the scoring on the IO dispatcher; the upload it ends with launches its own request.
     */
    fun uploadLocalUdlmHistoryMessage(
        messageList: List<ChatMessage>?,
        relevance: Int,
        needPost: Boolean = false
    ) {
        launch(block = {
            withContext(Dispatchers.IO) {
                uploadUdlmHistoryMessageInternal(messageList, relevance, needPost)
            }
        }, onError = {
        })
    }



    /**
     * Scores the lesson from the user messages' speech results and uploads them under the active
     * mode's udlmdId. Every user message with a result adds a MessageScore; a missing result or an
     * errId marks audioError with zeros and leaves it out of the averages. Word counts cover every
     * user message with text, scored or not.
     */
    internal fun uploadUdlmHistoryMessageInternal(
        messageList: List<ChatMessage>?,
        relevancePercent: Int,
        needPost: Boolean = false
    ) {
        val messageScoreList = arrayListOf<MessageScore>()
        var totalDialogueScore = 0
        var validDialogueCount = 0
        var integrity = 0
        var rhythm = 0
        var pronunciation = 0
        var pronunciationTotal = 0
        var fluency = 0

        messageList?.forEach { message ->
            if (message.isFromUser()){
                message.skVoiceRecognizeRet2?.let { voiceRet ->
                    val result = voiceRet.result
                    val isError = voiceRet.result == null || voiceRet.errId != null
                    messageScoreList.add(
                        MessageScore(
                            umrId = message.messageId,
                            completeness = result?.integrity ?: 0,
                            rhythm = result?.rhythm ?: 0,
                            accuracy = result?.pronunciation ?: 0,
                            fluency = result?.fluency ?: 0,
                            pronScore = result?.overall ?: 0,
                            audioError = isError
                        )
                    )
                    if (!isError) {
                        totalDialogueScore += (result?.pronunciation ?: 0)
                        integrity += (result?.integrity ?: 0)
                        rhythm += (result?.rhythm ?: 0)
                        pronunciation += (result?.pronunciation ?: 0)
                        fluency += (result?.fluency ?: 0)
                        validDialogueCount++
                    }
                }
                if (message.msgText.isNotEmpty()) {
                    pronunciationTotal += message.msgText.getWordNum()
                }
            }
        }

        var stars = 1
        if (validDialogueCount > 0) {
            // Integer division truncates: pronunciation scores 80 and 65 average to 72.
            // totalDialogueScore and pronunciation end up with the same average.
            totalDialogueScore /= validDialogueCount
            integrity /= validDialogueCount
            rhythm /= validDialogueCount
            pronunciation /= validDialogueCount
            fluency /= validDialogueCount

            // Stars range from 1 to 3. Averages 72 with relevance 75 give 3; with no valid score
            // the result stays 1 even at relevance 90.
            if (totalDialogueScore >= 70) {
                stars++
            }
            if (relevancePercent >= 70){
                stars++
            }
        }

        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // The star event is posted only for streak lessons; modes other than streak lesson, role
        // play and custom tutor talk upload nothing.
        if (isStreakLesson()) {
            LiveDataBus.getLiveData(DailyLessonStarEvent::class.java).postValue(
                DailyLessonStarEvent(dailyLessonId, streakLessonId, stars)
            )
            uploadUdlmHistoryMessage(
                UdlmdHistoryMessageReq(
                    streakLessonId,
                    stars,
                    pronunciationTotal,
                    totalDialogueScore,
                    integrity,
                    rhythm,
                    pronunciation,
                    fluency,
                    messageScoreList,
                    getLocalTimeZone(),
                    year,
                    month,
                    day
                ), needPost
            )
        } else if (isRolePlay()) {
            uploadUdlmHistoryMessage(
                UdlmdHistoryMessageReq(
                    rolePlayUdlmdId,
                    stars,
                    pronunciationTotal,
                    totalDialogueScore,
                    integrity,
                    rhythm,
                    pronunciation,
                    fluency,
                    messageScoreList,
                    getLocalTimeZone(),
                    year,
                    month,
                    day
                ), needPost
            )
        } else if (isCustomTutorTalk()) {
            uploadUdlmHistoryMessage(
                UdlmdHistoryMessageReq(
                    customTutorTalkUdlmdId,
                    stars,
                    pronunciationTotal,
                    totalDialogueScore,
                    integrity,
                    rhythm,
                    pronunciation,
                    fluency,
                    messageScoreList,
                    getLocalTimeZone(),
                    year,
                    month,
                    day
                ), needPost
            )
        }
    }



    /**
     * Shows a chosen talk-about line as an AI message that also clears context. Translation
     * visibility follows the setting for the current chat type. The line is stored locally when
     * the mode allows, given audio, and then registered on the server by promptTalkAblut.
     */
    fun sendTalkAbout(talkAboutItem: TalkAboutItem) {
        val message = newBaseChatMessage(isRobot = true).apply {
            msgText = talkAboutItem.value ?: ""
            msgSender = ChatConst.MSG_SENDER_AI_AND_CONTEXT_CLEARED
            hiragana = talkAboutItem.hiragana
            romaji = talkAboutItem.romaji ?: ""
            pinyin = talkAboutItem.pinyin
            isNewInsert = false
            blurText = CacheManager.isAutoBlur()
            showTranslateContent = when (this@ChatViewModel.chatType) {
                CHAT_TYPE_FREE_TALK_TUTOR -> CacheManager.isShowTranslateTutor()
                CHAT_TYPE_GRAAMER_LESSON, CHAT_TYPE_CUSTOM_LESSON -> CacheManager.isShowTranslateGrammer()
                else -> CacheManager.isShowTranslateAll()
            }
        }
        if (!isLesson() && !isRolePlay() && !isCustomTutorTalk()) {
            insertFirstAIChatMessage(message)
        }
        textToAudioLocalByAsync(message, null)
        newChatMsgLiveData.value = message

        promptTalkAblut(
            ArrayList<HistoryMsg>().apply {
                add(HistoryMsg("assistant", talkAboutItem.value ?: ""))
            },
            message
        )
    }

    /**
     * Sends the line as the only assistant history entry so the server records it. On success the
     * server ids are copied onto the message, the local row is updated by msgId when the id is
     * positive, and the message is emitted on talkAboutPrompt; failures are ignored.
     */
    fun promptTalkAblut(
        messageList: ArrayList<HistoryMsg>?,
        message: ChatMessage
    ) = launch(
        block = {
            val currentTime = Calendar.getInstance()
            val year = currentTime.get(Calendar.YEAR) // 年
            val month =
                currentTime.get(Calendar.MONTH) + 1  // 月数Java中是从0-11，所以+1
            val dayOfMonth =
                currentTime.get(Calendar.DAY_OF_MONTH)  //本月中的第几天

            val res = repository.prompt(
                PromptReq(
                    voiceRoleId = seletedRoles?.id ?: 0,
                    sceneTopicId = mTopicId,
                    chatType = chatType,
                    speed = CacheManager.getAudioSpeed() ?: "",
                    style = seletedRoles?.style?.key ?: "",
                    lessonId = lesson?.id,
                    tryAgain = mTryAgain,
                    dailyLessonId = if (dailyLessonId >= 0) dailyLessonId else null,
                    streakLessonYear = year,
                    streakLessonMonth = month,
                    streakLessonDay = dayOfMonth,
                    aiReplyMode = CacheManager.getAiReplyMode(),
                    rolePlayId = rolePlayId.takeIf { it >= 0 }?.toLong(),
                    udlmdId = getUdlmdId(),
                    ufstId = ufstId,
                    uclId = uclId.takeIf { it > -1 },
                    messages = messageList,
                )
            )
            if (res.isSuccess()) {
                message.messageId = res.data?.messageId ?: 0
                message.previousMessageId = res.data?.previousMessageId ?: 0
                if (message.messageId > 0) {
                    localChatRepository.updateChatMessage(message.msgId, message.messageId)
                }
                talkAboutPromptInternal.emit(message)
            }
        },
        onError = {
        },
        onComplete = {

        }
    )

    // 图片文件存储
    fun sendPhoto(filePath: String) {
        launch(
            block = {
                val file = App.appContext.createImageFile() ?: return@launch
                val saveSuccess = Ref.BooleanRef()
                val newImagePath = file.absolutePath ?: return@launch
                // The compressed copy is written on the IO dispatcher. A failed copy returns before
                // the upload, so no message is created or shown.
                withContext(Dispatchers.IO, SendPhotoCompressTask(saveSuccess, filePath, newImagePath))
                if (!saveSuccess.element) return@launch

                val res = repository.uploadFile(newImagePath)
                val msg = newBaseChatMessage(false)
                msg.msgSender = ChatConst.MSG_SENDER_USER_PHOTO
                msg.msgType = 2
                msg.mServerPhotoPath = res.data?.fileUrl ?: ""
                msg.mLocalPhotoPath = newImagePath
                msg.streakLessonId = dailyLessonId
                msg.width = res.data?.width ?: 0
                msg.height = res.data?.height ?: 0
                // 非上课模式/个人设置存储本地
                if (guide || isLesson() || isRolePlay() || isCustomTutorTalk())
                    Unit
                else
                    withContext(Dispatchers.Default, SendPhotoUserMessageSaver(this@ChatViewModel, msg))

                newChatMsgLiveData.value = msg
            },
            onComplete = {
            },
            onError = {
            })
    }


    /**
     * Each emission pairs the result with the phoneme it was requested for, including on failure.
     */
    fun getPhoneticSymbolList(req: PhoneticSymbolReq, phoneme: SKAudioPhoneme) =
        launch(
            block = {
                phoneticSymbolInternal.emit(
                    Pair(
                        phoneme,
                        Result2.baseResponse2Result2(
                            repository.getPhoneticSymbolList(
                                req
                            )
                        )
                    )
                )
            },
            onComplete = {},
            onError = {
                phoneticSymbolInternal.emit(
                    Pair(
                        phoneme,
                        Result2(type = ResultType.GenericException)
                    )
                )
            })

    /**
     * Clearing pronuncScore on success keeps uploadPronuncScoreInfoIfNeed from sending it again.
     */
    fun savePronuncScoreInfo(req: SavePronuncScoreInfoReq, message: ChatMessage) =
        launch(
            block = {
                if (Result2.baseResponse2Result2(
                        repository.savePronuncScoreInfo(req)
                    ).type == ResultType.OK
                ) {
                    message.pronuncScore = null
                }
            },
            onComplete = {},
            onError = {
            })

    /**
     * Fetches the scripted reply that follows message through its nextMessageId and builds it like
     * an AI reply, without a grammar check and not marked as newly inserted. The two messages are
     * linked both ways, which lets deleteMessageInternal remove the reply together with it. A
     * failed response posts the error code to deleteChatMsgLiveData.
     */
    fun getUserMessageRecordById(message: ChatMessage) = launch({
        aiSpeaking = true
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val response: BaseResponse<MessageResp> = repository.getUserMessageRecordById(message.nextMessageId)
        if (response.isSuccess()) {
            val resp = response.data ?: return@launch
            val rsp = newBaseChatMessage(true)
            rsp.msgText = resp.text
            rsp.messageId = resp.messageId
            rsp.sequence = resp.sequence
            rsp.previousSequence = message.sequence
            rsp.streakLessonId = dailyLessonId
            rsp.hiragana = resp.hiragana
            rsp.romaji = resp.romaji ?: ""
            rsp.filterText = resp.filterText
            rsp.nextMessageId = resp.nextMessageId ?: -1L
            rsp.pinyin = resp.pinyin
            rsp.streakInfo = resp.streakInfo

            resp.streakInfo?.let { streakInfo ->
                rsp.chatType = CHAT_TYPE_DIALY_LESSON
                rsp.year = year
                rsp.month = month
                rsp.day = day
                streakInfo.dlYear = year
                streakInfo.dlMonth = month
                streakInfo.dlDay = day
                when {
                    isStreakLesson() -> {
                        streakLessonId = streakInfo.udlmdId
                        if (!isDialyLesson()) {
                            // For a streak lesson outside the daily and podcast lessons, result is
                            // forced to -1 before the event is posted.
                            streakInfo.result = -1
                        }
                        LiveDataBus.getLiveData(DailyLessonEvent::class.java)
                            .postValue(DailyLessonEvent(dailyLessonId, streakInfo))
                    }

                    isRolePlay() -> {
                        rolePlayUdlmdId = streakInfo.udlmdId
                    }

                    isCustomTutorTalk() -> {
                        customTutorTalkUdlmdId = streakInfo.udlmdId
                    }
                }
            }

            resp.lessonInfo?.let {
                rsp.interest = it.interest
                rsp.maxInterest = it.maxInterest
                rsp.leftTimes = it.leftTimes
                rsp.maxTimes = it.maxTimes
                nextLessonId = it.nextLessonId
                leftTimes = it.leftTimes

                if (it.taskFinishedNum > 0 && it.taskFinishedNum > taskFinishedNum) {
                    newTaskCompleteInternal.emit(Unit)
                }
                taskFinishedNum = it.taskFinishedNum
                taskTotalNum = it.taskTotalNum
                taskList = it.tasks ?: emptyList()
                nextLessonId = it.nextLessonId
                nextStudyUnitId = it.nextStudyUnitId
                nextLessonSequence = it.nextLessonSequence
            }

            rsp.previousMessageId = message.messageId
            rsp.preMessage = message
            message.nextMessage = rsp
            if (!isLesson() && !isRolePlay() && !isCustomTutorTalk()) {
                insertAIChatMessage(rsp)
            }
            rsp.isNewInsert = false
            textToAudioLocalByAsync(rsp, resp.fileUrl)

            newChatMsgLiveData.value = rsp
        } else {
            deleteChatMsgLiveData.value = response.errCode
        }
    }, onError = {},
        onComplete = {
            aiSpeaking = false
        })

    /**
     * Shows loading for the request and hides it again in both the error and completion handlers.
     */
    fun getTutorSessionId(
        req: TutorSessionIdReq
    ) = launch({
        showLoading()
        val response: BaseResponse<TutorSessionIdRsp> = repository.getTutorSessionId(req)
        tutorSessionIdInternal.emit(Result2.baseResponse2Result2(response))
    }, onError = {
        hideLoading()
        tutorSessionIdInternal.emit(Result2(ResultType.GenericException))
    }, onComplete = {
        hideLoading()
    })


    /**
     * Fire-and-forget call; the response and any error are ignored.
     */
    fun addUserExpAbove90(
        req: UserExpReq
    ) = launch({
        repository.addUserExpAbove(req)
    }, onError = {}, onComplete = {})


    // 所有对话类型目前都使用 3 分钟的录音上限
    fun getRecordMaxTime() = if (isFreeTalk) {
        // 180000 ms, the same in every branch.
        AudioRecordManager.MAX_TOTAL_TIME_180
    } else if (isFreeTalkTutor()) {
        AudioRecordManager.MAX_TOTAL_TIME_180
    } else if (isStreakLesson()) {
        AudioRecordManager.MAX_TOTAL_TIME_180
    } else if (isRolePlay()) {
        AudioRecordManager.MAX_TOTAL_TIME_180
    } else {
        AudioRecordManager.MAX_TOTAL_TIME_180
    }


    /**
     * Runs SetGrammarForDLAction with this view model; called by addAiMessage when the reply is
     * linked to the user message.
     */
    fun setGrammarForDL(message: ChatMessage) = launch({
        SetGrammarForDLAction(message, this@ChatViewModel).invoke()
    }, onError = {}, onComplete = {})

    fun getAudioToTextDlid(): Long? {
        // Only positive ids are sent: 0 and -1 both give null.
        return if (dailyLessonId > 0) {
            dailyLessonId.toLong()
        } else {
            null
        }
    }

    /**
     *更新好评/差评属性
     */
    fun updateGreatOrNotSelectedChatMessage(chatMessage: ChatMessage) {
        dbLaunch({
            localChatRepository.updateGreatOrNotSelectedChatMessage(chatMessage)
        })
    }

    /**
     * 提交用户在相关课程中的发言时长，sessionId 仅在对话类型为 8 时使用
     */
    fun submitClientTalkTime(time: Int, chatType: Int? = null, sessionId: Long? = null) {
        // The target id depends on the type: role play with rolePlayId 12 reports 12, daily,
        // podcast and grammar lessons report streakLessonId, the AI tutor reports the session id
        // or -1, and a custom lesson (14) falls to 0.
        val ty = chatType ?: this.chatType
        val tid = when (ty) {
            CHAT_TYPE_FREE_TALK, CHAT_TYPE_PICTURE, CHAT_TYPE_FREE_TALK_TUTOR -> {
                CacheManager.getSelectedRoles()?.id?.toLong() ?: -1
            }

            CHAT_TYPE_OTHER, CHAT_TYPE_TEST_PREPARATION -> mTopicId.toLong()
            CHAT_TYPE_LESSON -> lesson?.id?.toLong() ?: -1
            CHAT_TYPE_DIALY_LESSON, CHAT_TYPE_DIALY_LESSON2, CHAT_TYPE_POD_LESSON, CHAT_TYPE_GRAAMER_LESSON -> streakLessonId
            CHAT_TYPE_ROLE_PLAY -> rolePlayId.toLong()
            CHAT_TYPE_AI_TUTOR -> (sessionId ?: -1)
            else -> 0L
        }
        // GlobalScope is not cancelled when the view model is cleared, so the report still goes
        // out as the screen closes.
        GlobalScope.launch {
            SubmitClientTalkTimeAction(tid, ty, time).invoke()
        }
    }
}
