/*
 * Robolectric tests of home-area screens against a BackendStub, each run with a newly created,
 * signed-in account whose token is stored in CacheManager and whose intro is marked finished. A
 * test first seeds the stub account (kv entries, lists such as checkIns, lessonResults and
 * reminders, and residualNum), then opens screens through open(). It polls with waitUntil(), which
 * moves the main looper in 20 ms steps with short real sleeps. Assertions cover both the views and
 * what the stub recorded: request counts, request bodies and the account's stored lists. Screens
 * opened this way are closed in reverse order before the stub stops.
 */
package com.solravan.ai.feature.home

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.AppProcess
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.ExploreCommonItem
import com.solravan.ai.dialog.DailyCheckInDialog
import com.solravan.ai.dialog.ExploreDetailDialog
import com.solravan.ai.dialog.ReportProblemDialog
import com.solravan.ai.dialog.ResultDialog
import com.solravan.ai.dialog.SuccessDialog
import com.solravan.ai.dialog.SwitchLessonDialog
import com.solravan.ai.dialog.SwitchToPersonPlanDialog
import com.solravan.ai.dialog.TimePickerDialog
import com.solravan.ai.feature.account.logout
import com.solravan.ai.feature.chat.ChatActivity
import com.solravan.ai.feature.fragment
import com.solravan.ai.feature.home.fragment.AiToolsFragment
import com.solravan.ai.feature.home.fragment.LearnFragment
import com.solravan.ai.feature.login.IntroProcess
import com.solravan.ai.feature.about.FeedbackActivity
import com.solravan.ai.feature.notification.NotificationSettingActivity
import com.solravan.ai.feature.notification.StudyReminderActivity
import com.solravan.ai.feature.streak.StreakGeneralInfoActivity
import com.solravan.stub.Account
import com.solravan.stub.BackendStub
import com.solravan.stub.Lessons
import com.solravan.stub.Progress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Home jobs that show and store what the backend stand-in answered: the daily check-in, the
 * study-reminder time and the AI tools list.
 */
@RunWith(RobolectricTestRunner::class)
class HomeBackendJobsTest {
    private lateinit var backend: BackendStub
    private lateinit var account: Account

    @Before
    fun setUp() {
        // Order matters here: the process is reset, the SDK is set up and the stub starts before
        // logout(); the token and intro step are written only after logout().
        AppProcess.restart()
        // The Facebook SDK gets an application id and client token and is initialized before any
        // screen is built.
        com.facebook.FacebookSdk.setApplicationId("0")
        com.facebook.FacebookSdk.setClientToken("0")
        @Suppress("DEPRECATION") com.facebook.FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        backend = BackendStub.start()
        logout()
        account = backend.store.newAccount("cleo@example.org", null, false)
        CacheManager.setToken(backend.store.issueToken(account))
        CacheManager.setIntroStep(IntroProcess.INTRO_FINISH)
        // The sign-out event reaches its observers now, not the screens a test starts next.
        idle()
    }

    /** Screens a test started: destroyed after it, so none stays subscribed to app-wide events. */
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * The controller is recorded before setup(), so a screen whose setup throws is still closed in
     * tearDown.
     */
    private fun <T : Activity> open(controller: ActivityController<T>): T = controller.also { screens += it }.setup().get()

    @After
    fun tearDown() {
        // Screens close newest first, and the backend stops only after all of them are closed.
        screens.asReversed().forEach { it.close() }
        backend.stop()
    }

