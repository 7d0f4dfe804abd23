package com.solravan.ai.feature.chat

import androidx.lifecycle.MutableLiveData
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.common.foundation.utils.MainHandler
import com.common.foundation.utils.expand.getWordNum
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.HistoryMsg
import com.solravan.ai.data.bean.MessageScore
import com.solravan.ai.data.bean.PronunciationNumReq
import com.solravan.ai.data.bean.PronunciationNumRsp
import com.solravan.ai.data.bean.TalkAboutItem
import com.solravan.ai.data.bean.UdlmdHistoryMessageReq
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.data.livedata.DailyLessonStarEvent
import java.io.File
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

class ChatViewModel : BaseViewModel() {

    companion object

    private var streakLessonId = 0L
    private var dailyLessonId = 0
    private var rolePlayUdlmdId: Long = 0

    private val newChatMsgLiveData: MutableLiveData<ChatMessage> = MutableLiveData()

    private var customTutorTalkUdlmdId: Long = 0

    private val setPronunciationNumInternal = MutableStateFlow(Result2<PronunciationNumRsp>())
    private val setPronunciationNum: StateFlow<Result2<PronunciationNumRsp>> =
        setPronunciationNumInternal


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


    fun textToAudioLocalByAsync(message: ChatMessage, fileUrl: String?) {
        // Audio is never produced locally for OpenAI roles.
        if(CacheManager.selectedRoles?.isOpenAiRoles() == true) return
        launch(block = {
            val key = message.msgTimestamp.toString()
            // A conversion for this message is already running
            if (textToAudioHashMap.containsKey(key)) {
                postClientException("textToAudioHashMap===hasKey==" + message.msgTimestamp)
                return@launch
            }
            textToAudioHashMap.put(key, message)
            val file = Ref.ObjectRef<File?>()
            message.playStatus = 3
            message.textToAudioRetryCount = message.textToAudioRetryCount + 1
            withContext(Dispatchers.IO) {
                // A pre-generated robot audio file is tried first. Speaker synthesis runs only
                // when it is absent or yields no file.
                if (message.mRobotTextGeneratedAudio.isNotEmpty()) {
                    file.element = TextToAudioUtil.textToAudioLocal(
                        context,
                        "${PathExt.getRobotResourcePath().absolutePath}/${message.mRobotTextGeneratedAudio}.mp3"
                    )
                }
                if (file.element == null) {
                    val textToAudioMaleSpeaker = AppCacheUtil.getSpeaker()
                    // An empty stored speaker falls back to the default speaker.
                    val finalSpeaker = if (textToAudioMaleSpeaker.isNotEmpty()) {
                        textToAudioMaleSpeaker
                    } else {
                        AppCacheUtil.getDefaultSpeaker()
                    }
                    // Blurred text that is not showing its translation is synthesized by chat id
                    // instead of by the speaker-prefixed text key.
                    if (message.blurText && !message.showTranslateContent) {
                        file.element = TextToAudioUtil.textToAudioLocalByChatId(
                            context,
                            message.chatId,
                            message.msgText,
                            finalSpeaker, null
                        )
                    } else {
                        file.element = TextToAudioUtil.textToAudioLocal(
                            context,
                            "$finalSpeaker:${message.msgText}"
                        )
                    }
                }
            }

            message.msgAudioUrl = file.element?.absolutePath ?: fileUrl ?: ""
            audioChatMsgLiveData.setValue(message)
            if (!isLesson && !isRolePlay && !message.mIsHistory && !isCustomTutorTalk && message.msgAudioUrl.isNotEmpty()){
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
            onTextToAudioError(message, fileUrl)
        }, onComplete = {})
    }

    fun uploadLocalUdlmHistoryMessage(
        messageList: List<ChatMessage>?,
        relevance: Int,
        needPost: Boolean = false
    ) {
        launch(block = {
            withContext(Dispatchers.IO) {
                // Scoring and upload run off the main thread. Failures are dropped.
                uploadUdlmHistoryMessageInternal(messageList, relevance, needPost)
            }
        }, onError = {
        })
    }



    private fun uploadUdlmHistoryMessageInternal(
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
            if (message.isFromUser){
                message.skVoiceRecognizeRet2?.let { voiceRet ->
                    val result = voiceRet.result
                    // A result with errId set counts as an error even when scores are present.
                    // Error entries still go into messageScoreList with errorMessage true, but
                    // they add nothing to the averages below.
                    val isError = voiceRet.result == null || voiceRet.errId != null
                    messageScoreList.add(
                        MessageScore(
                            messageId = message.messageId,
                            integrity = result?.integrity ?: 0,
                            rhythm = result?.rhythm ?: 0,
                            pronunciation = result?.pronunciation ?: 0,
                            fluency = result?.fluency ?: 0,
                            overall = result?.overall ?: 0,
                            errorMessage = isError
                        )
                    )
                    if (!isError) {
                        // totalDialogueScore sums pronunciation, not overall, so after division it
                        // equals the pronunciation average.
                        totalDialogueScore += (result?.pronunciation ?: 0)
                        integrity += (result?.integrity ?: 0)
                        rhythm += (result?.rhythm ?: 0)
                        pronunciation += (result?.pronunciation ?: 0)
                        fluency += (result?.fluency ?: 0)
                        validDialogueCount++
                    }
                }
                if (message.msgText.isNotEmpty()) {
                    // Word count covers every user message with text, whether or not it has a
                    // valid score.
                    pronunciationTotal += message.msgText.getWordNum()
                }
            }
        }

        // Stars range from 1 to 3. One is given regardless. Pronunciation average >= 70 and
        // relevancePercent >= 70 each add one, but only when at least one message was scored.
        // Example: scores 80 and 65 average 72 under integer division, and with relevance 75 that
        // gives 3 stars.
        var stars = 1
        if (validDialogueCount > 0) {
            // Integer division truncates, so 145 over 2 gives 72.
            totalDialogueScore /= validDialogueCount
            integrity /= validDialogueCount
            rhythm /= validDialogueCount
            pronunciation /= validDialogueCount
            fluency /= validDialogueCount

            if (totalDialogueScore >= 70) {
                stars++
            }
            if (relevancePercent >= 70){
                stars++
            }
        }

        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so January becomes 1.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        if (isStreakLesson) {
            // The star event is posted before the upload starts, so listeners see the local result
            // regardless of the upload outcome.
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
        } else if (isRolePlay) {
            // When none of the three modes is set, nothing is uploaded.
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
        } else if (isCustomTutorTalk) {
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


    private val textToAudioHashMap: HashMap<String, ChatMessage> = HashMap()



    private val talkAboutPrompt: SharedFlow<ChatMessage> = MutableSharedFlow()

    fun sendTalkAbout(talkAboutItem: TalkAboutItem) {
        val message = newBaseChatMessage(isRobot = true).apply {
            msgText = talkAboutItem.value ?: ""
            msgSender = 7
            hiragana = talkAboutItem.hiragana
            romaji = talkAboutItem.romaji ?: ""
            pinyin = talkAboutItem.pinyin
            newInsert = false
            blurText = CacheManager.isAutoBlur
            // Chat type 10 uses the tutor translate setting, 13 and 14 use the grammar setting,
            // and all other types use the global setting.
            showTranslateContent = when (this@ChatViewModel.chatType) {
                10 -> CacheManager.isShowTranslateTutor
                13, 14 -> CacheManager.isShowTranslateGrammer
                else -> CacheManager.isShowTranslateAll
            }
        }
        // The opening AI message is stored only in plain chat. The three special modes keep it out
        // of that store.
        if (!isLesson && !isRolePlay && !isCustomTutorTalk) {
            insertFirstAIChatMessage(message)
        }
        textToAudioLocalByAsync(message, null)
        newChatMsgLiveData.value = message

        // The topic text is sent as the sole assistant history entry for the prompt request.
        promptTalkAblut(
            ArrayList<HistoryMsg>().apply {
                add(HistoryMsg("assistant", talkAboutItem.value ?: ""))
            },
            message
        )
    }

    fun getTalkAboutPrompt(): SharedFlow<ChatMessage> = talkAboutPrompt

}
