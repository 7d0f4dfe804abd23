package com.solravan.ai.feature.chat

import androidx.lifecycle.MutableLiveData
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.dbLaunch
import com.common.foundation.mvvm.launch
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.AudioViseme
import com.solravan.ai.data.bean.CommParamsNumRsp
import com.solravan.ai.data.bean.ExpansionTextReq
import com.solravan.ai.data.bean.ExpansionTextRsp
import com.solravan.ai.data.bean.PronunciationNumRsp
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.data.bean.UdlmdHistoryMessageReq
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.data.db.LocalChatRepository
import com.solravan.ai.data.livedata.DailyLessonTodayEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class ChatViewModel :
    BaseViewModel() {

    companion object

    var mTopicId: Int = 0
    var seletedRoles: Roles? = null
    val repository = ChatRepository()
    private val localChatRepository = LocalChatRepository()
    var dailyLessonId: Int = 0
    var mUid: String = ""
    val chatMessagesLiveData = MutableLiveData<List<ChatMessage>?>()

    fun uploadUdlmHistoryMessage(
        req: UdlmdHistoryMessageReq,
        needPost: Boolean
    ) = launch(
        onError = {
            setUdlmHistoryInternal.emit(Result2(ResultType.GenericException))
        },
        onRequest = {
            showLoading()
            val result =
                Result2.baseResponse2Result2(repository.uploadHistoryMessage(req))
            setUdlmHistoryInternal.emit(result)
            if ((result.t ?: false) && isStreakLesson() && !mIsPostDailyLessonTodayEvent) {
                LiveDataBus.getLiveData(DailyLessonTodayEvent::class.java)
                    .postValue(DailyLessonTodayEvent(dailyLessonId, streakLessonId))
                // The flag is set only after a successful post, so later successful uploads in
                // this view model never post the daily lesson event again.
                mIsPostDailyLessonTodayEvent = true
            }
        },
        onFinally = {
            hideLoading()
        }
    )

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
            // Null marks a failed load, apart from an empty list when nothing is stored.
            chatMessagesLiveData.postValue(null)
        }, {
        })
    }

    fun uploadMp3File(
        filePath: String,
        entityId: Int,
        entityType: String,
        d3Vao: List<AudioViseme>? = null
    ) = launch(
        onError = {
        },
        onRequest = {
            repository.uploadMp3File(filePath, entityId, entityType, d3Vao)
        },
        onFinally = {
        }
    )

    /**
     * 批量更新消息语音数据上传接口
     */
    private val setUdlmHistoryInternal = MutableStateFlow<Result2<Boolean>>(Result2.loading())
    /**
     * With no replay and no extra buffer, a result emitted while nothing is collecting is dropped.
     */
    private val expansionInternal =
        MutableSharedFlow<Pair<ExpansionTextReq, Result2<ExpansionTextRsp>>>(0)
    val expansion: SharedFlow<Pair<ExpansionTextReq, Result2<ExpansionTextRsp>>> = expansionInternal

    // 拓展翻译
    fun expansionTranslateText(req: ExpansionTextReq, selectStart: Int, selectLen: Int) = launch(
        onError = {
            expansionInternal.emit(Pair(req, Result2(ResultType.GenericException)))
        },
        onRequest = {
            val httpResult =
                Result2.baseResponse2Result2(repository.expansionTranslateTextNew(req))
            req.localSelectStart = selectStart
            req.localSelectLen = selectLen

            httpResult.t?.let {
                // The selection is copied onto the response so a collector can match the
                // translation to the text span it was requested for.
                it.selectStart = selectStart
                it.selectLen = selectLen
            }
            expansionInternal.emit(Pair(req, httpResult))
        },
        onFinally = {
        }
    )

    /**
     * Collectors see the loading state until the first fetch emits a result or a failure.
     */
    private val commParamsNumInternal = MutableStateFlow<Result2<CommParamsNumRsp>>(
        Result2.loading()
    )
    val commParamsNum: StateFlow<Result2<CommParamsNumRsp>> = commParamsNumInternal

    fun fetchCommParamsNum() = launch(
        onError = {
            commParamsNumInternal.emit(Result2(ResultType.GenericException))
        },
        onRequest = {
            val rsp = repository.getV26CommParams()
            val result = Result2.baseResponse2Result2(rsp)
            commParamsNumInternal.emit(result)
        },
    )

    private val setPronunciationNumInternal = MutableStateFlow<Result2<PronunciationNumRsp>>(
        Result2.loading()
    )
    val setPronunciationNum: StateFlow<Result2<PronunciationNumRsp>> = setPronunciationNumInternal

}
