package com.solravan.ai.feature.chat

import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.dbLaunch
import com.common.foundation.mvvm.launch
import com.common.foundation.net.BaseResponse
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.MessageResp
import com.solravan.ai.data.bean.TutorSessionIdReq
import com.solravan.ai.data.bean.TutorSessionIdRsp
import com.solravan.ai.data.bean.UserExpReq
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.data.db.LocalChatRepository
import com.solravan.ai.data.livedata.DailyLessonEvent
import java.util.Calendar
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

// This file shows the last part of the ChatViewModel class. It covers the AI reply to a user
// message, tutor session and user experience requests, grammar lookup for daily lessons,
// saving message feedback, and reporting client talk time.
// The members below are declared in other parts of the class and are used here:
//   var rolePlayUdlmdId: Long
//   var customTutorTalkUdlmdId: Long
//   var leftTimes: Int
//   var taskFinishedNum: Int
//   var taskTotalNum: Int
//   var taskList: List<LessonTask>
//   val deleteChatMsgLiveData: MutableLiveData<Int>
//   val newChatMsgLiveData: MutableLiveData<ChatMessage>
//   var nextLessonId: Int
//   var nextStudyUnitId: Int
//   var nextLessonSequence: Int
//   val chatType: Int
//   val isLesson: Boolean
//   val isRolePlay: Boolean
//   val isStreakLesson: Boolean
//   val isFreeTalkTutor: Boolean
//   val isCustomTutorTalk: Boolean
//   val isDialyLesson: Boolean
//   fun isFreeTalk(): Boolean
//   fun insertAIChatMessage(aiChatMessage: ChatMessage, userMsgId: Long, userMessageId: Int)
//   fun insertAIChatMessage(aiChatMessage: ChatMessage)
//   fun newBaseChatMessage(isRobot: Boolean): ChatMessage
//   fun textToAudioLocalByAsync(message: ChatMessage, fileUrl: String?)
class ChatViewModel : BaseViewModel() {

    private var mTopicId = 0
    val repository = ChatRepository()
    internal val localChatRepository = LocalChatRepository()

    var streakLessonId = 0L

    var dailyLessonId = 0     //正在练习的每日一练课程id

    private var rolePlayId = 0

    var aiSpeaking = false    //是否正在播放音频

    /**
     * With no replay, a result emitted before collection starts is lost.
     */
    private val tutorSessionIdInternal = MutableSharedFlow<Result2<TutorSessionIdRsp>>()
    val getTutorSessionId: SharedFlow<Result2<TutorSessionIdRsp>> = tutorSessionIdInternal

    /**
     * aiSpeaking stays true until onCompletion, whether the call succeeds, fails or returns early.
     */
    fun getUserMessageRecordById(message: ChatMessage) = launch({
        aiSpeaking = true
        // The date is read before the request, so a reply arriving after midnight is still stamped
        // with the day the request started. MONTH is zero-based, so January gives 0 + 1 = 1.
        val calendar1 = Calendar.getInstance()
        val year = calendar1.get(Calendar.YEAR)
        val month = calendar1.get(Calendar.MONTH) + 1
        val day = calendar1.get(Calendar.DAY_OF_MONTH)
        val response: BaseResponse<MessageResp> = repository.getUserMessageRecordById(message.nextMessageId)
        if (response.isSuccess) {
            // A success with no data posts nothing. aiSpeaking is still reset by onCompletion.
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
                rsp.chatType = 5
                rsp.year = year
                rsp.month = month
                rsp.day = day
                streakInfo.dlYear = year
                streakInfo.dlMonth = month
                streakInfo.dlDay = day
                when {
                    isStreakLesson -> {
                        streakLessonId = streakInfo.udlmdId
                        if (!isDialyLesson) {
                            // For a streak lesson outside the daily lesson, result is forced to -1
                            // before the event is posted.
                            streakInfo.result = -1
                        }
                        val dailyLessonEvent = DailyLessonEvent(dailyLessonId, streakInfo)
                        LiveDataBus.getLiveData(DailyLessonEvent::class.java)
                            .postValue(dailyLessonEvent)
                    }

                    isRolePlay -> {
                        rolePlayUdlmdId = streakInfo.udlmdId
                    }

                    isCustomTutorTalk -> {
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

                // The check runs before taskFinishedNum is overwritten below, so it fires only
                // when the server count rises, e.g. 1 to 2, and never for 0 or for a repeated
                // value.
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

            // Links the reply and the user message in both directions.
            rsp.previousMessageId = message.messageId
            rsp.preMessage = message
            message.nextMessage = rsp
            // Only chats outside lessons, role play and custom tutor talk store the AI reply
            // locally here.
            if (!isLesson && !isRolePlay && !isCustomTutorTalk) {
                insertAIChatMessage(rsp)
            }
            rsp.newInsert = false
            textToAudioLocalByAsync(rsp, resp.fileUrl)

            newChatMsgLiveData.value = rsp
        } else {
            // On failure, the error code is posted so the pending message can be removed.
            deleteChatMsgLiveData.value = response.errCode
        }
    }, onError = {},
        onCompletion = {
            aiSpeaking = false
        })

    fun getTutorSessionId(
        req: TutorSessionIdReq
    ) = launch({
        showLoading()
        val response: BaseResponse<TutorSessionIdRsp> = repository.getTutorSessionId(req)
        tutorSessionIdInternal.emit(Result2.baseResponse2Result2(response))
    }, onError = {
        hideLoading()
        tutorSessionIdInternal.emit(Result2(ResultType.GenericException))
    }, onCompletion = {
        hideLoading()
    })


    fun addUserExpAbove90(
        req: UserExpReq
    ) = launch({
        repository.addUserExpAbove(req)
    }, onError = {}, onCompletion = {})


    // 所有对话类型目前都使用 3 分钟的录音上限
    fun getRecordMaxTime() = if (isFreeTalk()) {
        // 3 * 60 * 1000 = 180000 ms, the same in every branch.
        3 * 60 * 1000L
    } else if (isFreeTalkTutor) {
        3 * 60 * 1000L
    } else if (isStreakLesson) {
        3 * 60 * 1000L
    } else if (isRolePlay) {
        3 * 60 * 1000L
    } else {
        3 * 60 * 1000L
    }.toLong()


    fun setGrammarForDL(message: ChatMessage) = launch({
        grammarForDLBlock(message)
    }, onError = {}, onCompletion = {})

    /**
     * A dailyLessonId of 0 or below means no daily lesson, so null is returned.
     */
    fun getAudioToTextDlid(): Long? {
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
        // An explicit chatType overrides the one this ViewModel was opened with.
        val ty = chatType ?: this.chatType
        val tid = when (ty) {
            // If no role is selected, -1 is sent.
            1, 9, 10 -> {
                CacheManager.selectedRoles?.id?.toLong() ?: -1
            }

            2, 6 -> mTopicId.toLong()
            3 -> dailyLessonId.toLong()
            5, 11, 12, 13 -> streakLessonId
            7 -> rolePlayId.toLong()
            // A missing session id sends -1. Types not listed send 0.
            8 -> (sessionId ?: -1)
            else -> 0L
        }
        // Runs in GlobalScope, outside the ViewModel's scope, so the report is not cancelled when
        // the ViewModel is cleared.
        GlobalScope.launch {
            submitClientTalkTimeRequest(tid, ty, time)
        }
    }

    /**
     * With no replay, an emit that happens while nothing is collecting is dropped.
     */
    private val newTaskCompleteInternal = MutableSharedFlow<Unit>()
    companion object
}
