/*
 * Exercises LocalChatRepository against the Room database that AppDatabase.getInstance opens,
 * using messages that message() builds for user "7", role "3" and topic 2. Each test restarts the
 * process and caches the learn language before reading, and the first test caches it again after
 * its second restart, so every read sees the language the rows were written with. The first test
 * drives the repository through insert, page, update, delete and clear, with a restart in between.
 * The second writes a version-1 database file by hand before the repository opens it. The third
 * checks hashing and equality of linked messages without the database.
 */
package com.solravan.ai.data

import android.database.sqlite.SQLiteDatabase
import com.solravan.ai.App
import com.solravan.ai.AppProcess
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.GrammarCheckRet
import com.solravan.ai.data.bean.LearnLanguage
import com.solravan.ai.data.db.AppDatabase
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.data.db.DATABASE_NAME
import com.solravan.ai.data.db.LocalChatRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Chat messages in Room through LocalChatRepository, as ChatViewModel and ChatSettingViewModel use
 * it: stored, paged, updated, deleted, kept across a restart, and older databases migrated.
 */
@RunWith(RobolectricTestRunner::class)
class ChatStoreTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    /**
     * Builds a new repository on each call over the shared AppDatabase instance, so calls after a
     * restart go through a newly made repository.
     */
    private fun repository() = LocalChatRepository(AppDatabase.getInstance(app).chatMessageDao())

    private fun message(timestamp: Long, text: String, sender: Int = 0) = ChatMessage(
        msgTimestamp = timestamp, uid = "7", roleId = "3", topicId = 2, msgSender = sender, msgText = text,
        learnLanguage = "Spanish"
    )

    @Before
    fun setUp() {
        AppProcess.restart()
        CacheManager.cacheLearnLanguage(LearnLanguage(name = "Spanish"), false)
    }

    @Test
    fun messagesAreStoredPagedUpdatedDeletedAndKeptAcrossRestart() = runBlocking {
        val repository = repository()
        // insertChatMessage returns each row's generated msgId, and the list reads back oldest
        // first, in insert order, with timestamps 100, 200 and 300.
        val ids = listOf(message(100, "hola"), message(200, "¿qué tal?", sender = 1), message(300, "bien"))
            .map { repository.insertChatMessage(it) }
        assertEquals(listOf("hola", "¿qué tal?", "bien"), repository.getChatMessages("7", "3", 2).map { it.msgText })
        assertEquals(listOf(ids[0], ids[1], ids[2]), repository.getChatMessages("7", "3", 2).map { it.msgId })
        // Another user's or another topic's messages stay apart.
        assertEquals(0, repository.getChatMessages("8", "3", 2).size)

        // A page holds older messages than the given one, newest first.
        val page = repository.getChatMessagesPage("7", "3", 2, msgId = ids[2], limit = 1)
        assertEquals(listOf("¿qué tal?"), page.map { it.msgText })

        // updateChatMessage sets the second message's messageId to 41, which both the reload and
        // getLastChatMsgIdInfo later find.
        repository.updateChatMessage(ids[1], 41)
        repository.updateTranslateContent("how are you?", ids[1])
        // The result is stored by its value and read back as the GrammarCheckRet.FAIL enum.
        repository.updateGrammarCheckRet(GrammarCheckRet.FAIL.value, ids[0])
        // updateMsgInfo matches the row by msgId, so a new message with ids[0] set replaces the
        // first row's text.
        repository.updateMsgInfo(message(100, "hola, buenos días").apply { msgId = ids[0] })
        assertEquals(1, repository.deleteChatMessage(ids[2]))
        // With the third message deleted, topic 2's last message id info comes from the second
        // message, giving 41.
        assertEquals(41, repository.getLastChatMsgIdInfo(2)?.messageId)

        AppProcess.restart()
        CacheManager.cacheLearnLanguage(LearnLanguage(name = "Spanish"), false)
        val kept = repository().getChatMessages("7", "3", 2)
        assertEquals(listOf("hola, buenos días", "¿qué tal?"), kept.map { it.msgText })
        assertEquals(GrammarCheckRet.FAIL, kept[0].grammarCheckRet)
        assertEquals(41, kept[1].messageId)
        assertEquals("how are you?", kept[1].translateContent)

        // Clearing the topic leaves no rows, so getLastChatMsgIdInfo then returns null.
        repository().clearChatLogByTopicId("7", "3", 2)
        assertEquals(0, repository().getChatMessages("7", "3", 2).size)
        assertNull(repository().getLastChatMsgIdInfo(2))
    }

    @Test
    fun databaseFromTheFirstVersionIsMigrated() = runBlocking {
        // The file is written at DATABASE_NAME before this test first asks AppDatabase for its
        // instance, so Room opens a version-1 file and has to migrate it.
        val file = app.getDatabasePath(DATABASE_NAME)
        file.parentFile!!.mkdirs()
        // The null is cast so that the call resolves to the overload taking a File and a
        // CursorFactory.
        SQLiteDatabase.openOrCreateDatabase(file, null as SQLiteDatabase.CursorFactory?).use { db ->
            db.execSQL(
                "CREATE TABLE chat_message (msg_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "msg_timestamp INTEGER NOT NULL, uid TEXT NOT NULL, role_id TEXT NOT NULL, topic_id INTEGER NOT NULL, " +
                    "msg_sender INTEGER NOT NULL, msg_type INTEGER NOT NULL, msg_text TEXT NOT NULL, msg_audio_url TEXT NOT NULL)"
            )
            db.execSQL(
                "INSERT INTO chat_message (msg_timestamp, uid, role_id, topic_id, msg_sender, msg_type, msg_text, msg_audio_url) " +
                    "VALUES (?, ?, ?, ?, ?, ?, ?, ?)", arrayOf(50L, "7", "3", 2, 1, 0, "hello", "")
            )
            // Setting version writes SQLite's user_version, which Room reads as the schema
            // version.
            db.version = 1
        }
        // Rows from before learn_language existed count as English.
        CacheManager.cacheLearnLanguage(LearnLanguage(name = "English"), false)
        val migrated = repository().getChatMessages("7", "3", 2)
        assertEquals(listOf("hello"), migrated.map { it.msgText })
        // The columns the migration adds read back with their defaults: chatType 1,
        // greateOrNotSelected -1 and an unchecked grammar result.
        assertEquals(1, migrated[0].chatType)
        assertEquals(-1, migrated[0].greateOrNotSelected)
        assertEquals(GrammarCheckRet.NOT_CHECK, migrated[0].grammarCheckRet)
        // New messages go into the migrated table.
        repository().insertChatMessage(message(60, "hi").apply { learnLanguage = "English" })
        assertEquals(2, repository().getChatMessages("7", "3", 2).size)
    }

    @Test
    fun aReplyLinkedBothWaysToItsMessageHashesAndCompares() {
        // As ChatViewModel links an AI reply and the user's message.
        fun exchange() = message(100, "hola").also { user ->
            user.nextMessage = message(200, "¿qué tal?", sender = 1).also { it.preMessage = user }
        }
        val user = exchange()
        // Hashing both messages into a set finishes despite the two-way link, and keeps them as
        // two distinct messages.
        assertEquals(2, setOf(user, user.nextMessage).size)
        // The same texts in another exchange link to other messages.
        assertNotEquals(exchange(), user)
    }
}
