/*
 * Wraps ChatMessageDao so callers work with chat messages without handling the database directly.
 * Queries and the daily-lesson delete are scoped by the current learning language's name, read
 * from CacheManager on each call, with "English" used when none is cached. Id-based deletes and
 * the field updates pass their arguments straight to the DAO and take no language into account.
 * Update methods that take a ChatMessage read only the fields they write, plus its msgId as the
 * key. Room and Hilt-style injection provide the single DAO instance.
 */
package com.solravan.ai.data.db

import com.common.foundation.utils.gson.GsonUtil
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.ChatMsgIdInfo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocalChatRepository @Inject constructor(
     private val chatMessageDao: ChatMessageDao
) {
    /**
     * The language is looked up again on every call, so a change to the cached learning language
     * changes which rows later calls return. dailyLessonId defaults to -1 and goes to the DAO
     * unchanged.
     */
    suspend fun getChatMessages(uid: String, roleId: String, topicId: Int, dailyLessonId: Int = -1): List<ChatMessage> {
        val languageName = CacheManager.getLearnLanguage()?.name ?: "English"
        return chatMessageDao.getChatMessages(uid, roleId, topicId, languageName, dailyLessonId)
    }

    /**
     * Uses the same filters as getChatMessages, plus msgId and limit, which go to the DAO as
     * given. How msgId bounds the page is decided by the DAO query.
     */
    suspend fun getChatMessagesPage(
        uid: String,
        roleId: String,
        topicId: Int,
        dailyLessonId: Int = -1,
        msgId: Long,
        limit: Int
    ): List<ChatMessage> {
        val languageName = CacheManager.getLearnLanguage()?.name ?: "English"
        return chatMessageDao.getChatMessagesPage(uid, roleId, topicId, languageName, dailyLessonId, msgId, limit)
    }

    /**
     * Filtered by topic and language only, with no uid or roleId; null when the topic has no message
     * yet.
     */
    suspend fun getLastChatMsgIdInfo(topicId: Int): ChatMsgIdInfo? {
        val languageName = CacheManager.getLearnLanguage()?.name ?: "English"
        return chatMessageDao.getLastChatMsgIdInfo(topicId, languageName)
    }

    suspend fun insertChatMessage(chatMessage: ChatMessage): Long {
        return chatMessageDao.insertChatMessage(chatMessage)
    }

    suspend fun deleteChatMessage(msgId: Long): Int {
        return chatMessageDao.deleteChatMessage(msgId)
    }

    /**
     * startMsgId and endMsgId are forwarded as given, and the DAO decides which rows they cover.
     * Returns the DAO's count.
     */
    suspend fun deleteChatMessages(startMsgId: Long, endMsgId: Long): Int {
        return chatMessageDao.deleteChatMessages(startMsgId, endMsgId)
    }

    suspend fun deleteChatMessagesList(msgIdList: List<Long>): Int {
        return chatMessageDao.deleteChatMessagesList(msgIdList)
    }

    /**
     * Unlike clearChatLogByTopicId, this delete passes the current language name to the DAO along
     * with uid, roleId and dailyLessonId.
     */
    suspend fun deleteDailyLessonChatMessages(uid: String, roleId: String, dailyLessonId: Int): Int {
        val languageName = CacheManager.getLearnLanguage()?.name ?: "English"
        return chatMessageDao.deleteDailyLessonChatMessages(uid, roleId, dailyLessonId, languageName)
    }

    suspend fun updateChatMessage(msgId: Long, messageId: Int) {
        chatMessageDao.updateChatMessage(msgId, messageId)
    }

    /**
     * No language name is passed to the DAO here, so only uid, roleId and topicId select the rows.
     */
    suspend fun clearChatLogByTopicId(uid: String, roleId: String, topicId: Int) {
        chatMessageDao.clearChatLogByTopicId(uid, roleId, topicId)
    }

    suspend fun updateGrammarCheckRet(grammarCheckReq: Int, msgId: Long) {
        chatMessageDao.updateGrammarCheckRet(grammarCheckReq, msgId)
    }

    suspend fun updateVoiceRecognizeRet(voiceRecognizeReq: String,msgId: Long) {
        chatMessageDao.updateVoiceRecognizeRet(voiceRecognizeReq, msgId)
    }

    /**
     * Writes three fields with three separate DAO calls, all keyed by msgId. The recognition
     * result goes first, then msgText, then voiceRecognizeText.
     */
    suspend fun updateVoiceRecognizeRet2(msgText: String, voiceRecognizeText: String, v2TVoiceRecognizeResult: String,
                                         msgId: Long) {
        chatMessageDao.updateVoiceRecognizeRet22(v2TVoiceRecognizeResult, msgId)
        chatMessageDao.updateVoiceRecognizeRet23(msgText, msgId)
        chatMessageDao.updateVoiceRecognizeText(voiceRecognizeText, msgId)
    }

    /**
     * Stores the message's current text, as it stands after a grammar check replaced it.
     */
    suspend fun updateMsgInfo(message: ChatMessage) {
        chatMessageDao.updateVoiceRecognizeRet23(message.msgText, message.msgId)
    }

    suspend fun updateSKAudioRecognizeRet(v2TVoiceRecognizeResult: String,msgId: Long) {
        chatMessageDao.updateSKAudioRecognizeRet(v2TVoiceRecognizeResult, msgId)
    }

    suspend fun updateAiAudioChatMessage(message: ChatMessage) {
        // A null visemeList is stored as an empty JSON list, which AudioVisemeConverter reads back.
        // The outer "" applies only if toJson returns null.
        chatMessageDao.updateAudioChatMessage(message.msgId, message.msgAudioUrl, GsonUtil.toJson(message.visemeList ?: emptyList<Any>()) ?: "")
    }

    suspend fun updateTranslateContent(translateContent: String,msgId: Long) {
        chatMessageDao.updateTranslateContent(translateContent, msgId)
    }

    /**
     * Only userMsgAudioUrl is written; every other field of message is ignored apart from msgId,
     * the key.
     */
    suspend fun updateUserMsgAudioChatMessage(message: ChatMessage) {
        chatMessageDao.updateUserAudioChatMessage(message.msgId, message.userMsgAudioUrl)
    }

    /**
     * Writes only greateOrNotSelected, keyed by message.msgId.
     */
    suspend fun updateGreatOrNotSelectedChatMessage(message: ChatMessage) {
        chatMessageDao.updateGreatOrNotSelectedChatMessage(message.msgId, message.greateOrNotSelected)
    }

    /**
     * Unlike updateAiAudioChatMessage, this leaves the stored viseme list untouched and writes
     * only msgAudioUrl.
     */
    suspend fun updateAiAudioUrlChatMessage(message: ChatMessage) {
        chatMessageDao.updateAiAudioUrlChatMessage(message.msgId, message.msgAudioUrl)
    }
}
