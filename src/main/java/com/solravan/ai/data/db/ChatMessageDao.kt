/*
 * Declares Room queries on chat_message. Reads select one conversation by uid, role_id, topic_id,
 * learn_language and streak_lesson_id, either in full or a page at a time. Deletes work by a
 * single id, an id range, an id list, or a daily lesson, and inserts replace conflicting rows.
 * Each update changes one or two columns of the row whose id is given. Suspend methods run off the
 * main thread through Room, while the plain delete methods run on the calling thread.
 */
package com.solravan.ai.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.solravan.ai.data.bean.ChatMsgIdInfo

@Dao
interface ChatMessageDao {

    /**
     * Returns the whole conversation oldest-first by sequence. Rows with the migration default
     * streak_lesson_id -1 are only found when dailyLessonId is -1.
     */
    @Query("SELECT * FROM chat_message WHERE role_id == :roleId AND uid == :uid AND topic_id == :topicId AND learn_language == :learnLanguage AND streak_lesson_id == :dailyLessonId ORDER BY sequence ASC")
    suspend fun getChatMessages(
        uid:String,
        roleId: String,
        topicId: Int,
        learnLanguage: String,
        dailyLessonId: Int
    ): List<ChatMessage>

    /**
     * Returns at most limit rows with id below msgId, highest sequence first. For example, msgId
     * 100 and limit 20 give up to 20 rows with ids under 100. Callers showing messages
     * oldest-first must reverse the list.
     */
    @Query("SELECT * FROM chat_message WHERE role_id == :roleId AND uid == :uid AND topic_id == :topicId AND learn_language == :learnLanguage AND streak_lesson_id == :dailyLessonId AND id < :msgId ORDER BY sequence DESC LIMIT :limit")
    suspend fun getChatMessagesPage(
        uid:String,
        roleId: String,
        topicId: Int,
        learnLanguage: String,
        dailyLessonId: Int,
        msgId: Long,
        limit: Int
    ): List<ChatMessage>

    //删除历史消息
    @Query("DELETE FROM chat_message WHERE id == :msgId")
    fun deleteChatMessage(msgId: Long): Int

    //删除历史消息
    @Query("DELETE FROM chat_message WHERE id >= :msgId AND id < :msgId2")
    fun deleteChatMessages(msgId: Long, msgId2: Long): Int

    /**
     * Room expands the list into one placeholder per id. An empty list deletes nothing, and the
     * return value is the number of rows removed.
     */
    @Query("DELETE FROM chat_message WHERE id IN (:msgIdList)")
    fun deleteChatMessagesList(msgIdList: List<Long>): Int

    //删除日常课的历史消息
    @Query("DELETE FROM chat_message WHERE streak_lesson_id == :dailyLessonId AND role_id == :roleId AND chat_type == 9 AND uid == :uid AND learn_language == :learnLanguage")
    suspend fun deleteDailyLessonChatMessages(
        uid: String,
        roleId: String,
        dailyLessonId: Int,
        learnLanguage: String
    ):Int

    //清除当前角色历史消息
    @Query("DELETE FROM chat_message WHERE role_id == :roleId AND uid == :uid AND topic_id == :topicId")
    suspend fun clearChatLogByTopicId(uid:String, roleId: String, topicId: Int)

    //插入新的消息
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChatMessage(chatMessage: ChatMessage): Long

    /**
     * Picks the row with the highest id for the topic and language only, whatever its uid or role.
     * It fills ChatMsgIdInfo from the five selected columns, or returns null when no row matches.
     */
    @Query("SELECT message_id,interest,max_interest,left_times,max_times FROM chat_message WHERE topic_id == :topicId AND learn_language == :learnLanguage ORDER BY id DESC limit 1")
    suspend fun getLastChatMsgIdInfo(topicId: Int, learnLanguage: String): ChatMsgIdInfo?

    @Query("UPDATE chat_message SET message_id = :messageId WHERE id == :msgId")
    suspend fun updateChatMessage(msgId: Long, messageId: Int)

