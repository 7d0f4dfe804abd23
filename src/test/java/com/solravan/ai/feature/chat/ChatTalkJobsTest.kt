/*
 * Robolectric tests that talk with the AI through a BackendStub started before each test.
 * startBackend gives CacheManager TOKEN and five chats left and empties the AppDatabase;
 * stopBackend clears ShadowAudioRecord's source and stops the backend. The chat helper launches
 * the screen and waits for the greeting, and messages, rowOf and menuItem turn the adapter's list
 * into the row or menu view that a test taps. Each test drives the screen with taps, typed text
 * and Microphone tones, then checks both what the rows show and what the backend saw through its
 * bodies, count and requests. Tests that seed data do it on backend.store.userFor(TOKEN), the same
 * user the token signs in.
 */
package com.solravan.ai.feature.chat

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.Selection
import android.text.Spannable
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.common.foundation.cache.KVCache
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.Microphone
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.PodContentInfo
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.data.db.AppDatabase
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.dialog.AudioScriptDialog
import com.solravan.ai.feature.billing.GetPremiumDialog
import com.solravan.ai.feature.chat.dialog.LookupWordDialog
import com.solravan.ai.feature.chat.setting.ChatSettingActivity
import com.solravan.stub.BackendStub
import com.solravan.stub.row
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Talking with the AI against the backend stand-in: the greeting, typed and spoken turns, what the
 * message menu offers, the talk-about topics, the lesson history and the audio script.
 */
