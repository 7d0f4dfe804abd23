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
import com.solravan.ai.feature.account.getUid
import com.solravan.ai.feature.chat.adapter.ChatMessageAdapter
import com.solravan.ai.feature.home.VoiceEvaluateRepository
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class ChatViewModel @Inject constructor(
    val repository: ChatRepository,
    internal val localChatRepository: LocalChatRepository,
    private val voiceEvaluateRepository: VoiceEvaluateRepository
) : BaseViewModel() {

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
        /**
         * Values for needAutoShowHintsStatus, which starts at DEFAULT.
         */
        const val NEED_AUTTO_HINTS_STATUS_DEFAULT = 0
        const val NEED_AUTTO_HINTS_STATUS_START = 1
        const val NEED_AUTTO_HINTS_STATUS_PAUS_ = 2
        const val NEED_AUTTO_HINTS_STATUS_FINISH = 3
        const val NEED_AUTTO_HINTS_STATUS_CLICK_HINTS = 4
        const val NEED_AUTTO_HINTS_STATUS_CLICK_RECORD = 5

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
     * -1 is the starting value before an id is assigned.
     */
    var streakLessonId: Long = -1
    var dailyLessonId = -1
    var dailyLessonTitle = ""
    var isTestPreparation = false
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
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
    var mTopicId = 0
    var rolePlayTitle = ""
    var rolePlayTitleTip = ""
    var rolePlayId = -1
    var rolePlayUdlmdId: Long = -1
    private var styledTalkDes: String? = null
    private var styledTalkTitle: String? = null
    var lesson: Lesson? = null
    private var seletedRoles: Roles? = null
    private var dailyLessonInfo: StreakInfo? = null
    private var ufstId: Long? = null
    var progress = 0
    var leftTimes = -1
    var taskList = listOf<LessonTask>()
    var taskFinishedNum = -1
    var taskTotalNum = -1
    var isDailyLessonFinished = false
    var mIsPostDailyLessonTodayEvent = false
    private var isAutoHintsLessonFinished = false
    /**
     * Read once when the view model is built. A uid change after that is not seen here unless this
     * field is reassigned.
     */
    var mUid = getUid().toString()
    var chatAType = -1
    private var customTutorTalkOverViewList: ArrayList<OverViewItem>? = null

    private var uclId: Long = -1
    var customTutorTalkUdlmdId: Long = -1
    var customTutorTalkTitle = ""
    val chatMessagesLiveData = MutableLiveData<List<ChatMessage>>()
    val deleteChatMsgLiveData = MutableLiveData<Int>()
    val newChatMsgLiveData = MutableLiveData<ChatMessage>()
    val checkGrammarLiveData = MutableLiveData<BaseResponse<CheckGrammarRes>>()
    val audioChatMsgLiveData = MutableLiveData<ChatMessage>()
    val chatMessagesMoreLiveData = MutableLiveData<List<ChatMessage>>()
    var mTaskStudyInfoRsp: TaskStudyInfoRsp? = null
        /**
         * Only this class can assign it; outside code can only read it.
         */
        private set
    /**
     * Starts at Long.MAX_VALUE, not -1 like the other ids here, so every real id is less than or
     * equal to it.
     */
    private var lastMsgId = Long.MAX_VALUE
    private var mIsCallPhoneDialogShow = false
    private var guidePos = 0
    private var guide = false
    private var isHintsLoading = false
    var finished = false
    var mLastStreakInfo: StreakInfo? = null
    private var needAutoShowHintsStatus = NEED_AUTTO_HINTS_STATUS_DEFAULT
    private var aiSpeaking = false

    /**
     * Reads and writes of the flag itself are atomic across threads.
     */
    private var userRecording = AtomicBoolean(false)

    private var nextLessonId = -1
    private var nextStudyUnitId = -1
    private var nextLessonSequence = -1

    /**
     * No replay and no buffer: emit suspends until every current collector takes the value, and a
     * value emitted while nothing is collecting is dropped, not held for a later collector.
     */
    private val newTaskCompleteInternal = MutableSharedFlow<Unit>()
    val newTaskComplete: SharedFlow<Unit> = newTaskCompleteInternal

    private val translateInternal = MutableSharedFlow<Result2<Pair<String, String>>>()
    val translate: SharedFlow<Result2<Pair<String, String>>> = translateInternal

    /**
     * A StateFlow hands its latest value to each new collector at once. It starts as Init with
     * null data, so collectors must handle the null before any request has run.
     */
    private val checkGrammar2Internal = MutableStateFlow<Result2<ChatMessage>>(Result2(ResultType.Init, null))
    val checkGrammar2: StateFlow<Result2<ChatMessage>> = checkGrammar2Internal

    private val chatHintsLiveData = MutableLiveData<Triple<Int, Boolean, List<HintMsg>>>()

    private val voiceRecognitionInternal = MutableSharedFlow<Result2<VoiceRecognizeRet>>()
    val voiceRecognition: SharedFlow<Result2<VoiceRecognizeRet>> = voiceRecognitionInternal

    private val revokeMessageInternal = MutableStateFlow<Result2<ChatMessage>>(Result2(ResultType.Init, null))
    val revokeMessage: StateFlow<Result2<ChatMessage>> = revokeMessageInternal

    private val learnAboutWordInternal = MutableStateFlow<Result2<String>>(Result2(ResultType.Init, null))
    val learnAboutWord: StateFlow<Result2<String>> = learnAboutWordInternal

    /**
     * Loaded once at construction from the learn-language resources. A later change of that
     * language does not refresh this array.
     */
    val guideArr: Array<String> = getLearnLanguageResources().getStringArray(R.array.guide)

    private val setUdlmHistoryInternal = MutableStateFlow<Result2<Boolean>>(Result2(ResultType.Init, null))
    val udlmHistory: StateFlow<Result2<Boolean>> = setUdlmHistoryInternal

    /**
     * Each result is emitted together with its request, so a collector can tell which text a
     * result belongs to when several are in flight.
     */
    private val expansionInternal = MutableSharedFlow<Pair<ExpansionTextReq, Result2<ExpansionTextRsp>>>()
    val expansion: SharedFlow<Pair<ExpansionTextReq, Result2<ExpansionTextRsp>>> = expansionInternal

    private val commParamsNumInternal = MutableStateFlow<Result2<CommParamsNumRsp>>(Result2(ResultType.Init, null))
    val commParamsNum: StateFlow<Result2<CommParamsNumRsp>> = commParamsNumInternal

    private val setPronunciationNumInternal = MutableStateFlow<Result2<PronunciationNumRsp>>(Result2(ResultType.Init, null))
    val setPronunciationNum: StateFlow<Result2<PronunciationNumRsp>> = setPronunciationNumInternal

    /**
     * Keyed by the text itself, so a second message with the same text replaces the earlier entry.
     * A plain HashMap has no locking of its own.
     */
    private val textToAudioHashMap = HashMap<String, ChatMessage>()

    private val talkAboutPromptInternal = MutableSharedFlow<ChatMessage>()
    val talkAboutPrompt: SharedFlow<ChatMessage> = talkAboutPromptInternal

    /**
     * The phoneme travels with its result so a collector can match each lookup to the sound that
     * asked for it.
     */
    private val phoneticSymbolInternal = MutableSharedFlow<Pair<SKAudioPhoneme, Result2<List<PhoneticSymbolRsp>>>>()
    val phoneticSymbol: SharedFlow<Pair<SKAudioPhoneme, Result2<List<PhoneticSymbolRsp>>>> = phoneticSymbolInternal

    private val tutorSessionIdInternal = MutableSharedFlow<Result2<TutorSessionIdRsp>>()
    val getTutorSessionId: SharedFlow<Result2<TutorSessionIdRsp>> = tutorSessionIdInternal

}
