/*
 * Tests the AI tutor screens under Robolectric against a BackendStub started per test, with five
 * chats left cached in setUp. Most tests build AiTutorChatActivity, take its single
 * AiTutorFragment, and wait for the streamed greeting before asking anything. They then poll the
 * fragment's message list or the stub's recorded requests through waitFor. Other tests cover the
 * voice settings dialog, the history screen's session list and how it reopens a session, the
 * outline sheet that hosts a tutor fragment, and tutor creation from an icon or an uploaded,
 * cropped photo. History tests keep the chat controller so that intents started from history can
 * be delivered back to the same chat.
 */
package com.solravan.ai.feature.tutor

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.common.foundation.utils.FastDoubleClickUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.KnowledgeOutlineContentItemType
import com.solravan.ai.data.bean.LessonPackagePlanItem
import com.solravan.ai.data.bean.TutorSessionHistoryItem
import com.solravan.ai.data.bean.User
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.dialog.AiTutorDialog
import com.solravan.ai.dialog.ChoosePhotoNewDialog
import com.solravan.ai.feature.chat.dialog.TutorAudioSettingDialog
import com.solravan.ai.feature.pictures.manage.clip.PictureClipNewDialog
import com.solravan.ai.feature.preparation.KnowledgeOutlineActivity
import com.solravan.ai.feature.router.Launch
import com.solravan.stub.BackendStub
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The AI tutor: its answers arrive as server-sent events and are shown rendered from Markdown, also
 * in the sheet that explains a lesson's key point; a tutor of one's own is made from an icon, a
 * voice and a name.
 */
