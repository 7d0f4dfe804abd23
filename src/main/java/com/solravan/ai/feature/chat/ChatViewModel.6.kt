package com.solravan.ai.feature.chat

import androidx.lifecycle.MutableLiveData
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.dbLaunch
import com.common.foundation.mvvm.launch
import com.common.foundation.utils.expand.toInt
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.CheckGrammarReq
import com.solravan.ai.data.bean.GrammarCheckRet
import com.solravan.ai.data.bean.HintMsg
import com.solravan.ai.data.bean.SavePronuncScoreInfoReq
import com.solravan.ai.data.bean.SimpleCheckGrammarReq
import com.solravan.ai.data.bean.TranslateNewRsp
import com.solravan.ai.data.bean.TranslateTextNewReq
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.data.db.LocalChatRepository
import com.solravan.ai.feature.audio.getCacheAudioFile
import com.solravan.ai.feature.audio.randomAudioFileName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

// Members used here but declared elsewhere in the class:
//   val repository: ChatRepository
//   val newChatMsgLiveData: MutableLiveData<ChatMessage>
//   var mUid: String
//   var mTopicId: Int
//   suspend fun insertUserChatMessage(chatMessage: ChatMessage)
//   fun getSeletedRoles(): Roles?
//   fun getGuide(): Boolean
//   fun isLesson(): Boolean
//   fun isRolePlay(): Boolean
//   fun isCustomTutorTalk(): Boolean
//   fun getChatType(): Int
//   fun savePronuncScoreInfo(req: SavePronuncScoreInfoReq, message: ChatMessage): Job
class ChatViewModel : BaseViewModel() {

    companion object

    private val localChatRepository = LocalChatRepository()
    private var dailyLessonId = 0
    /**
     * No replay, so a result emitted while no one is collecting is lost. The key in each pair lets
     * collectors match a result to its request.
     */
    private val translateInternal = MutableSharedFlow<Result2<Pair<String, String>>>()

    fun translateText2(
        key:String="",
        text: String,
        sourceLanguage: String = CacheManager.getLearnLanguage()?.name ?: "",
        targetLang: String = CacheManager.getNativeLanguage2()?.name ?: "",
    ) = launch(block = {
        val result = Result2.baseResponse2Result2(
            repository.translateText(
                TranslateTextNewReq(
                    content = text,
                    sourceLanguage = sourceLanguage,
                    targetLang = targetLang,
                    type = 1
                )
            )
        )
        translateInternal.emit(Result2(result.type, (key to ((result.t as TranslateNewRsp?)?.translateText ?: "")), result.errorCode))
    }, error = {
        translateInternal.emit(Result2(ResultType.GenericException, (key to ""), -1))
    }) {

    }

    private val _checkGrammar2 = MutableStateFlow(Result2.default<ChatMessage>())
    val checkGrammar2: StateFlow<Result2<ChatMessage>> = _checkGrammar2

    fun updateVoiceRecognizeRet2(message: ChatMessage) {
        dbLaunch(block = {
            localChatRepository.updateVoiceRecognizeRet2(message)
        }, error = {
            it.printStackTrace()
        })
    }

    fun updateSkAudioRecognizeRet2(message: ChatMessage) {
        dbLaunch(block = {
            localChatRepository.updateSkAudioRecognizeRet2(message)
        }, error = { it.printStackTrace() })
    }

