package com.solravan.ai.feature.chat

import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.dbLaunch
import com.common.foundation.mvvm.launch
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.AudioToTextRes
import com.solravan.ai.data.bean.PromptReq
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.data.db.LocalChatRepository
import java.util.Calendar

class ChatViewModel : BaseViewModel() {
    private var guide = false
    private var mDailylessonHistory = false
    private val localChatRepository = LocalChatRepository()
    private var lastMsgId: Long = 0

    var seletedRoles: Roles? = null
        get() = CacheManager.selectedRoles
    fun getChatMessages() {
        // Guide, lesson, role-play, custom tutor and daily-lesson-history chats never load local
        // history. An empty list is still posted so observers get a value.
        if (guide || isLesson || isRolePlay || isCustomTutorTalk || mDailylessonHistory) {
            chatMessagesLiveData.postValue(emptyList())
            return
        }
        dbLaunch {
            val list = localChatRepository.getChatMessagesPage(
                mUid, seletedRoles?.id.toString(), mTopicId,
                dailyLessonId, lastMsgId, 20
            )
            // The msgId of the last row becomes the cursor for the next page. An empty page leaves
            // the cursor unchanged, so the next call runs the same query again.
            list.lastOrNull()?.let {
                lastMsgId = it.msgId
            }
            chatMessagesLiveData.postValue(list)
        }
    }

    fun getChatMessagesMore() {
        // This uses the same cursor and page size of 20 as getChatMessages, so each call continues
        // from whichever load ran last.
        dbLaunch {
            val list = localChatRepository.getChatMessagesPage(
                mUid, seletedRoles?.id.toString(), mTopicId,
                dailyLessonId, lastMsgId, 20
            )
            list.lastOrNull()?.let {
                lastMsgId = it.msgId
            }
            chatMessagesMoreLiveData.postValue(list)
        }
    }


    private val isFreeTalk: Boolean
        get() = mTopicId == 0

    /**
     * aiSpeaking stays true for the whole request and is cleared in finally, so it resets on
     * failure too. The error handler is empty, so failures end silently.
     */
    fun prompt() = launch({
        aiSpeaking = true

        val currentDate = Calendar.getInstance()
        val year = currentDate.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based. Adding 1 gives 1–12, for example January 0 becomes 1.
        val month = currentDate.get(Calendar.MONTH) + 1
        val day = currentDate.get(Calendar.DAY_OF_MONTH)

        val response = repository.prompt(
            PromptReq(
                roleId = seletedRoles?.id ?: 0,
                topicId = mTopicId,
                chatType = chatType,
                speed = CacheManager.audioSpeed,
                style = seletedRoles?.style?.key.orEmpty(),
                systemLessonId = lesson?.id,
                dailyLessonId = dailyLessonId.takeIf { it >= 0 },
                year = year,
                month = month,
                day = day,
                tryAgain = mTryAgain,//换一个提示
                chatMode = CacheManager.aiReplyMode,
                courseLessonId = rolePlayId.takeIf { it > -1 }?.toLong(),
                udlmdId = getUdlmdId(),
                ufstId = ufstId,
                learningCardId = if (uclId > -1L) uclId else null,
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
                    // A null userFirst counts as false. The sender becomes 14 when the user speaks
                    // first and 1 otherwise.
                    userFirst = if (data.userFirst == true) 1 else 0
                    canShowPromptHint = data.userFirst ?: false
                    msgSender = if (data.userFirst == true) 14 else 1
                    userFirstDesc = data.userFirstDesc
                    filterText = data.filterText
                    streakInfo = data.streakInfo
                    // When streakInfo is present, the message is stamped with chatType 5 and
                    // today's date. Its udlmdId is stored in the field for the current mode, and
                    // getUdlmdId sends it with later prompts.
                    data.streakInfo?.let { streakInfo ->
                        chatType = 5
                        this.year = year
                        this.month = month
                        this.day = day
                        //后续的聊天需要的udlmdid
                        if (isStreakLesson) {
                            this@ChatViewModel.streakLessonId = streakInfo.udlmdId
                        } else if (isRolePlay) {
                            this@ChatViewModel.rolePlayUdlmdId = streakInfo.udlmdId
                        } else if (isCustomTutorTalk) {
                            this@ChatViewModel.customTutorTalkUdlmdId = streakInfo.udlmdId
                        }
                    }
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

                    // Only an opening line from the AI is saved and voiced. When the user speaks
                    // first, only the hint message is shown.
                    if (data.userFirst != true) {//不是主动发言
                        if (!isLesson && !isRolePlay && !isCustomTutorTalk) {//课程、角色扮演和自定义导师对话不在这里保存
                            //保存到数据库
                            insertFirstAIChatMessage(this)
                        }
                        textToAudioLocalByAsync(this, data.fileUrl)
                    }
                }
            }
            newAIChatMessage?.let {
                newChatMsgLiveData.value = it
            }
        }
    }, finally = {
        aiSpeaking = false
    }, errorHandler = { _, _ ->
    })

    /**
     * A value of -1 means no id has been received yet, so null is sent in its place.
     */
    fun getUdlmdId(): Long? = when {
        isStreakLesson -> streakLessonId.takeIf { it > -1L }
        isRolePlay -> rolePlayUdlmdId.takeIf { it > -1L }
        isCustomTutorTalk -> customTutorTalkUdlmdId.takeIf { it > -1L }
        else -> null
    }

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
                rolePlayId = rolePlayId.takeIf { isRolePlay }?.toLong(),
                courseUclId = uclId.takeIf { isCustomTutorTalk },
                udlmdId = when {
                    // Unlike getUdlmdId, these values are passed without the -1 filter.
                    isStreakLesson -> streakLessonId
                    isRolePlay -> rolePlayUdlmdId
                    isCustomTutorTalk -> customTutorTalkUdlmdId
                    else -> null
                }
            )
            // On failure nothing is posted, and the audio message gets no text.
            if (response.isSuccess()) {
                audioToTextsuccess(response.data, filePath, index, newUserAudioList, isFirstAudioMessage, duration)
            }
        }, finally = {
        })

    fun audioToTextsuccess(
        audioToTextRes: AudioToTextRes?,
        filePath: String,
        index: Int = -1,
        newUserAudioList: ArrayList<ChatMessage>? = null,
        isFirstAudioMessage: Boolean = false,
        duration: Int = 0
    ) = launch(
        audioToTextsuccessAction(
            audioToTextRes,
            this,
            isFirstAudioMessage,
            newUserAudioList,
            filePath,
            index,
            duration
        )
    )

}
