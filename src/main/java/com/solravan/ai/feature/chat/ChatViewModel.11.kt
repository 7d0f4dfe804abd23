package com.solravan.ai.feature.chat

import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.common.foundation.utils.createImageFile
import com.solravan.ai.App
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.HistoryMsg
import com.solravan.ai.data.bean.Lesson
import com.solravan.ai.data.bean.PhoneticSymbolReq
import com.solravan.ai.data.bean.PhoneticSymbolRsp
import com.solravan.ai.data.bean.PromptReq
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.data.bean.SKAudioPhoneme
import com.solravan.ai.data.bean.SavePronuncScoreInfoReq
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.data.db.LocalChatRepository
import java.util.ArrayList
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlin.Pair

class ChatViewModel : BaseViewModel() {

    companion object {

    }

    val repository = ChatRepository()
    var lesson: Lesson? = null
    var mTopicId = 0
    var mTryAgain = false
    var seletedRoles: Roles? = null
    var ufstId: Long? = null

    private val localChatRepository = LocalChatRepository()

    private val talkAboutPromptInternal = MutableSharedFlow<ChatMessage>()

    fun promptTalkAblut(
        messageList: ArrayList<HistoryMsg>?,
        message: ChatMessage
    ) = launch(
        tryBlock = {
            val currentTime = Calendar.getInstance()
            val year = currentTime.get(Calendar.YEAR) // 年
            val month =
                currentTime.get(Calendar.MONTH) + 1  // 月数Java中是从0-11，所以+1
            val dayOfMonth =
                currentTime.get(Calendar.DAY_OF_MONTH)  //本月中的第几天

            val res = repository.prompt(
                PromptReq(
                    roleId = seletedRoles?.id ?: 0,
                    topicId = mTopicId,
                    chatType = chatType,
                    audioSpeed = CacheManager.audioSpeed,
                    voiceKey = seletedRoles?.style?.key ?: "",
                    lessonId = lesson?.id,
                    tryAgain = mTryAgain,
                    dailyLessonId = if (dailyLessonId >= 0) dailyLessonId else null,
                    year = year,
                    month = month,
                    day = dayOfMonth,
                    aiReplyMode = CacheManager.aiReplyMode,
                    rolePlayId = rolePlayId.takeIf { it >= 0 }?.toLong(),
                    lessonModuleDefId = udlmdId,
                    practiceTopicId = ufstId,
                    chatLessonId = uclId.takeIf { it > -1 },
                    historyMsg = messageList,
                )
            )
            if (res.isSuccess()) {
                // A 0 here means the response carried no data or no id.
                message.messageId = res.data?.messageId ?: 0
                message.previousMessageId = res.data?.previousMessageId ?: 0
                if (message.messageId > 0) {
                    // Only a positive id is written to the local row; a missing response id
                    // becomes 0 and leaves the stored message unchanged.
                    localChatRepository.updateChatMessage(message.msgId, message.messageId)
                }
                // Only a successful prompt is emitted. A failed response or an exception emits
                // nothing and leaves the message ids untouched.
                talkAboutPromptInternal.emit(message)
            }
        },
        catchError = {
        },
        finalBlock = {

        }
    )

    // 图片文件存储
    fun sendPhoto(filePath: String) {
        // The photo is copied into a new app image file before upload. A missing upload URL or
        // size becomes an empty string or 0, and the message is still shown.
        launch(
            tryBlock = {
                val file = App.appContext.createImageFile() ?: return@launch
                val saveSuccess = Ref.BooleanRef()
                val newImagePath = file.absolutePath ?: return@launch
                withContext(Dispatchers.IO) {
                    // The copy runs on the IO dispatcher. A failed copy returns before the upload,
                    // so no message is created or shown.
                    saveSuccess.element = ImageUtils.copyPhotoFile(filePath, newImagePath)
                }
                if (!saveSuccess.element) return@launch

                val res = repository.uploadFile(newImagePath)
                val msg = newBaseChatMessage(false)
                msg.msgSender = 12
                msg.msgType = 2
                msg.mServerPhotoPath = res.data?.fileUrl ?: ""
                msg.mLocalPhotoPath = newImagePath
                msg.streakLessonId = dailyLessonId.toLong()
                msg.width = res.data?.width ?: 0
                msg.height = res.data?.height ?: 0
                // 非上课模式/个人设置存储本地
                if (guide || isLesson || isRolePlay || isCustomTutorTalk)
                    Unit
                else
                    withContext(Dispatchers.Default) {
                        // Only plain chats are stored locally; guide, lesson, role-play and
                        // custom-tutor messages are shown but never saved here.
                        localChatRepository.addMessage(msg)
                        Unit
                    }

                newChatMsgLiveData.value = msg
            },
            finalBlock = {
            },
            catchError = {
            })
    }

    private val phoneticSymbolInternal =
        MutableSharedFlow<Pair<SKAudioPhoneme, Result2<List<PhoneticSymbolRsp>>>>()

    val phoneticSymbol: SharedFlow<Pair<SKAudioPhoneme, Result2<List<PhoneticSymbolRsp>>>> =
        phoneticSymbolInternal

    /**
     * Each call emits exactly one pair, even on an exception, and the pair carries the phoneme it
     * was asked for. That lets collectors match a result to its phoneme.
     */
    fun getPhoneticSymbolList(req: PhoneticSymbolReq, phoneme: SKAudioPhoneme) =
        launch(
            tryBlock = {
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
            finalBlock = {},
            catchError = {
                phoneticSymbolInternal.emit(
                    Pair(
                        phoneme,
                        Result2(type = ResultType.GenericException)
                    )
                )
            })

    fun savePronuncScoreInfo(req: SavePronuncScoreInfoReq, message: ChatMessage) =
        launch(
            tryBlock = {
                if (Result2.baseResponse2Result2(
                        repository.savePronuncScoreInfo(req)
                    ).type == ResultType.OK
                ) {
                    // The score is cleared only when the save returns OK. A failed save or an
                    // exception keeps it on the message.
                    message.pronuncScore = null
                }
            },
            finalBlock = {},
            catchError = {
            })

}