@RunWith(RobolectricTestRunner::class)
class AiTutorJobsTest {
    /**
     * Recreated in setUp and stopped in tearDown. Tests read its request counts, bodies, baseUrl
     * and per-user store.
     */
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = BackendStub.start()
        // Five remaining chats let questions go through. withNoChatsLeftTheQuestionIsNotSent later
        // lowers this to zero.
        CacheManager.setChatLeftTimes(5)
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Same polling as in the translate tests: up to 30 seconds of wall-clock time, with the main
     * looper drained between 10 ms sleeps and once more after success.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tap(view: View) {
        FastDoubleClickUtils.lastClickTime = -1_000_000L
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Builds the chat activity from an explicit intent, drains the looper, and returns its only
     * AiTutorFragment. single() throws if there are none or several.
     */
    private fun tutor(): AiTutorFragment {
        val activity = Robolectric.buildActivity(AiTutorChatActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AiTutorChatActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<AiTutorFragment>().single()
    }

    /**
     * Messages with msgSender 1 and mSseReciveStatus 4 count as finished tutor answers. The
     * greeting is the first of them.
     */
    private fun answered(fragment: AiTutorFragment): List<ChatMessage> =
        fragment.mItemList.filter { it.msgSender == 1 && it.mSseReciveStatus == 4L }

    /** The text the chat list shows in the row of [message]. */
    private fun shown(fragment: AiTutorFragment, message: ChatMessage): String {
        val list = fragment.binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        // Lays the list out so every row is bound, then looks the message up by its index in
        // mItemList, which is the adapter position.
        val holder = list.findViewHolderForAdapterPosition(fragment.mItemList.indexOf(message))!!
        return holder.itemView.findViewById<AppCompatTextView>(R.id.content_tv).text.toString()
    }

    @Test
    fun askedQuestionIsAnsweredByTheStreamedMarkdownReply() {
        val fragment = tutor()
        waitFor("the tutor's greeting") { answered(fragment).isNotEmpty() }
        // The greeting arrives through a request to the streaming completions endpoint.
        assertTrue(backend.requests.any { it.endsWith("api/proxy/ai/chat/completions/stream") })

        fragment.binding.etInput.setText("How do I order a coffee?")
        tap(fragment.binding.ivSend)
        // At least two answers are needed: the greeting plus the reply to the question.
        waitFor("the answer") { answered(fragment).size >= 2 }

        // The question appears once in the list, as the single message with msgSender 0.
        val question = fragment.mItemList.single { it.msgSender == 0 }
        assertEquals("How do I order a coffee?", question.msgText)
        val answer = answered(fragment).last()
        assertTrue(backend.bodies["api/aiTopic/v1.3/chatByContext"]!!.contains("How do I order a coffee?"))
        val text = shown(fragment, answer)
        assertTrue(text.isNotBlank())
        // Markdown is rendered, not shown as marks.
        assertFalse(text.contains("**"))
        // The row must show exactly the message's rendered spannable text, not the raw reply.
        assertEquals(answer.spannableString.toString(), text)
    }

    @Test
    fun refusedQuestionLeavesARetryRowInsteadOfAnAnswer() {
        val fragment = tutor()
        waitFor("the tutor's greeting") { answered(fragment).isNotEmpty() }
        backend.fail("api/aiTopic/v1.3/chatByContext", 1, "busy")

        fragment.binding.etInput.setText("Are you there?")
        tap(fragment.binding.ivSend)
        // A message with msgSender 16 marks the failure row that appears instead of an answer.
        waitFor("the failure") { fragment.mItemList.any { it.msgSender == 16 } }

        // Only the greeting counts as answered, no row is left loading, and the view model no
        // longer reports the tutor as speaking.
        assertEquals(1, answered(fragment).size)
        assertTrue(fragment.mItemList.none { it.isLoading() })
        assertFalse(fragment.mTutorViewmodel.aiSpeaking)
    }

    @Test
    fun withNoChatsLeftTheQuestionIsNotSent() {
        val fragment = tutor()
        waitFor("the tutor's greeting") { answered(fragment).isNotEmpty() }
        // Set to zero only after the greeting, so opening the chat is not affected.
        CacheManager.setChatLeftTimes(0)

        fragment.binding.etInput.setText("One more question")
        tap(fragment.binding.ivSend)

        // No request is made and no question row is added.
        assertEquals(0, backend.count("api/aiTopic/v1.3/chatByContext"))
        assertTrue(fragment.mItemList.none { it.msgSender == 0 })
    }

    @Test
    fun tutorsVoiceIsChosenInItsSettings() {
        val activity = Robolectric.buildActivity(AiTutorChatActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AiTutorChatActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        tap(activity.binding.title)
        val settings = ShadowDialog.getLatestDialog() as TutorAudioSettingDialog
        val voices = settings.binding.recyclerView
        // The dialog's voice list loads asynchronously, so the wait is for all three entries.
        waitFor("the voices") { (voices.adapter?.itemCount ?: 0) == 3 }
        voices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.AT_MOST))
        voices.layout(0, 0, 1080, voices.measuredHeight)

        tap(voices.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.select_img))
        // Picking the first voice caches "alloy" as the tutor's voice name and sends it to the
        // setTutorVoiceName endpoint.
        waitFor("the chosen voice") { CacheManager.getTutorSpeechInfo()?.voiceName == "alloy" }
        assertTrue(backend.bodies["api/common/setTutorVoiceName"]!!.contains("alloy"))
        settings.dismiss()
    }