    /**
     * With 0 it runs only the tasks already due; with a value it also moves the looper clock
     * forward.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Fails after 30 s of wall time with the stub's served requests in the message; the final
     * idle() runs whatever the last step posted.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            assertTrue("timed out; served ${backend.requests}", System.currentTimeMillis() < end)
            idle(20)
            Thread.sleep(5)
        }
        idle()
    }

    private fun tap(view: View) {
        // Resets the double-click guard so taps that follow each other quickly are all delivered.
        FastDoubleClickUtils.lastClickTime = -1_000_000L
        view.performClick()
        idle()
    }

    @Test
    fun homeOffersTheDailyCheckInAndRecordsIt() {
        // The welcome bonus was shown on an earlier day, so today's check-in is offered.
        account.kv["initPopupShown"] = true
        open(Robolectric.buildActivity(HomeActivity::class.java))
        waitUntil { ShadowDialog.getLatestDialog() is DailyCheckInDialog }
        val checkIn = ShadowDialog.getLatestDialog() as DailyCheckInDialog
        // After check-in the account's residualNum must be strictly greater than this value.
        val before = account.residualNum
        tap(checkIn.binding.btnCheckIn)

        // The stub records the check-in first; the ResultDialog replaces the check-in dialog
        // afterwards.
        waitUntil { account.list("checkIns").isNotEmpty() }
        waitUntil { ShadowDialog.getLatestDialog() is ResultDialog }
        assertFalse(checkIn.isShowing)
        assertTrue(account.residualNum > before)
    }

    @Test
    fun aLearnerWhoCheckedInTodayIsNotOfferedItAgain() {
        account.kv["initPopupShown"] = true
        // A check-in dated today is already stored, so home must not offer another one.
        account.list("checkIns").add(linkedMapOf("ymd" to Progress.today()))
        account.residualNum = 7
        open(Robolectric.buildActivity(HomeActivity::class.java))

        // The answer still brings the talk times left.
        waitUntil { CacheManager.getChatLeftTime() == 7 }
        assertFalse(ShadowDialog.getLatestDialog() is DailyCheckInDialog)
    }

    @Test
    fun switchingTheDailyLessonOffersAPersonalPlan() {
        // Day three of the shared plan: a plan's first lesson is a trial, which can't be switched.
        account.kv["planStart"] = System.currentTimeMillis() - 2 * 86_400_000L
        // Two days of milliseconds (172,800,000) before now puts the shared plan on its third day.
        val home = open(Robolectric.buildActivity(HomeActivity::class.java))
        val learn = fragment<LearnFragment>(home).binding
        val list = learn.recyclerView
        val adapter = list.adapter as MultiTypeAdapter
        // Pulling the list down loads today's lesson when it is not there yet (here the clock check
        // can be answered before the lesson list listens for it).
        learn.swiperRefreshLayout.autoRefresh()
        waitUntil { adapter.items.any { it is DailyLessonType } }
        // A fixed 1080×6000 layout gives the rows view holders; findViewHolderForAdapterPosition
        // returns null for a row that was never laid out.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 6000)
        val card = list.findViewHolderForAdapterPosition(adapter.items.indexOfFirst { it is DailyLessonType })!!.itemView
        tap(card.findViewById(R.id.switch_lesson_img))

        // Today's lesson comes from a shared plan, so the switch offers a plan of one's own.
        val offer = ShadowDialog.getLatestDialog() as SwitchToPersonPlanDialog
        // The count is taken before the switch so the later wait needs a new request for today's
        // lesson.
        val asked = backend.count("api/dailyLesson/getTodayDailyLesson")
        tap(offer.binding.switchCl)
        waitUntil { backend.count("api/userTypePlan/start") > 0 }
        assertFalse(offer.isShowing)
        // The plan once started, today's lesson is loaded again in place of the shimmering card.
        waitUntil { backend.count("api/dailyLesson/getTodayDailyLesson") > asked && adapter.items.none { it is DailyLessonType && it.isShimmerLoading } }
        // The reload replaces the card in place instead of adding a second one.
        assertEquals(1, adapter.items.count { it is DailyLessonType })
    }

    /**
     * Set by switchTodaysLesson() and read by todaysCard(), so the card can only be found after a
     * switch has opened home.
     */
    private lateinit var learnList: RecyclerView

    /** Opens home and taps "switch" on today's lesson card; returns the sheet it offers. */
    private fun switchTodaysLesson(): android.app.Dialog {
        val home = open(Robolectric.buildActivity(HomeActivity::class.java))
        val learn = fragment<LearnFragment>(home).binding
        learnList = learn.recyclerView
        learn.swiperRefreshLayout.autoRefresh()
        waitUntil { (learnList.adapter as MultiTypeAdapter).items.any { it is DailyLessonType } }
        tap(todaysCard().findViewById(R.id.switch_lesson_img))
        // Returned as a plain Dialog; callers cast it to whichever sheet they expect.
        return ShadowDialog.getLatestDialog()
    }

    /** Today's lesson card in the learn list, laid out. */
    private fun todaysCard(): View {
        learnList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        learnList.layout(0, 0, 1080, 6000)
        val items = (learnList.adapter as MultiTypeAdapter).items
        return learnList.findViewHolderForAdapterPosition(items.indexOfFirst { it is DailyLessonType })!!.itemView
    }