    fun updateTranslateContent(message: ChatMessage) {
        dbLaunch(block = {
            localChatRepository.updateTranslateContent(message)
        }, error = { it.printStackTrace() })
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
        val result = repository.simpleCheckGrammar2(
            SimpleCheckGrammarReq(
                message, CacheManager.getLearnLanguage()?.name ?: "",
                CacheManager.getNativeLanguage2()?.name ?: "",
                msgChekRet,
                preMessage?.msgText ?: ""
            )
        )
        if (result.isError) {
            // On an error result the message text and the database row stay untouched.
            _checkGrammar2.emit(Result2(ResultType.Error))
            block(false, message)
            return@launch
        }
        val sreply = result.dataBeanNoTry?.reply ?: ""
        message.msgText = sreply .ifEmpty { message.msgText }
        localChatRepository.updateMsgInfo(message)
        _checkGrammar2.emit(Result2(t = message))
        block(true, message)
    }, error = {
        localChatRepository.updateMsgInfo(message)
    }) {

    }

    /**评分
     **/
    fun voiceEvaluation(message: ChatMessage,block: (Boolean, ChatMessage) -> Unit,isUserClick:Boolean=false) {
        // Runs only for a recorded message with no score yet, and only if no request was started
        // before, unless the user clicked. Every other case reports false at once.
        if (message.audioPath.isNotEmpty() && message.skVoiceRecognizeRet2 == null&&(!message.isSkuAudioReq||isUserClick)) {
            val audioPath = getCacheAudioFile()?.absolutePath
            val audioFileName = randomAudioFileName()
            if (audioPath.isNullOrEmpty()) {
                block(false, message)
                return
            }
            // Takes the last (file-name length + 4) characters of the stored path, i.e. the name
            // plus a 4-character suffix, if the path was built from randomAudioFileName. A path
            // shorter than that makes substring throw. Example: a 20-character name takes the last
            // 24 characters.
            val audioPath2 = message.audioPath.substring(
                message.audioPath.length - audioFileName.length - 4, message.audioPath.length
            )
            // Set before the request starts, so later automatic calls skip this message while a
            // user click can still retry.
            message.isSkuAudioReq = true
            SkAudioAssessManager.startExistsAudioTrans(
                isTestPreparation||isUserClick, audioPath, audioPath2, message.msgText, object : OnSKRecorderListener {
                    override fun onResult(isSuccess: Boolean) {
                        // The score is uploaded only after a successful assessment, before the
                        // caller is told.
                        if (isSuccess) uploadPronuncScoreInfoIfNeed(message)
                        block(isSuccess, message)
                    }
                }, this
            )
        } else block(false, message)
    }

    /**若存在发音评分信息则上传**/
    private fun uploadPronuncScoreInfoIfNeed(message: ChatMessage) {
        // Upload needs a real id (-1 or below means none) and a non-empty score.
        if (message.messageId > -1 && !message.pronuncScore.isNullOrEmpty()) savePronuncScoreInfo(
            SavePronuncScoreInfoReq(
                message.messageId,
                message.pronuncScore,
                message.msgText,
                message.pronuncTotalTime,
                message.pronuncTimeString
            ),
            message
        )
    }

    /**
     * Shares checkGrammar2 with simpleCheckGrammar2, so collectors see results from both.
     */
    fun checkGrammar(req: CheckGrammarReq) = launch(block = {
        _checkGrammar2.emit(Result2.checkGrammarResult2(repository.checkGrammar(req)))
    }, error = {
        _checkGrammar2.emit(Result2(ResultType.Error))
    }) {

    }

    fun newBaseChatMessage(isRobot: Boolean) =
        ChatMessage(msgDate = System.currentTimeMillis(),
            localUserId = mUid,
            rolesId = getSeletedRoles()?.id?.toString() ?: "null",
            topicId = mTopicId,
            isRobotMsg = isRobot.toInt(),
            messageLanguage = CacheManager.getLearnLanguage()?.name ?: "English",
            isNew = true,
            chatType = getChatType())

    /**
     * The guide position serves as both id and sequence. The message is posted but never stored.
     */
    fun newTextUserMessageFromGuid(msg: String,pos:Int) {
        val message = newBaseChatMessage(false)
        message.msgText = msg
        message.msgType = 1
        message.messageId = pos.toLong()
        message.sequence=pos
        newChatMsgLiveData.postValue(message)
    }

    fun newTextUserMessage(msg: String,isHints:Boolean=false) {
        val message = newBaseChatMessage(false)
        message.msgText = msg
        message.msgType = 1
        message.streakLessonId = dailyLessonId
        if(isHints){
            // Messages sent from hints are marked OK up front.
            message.grammarCheckRet=GrammarCheckRet.OK
        }
        message.chatType=getChatType()
        lifecycleScope.launch(Dispatchers.Default) {
            // Only free chat is stored. Insertion finishes before the message is posted, so
            // observers see it after it is in the database.
            if(!getGuide()&&!isLesson()&&!isRolePlay()&&!isCustomTutorTalk()) insertUserChatMessage(message)
            newChatMsgLiveData.postValue(message)
        }
    }

    /**
     * The marker is returned at once while insertion runs in the background, so the caller may
     * show it before it is stored.
     */
    fun newContextClearedMessage():ChatMessage{
        val message = ChatMessage(msgDate = System.currentTimeMillis(),
            localUserId = mUid,
            rolesId = getSeletedRoles()?.id?.toString() ?: "null",
            topicId = mTopicId,
            isRobotMsg = 6,
            messageLanguage = CacheManager.getLearnLanguage()?.name ?: "English",
            isNew = true,
            streakLessonId=dailyLessonId,
            chatType = getChatType())
        // Same storage rule as user text: free chat only.
        lifecycleScope.launch(Dispatchers.Default) {
            if(!getGuide()&&!isLesson()&&!isRolePlay()&&!isCustomTutorTalk()) localChatRepository.insertChatMessage(message)
        }
        return message
    }

    private val chatHintsLiveData = MutableLiveData<Triple<Int,Boolean,MutableList<HintMsg>>>()


    private var needAutoShowHintsStatus=-1
    fun getChatHintsLiveData() = chatHintsLiveData

    private var isHintsLoading = false 

    /**
     * 检查是否正在加载提示
     */
    fun isHintsLoading() = isHintsLoading

    /**
     * 设置提示加载状态
     */
    fun setHintsLoading(isHintsLoading: Boolean) {
        this.isHintsLoading = isHintsLoading
    }    fun getNeedAutoShowHintsStatus(): Int = needAutoShowHintsStatus

    fun setNeedAutoShowHintsStatus(needAutoShowHintsStatus: Int) {
        this.needAutoShowHintsStatus = needAutoShowHintsStatus
    }

    private var isTestPreparation=false


}
