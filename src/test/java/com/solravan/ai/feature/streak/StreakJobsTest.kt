package com.solravan.ai.feature.streak

import android.content.Intent
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.common.foundation.net.ApiManager
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.R
import com.solravan.ai.data.bean.LessonPackagePlanItem
import com.solravan.ai.dialog.OptionalDialog
import com.solravan.ai.feature.chat.ChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The daily lesson's detail screen and the streak screens.
 */
@RunWith(RobolectricTestRunner::class)
class StreakJobsTest {

    @Before
    fun setUp() {
        System.setProperty(ApiManager.API_BASE_PROPERTY, "http://127.0.0.1:9")
        FastDoubleClickUtils.lastClickTime = -1_000_000L
        // On a device the Facebook SDK's own provider initializes it at start (the streak screen
        // logs through AppEventsLogger); Robolectric starts no provider by itself.
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds; requests answer on other threads. */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        idle()
        assertTrue("timed out", done())
    }

    private fun tap(view: View) {
        FastDoubleClickUtils.lastClickTime = -1_000_000L
        view.performClick()
        idle()
    }

    private fun lessonDetail(lesson: LessonPackagePlanItem): StreakLessonDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), StreakLessonDetailActivity::class.java)
            .putExtra(StreakLessonDetailActivity.EXTRA_LESSON, lesson)
            .putExtra("chat_type", lesson.chatTypeInt)
        return Robolectric.buildActivity(StreakLessonDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun lessonDetailStartsTheDailyLessonChat() {
        val lesson = LessonPackagePlanItem(dlId = 42, udlmdId = 7, chatType = "5", title = "At the market", detail = "Buy fruit")
        val detail = lessonDetail(lesson)
        assertEquals("At the market", detail.binding.title.text.toString())

        tap(detail.binding.startTv)

        val started = shadowOf(detail).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, started.component?.className)
        assertEquals(42, started.getIntExtra("daily_lesson_id", -1))
        assertEquals(7L, started.getLongExtra("streak_lesson_id", -1))
        assertEquals(5, started.getIntExtra("chat_type", -1))
        assertEquals("Buy fruit", started.getStringExtra("daily_lesson_hint"))
        assertTrue(detail.isFinishing)
    }

    @Test
    fun aListenLessonStartsTheListenPodAndExplainsItsOptionalTasks() {
        val lesson = LessonPackagePlanItem(dlId = 8, udlmdId = 3, chatType = "12", title = "A podcast")
        val detail = lessonDetail(lesson)

        tap(detail.binding.infoImg)
        val info = ShadowDialog.getLatestDialog() as OptionalDialog
        assertEquals(detail.getString(R.string.v_51_5), info.binding.title.text.toString())
        tap(info.binding.actionContinue)
        assertFalse(info.isShowing)

        tap(detail.binding.startTv)
        val started = shadowOf(detail).nextStartedActivity
        assertEquals(ListenPodActivity::class.java.name, started.component?.className)
        assertEquals(8L, (started.getSerializableExtra("lesson") as LessonPackagePlanItem).dlId)
    }

    @Test
    fun streakInfoShowsTheErrorViewWhenTheServerCannotBeReached() {
        val info = Robolectric.buildActivity(StreakGeneralInfoActivity::class.java).setup().get()
        waitUntil { info.binding.errorEmptyView.visibility == View.VISIBLE }
        assertEquals("", info.binding.dayStreakNumTv.text.toString())
    }
}