    @Test
    fun historyListsTheSessionAndReopensIt() {
        val app = RuntimeEnvironment.getApplication()
        // The controller is kept, not just the activity, so intents started from history can be
        // delivered to this chat with newIntent.
        val chat = Robolectric.buildActivity(AiTutorChatActivity::class.java, Intent(app, AiTutorChatActivity::class.java)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = chat.get().supportFragmentManager.fragments.filterIsInstance<AiTutorFragment>().single()
        waitFor("the tutor's greeting") { answered(fragment).isNotEmpty() }
        val sessionId = fragment.mSessionId!!
        val greeting = answered(fragment).single().msgText

        /** Opens the history from the chat; what it starts comes back to the chat, which is single-task. */
        fun fromHistory(choose: (AiTutorHistoryActivity) -> Unit) {
            tap(chat.get().binding.historyRecordImg)
            val history = Robolectric.buildActivity(AiTutorHistoryActivity::class.java, shadowOf(chat.get()).nextStartedActivity).setup().get()
            choose(history)
            val started = shadowOf(history).nextStartedActivity
            assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.packageManager.getActivityInfo(started.component!!, 0).launchMode)
            chat.newIntent(started)
        }
        fromHistory { tap(it.binding.createNewConversationCl) }
        // Starting a new conversation from history gives the fragment a different session id and a
        // fresh greeting.
        waitFor("a new session") { fragment.mSessionId.let { it != null && it != sessionId } && answered(fragment).isNotEmpty() }

        fromHistory { history ->
            val row = { history.mItemArray.indexOfFirst { (it as? TutorSessionHistoryItem)?.sessionId == sessionId } }
            waitFor("the sessions") { row() >= 0 }
            val list = history.binding.recyclerView
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight)
            tap(list.findViewHolderForAdapterPosition(row())!!.itemView.findViewById(R.id.content))
        }
        // The chosen session's records are loaded into the chat.
        waitFor("the session's records") { fragment.mSessionId == sessionId && fragment.mItemList.any { it.msgText == greeting } }
        assertTrue(backend.count("api/tutor/getUserTutorRecords") > 0)
    }

    @Test
    fun historyFilesTodaysSessionUnderRecentlyAndAnOlderOneUnderItsWeek() {
        val fragment = tutor()
        waitFor("the tutor's greeting") { answered(fragment).isNotEmpty() }
        // Seeds a session whose timestamp is 10 days old (10 × 86,400,000 ms), which the history
        // must file under one week ago.
        backend.store.userFor(CacheManager.getToken()).list("tutorSessions") += linkedMapOf<String, Any?>("sessionId" to 5L, "ttId" to 1L,
            "title" to "Ask about travel", "timestamp" to System.currentTimeMillis() - 10 * 86_400_000L)

        val history = Robolectric.buildActivity(AiTutorHistoryActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AiTutorHistoryActivity::class.java)).setup().get()
        // Waits for five history items. The check below keeps only the title and session items and
        // skips any other kind.
        waitFor("the sessions") { history.mItemArray.size == 5 }
        val app = RuntimeEnvironment.getApplication()
        // Expected order: the recently title, today's session, the one-week-ago title, and then
        // the seeded session 5.
        assertEquals(listOf(app.getString(R.string.recently), fragment.mSessionId, app.getString(R.string.one_week_ago), 5L), history.mItemArray.mapNotNull {
            (it as? com.solravan.ai.data.bean.TutorSessionHistoryTitleItem)?.title ?: (it as? com.solravan.ai.data.bean.TutorSessionHistoryItem)?.sessionId
        })
    }

    @Test
    fun ownTutorIsMadeFromAnIconAVoiceAndAName() {
        // A plain activity serves as the host that Launch starts the create screen from.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Launch.skipCreateTutorActivity(host)
        val create = Robolectric.buildActivity(CreateTutorActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val icons = create.binding.photoTabScrollVh.getChildAt(0) as ViewGroup
        // The own-photo tab, then the offered icons (the first one chosen), and the voices.
        waitFor("the icons and voices") { icons.childCount > 1 && create.binding.tutorVoiceLl.childCount == 3 }
        create.binding.nameEdit.setText("Mia")
        // A name alone is not enough; create stays disabled until a voice is chosen.
        assertFalse(create.binding.createTutorTv.isEnabled)

        tap(create.binding.tutorVoiceLl.getChildAt(1))
        assertTrue(create.binding.createTutorTv.isEnabled)
        tap(create.binding.createTutorTv)
        waitFor("the new tutor") { create.isFinishing }
        val sent = JsonParser.parseString(backend.bodies["api/aiVoiceRole/v1/createOpenAIVoiceRole"]!!).asJsonObject
        assertEquals("Mia", sent["username"].asString)
        // Choosing the voice at index 1 sends avrolId 2.
        assertEquals(2L, sent["avrolId"].asLong)
        // The default icon is the first offered one, at child 1 after the own-photo tab. Its
        // status_view tag is sent as headUrl.
        assertEquals(icons.getChildAt(1).findViewById<View>(R.id.status_view).tag, sent["headUrl"].asString)
    }

    @Test
    fun keyPointIsExplainedByTheTutorInItsSheet() {
        // A user with isVIP true is cached before the outline screen is opened.
        CacheManager.setUser(Gson().fromJson("{\"id\":7,\"vipType\":\"\",\"isVIP\":true}", User::class.java), false)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Launch.skipKnowledgeOutlineActivity(host, LessonPackagePlanItem(dlId = 3L, title = "Ordering food"))
        val outline = Robolectric.buildActivity(KnowledgeOutlineActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitFor("the outline") { outline.mItemList.isNotEmpty() }
        val list = outline.binding.recycleView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        // The item at position 1 is the key point that is tapped, and its content is expected in
        // the session request.
        val point = outline.mItemList[1] as KnowledgeOutlineContentItemType
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.bg_view))

        waitFor("the tutor's sheet") { ShadowDialog.getLatestDialog() is AiTutorDialog }
        assertTrue(backend.bodies["api/tutor/getTutorSessionId"]!!.contains(point.item.content!!))
        // The tutor fragment that answers in the sheet sits in the outline activity's
        // fragment_container.
        val tutor = outline.supportFragmentManager.findFragmentById(R.id.fragment_container) as NoRefreshAiTutorFragment
        waitFor("the explanation") { answered(tutor).isNotEmpty() }

        (ShadowDialog.getLatestDialog() as AiTutorDialog).dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // Dismissing the sheet removes the tutor fragment from the container.
        assertNull(outline.supportFragmentManager.findFragmentById(R.id.fragment_container))
    }

    @Test
    fun ownTutorPhotoFromTheGalleryIsCroppedAndUploaded() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Launch.skipCreateTutorActivity(host)
        val create = Robolectric.buildActivity(CreateTutorActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val icons = create.binding.photoTabScrollVh.getChildAt(0) as ViewGroup
        waitFor("the icons and voices") { icons.childCount > 1 && create.binding.tutorVoiceLl.childCount == 3 }

        // Child 0 is the own-photo tab, which opens the photo source dialog.
        tap(icons.getChildAt(0))
        tap((ShadowDialog.getLatestDialog() as ChoosePhotoNewDialog).binding.album)
        val pick = shadowOf(create).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val app = RuntimeEnvironment.getApplication()
        val picture = File(app.filesDir, "me.jpg")
        // Writes a 400×300 JPEG so the gallery result points at a real, readable image.
        FileOutputStream(picture).use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val uri = Uri.fromFile(picture)
        // Registers the stream for the file URI so the content resolver can open the picked
        // picture.
        shadowOf(app.contentResolver).registerInputStream(uri, FileInputStream(picture))
        shadowOf(create).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        shadowOf(Looper.getMainLooper()).idle()

        // The picture is cropped to the frame, then uploaded.
        val clip = create.supportFragmentManager.fragments.filterIsInstance<PictureClipNewDialog>().single()
        val root = clip.requireView()
        // The crop dialog's view is laid out at a fixed 1080×1920 so its confirm button can be
        // tapped.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        tap(root.findViewById(R.id.confirm))
        waitFor("the upload") { backend.count("api/common/v1/uploadFile") == 1 }
        tap(create.binding.tutorVoiceLl.getChildAt(0))
        create.binding.nameEdit.setText("Me")
        // Create becomes enabled only once the upload has finished, a voice is chosen and a name
        // is entered.
        waitFor("the uploaded photo") { create.binding.createTutorTv.isEnabled }

        tap(create.binding.createTutorTv)
        waitFor("the new tutor") { create.isFinishing }
        val sent = JsonParser.parseString(backend.bodies["api/aiVoiceRole/v1/createOpenAIVoiceRole"]!!).asJsonObject
        // headUrl starting with the stub's baseUrl shows that the uploaded photo's address was
        // sent, not an offered icon.
        assertTrue(sent["headUrl"].asString.startsWith(backend.baseUrl))
    }
}
