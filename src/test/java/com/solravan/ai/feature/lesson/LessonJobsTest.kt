/*
 * Robolectric tests, built on BackendScreenTest, of the lesson catalogue, level picking, a
 * lesson's detail and its translated tasks, the first-visit guide, vocabulary preparation, lesson
 * reports and lesson chats against a BackendStub. setUp restarts AppProcess, starts the backend,
 * then stores a token and a level-1 LessonLevel and clears the double-click guard, so screens open
 * as a signed-in beginner. Most tests reach a lesson through openLessons, which launches the
 * catalogue from a bare host activity and waits until both its units and its level list have
 * loaded. Chat tests pause the Choreographer, build ChatActivity from the intent a start helper
 * recorded, and in a finally block destroy that controller and release AudioPlayManager.
 */
package com.solravan.ai.feature.lesson

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.AppProcess
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.LessonLevel
import com.solravan.ai.data.bean.StudyUnit
import com.solravan.ai.feature.RegularLessonsActivity
import com.solravan.ai.feature.WordTypeWrapper
import com.solravan.ai.dialog.ReviewExplanationDialog
import com.solravan.ai.feature.chat.ChatActivity
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.streak.StreakLessonDetailActivity
import com.solravan.ai.feature.BackendScreenTest
import com.solravan.stub.BackendStub
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The lesson catalogue by level, a lesson's detail with its tasks, and its vocabulary and sentences.
 */
@RunWith(RobolectricTestRunner::class)
class LessonJobsTest : BackendScreenTest() {

