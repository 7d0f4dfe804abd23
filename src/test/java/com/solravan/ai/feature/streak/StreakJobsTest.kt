/*
 * Drives the daily-lesson detail, listen pod, streak and league screens under Robolectric against
 * a local BackendStub. Each test builds a screen from an intent, taps views, polls for
 * asynchronous loads with waitUntil, and asserts on the next started intent, on shown dialogs, and
 * on the requests the stub counted and recorded. setUp gives every test a fresh stub, token and
 * click timer, and tearDown stops the stub. Tests that need a won lesson call winTodaysLesson
 * first, which uses the same ApiManager service as the screens, so their later loads see that win.
 */
package com.solravan.ai.feature.streak

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.common.foundation.net.ApiManager
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.getLevelTitle
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.Gson
import com.solravan.ai.AppProcess
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.ChatByContextReq
import com.solravan.ai.data.bean.HistoryMsg
import com.solravan.ai.data.bean.LessonPackagePlanItem
import com.solravan.ai.data.bean.LoadStatus
import com.solravan.ai.data.bean.OldUserLeagueGuideItem
import com.solravan.ai.data.bean.PodContentInfo
import com.solravan.ai.data.bean.PodTitleInfo
import com.solravan.ai.data.bean.User
import com.solravan.ai.data.bean.UserLeagueStatusRsp
import com.solravan.ai.dialog.NewUserPurchaseDialog
import com.solravan.ai.dialog.OptionalDialog
import com.solravan.ai.dialog.RecommendAppDialog
import com.solravan.ai.feature.BackendScreenTest
import com.solravan.ai.feature.billing.NewUserPurchaseActivity
import com.solravan.ai.feature.chat.ChatActivity
import com.solravan.ai.feature.home.HomeActivity
import com.solravan.ai.feature.home.LeagueChartsType
import com.solravan.ai.feature.league.JoinedLeagueActivity
import com.solravan.ai.feature.league.LeagueChartsActivity
import com.solravan.ai.feature.league.NewUserLeagueGuideActivity
import com.solravan.ai.feature.league.OldUserLeagueGuideActivity
import com.solravan.ai.feature.league.ReviewLeagueChartsActivity
import com.solravan.ai.feature.league.UnJoinLeagueActivity
import com.solravan.ai.feature.lesson.LessonReviewActivity
import com.solravan.ai.feature.notification.StudyReminderActivity
import com.solravan.ai.feature.router.Launch
import com.solravan.stub.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import java.util.Calendar

/**
 * The daily lesson's detail screen, the streak screens and the league screens.
 */
@RunWith(RobolectricTestRunner::class)
class StreakJobsTest : BackendScreenTest() {

    @Before
    fun setUp() {
        // Runs before the stub starts and the token is set, so those two apply to the restarted
        // process.
        AppProcess.restart()
        // A new stub per test keeps count() and bodies per test, which the == 1 and == 2 checks
        // below depend on.
        backend = BackendStub.start()
        CacheManager.setToken("tk-streak")
        // The last-click time is shared static state. Moving it far into the past keeps a tap from
        // the previous test from turning this test's first tap into an ignored double click.
        FastDoubleClickUtils.lastClickTime = -1_000_000L
        // On a device the Facebook SDK's own provider initializes it at start (the streak screen
        // logs through AppEventsLogger); Robolectric starts no provider by itself.
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java)
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Serves only as the starting context for Launch and start(). The intent its shadow captures
     * is passed to Robolectric.buildActivity so the real screen receives exactly those extras.
     */
    private fun host() = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Speaks today's daily lesson [dlId] to its end, as the lesson chat does. */
    private fun winTodaysLesson(dlId: Int) = runBlocking {
        // Null on the first turn. After that, the id the server returns is sent back with the next
        // request, so all five turns continue the same lesson.
        var udlmdId: Long? = null
        repeat(5) {
            val req = ChatByContextReq(0, 0, 5, null, arrayListOf(HistoryMsg("user", "I would like a coffee.")), "1",
                style = "", streakLessonId = dlId, udlmdId = udlmdId)
            // The !! makes the test fail at once if the stub answers without data or without
            // streakInfo.
            udlmdId = ApiManager.getInstance().getApiDefaultService().chatByContext(req).data!!.streakInfo!!.udlmdId
        }
    }