@RunWith(RobolectricTestRunner::class)
class ChatTalkJobsTest : ChatTestBase() {
    /**
     * Set anew by startBackend before every test.
     */
    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub.start()
        CacheManager.setToken(TOKEN)
        CacheManager.setChatLeftTimes(5)
        // The device's chat store outlives a test in this JVM.
        AppDatabase.getInstance(app).clearAllTables()
    }

    @After
    fun stopBackend() {
        // Clears the audio source a Microphone tone gave ShadowAudioRecord, so it does not carry
        // into the next test.
        ShadowAudioRecord.clearSource()
        backend.stop()
    }

    /**
     * By default opens free talk with topic 0; the state string lists the backend's requests and
     * each message as sender:text, so a failed wait shows where the talk stopped.
     */
    private fun chat(intent: Intent = Intent(app, ChatActivity::class.java).putExtra("topic_id", 0).putExtra("from", "test")): ChatActivity {
        val activity = launch(ChatActivity::class.java, intent)
        waitUntil(state = { "${backend.requests} ${activity.messages().map { "${it.msgSender}:${it.msgText}" }}" }) {
            activity.chatMessageAdapter.mDatas.any { it.isFromAi() } && !activity.mViewModel.aiSpeaking
        }
        return activity
    }

    private fun ChatActivity.messages(): List<ChatMessage> = chatMessageAdapter.mDatas

    /**
     * row, from the stub package, gives the recycler row at the message's adapter position.
     */
    private fun ChatActivity.rowOf(message: ChatMessage) = row(binding.recyclerView, messages().indexOf(message))

    /**
     * Finds the MenuType's position among the menu adapter's items, scrolls there, then measures
     * at 1080 wide and up to 400 high and lays out by hand so the view holder exists without
     * waiting for a frame; a type not in the menu gives -1, no holder, and the !! throws.
     */
    private fun ChatActivity.menuItem(type: MenuType): View {
        val list = binding.menuRecycler
        val at = (list.adapter as MultiTypeAdapter).items.indexOf(type)
        list.scrollToPosition(at)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(at)!!.itemView
    }

    @Test
    fun greetingIsShownAndKeptOnTheDevice() {
        val activity = chat()
        // single throws unless exactly one AI message is there.
        val greeting = activity.messages().single { it.isFromAi() }
        assertEquals("Hi, I'm your tutor. What would you like to talk about today?", greeting.msgText)
        assertEquals(greeting.msgText, activity.rowOf(greeting).findViewById<TextView>(R.id.tvMsg).text.toString())
        // Kept in the device's chat store: the insert gives the message its row id.
        waitUntil { greeting.msgId > 0 }
        // Exactly one prompt request was made, for the greeting.
        assertEquals(1, backend.count("api/aiTopic/v1.3/prompt"))
        // Its voice is kept with it (the server's file, without lip-sync data here); the chat opened again shows it.
        waitUntil { !greeting.msgAudioUrl.isNullOrEmpty() }
        Thread.sleep(500)
        activity.finish()
        // A second chat, opened after the first finishes, shows the greeting's text again.
        assertTrue(chat().messages().any { it.isFromAi() && it.msgText == greeting.msgText })
    }

    @Test
    fun typedMessageIsAnsweredByTheAi() {
        val activity = chat()
        type(activity, "I like green tea")
        // At least three messages: the greeting, the learner's line and the answer.
        waitUntil { activity.messages().last().isFromAi() && activity.messages().size >= 3 }
        val answer = activity.messages().last()
        assertEquals("You said: \"I like green tea\".", answer.msgText.substringBefore(". ") + ".")
        assertTrue(backend.bodies["api/aiTopic/v1.3/chatByContext"]!!.contains("I like green tea"))
        assertEquals(answer.msgText, activity.rowOf(answer).findViewById<TextView>(R.id.tvMsg).text.toString())
    }

    @Test
    fun recordedMessageIsHeardAndAnswered() {
        val activity = chat()
        // The learner speaks once the greeting's voice has come (recording stops its playing).
        val greeting = activity.messages().single { it.isFromAi() }
        waitUntil(20000) { greeting.msgAudioUrl.isNotEmpty() }
        // The tone is recorded in two channels.
        Microphone.tone(2, channels = 2)
        tap(activity.binding.ivRecord)
        // The record button opens the recording bar.
        assertEquals(View.VISIBLE, activity.binding.clAudioRecord.visibility)
        // Lets 1500 ms of real time pass so the recording has some length before it is sent.
        Thread.sleep(1500)
        tap(activity.binding.lavSendVoice)
        // The wait's state also shows whether the recording countdown is still visible.
        waitUntil(15000, { "${backend.requests} ${activity.messages().map { "${it.msgSender}:${it.msgText}" }} ${activity.binding.recordingCountCl.visibility}" }) {
            activity.messages().any { it.isFromUser() && it.msgText.startsWith("I spoke for") }
        }
        val said = activity.messages().first { it.isFromUser() }
        // The learner's spoken line keeps its recording.
        assertTrue(said.msgAudioUrl.isNotEmpty())
        waitUntil { activity.messages().last().isFromAi() && activity.messages().last().msgText.startsWith("You said: \"I spoke for") }
        // The recording was turned into text by exactly one audioToText request.
        assertEquals(1, backend.count("api/transform/v1/audioToText"))
    }

    @Test
    fun afterAnAnswerTheLearnerTypesAndSpeaksAgainAndIsAnswered() {
        val activity = chat()
        // Two typed rounds, each through the keyboard button, before one spoken round.
        listOf("I like green tea", "I drink it every day").forEach { text ->
            // The keyboard button opens the text input (not the "is speaking" toast).
            tap(activity.binding.ivKeyboard)
            assertEquals(View.VISIBLE, activity.binding.clTextMode.visibility)
            activity.binding.etInput.setText(text)
            tap(activity.binding.ivSend)
            waitUntil { activity.messages().last().run { isFromAi() && msgText.startsWith("You said: \"$text\"") } }
        }
        // As above, the learner speaks only once the last answer's voice has come.
        waitUntil(20000) { activity.messages().last().msgAudioUrl.isNotEmpty() }
        Microphone.tone(2, channels = 2)
        tap(activity.binding.ivRecord)
        Thread.sleep(1500)
        tap(activity.binding.lavSendVoice)
        waitUntil { activity.messages().last().run { isFromAi() && msgText.startsWith("You said: \"I spoke for") } }
    }

    @Test
    fun aiMessageIsTranslatedCopiedAndSaved() {
        val activity = chat()
        val greeting = activity.messages().single { it.isFromAi() }
        tap(activity.rowOf(greeting).findViewById(R.id.ivTranslate))
        waitUntil { greeting.translateContent.isNotEmpty() }
        // The translation BackendStub returns ends with "] " and the original line; the
        // translation itself is the failure message.
        assertTrue(greeting.translateContent, greeting.translateContent.endsWith("] " + greeting.msgText))
        assertEquals(greeting.translateContent, activity.rowOf(greeting).findViewById<TextView>(R.id.tvTranslateMsg).text.toString())

        tap(activity.rowOf(greeting).findViewById(R.id.iv_more))
        val menu = shadowOf(app).latestPopupWindow as PopupWindow
        // The message's more-menu offers copy, which puts the line on the clipboard's primary
        // clip.
        tap(menu.contentView.findViewById(R.id.copy_tv))
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(greeting.msgText, clip.getItemAt(0).text.toString())

        tap(activity.rowOf(greeting).findViewById(R.id.like_img))
        waitUntil { greeting.like }
        // Liking sets like on the message and sends its text in the collectContent body; that body
        // is also the failure message.
        assertTrue(backend.bodies["api/userCollect/v1.3/collectContent"]!!, backend.bodies["api/userCollect/v1.3/collectContent"]!!.contains("What would you like to talk about today?"))
    }

    @Test
    fun translationTurnedOffWhileItLoadsStaysOffWhenItArrives() {
        val activity = chat()
        val greeting = activity.messages().single { it.isFromAi() }
        // Turned on and off again before the answer comes.
        activity.rowOf(greeting).findViewById<View>(R.id.ivTranslate).run { performClick(); performClick() }
        // The request is still in flight after both clicks.
        assertTrue(greeting.translateContentLoading)
        waitUntil { greeting.translateContent.isNotEmpty() }
        // The translation arrived but its view stays hidden.
        assertEquals(View.GONE, activity.rowOf(greeting).findViewById<View>(R.id.tvTranslateMsg).visibility)
    }

    @Test
    fun wordsSelectedInAnAiLineOfferTheAppsMenuAndAreLookedUp() {
        val activity = chat()
        val greeting = activity.messages().single { it.isFromAi() }
        val line = activity.rowOf(greeting).findViewById<TextView>(R.id.tvMsg)
        val at = greeting.msgText.indexOf("tutor")
        // Selects the first "tutor" in the line: from its index for five characters, the word's
        // length.
        Selection.setSelection(line.text as Spannable, at, at + 5)
        // The selection's menu, as the line's text starts it.
        val mode = line.startActionMode(line.customSelectionActionModeCallback)!!
        // Only the app's three items, in this order: copy, translate, save.
        assertEquals(listOf(R.id.copy, R.id.translate, R.id.save), (0 until mode.menu.size()).map { mode.menu.getItem(it).itemId })
        mode.menu.performIdentifierAction(R.id.translate, 0)
        waitUntil { ShadowDialog.getLatestDialog() is LookupWordDialog }
        val lookup = ShadowDialog.getLatestDialog() as LookupWordDialog
        assertTrue(lookup.isShowing)
        assertEquals("tutor", lookup.binding.tvWord.text.toString())
    }

    @Test
    fun usedUpTalkTimeOffersPremiumInsteadOfAnAnswer() {
        val activity = chat()
        // Set after the greeting, so only the next chat request finds no talk time left.
        backend.store.userFor(TOKEN).residualNum = 0
        type(activity, "Hello again")
        waitUntil { ShadowDialog.getLatestDialog() is GetPremiumDialog }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The waiting bubble is gone and no answer came.
        assertFalse(activity.messages().any { it.isLoading() })
        assertTrue(activity.messages().last().isFromUser())
    }

    @Test
    fun talkAboutTopicStartsTheTalkOnIt() {
        val activity = chat()
        tap(activity.menuItem(MenuType.TalkAbout))
        // Waits for a TalkAboutListFragment that has items; any other fragment of that type may
        // still be empty.
        waitUntil { activity.supportFragmentManager.fragments.filterIsInstance<TalkAboutListFragment>().any { it.mItemDataS.isNotEmpty() } }
        val list = activity.supportFragmentManager.fragments.filterIsInstance<TalkAboutListFragment>().first { it.mItemDataS.isNotEmpty() }
        val topic = list.mItemDataS.first()
        tap(row(list.binding.recyclerView, 0))
        // The chosen topic is added as a message with msgSender 7.
        waitUntil { activity.messages().any { it.msgSender == 7 && it.msgText == topic.value } }
        // The second prompt request, after the greeting's, carries the topic.
        waitUntil { backend.count("api/aiTopic/v1.3/prompt") == 2 }
        // The topic goes to the AI as the conversation so far.
        assertTrue(backend.bodies["api/aiTopic/v1.3/prompt"]!!.contains(topic.value!!.substringAfter("'")))
    }

    @Test
    fun lessonHistoryShowsTheSessionsMessages() {
        // Seeds session 900 with an assistant line at timestamp 1000 and a user line at 2000, both
        // tied to it by udlmdId.
        val u = backend.store.userFor(TOKEN)
        u.list("sessions").add(row("udlmdId" to 900L, "kind" to "rp", "ref" to 3L, "title" to "At the airport", "result" to 0, "star" to 0))
        u.list("messages").add(row("messageId" to 901, "sender" to "assistant", "text" to "Welcome! Where are you flying?", "timestamp" to 1000L, "udlmdId" to 900L))
        u.list("messages").add(row("messageId" to 902, "sender" to "user", "text" to "To Lisbon, please.", "timestamp" to 2000L, "udlmdId" to 900L))
        // role_play_udlmdid 900 points the history screen at the seeded session.
        val history = launch(ChatHistoryActivity::class.java, Intent(app, ChatHistoryActivity::class.java).putExtra("role_play_id", 3)
            .putExtra("role_play_title", "At the airport").putExtra("role_play_udlmdid", 900L).putExtra("chat_type", 6))
        waitUntil { history.chatMessageAdapter.mDatas.any { it.msgText == "To Lisbon, please." } }
        assertEquals(listOf("Welcome! Where are you flying?", "To Lisbon, please."),
            history.chatMessageAdapter.mDatas.filter { it.isFromAi() || it.isFromUser() }.map { it.msgText })
        // The history screen hides the input bar.
        assertEquals(View.GONE, history.binding.clBottom.visibility)
    }

    @Test
    fun podcastLessonShowsItsAudioScriptTranslatedAndItsQuestions() {
        // A streak_lesson_id of -1 is passed with a chat_type of 12 for this podcast lesson.
        val activity = chat(Intent(app, ChatActivity::class.java).putExtra("daily_lesson_id", 18).putExtra("streak_lesson_id", -1L)
            .putExtra("daily_lesson_title", "Podcast").putExtra("chat_type", 12))
        tap(activity.menuItem(MenuType.AudioScript))
        val dialog = ShadowDialog.getLatestDialog() as AudioScriptDialog
        // The translate icon shows once the script has loaded, and the loading shimmer is then
        // gone.
        waitUntil { dialog.binding.translateIc.visibility == View.VISIBLE }
        assertEquals(View.GONE, dialog.binding.shimmerCl.visibility)
        // The script the view model holds; the !! fails if it never loaded.
        val script = activity.streakViewModel.getMPodLessonInfoRsp()!!
        tap(dialog.binding.translateIc)
        // After the translate tap, the list holds just one item, the script's translated summary.
        assertEquals(listOf(script.transletSummary), (dialog.binding.recyclerView.adapter as MultiTypeAdapter).items.map { (it as PodContentInfo).content })

        tap(dialog.binding.rbDiscussions)
        // The discussions tab shows three question views and hides the script's list.
        waitUntil { dialog.binding.discussionsLl.childCount == 3 }
        assertEquals(View.GONE, dialog.binding.recyclerView.visibility)
        // Both tabs were filled from a single getPodLessonInfo request.
        assertEquals(1, backend.count("api/dailyLesson/getPodLessonInfo"))
    }

    @Test
    fun blurTurnedOnInTheSettingsBlursTheOpenChat() {
        val activity = chat()
        val greeting = activity.messages().single { it.isFromAi() }
        // Blur is off at first.
        assertEquals(View.GONE, activity.rowOf(greeting).findViewById<View>(R.id.shapeBlurView).visibility)
        tap(activity.binding.ivSetting)
        tap((shadowOf(app).latestPopupWindow as PopupWindow).contentView.findViewById(R.id.setting))
        // The settings screen is launched from the intent the chat started, so its switch acts on
        // the same app state.
        val settings = launch(ChatSettingActivity::class.java, shadowOf(activity).nextStartedActivity)
        tap(settings.binding.switchAutoBlur)
        // Turning the switch on flags the greeting and shows its blur view in the open chat,
        // without reopening it.
        assertTrue(greeting.blurText)
        assertEquals(View.VISIBLE, activity.rowOf(greeting).findViewById<View>(R.id.shapeBlurView).visibility)
    }

    @Test
    fun aiLinesVoiceStreamsFromTheSocketAndIsKept() {
        // The tutor's own voice (an OpenAI role) comes through the audio web socket of the backend's address.
        CacheManager.cacheSelectedRoles(Roles(id = 1, vendor = "openai"), false)
        try {
            val activity = chat()
            val greeting = activity.messages().single { it.isFromAi() }
            tap(activity.rowOf(greeting).findViewById(R.id.ivPlay))
            // Waits until the message's audio path ends in .ogg, the file the stream was written
            // to.
            waitUntil(state = { "${backend.requests} ${greeting.msgAudioUrl}" }) { greeting.msgAudioUrl.endsWith(".ogg") }
            // The audio came over the binary web-socket path of the backend's address.
            assertTrue(backend.requests.contains("GET api/ws/ai/audio/stream/binary"))
            // Kept on the device: the message's voice is now the file the stream was written to.
            assertTrue(File(greeting.msgAudioUrl).length() > 0)
        } finally {
            // Removes the stored role choice, so the OpenAI role set above does not reach later
            // tests in this JVM.
            KVCache.removeValueForKey("key_selected_roles")
        }
    }

    companion object {
        /**
         * The token every test signs in with; userFor(TOKEN) finds that user's data in the
         * backend's store.
         */
        private const val TOKEN = "token-chat"
    }
}
