/*
 * Drives each preparation drill under Robolectric from launch to its finish panel, against a new
 * BackendStub for each test, logged in as "tk-drills". Each screen is started through its own
 * start or Launch helper from a bare host activity, and open rebuilds the intent that helper
 * started as a real activity. Spoken drills set Microphone.tone before say taps record. The
 * helpers waitUntil, tap, page and rowOf turn the main looper and lay lists out at a fixed
 * 1080×1920 size, so the test can wait for asynchronous loads, audio playback and backend calls,
 * then check them through the stub's request counts, bodies and per-user store.
 */
package com.solravan.ai.feature.preparation

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.AppProcess
import com.solravan.ai.Microphone
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.LessonPackagePlanItem
import com.solravan.ai.data.bean.VocabularyPractice
import com.solravan.ai.feature.router.Launch
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.solravan.ai.data.bean.MiddleQuickQuestionItemType
import com.solravan.ai.data.bean.RightQuickQuestionItemType
import com.solravan.ai.feature.chat.ChatActivity
import com.solravan.ai.feature.preparation.examples.quick.QuickQuestionsActivity
import com.solravan.ai.feature.preparation.examples.scripted.ScriptedDialogueActivity
import com.solravan.ai.feature.preparation.examples.scripted.RightScriptedDialogueItemBinder
import com.solravan.ai.data.bean.RightScriptedDialogieItemType
import com.solravan.ai.data.bean.PreparationScriptedDialogieItemType
import com.solravan.ai.feature.streak.SinglePreparationActivity
import com.solravan.ai.feature.streak.StreakPreparationActivity
import com.solravan.ai.data.bean.StreakSentence
import com.solravan.ai.dialog.ParticularsDialog
import org.robolectric.shadows.ShadowDialog
import com.solravan.stub.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import java.time.Duration

/**
 * The preparation drills: lines spoken and scored, words put into blanks, quick questions and the
 * scripted dialogue, each up to its finish.
 */
@RunWith(RobolectricTestRunner::class)
class DrillJobsTest {
    /**
     * Started in setUp and stopped in tearDown, once per test.
     */
    private lateinit var backend: BackendStub
    /**
     * The lesson every drill is opened for; its dlId 3 comes back as the chat's daily_lesson_id.
     */
    private val lesson = LessonPackagePlanItem(dlId = 3, udlmdId = 9, chatType = "5", title = "Ordering coffee", detail = "Order a drink")