    private fun lessonDetail(lesson: LessonPackagePlanItem): StreakLessonDetailActivity {
        // Builds the intent as a caller would: the whole lesson as a Serializable plus its chat
        // type as an int.
        val intent = Intent(RuntimeEnvironment.getApplication(), StreakLessonDetailActivity::class.java)
            .putExtra(StreakLessonDetailActivity.EXTRA_LESSON, lesson)
            .putExtra("chat_type", lesson.chatTypeInt)
        // setup() runs create, start and resume, so the binding is filled before the assertions
        // read it.
        return Robolectric.buildActivity(StreakLessonDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun lessonDetailStartsTheDailyLessonChat() {
        val lesson = LessonPackagePlanItem(dlId = 42, udlmdId = 7, chatType = "5", title = "At the market", detail = "Buy fruit")
        val detail = lessonDetail(lesson)
        // The title is checked right after setup with no waiting, so it must come from the intent
        // extra rather than a network load.
        assertEquals("At the market", detail.binding.title.text.toString())

        tap(detail.binding.startTv)

        val started = shadowOf(detail).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, started.component?.className)
        // The ids change type on the way: dlId is sent as an Int and udlmdId as a Long. The -1
        // defaults make any missing extra fail.
        assertEquals(42, started.getIntExtra("daily_lesson_id", -1))
        assertEquals(7L, started.getLongExtra("streak_lesson_id", -1))
        assertEquals(5, started.getIntExtra("chat_type", -1))
        assertEquals("Buy fruit", started.getStringExtra("daily_lesson_hint"))
        // After starting the chat, the detail screen finishes itself.
        assertTrue(detail.isFinishing)
    }

    @Test
    fun aListenLessonStartsTheListenPodAndExplainsItsOptionalTasks() {
        // chatType "12", unlike "5" above, sends the start button to ListenPodActivity instead of
        // the chat.
        val lesson = LessonPackagePlanItem(dlId = 8, udlmdId = 3, chatType = "12", title = "A podcast")
        val detail = lessonDetail(lesson)

        tap(detail.binding.infoImg)
        // The cast throws if the info button showed some other dialog last.
        val info = ShadowDialog.getLatestDialog() as OptionalDialog
        assertEquals(detail.getString(R.string.v_51_5), info.binding.title.text.toString())
        tap(info.binding.actionContinue)
        assertFalse(info.isShowing)

        tap(detail.binding.startTv)
        val started = shadowOf(detail).nextStartedActivity
        assertEquals(ListenPodActivity::class.java.name, started.component?.className)
        // The whole lesson is forwarded under "lesson"; only its dlId is compared.
        assertEquals(8L, (started.getSerializableExtra("lesson") as LessonPackagePlanItem).dlId)
    }

    @Test
    fun listenPodShowsTheScriptRecommendsTheListeningAppAndLeadsToTheTalk() {
        val lesson = LessonPackagePlanItem(dlId = 18, udlmdId = 3, chatType = "12", title = "A podcast")
        val intent = Intent(RuntimeEnvironment.getApplication(), ListenPodActivity::class.java).putExtra("lesson", lesson)
        val controller = Robolectric.buildActivity(ListenPodActivity::class.java, intent).setup()
        val pod = controller.get()
        val rows = pod.binding.recyclerView.adapter as MultiTypeAdapter
        // The script arrives asynchronously, so the rows are polled rather than read right after
        // setup.
        waitUntil("the lesson") { rows.items.isNotEmpty() }
        // The expected title comes from the stub's answer, not from the intent's "A podcast".
        assertEquals("A podcast about cities", (rows.items[0] as PodTitleInfo).title)
        // The script's lines follow the title.
        assertTrue(rows.items.drop(1).any { (it as PodContentInfo).content!!.isNotEmpty() })
        tap(pod.binding.ivTranslate)
        assertTrue(rows.items.size > 1)
        // After the translate tap, every row after the title must have content beginning with "[".
        assertTrue(rows.items.drop(1).all { (it as PodContentInfo).content!!.startsWith("[") })

        val list = pod.binding.recyclerView
        // A RecyclerView creates view holders only after measure and layout. Without them,
        // findViewHolderForAdapterPosition would return null. The size is 1080 wide exactly and at
        // most 1920 high.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.des))
        val recommend = ShadowDialog.getLatestDialog() as RecommendAppDialog
        tap(recommend.binding.appCl)
        assertFalse(recommend.isShowing)
        // One tap on the app card both closes the dialog and starts a store intent; its data
        // string is compared exactly.
        assertEquals("market://details?id=com.listenLeap.app", shadowOf(pod).nextStartedActivity.dataString)

        tap(pod.binding.talkTv)
        val chat = shadowOf(pod).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        assertEquals(18, chat.getIntExtra("daily_lesson_id", -1))
        assertEquals(12, chat.getIntExtra("chat_type", -1))
        // Destroying the controller ends the screen's lifecycle before tearDown stops the stub.
        controller.destroy()
    }

    @Test
    fun streakInfoShowsTodaysWinAndLeadsToTheReminder() {
        winTodaysLesson(1)
        val host = host()
        // FROM_HOME and false are written by start() itself, so the rebuilt activity reads the
        // same extras a real launch would.
        StreakGeneralInfoActivity.start(host, StreakGeneralInfoActivity.FROM_HOME, false)
        val controller = Robolectric.buildActivity(StreakGeneralInfoActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val info = controller.get()
        // The count loads asynchronously. "1" is expected after the single lesson won above.
        waitUntil("the streak") { info.binding.dayStreakNumTv.text.toString() == "1" }
        assertEquals(View.GONE, info.binding.errorEmptyView.visibility)
        assertEquals(info.binding.day7Img, info.mFindLastSelectedImg)

        tap(info.binding.action)
        assertEquals(StudyReminderActivity::class.java.name, shadowOf(info).nextStartedActivity.component?.className)
        controller.destroy()
    }

    @Test
    fun aLessonWonOnTheFirstDayOffersTheNewUserGiftAfterTheStreakAndLeadsBackHome() {
        winTodaysLesson(1)
        // HomeActivity can start several screens. Each poll moves every queued intent into opened,
        // since generateSequence stops at the first null, so no intent is lost while the test
        // looks for the streak screen.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val opened = mutableListOf<Intent>()
        fun streak() = opened.firstOrNull { it.component?.className == StreakGeneralInfoActivity::class.java.name }
        waitUntil("the streak screen") { opened += generateSequence { shadowOf(home.get()).nextStartedActivity }; streak() != null }
        val info = Robolectric.buildActivity(StreakGeneralInfoActivity::class.java, streak()).setup().get()
        // A first-day learner is offered the study reminder first.
        tap(info.binding.action)
        // Per the assertion that follows, choosing "maybe later" on the reminder also finishes the
        // streak info screen behind it.
        tap(started(info, StudyReminderActivity::class.java).binding.maybeLater)
        assertTrue(info.isFinishing)

        // single() fails if no gift dialog or more than one is showing.
        val gift = ShadowDialog.getShownDialogs().filterIsInstance<NewUserPurchaseDialog>().single()
        assertTrue(gift.isShowing)
        tap(gift.binding.actionOpen)
        // The offer is started by the home screen, not by the dialog's own context.
        val offer = started(home.get(), NewUserPurchaseActivity::class.java)
        tap(offer.binding.backImg)
        assertTrue(offer.isFinishing)
        // Backing out of the offer leaves the home screen alive and the gift dialog closed.
        assertFalse(gift.isShowing || home.get().isFinishing)
        home.close()
    }

    @Test
    fun streakDialogShowsTheCountsAndLoadsEachMonthAsItIsTurnedTo() {
        winTodaysLesson(1)
        // The home tabs show the dialog with the streak they were answered (getConsecutiveWinsPopupInfo).
        val host = Robolectric.buildActivity(StreakHistoryActivity::class.java).setup().get()
        val streak = ViewModelProvider(host)[StreakViewModel::class.java]
        val today = Calendar.getInstance()
        // The popup info is fetched directly and set as ViewModel state. Calendar months start at
        // zero, so March is 2 and is sent as 3.
        streak.mDaysStreakRsp = runBlocking {
            ApiManager.getInstance().getApiDefaultService().getConsecutiveWinsPopupInfo(today.get(Calendar.YEAR),
                today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH), null).data
        }
        val dialog = StreakDialog(host, host.lifecycleScope, streak)
        dialog.show()
        assertEquals("1", dialog.binding.streakNum.text.toString())

        // This month is asked for as the sheet opens (its answer can come before the sheet listens).
        waitUntil("this month") { backend.count("api/dailyLesson/getDLWinningStreakPanel") == 1 }
        tap(dialog.binding.arrowLeft)
        // Turning to the previous month makes exactly one more panel request, for a total of 2.
        waitUntil("last month") { dialog.streakList[10].loadStatus == LoadStatus.LOADED }
        assertEquals(2, backend.count("api/dailyLesson/getDLWinningStreakPanel"))
        dialog.dismiss()
    }

    @Test
    fun streakInfoShowsTheErrorViewWhenTheServerFails() {
        // The failure is set before the screen is built, so the very first load gets a 500.
        backend.failHttp("api/dailyLesson/getDLWinningStreak", 500)
        val info = Robolectric.buildActivity(StreakGeneralInfoActivity::class.java).setup().get()
        waitUntil("the error view") { info.binding.errorEmptyView.visibility == View.VISIBLE }
        // After the failure the streak number stays empty instead of showing a stale value.
        assertEquals("", info.binding.dayStreakNumTv.text.toString())
    }

    @Test
    fun streakHistoryListsThePlayedLessonAndOpensItsReview() {
        winTodaysLesson(1)
        val host = host()
        StreakHistoryActivity.start(host, 1, 5)
        val history = started(host, StreakHistoryActivity::class.java)
        // The history list fills asynchronously; exactly one played lesson is expected.
        waitUntil("the played lesson") { history.list.size == 1 }
        assertEquals(3, history.list[0].star)

        val list = history.binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val review = shadowOf(history).nextStartedActivity
        assertEquals(LessonReviewActivity::class.java.name, review.component?.className)
        // Opening a lesson's review also finishes the history screen.
        assertTrue(history.isFinishing)
    }

    @Test
    fun newUserLeagueGuideRecordsItsLastPageAndLeadsToJoining() {
        val host = host()
        // The status object passed to Launch decides which guide opens and what it shows.
        Launch.skipNewUserLeagueGuideActivity(host, UserLeagueStatusRsp(joinOrSettlement = UserLeagueStatusRsp.USER_LEAGUE_STATUS_NEW_GUIDE_UNJOIN))
        val guide = started(host, NewUserLeagueGuideActivity::class.java)
        tap(guide.binding.actionContinue)
        tap(guide.binding.actionContinue)
        // Two Continue taps move the pager from page 0 to page 2.
        assertEquals(2, guide.binding.viewPager2.currentItem)
        waitUntil("the guide recorded") { backend.count("api/userRank/setUserRankingPopup") == 1 }
        // The body is matched as raw JSON text, so the field must be written with no spaces around
        // the colon.
        assertTrue(backend.bodies["api/userRank/setUserRankingPopup"]!!.contains("\"completeStep\":11"))

        // A third tap on the last page leaves the guide for the unjoined screen.
        tap(guide.binding.actionContinue)
        val unjoined = started(guide, UnJoinLeagueActivity::class.java)
        assertTrue(guide.isFinishing)
        assertEquals(guide.getString(R.string.start_lesson), unjoined.binding.actionTv.text.toString())
        tap(unjoined.binding.actionTv)
        assertTrue(unjoined.isFinishing)
    }

    @Test
    fun joinedLeagueContinuesToTheChartsOfTheWeek() {
        val host = host()
        Launch.skipJoinedLeagueActivity(host, UserLeagueStatusRsp(joinOrSettlement = UserLeagueStatusRsp.USER_LEAGUE_STATUS_NEW_JOINED))
        val joined = started(host, JoinedLeagueActivity::class.java)
        // This request is recorded when the screen opens, before any tap.
        waitUntil("the joining recorded") { backend.count("api/userRank/setUserRankingPopup") == 1 }
        assertTrue(backend.bodies["api/userRank/setUserRankingPopup"]!!.contains("\"completeStep\":13"))

        tap(joined.binding.actionTv)
        // The charts are started asynchronously. peekNextStartedActivity polls without removing
        // the intent, and the next line then takes it.
        waitUntil("the charts") { shadowOf(joined).peekNextStartedActivity() != null }
        val next = shadowOf(joined).nextStartedActivity
        assertEquals(LeagueChartsActivity::class.java.name, next.component?.className)
        val controller = Robolectric.buildActivity(LeagueChartsActivity::class.java, next).setup()
        val charts = controller.get()
        // The rows sit inside the custom charts view and are reached through its inner list by id.
        val rows = charts.binding.leagueChartsView.findViewById<RecyclerView>(R.id.vertical_scroll_view).adapter as MultiTypeAdapter
        waitUntil("the ranking") { rows.items.any { it is LeagueChartsType } }
        assertEquals(listOf("Aiko", "Ben", "Carla", "Dev", "Eva"),
            rows.items.filterIsInstance<LeagueChartsType>().mapNotNull { it.useRankItemInfo?.nickname }.filter { !it.startsWith("Learner") })
        assertTrue(charts.binding.leagueTimeTitle.text.isNotEmpty())
        controller.destroy()
    }

    @Test
    fun oldUserLeagueGuideTellsTheNewLevelAndLeadsToTheCharts() {
        val host = host()
        Launch.skipOldUserLeagueGuideActivity(host, UserLeagueStatusRsp(joinOrSettlement = UserLeagueStatusRsp.USER_LEAGUE_STATUS_JOINED_GUIDE_UP,
            oldRanking = 2, oldRank = 1, newRank = 2))
        val guide = started(host, OldUserLeagueGuideActivity::class.java)
        val pages = (guide.binding.viewPager2.adapter as MultiTypeAdapter).items.map { it as OldUserLeagueGuideItem }
        // The expected text is built with the same getLevelTitle extension for level 2, the
        // newRank passed in.
        assertTrue(pages[1].description.toString().contains(guide.getLevelTitle(2)))

        tap(guide.binding.actionContinue)
        waitUntil("the guide recorded") { backend.count("api/userRank/setUserRankingPopup") == 1 }
        assertTrue(backend.bodies["api/userRank/setUserRankingPopup"]!!.contains("\"completeStep\":2"))
        tap(guide.binding.actionContinue)
        waitUntil("the charts") { shadowOf(guide).peekNextStartedActivity() != null }
        assertEquals(LeagueChartsActivity::class.java.name, shadowOf(guide).nextStartedActivity.component?.className)
        assertTrue(guide.isFinishing)
    }

    @Test
    fun reviewedLeagueChartsRecordTheLearnersPlace() {
        // A fresh stub account gets its own token, and its id is cached as the current user, so
        // the stub ties the place request to this learner.
        val me = backend.store.newAccount(null, null, true)
        CacheManager.setToken(backend.store.issueToken(me))
        CacheManager.setUser(Gson().fromJson("{\"id\":${me.id}}", User::class.java), false)
        // The flag is set before opening; the assertion right after setup shows the screen clears
        // it at once.
        CacheManager.setRankingUpStatus(true)
        val host = host()
        Launch.skipReviewLeagueChartsActivity(host)
        val controller = Robolectric.buildActivity(ReviewLeagueChartsActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val review = controller.get()
        assertFalse(CacheManager.getRankingUpStatus())

        waitUntil("the place recorded") { backend.count("api/userRank/setUserRankingUpOrDown") == 1 }
        assertTrue(backend.bodies["api/userRank/setUserRankingUpOrDown"]!!.contains("\"newSerialNum\":6"))
        assertEquals(View.GONE, review.binding.emptyView.visibility)
        tap(review.binding.actionContinue)
        assertTrue(review.isFinishing)
        controller.destroy()
    }

    @Test
    fun leagueChartsShowTheErrorViewAndLoadOnRetry() {
        // Only the ranking list fails; the test waits for one counted request and a visible empty
        // view.
        backend.failHttp("api/userRank/getUserRankingList", 500)
        val host = host()
        Launch.skipLeagueChartsActivity(host)
        val controller = Robolectric.buildActivity(LeagueChartsActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val charts = controller.get()
        waitUntil("the error view") { backend.count("api/userRank/getUserRankingList") == 1 && charts.binding.emptyView.visibility == View.VISIBLE }
        assertEquals("", charts.binding.leagueTitle.text.toString())

        // Failures are cleared before the retry tap so that the second load succeeds.
        backend.clearFailures()
        tap(charts.binding.emptyView.findViewById(R.id.click_retry))
        waitUntil("the charts") { charts.binding.emptyView.visibility == View.GONE }
        // Once loaded, the title shows the level title for 1.
        assertEquals(charts.getLevelTitle(1), charts.binding.leagueTitle.text.toString())
        controller.destroy()
    }
}