    @Before
    fun setUp() {
        // The process restart comes before the backend starts; each test gets its own backend,
        // stopped in tearDown.
        AppProcess.restart()
        backend = BackendStub.start()
        // The backend maps this token to an account; the report test reaches the same account
        // through store.userFor with it.
        CacheManager.setToken("tk-lessons")
        // As a sign-in leaves it (Account.cacheLogin: the user's lessonLevelInfo).
        CacheManager.setLessonLevel(LessonLevel("Beginner", 1, "I know a few words", ""))
        // Clears the double-click guard so that the first tap in a test is not dropped.
        FastDoubleClickUtils.lastClickTime = -1_000_000L
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * The adapter's items mix several kinds; only the StudyUnit entries are the lesson units.
     */
    private fun units(screen: RegularLessonsActivity) =
        (screen.binding.studyUnitRecyclerView.adapter as MultiTypeAdapter).items.filterIsInstance<StudyUnit>()

    private fun openLessons(): RegularLessonsActivity {
        // A plain host activity launches the catalogue through its own start helper, so the screen
        // receives the intent that helper builds.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RegularLessonsActivity.start(host)
        val screen = started(host, RegularLessonsActivity::class.java)
        // Both conditions are needed: the level dialog opened later lists the loaded
        // lessonLevelList.
        waitUntil("the lesson units") { units(screen).isNotEmpty() && screen.lessonLevelList != null }
        return screen
    }

    @Test
    fun pickingALevelShowsItsUnitsAndKeepsTheLevel() {
        val screen = openLessons()
        // The cached level 1 yields two units from the backend.
        assertEquals(2, units(screen).size)

        tap(screen.binding.lessonLevelPanel)
        val dialog = ShadowDialog.getLatestDialog() as LessonLevelListDialog
        assertEquals(5, dialog.binding.recyclerView.adapter!!.itemCount)
        // Row 1 is the second of the five levels listed in the dialog.
        tap(row(dialog.binding.recyclerView, 1))

        // The switch is complete once the first unit shown has id 21, the second level's first
        // unit.
        waitUntil("the second level's units") { units(screen).firstOrNull()?.id == 21 }
        assertTrue(!dialog.isShowing)
        assertEquals("Elementary", screen.binding.lessonLevelTitle.text.toString())
        // The picked level's value, 2, is saved, and its unit lists six lessons.
        assertEquals(2, CacheManager.getLessonLevelValue())
        assertEquals(6, units(screen)[0].lessons.size)
    }

    @Test
    fun aLessonShowsItsTasksTranslatesThemAndStartsItsChat() {
        val screen = openLessons()
        val unit = row(screen.binding.studyUnitRecyclerView, 0)
        // The first child of a unit row's body is that unit's first lesson.
        tap(unit.findViewById<android.view.ViewGroup>(R.id.body).getChildAt(0))
        val detail = started(screen, LessonDetailsActivity::class.java)
        waitUntil("the lesson") { detail.lesson != null }
        assertEquals(units(screen)[0].lessons[0].title, detail.binding.title.text.toString())
        assertEquals("Ask a question", detail.binding.lessonTaskTargetTv1.text.toString())

        tap(detail.binding.translateTv)
        // The translation comes back asynchronously, so the test waits for the first task text to
        // change.
        waitUntil("the translated tasks") { detail.binding.lessonTaskTargetTv0.text.toString() != "Say hello" }
        // The translated text ends with the original task, so both are shown together.
        assertTrue(detail.binding.lessonTaskTargetTv0.text.toString().endsWith("Say hello"))
        tap(detail.binding.translateTv)
        // A second tap shows the original text again at once, with no wait for a request.
        assertEquals("Say hello", detail.binding.lessonTaskTargetTv0.text.toString())

        tap(detail.binding.startTv)
        val chat = shadowOf(detail).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        // Starting the chat also finishes the detail screen.
        assertTrue(detail.isFinishing)
    }

    /**
     * A fixed 360x640 dp screen gives the views real sizes, so the guide's dim layer can be
     * compared in height with the root.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aFirstVisitShowsTheGuideOnTheLaidOutDescription() {
        // As Home's learn card opens it: by id, before the lesson is at hand.
        val detail = open(LessonDetailsActivity::class.java) { LessonDetailsActivity.start(it, 111) }
        val guide = detail.binding.shaderView.findViewById<android.widget.TextView>(R.id.shader_tv)
        waitUntil("the guide") { guide.text.toString() == detail.getString(R.string.lesson_details_guide) }
        // Showing the guide once clears its flag, so the later visit below skips it.
        assertTrue(!CacheManager.needShowLessonDetailGuide())
        // Its dim layer covers the screen; a later visit shows none.
        assertEquals(detail.binding.root.height, detail.binding.shaderView.height)
        val later = open(LessonDetailsActivity::class.java) { LessonDetailsActivity.start(it, 111) }
        waitUntil("the lesson") { later.lesson != null }
        assertEquals(View.GONE, later.binding.shaderView.visibility)
    }

    @Test
    fun aFailedTranslationLeavesTheTasksToTryAgain() {
        // The backend answers the translation path with this error code and message, which the
        // screen reports as generic_error2.
        backend.fail("api/transform/translateTextNew", 80820001, "busy")
        val screen = openLessons()
        val id = units(screen)[0].lessons[0].id
        LessonDetailsActivity.start(screen, id)
        val detail = started(screen, LessonDetailsActivity::class.java)
        waitUntil("the lesson") { detail.lesson != null }

        tap(detail.binding.translateTv)
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == detail.getString(R.string.generic_error2) }
        // The translate entry stays visible and the tasks keep their original text, so the user
        // can try again.
        assertEquals(View.VISIBLE, detail.binding.translateTv.visibility)
        assertEquals("Ask a question", detail.binding.lessonTaskTargetTv1.text.toString())
    }

    @Test
    fun aReopenedTaskSheetTranslatesItsOwnTasks() {
        // Pausing the Choreographer stops frame callbacks, so chat animations do not advance while
        // the looper idles.
        ShadowChoreographer.setPaused(true)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // units(openLessons()) opens the catalogue first only to obtain a lesson to start the chat
        // with.
        ChatActivity.startLesson(host, units(openLessons())[0].lessons[0], "Lesson", false)
        // The chat is built from the intent startLesson recorded on the host, so it opens with
        // that lesson.
        val controller = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(host).nextStartedActivity)
        try {
            val chat = controller.setup().get()
            waitUntil("the lesson chat") { chat.mViewModel.lesson != null }
            // As the chat builds its sheet; closed, then a word is translated, as the word sheet asks.
            val sheet = LessonTaskDialog(chat, chat.mViewModel, chat.mViewModel.lesson!!, chat.lifecycleScope)
            sheet.show()
            sheet.dismiss()
            val replies = mutableListOf<Any>()
            // Collecting in the chat's lifecycleScope gathers each translation reply; the
            // collection ends when the chat is destroyed in finally.
            chat.lifecycleScope.launch { chat.mViewModel.translate.collect { replies += it } }
            // A word translation goes through the same view model while the sheet is closed; the
            // reopened sheet must still show its own tasks translated, not that word.
            chat.mViewModel.translateText2(text = "station")
            waitUntil("the word's translation") { replies.isNotEmpty() }

            sheet.show()
            tap(sheet.binding.translateTv)
            waitUntil("the translated tasks") { sheet.binding.lessonTaskTargetTv0.text.toString() != "Say hello" }
            assertTrue(sheet.binding.lessonTaskTargetTv0.text.toString().endsWith("Say hello"))
            // Only the first task is checked as translated; the second keeps its original text.
            assertEquals("Ask a question", sheet.binding.lessonTaskTargetTv1.text.toString())
        } finally {
            // runCatching keeps a teardown failure from hiding the test's own result, and audio is
            // released even when teardown fails.
            runCatching { controller.pause().stop().destroy() }
            AudioPlayManager.release(true)
        }
    }

    @Test
    fun preparationListsTheLessonsVocabularyAndSentences() {
        val screen = openLessons()
        val id = units(screen)[0].lessons[0].id
        LessonDetailsActivity.start(screen, id)
        val detail = started(screen, LessonDetailsActivity::class.java)
        tap(detail.binding.preparationTv)
        val practice = started(detail, LessonPracticeActivity::class.java)
        // The preparation screen loads its words asynchronously.
        waitUntil("the words") { practice.adapter.items.isNotEmpty() }
        val tabs = practice.adapter.items.filterIsInstance<WordTypeWrapper>()
        // Exactly two tabs, vocabulary then sentences, in that order.
        assertEquals(listOf(practice.getString(R.string.vocabulary), practice.getString(R.string.sentences)), tabs.map { it.title })
        assertTrue(tabs[0].list.isNotEmpty())
        // Every entry in the sentences tab ends in a full stop or a question mark.
        assertTrue(tabs[1].list.all { it.content.endsWith(".") || it.content.endsWith("?") })
        // Each recorded request has a prefix before its first space and the path after it; the
        // last one mentioning Vocabulary must have hit this path.
        assertEquals("api/lesson/getLessonVocabularyAndSentences", backend.requests.last { it.contains("Vocabulary") }.substringAfter(' '))
    }

    private fun openReport(udlmdId: Long): LessonReviewActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Opens the report for the given session id through the screen's start helper and returns
        // the started screen.
        LessonReviewActivity.start(host, 3, udlmdId, "Ordering coffee", 0)
        return started(host, LessonReviewActivity::class.java)
    }

    @Test
    fun aLessonsReportShowsItsStarsAndAdviceAndOffersToTryAgain() {
        // What a finished daily lesson chat leaves on the server: its session and two spoken lines.
        val account = backend.store.userFor("tk-lessons")
        // The stored session is keyed by udlmdId 77 with star 3, the value the star and result
        // checks below rely on.
        account.list("sessions").add(linkedMapOf("udlmdId" to 77L, "kind" to "dl", "ref" to 3L, "result" to 1, "star" to 3, "title" to "Ordering coffee"))
        // Two user messages share udlmdId 77, so the report counts two spoken sentences.
        listOf("I'd like a coffee.", "With milk, please.").forEachIndexed { i, text ->
            account.list("messages").add(linkedMapOf("udlmdId" to 77L, "messageId" to i + 1, "sender" to "user", "text" to text, "timestamp" to 0L))
        }
        val report = openReport(77L)
        // The report's scroll view becomes visible only once the report has loaded.
        waitUntil("the report") { report.binding.scrollView.visibility == View.VISIBLE }
        assertEquals("Ordering coffee", report.binding.resultSubTv.text.toString())
        assertEquals(report.getString(R.string.v_50_23), report.binding.resultTv.text.toString())
        // With star 3 the second star's selected image is visible.
        assertEquals(View.VISIBLE, report.binding.star2Selected.visibility)
        assertTrue(report.binding.adviceContent.text.toString().contains("You spoke 2 sentence(s)"))

        // The info icon explains the review in a dialog, dismissed before the next tap.
        tap(report.binding.rightIconInfo)
        assertTrue(ShadowDialog.getLatestDialog() is ReviewExplanationDialog)
        ShadowDialog.getLatestDialog().dismiss()

        tap(report.binding.tryAgainTv)
        val again = shadowOf(report).nextStartedActivity
        // Trying again leads to the streak lesson detail screen.
        assertEquals(StreakLessonDetailActivity::class.java.name, again.component?.className)
    }

    @Test
    fun aRefusedReportShowsTheErrorView() {
        // No session is stored under 404, so the backend refuses the report.
        val report = openReport(404L)
        waitUntil("the error") { report.binding.emptyView.visibility == View.VISIBLE }
        assertEquals(View.GONE, report.binding.scrollView.visibility)
        // The scroll view stays hidden and the error view offers a retry.
        assertEquals(View.VISIBLE, report.binding.emptyView.findViewById<View>(R.id.click_retry).visibility)
    }

    @Test
    fun leavingALessonChatAsksFirst() {
        ShadowChoreographer.setPaused(true)
        val screen = openLessons()
        LessonDetailsActivity.start(screen, units(screen)[0].lessons[0].id)
        val detail = started(screen, LessonDetailsActivity::class.java)
        waitUntil("the lesson") { detail.lesson != null }
        tap(detail.binding.startTv)
        val controller = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(detail).nextStartedActivity)
        try {
            val chat = controller.setup().get()
            waitUntil("the lesson chat") { chat.mViewModel.lesson != null }

            // Back in a lesson chat shows LessonQuitDialog instead of leaving.
            chat.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            val quit = ShadowDialog.getLatestDialog() as LessonQuitDialog
            // actionTv closes the dialog and keeps the chat open; a second back press and endingTv
            // finish it.
            tap(quit.binding.actionTv)
            assertTrue(!quit.isShowing)
            assertTrue(!chat.isFinishing)

            chat.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            tap((ShadowDialog.getLatestDialog() as LessonQuitDialog).binding.endingTv)
            assertTrue(chat.isFinishing)
        } finally {
            runCatching { controller.pause().stop().destroy() }
            AudioPlayManager.release(true)
        }
    }

    @Test
    fun aLessonChatWithItsTasksDoneOffersTheNextLesson() {
        ShadowChoreographer.setPaused(true)
        val lesson = units(openLessons())[0].lessons[0]
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ChatActivity.startLesson(host, lesson, "Lesson", false)
        val controller = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(host).nextStartedActivity)
        try {
            val chat = controller.setup().get()
            // taskTotalNum reaches 3 once the lesson and its tasks are loaded.
            waitUntil("the opening line") { chat.mViewModel.taskTotalNum == 3 }
            listOf("Hello there.", "Where is the station?", "Goodbye.").forEach { text ->
                tap(chat.binding.ivKeyboard)
                // Each line is typed after the keyboard button, sent, and awaited until the
                // backend's chatByContext body contains it, so the three sends go one at a time.
                chat.binding.etInput.setText(text)
                tap(chat.binding.ivSend)
                waitUntil("the answer to $text") { backend.bodies["api/aiTopic/v1.3/chatByContext"]?.contains(text) == true }
            }
            waitUntil("the finish dialog") { ShadowDialog.getLatestDialog() is LessonFinishDialog }
            // All three tasks count as finished and the view model marks the lesson done.
            assertEquals(3, chat.mViewModel.taskFinishedNum)
            assertTrue(chat.mViewModel.finished)

            tap((ShadowDialog.getLatestDialog() as LessonFinishDialog).binding.actionTv)
            val next = shadowOf(chat).nextStartedActivity
            assertEquals(LessonDetailsActivity::class.java.name, next.component?.className)
            // The next lesson is the one whose id is this lesson's id plus one.
            assertEquals(lesson.id + 1, next.getIntExtra(LessonDetailsActivity.EXTRA_LESSON_ID, -1))
            assertTrue(chat.isFinishing)
        } finally {
            runCatching { controller.pause().stop().destroy() }
            AudioPlayManager.release(true)
        }
    }

    @Test
    fun endingAFinishedLessonClosesItsChat() {
        ShadowChoreographer.setPaused(true)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ChatActivity.startLesson(host, units(openLessons())[0].lessons[0], "Lesson", false)
        val controller = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(host).nextStartedActivity)
        try {
            val chat = controller.setup().get()
            waitUntil("the opening line") { chat.mViewModel.taskTotalNum == 3 }
            listOf("Hello there.", "Where is the station?", "Goodbye.").forEach { text ->
                tap(chat.binding.ivKeyboard)
                chat.binding.etInput.setText(text)
                tap(chat.binding.ivSend)
                waitUntil("the answer to $text") { backend.bodies["api/aiTopic/v1.3/chatByContext"]?.contains(text) == true }
            }
            waitUntil("the finish dialog") { ShadowDialog.getLatestDialog() is LessonFinishDialog }
            val dialog = ShadowDialog.getLatestDialog() as LessonFinishDialog
            // endingTv closes the finish dialog and no further screen is started.
            tap(dialog.binding.endingTv)
            assertTrue(!dialog.isShowing)
            assertTrue("the chat stays open after Ending", chat.isFinishing)
            assertEquals(null, shadowOf(chat).nextStartedActivity)
        } finally {
            runCatching { controller.pause().stop().destroy() }
            AudioPlayManager.release(true)
        }
    }

    @Test
    fun aWonPodcastLessonTalkOffersItsEndButtonToTheFinishScreen() {
        ShadowChoreographer.setPaused(true)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // As the podcast's Talk button starts it (ListenPodActivity).
        ChatActivity.startStreakLesson(host, 18, -1L, "A podcast about cities", 12)
        val controller = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(host).nextStartedActivity)
        try {
            val chat = controller.setup().get()
            // Typing waits until the AI's opening message is in the list and it has stopped
            // speaking.
            waitUntil("the opening line") { chat.chatMessageAdapter.mDatas.any { it.isFromAi() } && !chat.mViewModel.aiSpeaking }
            assertEquals(View.VISIBLE, chat.binding.streakLessonProgressBar.visibility)
            // The stand-in wins the lesson at its fifth spoken sentence.
            (1..5).forEach { n ->
                tap(chat.binding.ivKeyboard)
                chat.binding.etInput.setText("Sentence number $n.")
                tap(chat.binding.ivSend)
                // Each answer must be the last message, come from the AI and quote that sentence's
                // number, with speech finished before the next send.
                waitUntil("the answer to $n") { chat.chatMessageAdapter.mDatas.last().run { isFromAi() && msgText.contains("number $n") } && !chat.mViewModel.aiSpeaking }
            }
            waitUntil("the end button") { chat.binding.endLessonTv.visibility == View.VISIBLE }
            tap(chat.binding.endLessonTv)
            // Once the end button shows, tapping it starts LessonFinishActivity and finishes the
            // chat.
            assertEquals(LessonFinishActivity::class.java.name, shadowOf(chat).nextStartedActivity.component?.className)
            assertTrue(chat.isFinishing)
        } finally {
            runCatching { controller.pause().stop().destroy() }
            AudioPlayManager.release(true)
        }
    }
}