    /**
     * Sets audio_path, the column that mig1_2 added, for the given row.
     */
    @Query("UPDATE chat_message SET audio_path = :msgAudioUrl WHERE id == :msgId")
    suspend fun updateUserAudioChatMessage(msgId: Long, msgAudioUrl: String)

    /**
     * The length check means the URL is only written while message_audio_url is empty. A second
     * call with another URL leaves the first one in place.
     */
    @Query("UPDATE chat_message SET message_audio_url = :msgAudioUrl WHERE id == :msgId AND length(message_audio_url) == 0")
    suspend fun updateAiAudioUrlChatMessage(msgId: Long, msgAudioUrl: String)

    /**
     * Overwrites voice_recognize_ret for the row with the given id.
     */
    @Query("UPDATE chat_message SET voice_recognize_ret = :value WHERE id == :msgId")
    suspend fun updateVoiceRecognizeRet(value: String, msgId: Long)

    /**
     * Writes the same column as updateVoiceRecognizeRet with the same parameters.
     */
    @Query("UPDATE chat_message SET voice_recognize_ret = :value WHERE id == :msgId")
    suspend fun updateVoiceRecognizeRet22(value: String, msgId: Long)

    /**
     * Writes only sk_voice_recognize_ret2 and leaves voice_recognize_ret2 unchanged.
     */
    @Query("UPDATE chat_message SET sk_voice_recognize_ret2 = :value WHERE id == :msgId")
    suspend fun updateSKAudioRecognizeRet(value: String, msgId: Long)

    /**
     * Writes msgText into sk_voice_recognize_ret2 and value into voice_recognize_ret2 in one
     * statement.
     */
    @Query("UPDATE chat_message SET sk_voice_recognize_ret2 = :msgText,voice_recognize_ret2 = :value WHERE id == :msgId")
    suspend fun updateVoiceRecognizeRet2(msgText: String, value: String, msgId: Long)

    /**
     * Writes only sk_voice_recognize_ret2 from msgText.
     */
    @Query("UPDATE chat_message SET sk_voice_recognize_ret2 = :msgText WHERE id == :msgId")
    suspend fun updateVoiceRecognizeRet23(msgText: String, msgId: Long)

    /**
     * Overwrites voice_recognize_text, which mig4_5 created as non-null with an empty default.
     */
    @Query("UPDATE chat_message SET voice_recognize_text = :voiceRecognizeText WHERE id == :msgId")
    suspend fun updateVoiceRecognizeText(voiceRecognizeText: String, msgId: Long)

    /**
     * Takes the raw Int that GrammarCheckRetConverter stores, not a GrammarCheckRet object.
     */
    @Query("UPDATE chat_message SET grammar_check_ret = :value WHERE id == :msgId")
    suspend fun updateGrammarCheckRet(value: Int, msgId: Long)

    /**
     * The column is spelled greate_or_not_selected, as mig13_14 added it.
     */
    @Query("UPDATE chat_message SET greate_or_not_selected = :greatOrNotSelected WHERE id == :msgId")
    suspend fun updateGreatOrNotSelectedChatMessage(
        msgId: Long,
        greatOrNotSelected: Int
    )

    /**
     * Overwrites translate_content, which defaults to an empty string for migrated rows.
     */
    @Query("UPDATE chat_message SET translate_content = :value WHERE id == :msgId")
    suspend fun updateTranslateContent(value: String, msgId: Long)

    /**
     * Sets the URL even when one is already stored. The viseme string is read back through
     * AudioVisemeConverter, so it must be JSON that Gson can parse as a list of AudioViseme.
     */
    @Query("UPDATE chat_message SET message_audio_url = :msgAudioUrl,audio_offset_viseme_list = :audioViseme WHERE id == :msgId")
    suspend fun updateAudioChatMessage(msgId: Long, msgAudioUrl: String, audioViseme: String)


}
