/*
 * Turns a successful speech-to-text result into a user chat message and publishes it through the
 * view model. The message carries the returned audio URL and text, the local file path, and the
 * index as both sequence and message id.
 */
package com.solravan.ai.feature.chat

import com.solravan.ai.data.bean.AudioToTextRes
import com.solravan.ai.data.db.ChatMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AudioToTextSuccessAction(
    private val audioToTextRes: AudioToTextRes?,
    private val model: ChatViewModel,
    private val isFirstAudioMessage: Boolean,
    private val newUserAudioList: ArrayList<ChatMessage>?,
    private val filePath: String,
    private val index: Int,
    private val duration: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A null result returns early, so nothing is stored or posted.
        audioToTextRes ?: return
        val chatMessage = model.newBaseChatMessage(false)
        chatMessage.msgAudioUrl = audioToTextRes.fileUrl
        chatMessage.msgText = audioToTextRes.text
        chatMessage.msgType = 0
        chatMessage.audioPath = filePath
        chatMessage.sequence = index
        chatMessage.messageId = index
        chatMessage.streakLessonId = model.dailyLessonId
        chatMessage.userAudioDuration = duration
        // Saved only outside guide, lesson, role-play and custom tutor modes; the insert runs on
        // Dispatchers.Default.
        if (!model.guide &&
            !model.isLesson() &&
            !model.isRolePlay() &&
            !model.isCustomTutorTalk()
        ) {
            withContext(Dispatchers.Default) {
                model.insertUserChatMessage(chatMessage)
            }
        }
        //首条语音消息不加入列表
        if (model.isStreakLesson() || model.isRolePlay() || model.isCustomTutorTalk()) {
            if (!isFirstAudioMessage) {
                newUserAudioList?.add(chatMessage)
            }
        }
        // setValue requires the main thread, so invoke must run on a main-dispatcher coroutine.
        model.newChatMsgLiveData.value = chatMessage
    }

}