    @Before
    fun setUp() {
        AppProcess.restart()
        backend = BackendStub.start()
        CacheManager.setToken("tk-drills")
        FastDoubleClickUtils.lastClickTime = -1_000_000L
        // Robolectric creates content providers only when asked, so this one is set up by hand
        // before any screen opens.
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java)
    }

    @After
    fun tearDown() {
        // Clears the audio source, so a source set during one test is not read by the next.
        ShadowAudioRecord.clearSource()
        backend.stop()
    }

    /**
     * Polls done on a 20-second real-time limit; on timeout the failure message lists every
     * request the stub received.
     */
    private fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("timed out waiting for $what; asked: ${backend.requests}", System.currentTimeMillis() < end)
            // Each round runs 50 ms of the looper's clock, then sleeps 10 ms of real time so
            // background threads can answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        // One last idle runs whatever was posted as the condition turned true.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tap(view: View) {
        // Reset before every tap, so taps made right after one another in a test are not dropped
        // as double clicks.
        FastDoubleClickUtils.lastClickTime = -1_000_000L
        view.performClick()
        // Idles the main looper so that work posted by the click runs before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T : Activity> open(cls: Class<T>, start: (Activity) -> Unit): T {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        // Reads the intent that the start lambda started from the host.
        val next = shadowOf(host).nextStartedActivity
        // next? keeps a missing start as an assertion failure naming null, not a null-pointer
        // error.
        assertEquals(cls.name, next?.component?.className)
        // Built from that intent, so the screen gets the extras the helper put in.
        return Robolectric.buildActivity(cls, next).setup().get()
    }

    /**
     * Taps [record]; the engine ends the recording on the silence after the tone by itself, or, if
     * it is still listening, [send] ends it as the learner would.
     */
    private fun say(record: View, send: View) {
        // Starts the recording; the engine may end it by itself on the silence after the tone.
        tap(record)
        // Up to 1.5 s of real time for the send button to show.
        val end = System.currentTimeMillis() + 1_500
        while (System.currentTimeMillis() < end && send.visibility != View.VISIBLE) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        // If the engine is still listening, send is tapped; if it already stopped, send stays
        // hidden and nothing more is tapped.
        if (send.visibility == View.VISIBLE) tap(send)
    }

    @Test
    fun aSpokenLineIsScoredAndTheLastLeadsToTheFinishAndTheLesson() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Opened with the shared lesson, false and the title "Lines".
        val drill = open(StreakPreparationActivity::class.java) { StreakPreparationActivity.start(it, lesson, false, "Lines") }
        waitUntil("the lines") { drill.mStreakSentenceList.isNotEmpty() }
        // Four lines, the count that the four next taps below walk through.
        assertEquals(4, drill.mStreakSentenceList.size)
        assertTrue(drill.mStreakSentenceList[0].sentence.startsWith("Let's talk about"))

        Microphone.tone(2)
        say(drill.binding.recordImg, drill.binding.recordSendImg)
        // The score arrives asynchronously and is stored on the line as localSentence.
        waitUntil("the score") { drill.mStreakSentenceList[0].localSentence != null }
        assertTrue(drill.mStreakSentenceList[0].localSentence!!.result!!.words!!.isNotEmpty())
        // One record is sent for the one line spoken.
        waitUntil("the record sent") { backend.count("api/user/submitVPSDRecord") == 1 }
        // The record button shows again once the score is in.
        assertEquals(View.VISIBLE, drill.binding.recordImg.visibility)

        // Four taps on next go past the four lines, the last one leading to the finish panel.
        repeat(4) { tap(drill.binding.nextImg) }
        assertEquals(View.VISIBLE, drill.binding.wordFinish.visibility)
        waitUntil("the score sent") { backend.count("api/user/submitVPSDScore") == 1 }
        // The score is sent with the drill type SpeakingDrills.
        assertTrue(backend.bodies["api/user/submitVPSDScore"]!!.contains("\"type\":\"SpeakingDrills\""))

        tap(drill.binding.wordFinish.findViewById(R.id.action_continue))
        val chat = shadowOf(drill).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        assertEquals(3, chat.getIntExtra("daily_lesson_id", -1))
        // Continuing starts the chat for dlId 3 and closes the drill.
        assertTrue(drill.isFinishing)
    }

    /** The laid-out page [index] of [pager]. */
    private fun page(pager: ViewPager2, index: Int): View {
        // Measured and laid out at a fixed size, so ViewPager2 binds the page before it is read.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1080, 1920)
        // Child 0 of ViewPager2 is its inner RecyclerView; the !! fails if the page was not bound.
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(index)!!.itemView
    }

    @Test
    fun wordsGoIntoTheBlanksAWrongOneShowsTheAnswerAndTheLastLeadsToTheFinish() {
        val drill = open(PreparationWordActivity::class.java) { Launch.skipPreparationWordActivity(it, lesson, false, "Words") }
        waitUntil("the blanks") { drill.adapter.items.isNotEmpty() }
        val items = drill.adapter.items.filterIsInstance<VocabularyPractice>()
        // At least two blanks, so one can go wrong and another right.
        assertTrue(items.size >= 2)
        val first = page(drill.binding.viewPager2, 0)
        assertTrue(first.findViewById<TextView>(R.id.tv_content).text.toString().contains("every day"))
        // The blank markers are replaced in the text shown, not left as raw #{ text.
        assertTrue(!first.findViewById<TextView>(R.id.tv_content).text.toString().contains("#{"))

        items.forEachIndexed { i, item ->
            val choices = page(drill.binding.viewPager2, i).findViewById<LinearLayout>(R.id.choose_ll)
            // Index of the correct word among the choices; the choice views are in the same order.
            val right = item.words!!.indexOfFirst { it.correct == true }
            // The first blank gets a wrong word, the others the right one.
            val pick = if (i == 0) item.words!!.indexOfFirst { it.correct != true } else right
            tap(choices.getChildAt(pick))
            val result = drill.binding.chooseWordResult.findViewById<TextView>(R.id.tv_result).text.toString()
            // A wrong pick shows a result ending with the right word; a right pick shows the
            // excellent string.
            if (i == 0) assertTrue(result.endsWith(item.words!![right].word!!))
            else assertEquals(drill.getString(R.string.review_lesson_excellent), result)
            // Continue moves to the next blank, or after the last one to the finish panel.
            tap(drill.binding.chooseWordResult.findViewById(R.id.action_continue))
        }

        assertEquals(View.VISIBLE, drill.binding.wordFinish.visibility)
        // One record per blank, then one overall score.
        waitUntil("the records sent") { backend.count("api/user/submitVPSDRecord") == items.size }
        waitUntil("the score sent") { backend.count("api/user/submitVPSDScore") == 1 }
        tap(drill.binding.wordFinish.findViewById(R.id.return_pp))
        // return_pp closes the drill.
        assertTrue(drill.isFinishing)
    }

    @Test
    fun quickQuestionsAreAnsweredOneByOneUpToTheFinish() {
        val quick = open(QuickQuestionsActivity::class.java) { Launch.skipQuickQuestionsActivity(it, lesson) }
        val rows = (quick.binding.recycleView.adapter as com.drakeet.multitype.MultiTypeAdapter)
        var answered = 0
        val picked = mutableListOf<String>()
        // Loops one question at a time until the finish panel shows.
        while (quick.binding.wordFinish.visibility != View.VISIBLE) {
            // Each question is played, then its choices are offered.
            waitUntil("question ${answered + 1}") {
                // A question is ready when its choices row is last in the list; the finish panel
                // also ends the wait.
                rows.items.lastOrNull() is MiddleQuickQuestionItemType || quick.binding.wordFinish.visibility == View.VISIBLE
            }
            if (quick.binding.wordFinish.visibility == View.VISIBLE) break
            // The newest question is always the last row.
            val index = rows.items.size - 1
            val item = (rows.items[index] as MiddleQuickQuestionItemType).item
            val choices = rowOf(quick.binding.recycleView, index).findViewById<LinearLayout>(R.id.choose_ll)
            // (isCorrect == true) == (answered > 0): on the first question this finds the first
            // wrong answer, on later ones the first right answer.
            val pick = item.answers!!.indexOfFirst { (it.isCorrect == true) == (answered > 0) }
            tap(choices.getChildAt(pick))
            // The answer text is kept to compare against what the stub stored.
            picked += item.answers!![pick].content.orEmpty()
            // The item records whether the pick was right: false for the first, true after.
            assertEquals(answered > 0, item.isCorrect)
            tap(quick.binding.chooseWordResult.findViewById(R.id.action_continue))
            // After continuing, the choices row is replaced in place by the answer row at the same
            // index.
            waitUntil("the answer said") { rows.items[index] is RightQuickQuestionItemType }
            answered++
        }
        // Four questions were answered before the finish.
        assertEquals(4, answered)
        waitUntil("the records sent") { backend.count("api/user/submitVPSDRecord") == 4 }
        waitUntil("each record naming the answer chosen") {
            // Sorted on both sides, so the check does not depend on the order the records reached
            // the stub.
            backend.store.userFor("tk-drills").list("vpsd").map { it["selectedWord"].toString() }.sorted() == picked.sorted()
        }
        tap(quick.binding.wordFinish.findViewById(R.id.action_continue))
        // Continuing from the finish panel starts the chat.
        assertEquals(ChatActivity::class.java.name, shadowOf(quick).nextStartedActivity.component?.className)
    }

    @Test
    fun theScriptedDialogueTakesTheLearnersSpokenLinesUpToTheFinish() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val scripted = open(ScriptedDialogueActivity::class.java) { Launch.skipScriptedDialogueActivity(it, lesson) }
        var said = 0
        while (scripted.binding.wordFinish.visibility != View.VISIBLE) {
            // The partner's line is played, then the learner's line waits to be spoken.
            waitUntil("line ${said + 1}") {
                // Either the learner's line is waiting, or all eight rows (four pairs) are out.
                scripted.mDataList.lastOrNull() is PreparationScriptedDialogieItemType || scripted.mDataList.size == 8
            }
            val line = scripted.mDataList.last()
            // Only the first of the learner's lines is spoken; the rest are passed with next.
            if (line is PreparationScriptedDialogieItemType && said == 0) {
                Microphone.tone(2)
                say(scripted.binding.recordImg, scripted.binding.recordSendImg)
                waitUntil("the score") { line.item.streakSentence?.localSentence != null }
                waitUntil("the record sent") { backend.count("api/user/submitVPSDRecord") == 1 }
            }
            // Counts every learner line reached, spoken or not.
            if (line is PreparationScriptedDialogieItemType) said++
            tap(scripted.binding.nextImg)
        }
        // Four learner lines, one in each of the four pairs.
        assertEquals(4, said)
        waitUntil("the score sent") { backend.count("api/user/submitVPSDScore") == 1 }
        // The score body names the ScriptedDialogue drill.
        assertTrue(backend.bodies["api/user/submitVPSDScore"]!!.contains("ScriptedDialogue"))
        tap(scripted.binding.wordFinish.findViewById(R.id.return_pp))
        assertTrue(scripted.isFinishing)
    }

    @Test
    fun theLearnersFinalLineIsShownInPlaceOfItsPractice() {
        val scripted = open(ScriptedDialogueActivity::class.java) { Launch.skipScriptedDialogueActivity(it, lesson) }
        for (line in 1..4) {
            waitUntil("line $line to practise") {
                scripted.mDataList.size == 2 * line && scripted.mDataList.last() is PreparationScriptedDialogieItemType
            }
            if (line == 4) {
                // The learner hears the final line out before moving on.
                val sentence = (scripted.mDataList.last() as PreparationScriptedDialogieItemType).item.streakSentence!!
                // Status 1 while the final line plays; the test waits for it to start and then to
                // end.
                waitUntil("the final line played") { sentence.normalPlayStatus == 1 }
                waitUntil("the final line's audio to end") { sentence.normalPlayStatus == 0 }
            }
            // Next is tapped without speaking, passing the line.
            tap(scripted.binding.nextImg)
        }
        // After the last next, the practice row turns into the learner's own line.
        waitUntil("the learner's final line") { scripted.mDataList.last() is RightScriptedDialogieItemType }
        // Half a second more so any late rebinding has run before the row is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Position 7 is the eighth and last row, the learner's fourth line.
        assertTrue("the practice row is still shown",
            scripted.binding.recycleView.findViewHolderForAdapterPosition(7) is RightScriptedDialogueItemBinder.Holder)
    }

    @Test
    fun aSingleLinePractisedFromAChatIsScoredAndItsDetailsShown() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val single = open(SinglePreparationActivity::class.java) {
            Launch.skipSinglePreparationActivity(it, StreakSentence("I would like a cup of coffee."), 2)
        }
        // Before any recording, tapping the top card opens no details dialog.
        tap(single.binding.containerTopBg)
        assertTrue(ShadowDialog.getLatestDialog() !is ParticularsDialog)

        Microphone.tone(2)
        say(single.binding.recordImg, single.binding.recordSendImg)
        // Speaking sends one record, whose body carries the practised sentence.
        waitUntil("the record sent") { backend.count("api/user/submitVPSDRecord") == 1 }
        assertTrue(backend.bodies["api/user/submitVPSDRecord"]!!.contains("I would like a cup of coffee."))
        // The record button shows again after sending.
        assertEquals(View.VISIBLE, single.binding.recordImg.visibility)

        // After the recording, the same tap opens the details dialog.
        tap(single.binding.containerTopBg)
        val details = ShadowDialog.getLatestDialog() as ParticularsDialog
        // The recording's own score (how much of the tone the recording caught varies with timing).
        assertEquals(details.skAudioResultRsp.result!!.overall, details.binding.scoreView.score)
        // The words are split from the sentence without its final full stop.
        assertEquals(listOf("I", "would", "like", "a", "cup", "of", "coffee"), details.skAudioResultRsp.result!!.words!!.map { it.word })
        details.dismiss()
        // Dismisses the dialog and finishes the screen before the test ends.
        single.finish()
    }

    private fun rowOf(list: RecyclerView, index: Int): View {
        // Laid out at a fixed size so the row at index is bound; the !! fails if it was not.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }
}