    @Test
    fun onAPersonalPlanTodaysLessonCanBeSwitched() {
        account.kv["planStart"] = System.currentTimeMillis() - 2 * 86_400_000L
        account.kv["initPopupShown"] = true
        account.list("checkIns").add(linkedMapOf("ymd" to Progress.today()))
        // With the welcome pop-up marked shown and today's check-in stored, the first switch
        // offers the personal plan, which this tap starts.
        tap((switchTodaysLesson() as SwitchToPersonPlanDialog).binding.switchCl)
        waitUntil { backend.count("api/userTypePlan/start") > 0 }

        // Home two days on (the plan's first lesson, a trial, can't be switched): today's lesson is
        // the personal plan's, which offers another lesson instead.
        account.kv["planStart"] = System.currentTimeMillis() - 2 * 86_400_000L
        // Lessons 2, 4 and 5 were won: "Random" puts another lesson of the plan in today's place (the
        // third), but neither those nor the trial (1), so lessons 3 and 6 take turns, each offering the switch.
        listOf(2L, 4L, 5L).forEach { account.list("lessonResults").add(linkedMapOf("ymd" to Progress.day(-1), "dlId" to it, "result" to 1)) }
        var offer = switchTodaysLesson()
        // Round i waits for replaceDL to be counted i + 1 times, so each round needs its own
        // replacement request: 6, then 3, then 6 again.
        for ((i, dlId) in listOf(6L, 3L, 6L).withIndex()) {
            // The old title lets the wait below skip the card until a lesson with a different
            // title has loaded.
            val before = todaysCard().findViewById<TextView>(R.id.tv_title).text.toString()
            tap((offer as SwitchLessonDialog).binding.randomCl)
            waitUntil { backend.count("api/dailyLesson/replaceDL") > i }
            assertFalse(offer.isShowing)
            waitUntil { (learnList.adapter as MultiTypeAdapter).items.any { it is DailyLessonType && !it.isShimmerLoading && it.dailyLessonResp.title != before } }
            assertEquals(Lessons.title(dlId), todaysCard().findViewById<TextView>(R.id.tv_title).text.toString())
            // The new card must still offer the switch, opening a sheet for the next round.
            tap(todaysCard().findViewById(R.id.switch_lesson_img))
            offer = ShadowDialog.getLatestDialog()
            assertTrue(offer.isShowing)
        }
    }

    @Test
    fun aLessonWonTodayShowsTheStreakOnceWhenHomeOpens() {
        // A lesson won today with no dlId is what the streak pop-up reacts to.
        account.list("lessonResults").add(linkedMapOf("ymd" to Progress.today(), "result" to 1))
        val home = open(Robolectric.buildActivity(HomeActivity::class.java))

        // Drains the home screen's started-activity queue until it is empty, so each call returns
        // only activities started since the previous call.
        fun opened(): List<String?> = generateSequence { shadowOf(home).nextStartedActivity }.map { it.component?.className }.toList()
        val started = mutableListOf<String?>()
        // Results are collected across rounds because each opened() call consumes what it reads.
        waitUntil { started += opened(); StreakGeneralInfoActivity::class.java.name in started }
        // The backend offers the pop-up once a day: opening home again shows no second one.
        open(Robolectric.buildActivity(HomeActivity::class.java))
        // Waits until the second home has asked for the pop-up info, then gives its answer 500 ms
        // to act before checking that no streak screen was started.
        waitUntil { backend.count("api/user/getConsecutiveWinsPopupInfo") >= 2 }
        idle(500)
        assertFalse(StreakGeneralInfoActivity::class.java.name in opened())
    }

    @Test
    fun aStudyReminderTimePickedInSettingsIsSaved() {
        // A study reminder already stored in the account, which the settings screen must show as
        // 21:30.
        account.list("reminders").add(
            linkedMapOf("id" to 7, "type" to "study", "schedule" to "21:30:00+00:00", "status" to true)
        )
        val screen = open(Robolectric.buildActivity(NotificationSettingActivity::class.java))
        waitUntil { screen.binding.timeContent.text.toString() == "21:30" }

        tap(screen.binding.timeContent)
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.binding.timePicker.hour = 7
        picker.binding.timePicker.minute = 5
        // The time is taken when the picker is dismissed; no confirm button is tapped.
        picker.dismiss()
        idle()

        assertEquals("07:05", screen.binding.timeContent.text.toString())
        // The reminder list must still hold exactly one entry, now stored at 07:05 with
        // smartEnabled false.
        waitUntil { account.list("reminders").single()["schedule"].toString().startsWith("07:05:00") }
        assertEquals(false, account.list("reminders").single()["smartEnabled"])
    }

