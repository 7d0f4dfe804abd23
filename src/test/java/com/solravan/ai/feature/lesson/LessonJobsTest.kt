package com.solravan.ai.feature.lesson

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.LessonLevel
import com.solravan.ai.data.bean.StudyUnit
import com.solravan.ai.feature.RegularLessonsActivity
import com.solravan.ai.feature.WordTypeWrapper
import com.solravan.ai.feature.chat.ChatActivity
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
import org.robolectric.shadows.ShadowDialog

/**
 * Regular lessons: the units of the learner's level, a lesson's details with its tasks, the
 * level picker and the lesson's words and sentences.
 */
@RunWith(RobolectricTestRunner::class)
class LessonJobsTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = BackendStub.start()
        CacheManager.setLessonLevel(LessonLevel("Beginner", 1, "First steps", ""))
    }

    @After
    fun tearDown() = backend.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(10)
        }
        idle()
    }

    private fun tap(view: View) {
        FastDoubleClickUtils.lastClickTime = -1_000_000L
        view.performClick()
        idle()
    }

    private fun lay(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
    }

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    private fun lessons(): RegularLessonsActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RegularLessonsActivity.start(host)
        return next(host, RegularLessonsActivity::class.java)
    }

    private fun units(screen: RegularLessonsActivity) =
        screen.binding.studyUnitRecyclerView.adapter!!.let { a -> (a as com.drakeet.multitype.MultiTypeAdapter).items.filterIsInstance<StudyUnit>() }

    @Test
    fun lessonsOfTheLevelOpenADetailWhoseStartBeginsTheLessonChat() {
        val screen = lessons()
        waitFor("the units") { units(screen).isNotEmpty() }
        assertTrue(backend.requests.any { it.contains("getLessonList") })
        assertEquals("Beginner", screen.binding.lessonLevelTitle.text.toString())

        lay(screen.binding.studyUnitRecyclerView)
        val body = screen.binding.studyUnitRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<ViewGroup>(com.solravan.ai.R.id.body)
        val first = units(screen)[0].lessons[0]
        tap(body.getChildAt(0))
        val details = next(screen, LessonDetailsActivity::class.java)
        waitFor("the lesson") { details.lesson != null }
        assertEquals(first.id, details.lesson!!.id)
        assertEquals("Say hello", details.binding.lessonTaskTargetTv0.text.toString())
        assertEquals("Say goodbye", details.binding.lessonTaskTargetTv2.text.toString())

        // The tasks can be read translated, and back.
        tap(details.binding.translateTv)
        waitFor("the translation") { details.binding.lessonTaskTargetTv0.text.toString() != "Say hello" }
        assertTrue(details.binding.lessonTaskTargetTv0.text.toString().contains("Say hello"))
        tap(details.binding.translateTv)
        assertEquals("Say hello", details.binding.lessonTaskTargetTv0.text.toString())

        tap(details.binding.startTv)
        val chat = shadowOf(details).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        assertTrue(details.isFinishing)
    }

    @Test
    fun pickingAnotherLevelLoadsItsLessonsAndRemembersIt() {
        val screen = lessons()
        waitFor("the levels") { screen.lessonLevelList != null }
        tap(screen.binding.lessonLevelPanel)
        val dialog = ShadowDialog.getLatestDialog() as LessonLevelListDialog
        val list = dialog.binding.recyclerView
        lay(list)
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView)
        waitFor("the second level's units") { CacheManager.getLessonLevelValue() == 2 && units(screen).all { it.id / 10 == 2 } }
        assertEquals(screen.lessonLevelList!![1].level, screen.binding.lessonLevelTitle.text.toString())
    }

    @Test
    fun preparationShowsTheLessonsWordsAndSentences() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        LessonDetailsActivity.start(host, 111)
        val details = next(host, LessonDetailsActivity::class.java)
        tap(details.binding.preparationTv)
        val practice = next(details, LessonPracticeActivity::class.java)
        waitFor("the words") { practice.adapter.items.isNotEmpty() }
        val tabs = practice.adapter.items.filterIsInstance<WordTypeWrapper>()
        assertEquals(2, tabs.size)
        assertTrue(tabs[0].list.isNotEmpty())
        assertEquals(4, tabs[1].list.size)
        assertTrue(backend.requests.any { it.contains("getLessonVocabularyAndSentences") })
    }
}
