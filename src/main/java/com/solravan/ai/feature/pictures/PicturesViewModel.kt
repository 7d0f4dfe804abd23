/*
 * Drives the picture-chat screen: it fetches picture chat status, detected words and gallery
 * pictures, sends prompts and context chats, and converts speech to text and text to speech. Each
 * request runs through the base class's launch with success, error and completion callbacks, and
 * hands its result to the UI through a private MutableSharedFlow exposed as a read-only
 * SharedFlow. Those flows have no replay or buffer, so a result emitted while nothing is
 * collecting is dropped. The aiSpeaking flag is set while prompt or chatByContext runs and cleared
 * in their completion callbacks. ChatMessage objects are built here from the cached role, language
 * and speed settings, then filled with server fields.
 */
package com.solravan.ai.feature.pictures

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.common.foundation.utils.expand.toInt
import com.solravan.ai.App
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.ChatByContextReq
import com.solravan.ai.data.bean.GetPictureByGalleryRsp
import com.solravan.ai.data.bean.GetWordInPicturesReq
import com.solravan.ai.data.bean.HistoryMsg
import com.solravan.ai.data.bean.PictureChatStatusRsp
import com.solravan.ai.data.bean.PicturesWordItem
import com.solravan.ai.data.bean.PromptReq
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.feature.account.uid
import com.solravan.ai.feature.chat.AudioConversionManager
import com.solravan.ai.feature.chat.ChatConst
import com.solravan.ai.feature.chat.ChatRepository
import com.solravan.ai.feature.chat.ChatViewModel.Companion.CHAT_TYPE_PICTURE
import com.solravan.ai.feature.pictures.manage.selector.bean.MediaBean
import io.noties.markwon.Markwon
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext

