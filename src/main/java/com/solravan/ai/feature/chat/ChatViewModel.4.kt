package com.solravan.ai.feature.chat

import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.common.foundation.net.BaseResponse
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.AudioToTextRes
import com.solravan.ai.data.bean.ChatByContextReq
import com.solravan.ai.data.bean.HistoryMsg
import com.solravan.ai.data.bean.Lesson
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.data.bean.TaskStudyInfoReq
import com.solravan.ai.data.db.ChatMessage
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow

// Members used here but not declared in this file belong to the other parts of the class.
class ChatViewModel : BaseViewModel() {
    companion object

    private var mTryAgain = false
    private var mTopicId = 0
    private var streakLessonId: Long = 0
    private var ufstId: Long? = null
    private var seletedRoles: Roles? = null
    private var lesson: Lesson? = null
    private var aiSpeaking: Boolean = false
    private val repository: ChatRepository
    private var userRecording: AtomicBoolean = AtomicBoolean(false)
    private var nextLessonId: Int = 0
    private var nextStudyUnitId: Int = 0
    private var nextLessonSequence: Int = 0
    private val newTaskComplete: SharedFlow<Unit>

    fun audioToTextByFile(
        filePath: String,
        chatType: Int?,
        success: (audioToText: BaseResponse<AudioToTextRes>) -> Unit,
        failed: () -> Unit,
        dlId: Long?
    ): Job {
        return launch({
            val res = getRepository().audioToText(
                filePath,
                getLocalTimeZone(true),
                chatType,
                dlId,
                if(isRolePlay()) getRolePlayId().toLong() else null,
                if(isCustomTutorTalk()) getUclId() else null,
                if(isStreakLesson()) getStreakLessonId() else if(isRolePlay()) getRolePlayUdlmdId() else if(isCustomTutorTalk()) getCustomTutorTalkUdlmdId() else null,
            )
            // The caller's failed callback runs both for an unsuccessful response and for a thrown
            // error.
            if (res.isSuccess) {
                success(res)
            } else {
                failed()
            }
        }, errorHandler = { failed() })
    }
    fun getAiSpeaking(): Boolean {
        return aiSpeaking
    }

    fun setAiSpeaking(aiSpeaking: Boolean) {
        this.aiSpeaking = aiSpeaking
    }

    fun getUserRecording(): AtomicBoolean {
        return userRecording
    }

    fun setUserRecording(userRecording: AtomicBoolean) {
        this.userRecording = userRecording
    }

    fun getNextLessonId(): Int {
        return nextLessonId
    }

    fun setNextLessonId(nextLessonId: Int) {
        this.nextLessonId = nextLessonId
    }

    fun getNextStudyUnitId(): Int {
        return nextStudyUnitId
    }

    fun setNextStudyUnitId(nextStudyUnitId: Int) {
        this.nextStudyUnitId = nextStudyUnitId
    }

    fun getNextLessonSequence(): Int {
        return nextLessonSequence
    }

    fun setNextLessonSequence(nextLessonSequence: Int) {
        this.nextLessonSequence = nextLessonSequence
    }

    fun getNewTaskComplete(): SharedFlow<Unit> {
        return newTaskComplete
    }

    fun chatByContext(
        lastHistoryMsg :  ArrayList<HistoryMsg>,
        lastAiMsg: ChatMessage?,
        userMsg: ChatMessage,
    ): Job{
        return launch({
            // The failed handler resets this flag if the coroutine throws.
            setAiSpeaking(true)
            // The date is read once so the request, the stored AI message and the task study info
            // all use the same local day, even if midnight passes during the call. Calendar.MONTH
            // is zero-based, so the +1 gives 1 to 12.
            val (currentYear, currentMonth, currentDay) = Calendar.getInstance().let {
                Triple(it.get(Calendar.YEAR), it.get(Calendar.MONTH) + 1, it.get(Calendar.DAY_OF_MONTH))
            }
            val teachMode = userMsg.teachErrMode
            // Negative daily lesson and role play ids, and uclId of -1 or less, are sent as null;
            // a missing previous AI message is sent as -1 for both id and sequence.
            val req = ChatByContextReq(
                topicId = getMTopicId(),
                roleId = getSeletedRoles()?.id ?: 0,
                chatType = getChatType(),
                audioUrl = userMsg.msgAudioUrl,
                history = lastHistoryMsg,
                audioSpeed =  CacheManager.audioSpeed,
                badMessageId = lastAiMsg?.messageId ?: -1,
                badMessageSeq = lastAiMsg?.sequence ?: -1,
                aiRoleStyle = getSeletedRoles()?.style?.key ?: "",
                localYear = currentYear,
                localMonth = currentMonth,
                localDay = currentDay,
                dailyLessonId = if (getDailyLessonId() >= 0) getDailyLessonId() else null,
                isResultOptimised = getMTryAgain(),
                aiReplyMode = CacheManager.aiReplyMode,
                rolePlayId  =  if(getRolePlayId() >= 0) getRolePlayId().toLong() else null,
                udlmdId = getUdlmdId(),
                timeZone = getLocalTimeZone(),
                teachErrMode = teachMode,
                ufstId = getUfstId(),
                uclId = if(getUclId() > -1L) getUclId() else null
            )
            // Lesson and study unit ids are set only for lessons that have a loaded Lesson;
            // otherwise they stay at the request defaults.
            if (isLesson()) getLesson()?.let { req.lessonId = it.id; req.studyUnitId = it.studyUnitId }

            val response = getRepository().chatByContext(req)
            // A failed response posts its error code for the chat message to be deleted, and no AI
            // message is added.
            if (!response.isSuccess) {
                getDeleteChatMsgLiveData().value = response.errCode
                return@launch
            }
            // Message type 2 is a picture message
            if(userMsg.msgType == 2) {
                Tracker.track("PicInterfaceRequest",  bundle = {
                    it.putString("fromType", "1")
                })
            }
            // A response without data ends here silently, after the picture tracking has already
            // fired.
            val chatResp = response.data ?: return@launch
            // Remaining chats are limit minus used, for example 20 - 5 = 15.
            CacheManager.chatLeftTimes = chatResp.chatLimitTimes - chatResp.chatUsedTimes
            addAiMessage(chatResp, userMsg, userMsg, teachMode, currentYear, currentMonth, currentDay,true)
            if( isStreakLesson() && getChatType() != 12 && getChatType() != 13) {
                // Latest AI reply plus up to six preceding history messages, oldest first
                val realHistory = ArrayList<HistoryMsg>().apply {
                    add(HistoryMsg( "assistant", chatResp.aiMessage?.text ?: ""))
                    // Walking the history newest-first and inserting at index 0 keeps the
                    // oldest-first order; with ten history messages the list ends up as the last
                    // six plus the AI reply.
                    for(history in lastHistoryMsg.reversed()) {
                        add(0, history)
                        if(size == 7) break
                    }
                }
                getDLTaskStudyInfo(
                    TaskStudyInfoReq(getDailyLessonId().toLong(), getUdlmdId(), realHistory, currentYear, currentMonth, currentDay, chatResp.streakInfo?.numOfSentencesSpoken, chatResp.streakInfo?.numOfSentencesSpokenLimit),
                    false
                )
            }
        },  failed = {
            aiSpeaking = false
        })
    }



}