    @Test
    fun aiToolsListTheBackendsScenesAndShowTheirDetails() {
        val explore = open(Robolectric.buildActivity(ExploreMoreActivity::class.java))
        assertEquals("AI tools", explore.binding.tabScrollVh.findViewById<android.widget.TextView>(R.id.tab_title).text.toString())
        // single() fails unless exactly one AiToolsFragment is attached.
        val tools = explore.supportFragmentManager.fragments.filterIsInstance<AiToolsFragment>().single()
        val list: RecyclerView = tools.binding.toolsRecyclerView
        val adapter = list.adapter as MultiTypeAdapter
        waitUntil { adapter.items.any { it is ExploreCommonItem } }

        val position = adapter.items.indexOfFirst { it is ExploreCommonItem }
        val scene = (adapter.items[position] as ExploreCommonItem).explore
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 6000)
        // Tapping the row's bg_view opens the detail dialog, whose title must equal the tapped
        // item's nativeTitle.
        tap(list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.bg_view))

        val detail = ShadowDialog.getLatestDialog() as ExploreDetailDialog
        assertTrue(detail.isShowing)
        assertEquals(scene.nativeTitle, detail.binding.titleTv.text.toString())
    }

    @Test
    fun feedbackIsSentOnlyWithADescription() {
        val screen = open(Robolectric.buildActivity(FeedbackActivity::class.java))
        tap(screen.binding.submitFeedbackCl)
        val form = ShadowDialog.getLatestDialog() as ReportProblemDialog

        // Without a description nothing is sent and the form stays open.
        tap(form.binding.submitBt)
        // The first tap, sent with no description, must leave the form open.
        assertTrue(form.isShowing)
        form.binding.emailEdit.setText("cleo@example.org")
        form.binding.inputContentEdit.setText("The reminder rang twice.")
        tap(form.binding.submitBt)

        // The success dialog shows straight after the tap, before the stub has counted the
        // request.
        assertTrue(ShadowDialog.getLatestDialog() is SuccessDialog)
        waitUntil { backend.count("api/user/submitLEFeedback") > 0 }
        // Exactly one submission, so the earlier empty tap sent nothing.
        assertEquals(1, backend.count("api/user/submitLEFeedback"))
        assertTrue(backend.bodies["api/user/submitLEFeedback"]!!.contains("The reminder rang twice."))
    }

    @Test
    fun aStudyReminderIsSetUpAtThePickedTime() {
        val screen = open(Robolectric.buildActivity(StudyReminderActivity::class.java))
        screen.binding.timePicker.hour = 20
        screen.binding.timePicker.minute = 15
        // actionTv saves the picked time and closes the screen; the stored reminder must be at
        // 20:15:00 and switched on.
        tap(screen.binding.actionTv)

        waitUntil { screen.isFinishing }
        val reminder = account.list("reminders").single()
        assertTrue(reminder["schedule"].toString().startsWith("20:15:00"))
        assertEquals(true, reminder["status"])
    }

    @Test
    fun aTestPreparationSceneOpensItsDetailsAndStartsItsChat() {
        val screen = open(Robolectric.buildActivity(TestPreparationActivity::class.java))
        val adapter = screen.multiTypeAdapter
        waitUntil { adapter.items.isNotEmpty() }
        val scene = adapter.items.first() as Explore
        val list = screen.binding.recyclerView
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 6000)
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)

        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(ExploreDetailActivity::class.java.name, opened.component?.className)
        // The detail screen is built from the intent the list actually started, so it receives the
        // same extras.
        val detail = open(Robolectric.buildActivity(ExploreDetailActivity::class.java, opened))
        assertEquals(scene.nativeTitle, detail.binding.nativeTitle.text.toString())
        // The scene's description is what the backend tells about it.
        waitUntil { detail.binding.introductionLayout.visibility == View.VISIBLE }
        assertTrue(detail.binding.introduction.text.isNotEmpty())

        tap(detail.binding.btnStart)
        // Start opens ChatActivity and finishes the detail screen.
        assertEquals(ChatActivity::class.java.name, shadowOf(detail).nextStartedActivity.component?.className)
        assertTrue(detail.isFinishing)
    }
}