class PicturesViewModel @Inject constructor(
    private val repository: PicturesViewRepository,
    val chatRepository: ChatRepository
) : BaseViewModel() {

    /**
     * Set to true at the start of prompt and chatByContext and reset to false in their onComplete
     * callbacks; other code can read it to tell whether an AI reply is in progress.
     */
    var aiSpeaking = false
    /**
     * Public and never changed inside this class, so its value depends entirely on callers.
     */
    var userRecording = false

    fun getChatType(): Int {
        return CHAT_TYPE_PICTURE
    }

    private val _pictureChatStatus = MutableSharedFlow<Pair<Int, Result2<PictureChatStatusRsp>>>()
    val pictureChatStatus: SharedFlow<Pair<Int, Result2<PictureChatStatusRsp>>> =
        _pictureChatStatus

    /**
     * 获取图片聊天状态
     */
    fun getPictureChatStatus(type: String, clickType: Int = 0): Job {
        return launch(
            {
                showLoading()
                val resultData =
                    Result2.baseResponse2Result2(repository.getPictureChatStatus(type))
                _pictureChatStatus.emit(Pair(clickType, resultData))
            }, onError = {
                hideLoading()
                _pictureChatStatus.emit(Pair(clickType, Result2(ResultType.GenericException)))
            }, onComplete = {
                hideLoading()
            }
        )

    }


    /**
     * Emits one Result2 for each getWordInPictures call, either the converted server response or a
     * GenericException from the error path.
     */
    private val _wordInPictures = MutableSharedFlow<Result2<List<PicturesWordItem>>>()
    val wordInPictures: SharedFlow<Result2<List<PicturesWordItem>>> =
        _wordInPictures

    /**
     * 获取图片单词
     */
    fun getWordInPictures(filePath: String): Job {
        return launch(
            {
                showLoading()
                // The request is built from the local file path exactly as given, with no check
                // that the file exists.
                val getWordInPicturesReq = GetWordInPicturesReq(filePath)
                val resultData =
                    Result2.baseResponse2Result2(repository.getWordInPictures(getWordInPicturesReq))
                _wordInPictures.emit(resultData)
            }, onError = {
                hideLoading()
                _wordInPictures.emit(Result2(ResultType.GenericException))
            }, onComplete = {
                hideLoading()
            }
        )

    }

    private val _pictureByGallery = MutableSharedFlow<Result2<GetPictureByGalleryRsp>>()
    val pictureByGallery: SharedFlow<Result2<GetPictureByGalleryRsp>> =
        _pictureByGallery

    /**
     * Follows the same pattern as the other fetches: loading is shown inside the block and hidden
     * in onError and onComplete.
     */
    fun getPictureByGallery(): Job {
        return launch(
            {
                showLoading()
                val resultData =
                    Result2.baseResponse2Result2(repository.getPictureByGallery())
                _pictureByGallery.emit(resultData)
            }, onError = {
                hideLoading()
                _pictureByGallery.emit(Result2(ResultType.GenericException))
            }, onComplete = {
                hideLoading()
            }
        )
    }

    /**
     * Lazy placeholders are created once per view model and then reused, so every use of each
     * placeholder gets the same ChatMessage instance.
     */
    val userLoadingMessage by lazy { ChatMessage(msgSender = 3) }

    val robotLoadingMessage by lazy { ChatMessage(msgSender = ChatConst.MSG_SENDER_AI_LOADING) }

    val tipsMessage by lazy { ChatMessage(msgSender = ChatConst.MSG_SENDER_PICTURE_TIPS) }


    /**
     * isNewInsert is always true, and learnLanguage falls back to "English" when no learn language
     * is cached.
     */
    fun newBaseChatMessage(isRobot: Boolean): ChatMessage {
        return ChatMessage(
            msgTimestamp = System.currentTimeMillis(),//消息时间戳
            uid = uid.toString(),
            roleId = CacheManager.getSelectedRoles()?.id.toString(),//帅哥：7，美女：8
            msgType = 0,
            msgSender = isRobot.toInt(),//1:机器人发出
            learnLanguage = CacheManager.getLearnLanguage()?.name ?: "English",
            isNewInsert = true
        )
    }


    /**
     * Null local or remote paths on the MediaBean become empty strings, while width and height are
     * copied unchanged.
     */
    fun newPictureMessage(mediaBean: MediaBean): ChatMessage {
        return ChatMessage(
            msgTimestamp = System.currentTimeMillis(),//消息时间戳
            uid = uid.toString(),
            roleId = CacheManager.getSelectedRoles()?.id.toString(),//帅哥：7，美女：8
            msgType = 0,
            msgSender = ChatConst.MSG_SENDER_PICTURE_IMG,
            learnLanguage = CacheManager.getLearnLanguage()?.name ?: "English",
            isNewInsert = true,
            mLocalPhotoPath = mediaBean.path ?: "",
            mServerPhotoPath = mediaBean.remoteMediaPath ?: "",
            width = mediaBean.width,
            height = mediaBean.height
        )
    }

    /**
     * Without a messageList the request carries null messages; the reply is emitted on prompData
     * only when the call succeeds and has non-null data.
     */
    fun prompt(pgId: Long? = null, messageList: ArrayList<HistoryMsg>? = null) = launch(
        {
            aiSpeaking = true
            val current = Calendar.getInstance()
            val year: Int = current.get(Calendar.YEAR)
            // Calendar.MONTH counts from zero, so adding 1 gives the calendar month: March reads
            // as 2 and is sent as 3.
            val month: Int = current.get(Calendar.MONTH) + 1
            val day: Int = current.get(Calendar.DAY_OF_MONTH)

            val promptRequest = PromptReq(
                voiceRoleId = CacheManager.getSelectedRoles()?.id ?: 0,
                sceneTopicId = 0,
                chatType = getChatType(),
                speed = CacheManager.getAudioSpeed() ?: "",
                style = CacheManager.getSelectedRoles()?.style?.key ?: "",
                streakLessonYear = year,
                streakLessonMonth = month,
                streakLessonDay = day,
                aiReplyMode = CacheManager.getAiReplyMode(),
                messages = messageList,
                pgId = pgId
            )
            // Success with null data emits nothing, so a collector waiting on prompData gets no
            // result for that call.
            val result = chatRepository.prompt(promptRequest)
            if (result.isSuccess()) {
                val message = result.data
                if (message != null) {
                    val aiMsg = newBaseChatMessage(true)
                    aiMsg.msgType = 1
                    aiMsg.msgText = message.text
                    aiMsg.sequence = message.sequence
                    aiMsg.messageId = message.messageId
                    aiMsg.hiragana = message.hiragana
                    aiMsg.romaji = message.romaji.orEmpty()
                    aiMsg.year = year
                    aiMsg.month = month
                    aiMsg.day = day
                    aiMsg.sessionId = message.sessionId
                    aiMsg.pinyin = message.pinyin
                    aiMsg.filterText = message.filterText
                    aiMsg.streakInfo = message.streakInfo
                    // Lesson fields stay at their ChatMessage defaults when the reply has no
                    // lessonInfo.
                    message.lessonInfo?.let {
                        aiMsg.interest = it.interest
                        aiMsg.maxInterest = it.maxInterest
                        aiMsg.leftTimes = it.leftTimes
                        aiMsg.maxTimes = it.maxTimes
                    }
                    //添加了音频合成，走后台返回
                    if (!(message.fileUrl.isNullOrEmpty())) {
                        aiMsg.msgAudioUrl = message.fileUrl
                    }
                    _prompInternal.emit(Result2(ResultType.OK, aiMsg))
                }
            } else {
                // The server's error code and message are passed along with a null message, so the
                // UI can show the server's reason.
                _prompInternal.emit(
                    Result2(ResultType.GenericException, null, result.errCode, result.message)
                )
            }
        }, onError = {
            _prompInternal.emit(Result2(ResultType.GenericException))
        }, onComplete = {
            aiSpeaking = false
        }
    )

    private val _prompInternal = MutableSharedFlow<Result2<ChatMessage>>()
    val prompData: SharedFlow<Result2<ChatMessage>> = _prompInternal


    /**
     * userMsg is changed in place: after a successful reply it receives the server's messageId,
     * previousMessageId, sequence and sessionId for the user turn.
     */
    fun chatByContext(
        pgId: Long? = null,
        lastHistoryMsg: ArrayList<HistoryMsg>,
        lastAiMsg: ChatMessage?,
        userMsg: ChatMessage
    ) = launch(
        {
            aiSpeaking = true
            val current = Calendar.getInstance()
            val year: Int = current.get(Calendar.YEAR)
            val month: Int = current.get(Calendar.MONTH) + 1
            val day: Int = current.get(Calendar.DAY_OF_MONTH)

            val chatByContextReq = ChatByContextReq(
                sceneTopicId = 0,
                voiceRoleId = CacheManager.getSelectedRoles()?.id ?: 0,
                chatType = getChatType(),
                audioUrl = userMsg.msgAudioUrl,
                messages = lastHistoryMsg,
                speed = CacheManager.getAudioSpeed() ?: "",
                previousMessageId = lastAiMsg?.messageId ?: 0,
                previousSequence = lastAiMsg?.sequence ?: 0,
                style = CacheManager.getSelectedRoles()?.style?.key ?: "",
                streakLessonYear = year,
                streakLessonMonth = month,
                streakLessonDay = day,
                aiReplyMode = CacheManager.getAiReplyMode(),
                sessionId = lastAiMsg?.sessionId,
                pgId = pgId,
                timeZone = getLocalTimeZone()
            )
            val result = chatRepository.chatByContext(chatByContextReq)
            if (result.isSuccess()) {
                val message = result.data
                if (message == null) {
                    // A successful call with null data returns here without emitting anything, so
                    // chatByContentData gets no result for it.
                    return@launch
                }
                // The remaining chat count is the limit minus the amount used; a limit of 20 with
                // 5 used stores 15.
                CacheManager.setChatLeftTimes(message.chatLimitTimes - message.chatUsedTimes)
                val rutp = message.rutp
                // The picture count is cached only when rutp is present, while aiMsg.rutp below
                // falls back to -1 in that case.
                if (rutp != null) {
                    CacheManager.setChatPictureLeftTimes(rutp)
                }
                val aiMsg = newBaseChatMessage(true)
                // The sender is switched from the base AI sender to the picture tutor sender, and
                // that value decides how the UI shows this reply.
                aiMsg.msgSender = ChatConst.MSG_SENDER_PICTURE_TUTOR//11角色主动先返回数据时前端展示效果
                aiMsg.msgType = 1
                aiMsg.msgText = message.aiMessage?.text ?: ""
                aiMsg.messageId = message.aiMessage?.messageId ?: 0
                aiMsg.sequence = message.aiMessage?.sequence ?: 0
                aiMsg.previousSequence = message.userMessage.sequence
                aiMsg.popup = message.popup
                aiMsg.type = message.type
                aiMsg.hiragana = message.aiMessage?.hiragana
                aiMsg.romaji = message.aiMessage?.romaji ?: ""
                aiMsg.year = year
                aiMsg.month = month
                aiMsg.day = day
                aiMsg.sessionId = message.aiMessage?.sessionId ?: 0L
                aiMsg.previousMessageId = message.aiMessage?.previousMessageId ?: 0
                aiMsg.rutp = message.rutp ?: -1
                aiMsg.pinyin = message.aiMessage?.pinyin
                aiMsg.filterText = message.aiMessage?.filterText
                // The Markdown text is parsed into a spannable on the IO dispatcher, so this work
                // runs off the calling thread; a missing AI text parses as an empty string.
                withContext(Dispatchers.IO) {
                    aiMsg.spannableString =
                        Markwon.create(App.appContext)
                            .toMarkdown(message.aiMessage?.text ?: "")
                }
                aiMsg.streakInfo = message.streakInfo
                userMsg.messageId = message.userMessage.messageId
                userMsg.previousMessageId = message.userMessage.previousMessageId
                userMsg.sequence = message.userMessage.sequence
                userMsg.sessionId = message.userMessage.sessionId

                _chatByContentInternal.emit(Result2(ResultType.OK, aiMsg))
            } else {
                // On failure a bare AI message is emitted that keeps the previous sessionId,
                // together with the error code and message.
                val aiMsg = newBaseChatMessage(true)
                aiMsg.sessionId = lastAiMsg?.sessionId
                _chatByContentInternal.emit(
                    Result2(
                        ResultType.GenericException,
                        aiMsg,
                        result.errCode,
                        result.message
                    )
                )
            }
        }, onError = {
            _chatByContentInternal.emit(Result2(ResultType.GenericException))
        }, onComplete = {
            aiSpeaking = false
        }
    )

    private val _chatByContentInternal = MutableSharedFlow<Result2<ChatMessage>>()
    val chatByContentData: SharedFlow<Result2<ChatMessage>> = _chatByContentInternal


    /**
     * Receives each message after text-to-speech has finished or failed, with msgAudioUrl filled
     * in.
     */
    val audioChatMsgLiveData = MutableLiveData<ChatMessage>()
    /**
     * Keyed by the message timestamp as a string, it marks messages whose speech conversion is in
     * progress, so a second request for the same timestamp is ignored.
     */
    val textToAudioHashMap = hashMapOf<String, ChatMessage>()

    fun textToAudioLocalByAsync(message: ChatMessage, fileUrl: String?) {
        launch(
            {
                // A repeated call for a message whose conversion is still running returns at once;
                // the entry is removed only after success or in onError.
                if (textToAudioHashMap.containsKey(message.msgTimestamp.toString())) {
                    return@launch
                }
                textToAudioHashMap[message.msgTimestamp.toString()] = message

                var audioMp3:File? = null

                withContext(Dispatchers.IO) {
                    // text2Audio returns a pair, and only its second part, the File, is used; a
                    // null result leaves audioMp3 null.
                    audioMp3 = AudioConversionManager()
                        .text2Audio(message.msgText)?.second


                    Log.d("BaseViewModel", "prompt: ${audioMp3?.absolutePath.orEmpty()}")
                    // The async block only starts the upload through uploadMp3File, tagged with
                    // the message's messageId and the entity type "message".
                    async {
                        audioMp3?.let {
                            uploadMp3File(it.absolutePath, message.messageId, "message")
                        }
                    }
                }

                // The local mp3 path wins; without it the given fileUrl is used, or an empty
                // string when that is null too.
                message.msgAudioUrl = audioMp3?.absolutePath ?: fileUrl.orEmpty()
                audioChatMsgLiveData.value = message
                textToAudioHashMap.remove(message.msgTimestamp.toString())

            },
            onError = {
                message.msgAudioUrl = if (message.msgAudioUrl.isNullOrEmpty()) {
                    fileUrl.orEmpty()
                } else {
                    message.msgAudioUrl
                }
                audioChatMsgLiveData.value = message
                textToAudioHashMap.remove(message.msgTimestamp.toString())
            }, onComplete = {

            }
        )
    }

    /**
     * The onError and onComplete callbacks are empty, so a failed upload has no effect on the UI
     * or on the messages.
     */
    fun uploadMp3File(filePath: String, entityId: Int, entityType: String) = launch({
        chatRepository.uploadMp3File(filePath, entityId, entityType)
    }, onError = {
    }, onComplete = {
    })

    private val _audioToText = MutableSharedFlow<Result2<ChatMessage>>()
    val audioToText: SharedFlow<Result2<ChatMessage>> = _audioToText
    /**
     * index is used as both sequence and messageId of the new user message, so a caller that
     * passes no index gets -1 for both.
     */
    fun audioToText(filePath: String, index: Int = -1) = launch({

        val timeZone = getLocalTimeZone(true)
        // The local time zone is fetched with the argument true and sent with the chat type for
        // speech recognition.
        val result = chatRepository.audioToText(filePath, timeZone, getChatType())
        if (result.isSuccess()) {
            val responseData = result.data
            // A successful call with null data emits nothing, so collectors of audioToText get no
            // result for it.
            if (responseData != null) {
                val message = newBaseChatMessage(false)
                message.msgAudioUrl = responseData.fileUrl
                message.msgText = responseData.text
                message.msgType = 0
                message.audioPath = filePath
                message.sequence = index
                message.messageId = index
                _audioToText.emit(Result2(ResultType.OK, message))
            }
        } else {
            _audioToText.emit(Result2(ResultType.GenericException))
        }
    }, onError = {
        _audioToText.emit(Result2(ResultType.GenericException))
    }, onComplete = {

    })


}
