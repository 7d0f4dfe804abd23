package com.solravan.ai.feature.chat

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.common.foundation.net.BaseResponse
import com.solravan.ai.App
import com.solravan.ai.R
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.LearnLanguage
import com.solravan.ai.data.bean.MessageReq
import com.solravan.ai.data.bean.VoiceRecognizeRet
import com.solravan.ai.data.bean.WordEvaluateReq
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.dot.TrackEventLib
import com.solravan.ai.feature.chat.adapter.ChatMessageAdapter
import com.solravan.ai.feature.home.VoiceEvaluateRepository
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ChatViewModel : BaseViewModel() {

    lateinit var chatMessageAdapter: ChatMessageAdapter

    lateinit var repository: ChatRepository
        private set
    private lateinit var voiceEvaluateRepository: VoiceEvaluateRepository

    // Pushes newly generated chat messages, including guide messages
    private lateinit var newChatMsgLiveData: MutableLiveData<ChatMessage>
    private lateinit var voiceRecognitionInternal: MutableSharedFlow<Result2<VoiceRecognizeRet>>
    private lateinit var revokeMessageInternal: MutableStateFlow<Result2<ChatMessage>>
    private lateinit var learnAboutWordInternal: MutableStateFlow<Result2<String>>
    lateinit var revokeMessage: StateFlow<Result2<ChatMessage>>
        private set
    lateinit var learnAboutWord: StateFlow<Result2<String>>
        private set

    lateinit var udlmHistory: StateFlow<Result2<Boolean>>
        private set

    fun voiceRecognizeByUrl(fileUrl: String, content: String) {
        launch({
            val result = voiceEvaluateRepository.voiceRecognizeByUrl(WordEvaluateReq(fileUrl, content))
            // Failures here and in the other launches fall into the empty catch block, so nothing
            // is emitted or set.
            voiceRecognitionInternal.emit(Result2.baseResponse2Result2(result))
        }, catchBlock = { })
    }

    /**
     * Deletes on the server, then from the adapter and local storage. The result always carries
     * the given message, and it is OK even when the message is not in the adapter list.
     */
    suspend fun deleteMessageInternal(message: ChatMessage): Result2<ChatMessage> {
        val result = repository.deleteMessage(MessageReq(message.messageId))
        // Rewraps the response so the result holds the message itself rather than the server
        // payload.
        val result2 = Result2.baseResponse2Result2(BaseResponse(result.errCode, message, result.message))
        if (result2.type == ResultType.OK) {
            var position = -1
            val mutableList = chatMessageAdapter.mDatas
            // Searches from the end, so the last entry with this msgId is the one removed.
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
                for (i in position + 1 until mutableList.size) {
                    // The check runs before the user-message break, so a following user message
                    // that matches is removed too. Example: position 3 with matches at 4 and 5
                    // gives [5, 4, 3].
                    if (mutableList[i].previousMessageId == message.messageId || mutableList[i].preMessage != null) {
                        positionList.add(0, i)
                    }

                    if (mutableList[i].isFromUser) {
                        break
                    }
                }

                if (positionList.isNotEmpty()) {
                    val msgList = mutableListOf<ChatMessage>()
                    for (pos in positionList) {
                        val chatMessage = mutableList.removeAt(pos)
                        msgList.add(chatMessage)
                    }
                    // Notifications follow the same descending order as the removals.
                    for (pos in positionList) {
                        chatMessageAdapter.notifyItemRemoved(pos)
                    }
                    deleteChatMessagesList(msgList)
                } else {
                    val chatMessage = mutableList.removeAt(position)
                    chatMessageAdapter.notifyItemRemoved(position)
                    deleteChatMessage(chatMessage)
                }
            }
            return Result2(ResultType.OK, message)
        }
        return Result2(result2.type, message)
    }

    fun deleteMessage(message: ChatMessage) {
        launch({
            deleteMessageInternal(message)
        }, catchBlock = { })
    }

    fun revokeMessage(message: ChatMessage) {
        launch({
            revokeMessageInternal.value = deleteMessageInternal(message)
        }, catchBlock = { })
    }

    fun learnAboutWord(word: String) {
        launch({
            val result = repository.learnAboutWord(word)
            learnAboutWordInternal.value = Result2.baseResponse2Result2(result)
        }, catchBlock = { })
    }

    // Guide message sequence
    var guidePos: Int = 0
    lateinit var guideArr: Array<String>
        private set

    /**
     * Index 1 is an image message and index 5 a closing text. Every other index takes the next
     * entry of guideArr, so guidePos advances per call, not per index.
     */
    private fun generateMsg(index: Int, guideArr: Array<String>): ChatMessage? {
        return when (index) {
            1 -> newBaseChatMessage(true).apply {
                msgAudioUrl = ""
                msgText = ""
                sequence = index
                messageId = index.toLong()
                imgResId = R.drawable.flower
            }
            5 -> newBaseChatMessage(false).apply {
                msgAudioUrl = ""
                msgText = getLearnLanguageResources().getString(R.string.guide_start_journey)
                sequence = index
                messageId = index.toLong()
            }
            else -> {
                if (guidePos < guideArr.size) {
                    val text = guideArr[guidePos++]
                    val finalText = if (index == 2) {
                        // Only the second message fills %s with the selected role's name, or with
                        // an empty name when the role has none.
                        CacheManager.selectedRoles?.let { text.replace("%s", it.username ?: "") } ?: text
                    } else {
                        text
                    }
                    newBaseChatMessage(true).apply {
                        msgAudioUrl = ""
                        msgText = finalText
                        sequence = index
                        messageId = index.toLong()
                    }
                } else {
                    // Running out of guide text is logged and yields null, which showNextGuide
                    // turns into no new message.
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

    fun showNextGuide(currIndex: Int) {
        val message = generateMsg(currIndex + 1, guideArr)
        if (message != null) {
            newChatMsgLiveData.value = message
        }
    }

    fun getLearnLanguageResources(): Resources {
        val activity = App.getAppContext()
        val resources: Resources = activity.getResources()
        // Falls back to US English when no learn language is stored.
        var locale = Locale.US
        
        // Only use selected learn language
        val selectedLang: LearnLanguage? = CacheManager.getLearnLanguage()
        val currentLangAbbr = selectedLang?.abbr
        if (selectedLang != null && currentLangAbbr != null) {
            val langArr = currentLangAbbr.split("-")
            // "en-US" gives Locale("en", "US") and "fr" gives Locale("fr"). Parts after the second
            // are ignored.
            locale = if (langArr.size == 1) Locale(currentLangAbbr) else Locale(langArr[0], langArr[1])
        }
        // Works on a copy, so the app's own Resources keep their locale.
        val configuration = Configuration(resources.getConfiguration())
        configuration.locale = locale
        return Resources(resources.getAssets(), resources.getDisplayMetrics(), configuration)
    }

    companion object
}
