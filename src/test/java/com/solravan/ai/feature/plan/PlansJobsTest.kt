/*
 * Drives the plan screens under Robolectric against a BackendStub started afresh for each test,
 * logged in with the token "tk-plans" and, unless a test says otherwise, as an unpaid user. Each
 * test first writes into the stub's per-user store (plan start, lesson results, check-ins,
 * sessions), then opens a screen and waits for its asynchronous load to fill the screen's item
 * list or adapter. It then taps rows, buttons or popups and checks one of three things: the
 * activity started next, the dialog shown, or the requests and bodies the stub recorded. Home
 * screens are kept in homes so tearDown can close them before the stub stops.
 */
package com.solravan.ai.feature.plan

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.google.gson.Gson
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.AllPlanHeaderType
import com.solravan.ai.data.bean.AllPlanLessonCardType
import com.solravan.ai.data.bean.ListenTalkCardType
import com.solravan.ai.data.bean.PlanPartItemInfo
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.data.bean.StandardLessonPackageItem
import com.solravan.ai.data.bean.StudyUnit
import com.solravan.ai.data.bean.User
import com.solravan.ai.dialog.AdjustPlanDialog
import com.solravan.ai.dialog.CheckTimeErrorDialog
import com.solravan.ai.dialog.CompleteAllPlanDialog
import com.solravan.ai.dialog.PersonalPlanDialog
import com.solravan.ai.dialog.SwitchLessonDialog
import com.solravan.ai.feature.BackendScreenTest
import com.solravan.ai.feature.RegularLessonsActivity
import com.solravan.ai.feature.fragment
import com.solravan.ai.feature.billing.GetPremiumDialog
import com.solravan.ai.feature.home.DailyLessonType
import com.solravan.ai.feature.home.HomeActivity
import com.solravan.ai.feature.home.fragment.LearnFragment
import com.solravan.ai.feature.home.fragment.MainFragment
import com.solravan.ai.feature.home.listen.ListenTalkActivity
import com.solravan.ai.feature.league.ReviewLeagueChartsActivity
import com.solravan.ai.feature.lesson.LessonFinishActivity
import com.solravan.ai.feature.login.Intro2Activity
import com.solravan.ai.feature.login.IntroProcess
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.feature.streak.StreakHistoryActivity
import com.solravan.ai.feature.streak.StreakLessonDetailActivity
import com.solravan.ai.feature.streak.StreakViewModel
import com.solravan.ai.popupwindow.PullDownPopWindown
import com.solravan.ai.popupwindow.SelectDifficultPopWindow
import com.solravan.stub.BackendStub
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The plan screens: the personal plan, its adjust sheet, the study packages, all plans and a
 * plan's lessons.
 */
@RunWith(RobolectricTestRunner::class)
class PlansJobsTest : BackendScreenTest() {

    @Before
    fun setUp() {
        // A new stub for every test, so store contents and request counts never carry from one
        // test into the next; tearDown stops it.
        backend = BackendStub.start()
        // The same token is the key later passed to backend.store.userFor, so data seeded there
        // belongs to this logged-in user.
        CacheManager.setToken("tk-plans")
        // Every test starts unpaid; the tests that need a subscriber call vip(true) before opening
        // their screen.
        vip(false)
        // Pushed far into the past so the first click of a test is not measured against a click
        // made by an earlier test.
        FastDoubleClickUtils.lastClickTime = -1_000_000L
    }

    /** Home screens a test opened: closed after it, so none stays subscribed to app-wide events. */
    private val homes = mutableListOf<ActivityController<HomeActivity>>()

    @After
    fun tearDown() {
        // Only Home controllers are tracked; activities built directly with buildActivity in the
        // other tests are not closed here.
        homes.forEach { it.close() }
        backend.stop()
    }

    /** Opens Home for a learner who checked in today, on its plan tab. */
    private fun home(): HomeActivity {
        // Written before the activity is built, so Home's first requests already see the flag and
        // a check-in dated today.
        backend.store.userFor("tk-plans").apply { kv["initPopupShown"] = true; list("checkIns").add(linkedMapOf("ymd" to Progress.today())) }
        // Marked finished in the cache before Home is created, so Home opens on its normal tabs
        // rather than on an intro step.
        CacheManager.setIntroStep(IntroProcess.INTRO_FINISH)
        // The controller goes into homes before setup(), which takes the activity through create,
        // start and resume.
        val screen = Robolectric.buildActivity(HomeActivity::class.java).also { homes += it }.setup()
        // Switches MainFragment's radio group to the plan tab before the background-and-back cycle
        // below reloads it.
        tap(fragment<MainFragment>(screen.get()).binding.rbPlan)
        // Back from the background, Home checks the clock again, which loads the plan tab (at
        // launch the check can be answered before the tab listens for it).
        screen.pause().stop().start().resume()
        return screen.get()
    }

    /**
     * Only LessonPlanType rows count, in list order; headers and the NextStageType row are
     * skipped.
     */
    private fun titles(tab: PersonPlanFragment) = tab.mItemList.filterIsInstance<LessonPlanType>().map { it.item.title }

    /**
     * Builds a User with id 7 from JSON and only isVIP varies between calls, so switching to paid
     * keeps the same user.
     */
    private fun vip(paid: Boolean) =
        CacheManager.setUser(Gson().fromJson("{\"id\":7,\"vipType\":\"\",\"isVIP\":$paid}", User::class.java), false)

    /**
     * Same filter as titles, but over the activity's own list and keeping the whole rows.
     */
    private fun lessons(plan: PersonalPlanActivity) = plan.mItemList.filterIsInstance<LessonPlanType>()

    @Test
    fun personalPlanShowsTheDaysAndOpensTodaysLesson() {
        // Set before the activity is built, so the screen starts with the daily lesson guide
        // already counted as seen.
        CacheManager.setDailyLessonGuideShown()
        val plan = Robolectric.buildActivity(PersonalPlanActivity::class.java).setup().get()
        waitUntil("the plan's days") { lessons(plan).isNotEmpty() }
        // single fails if no row, or more than one row, is marked as today.
        val today = lessons(plan).single { it.item.isToday == true }
        assertEquals("Ordering coffee", today.item.title)
        // The plan ends with the next-stage row, after the last day.
        assertTrue(plan.mItemList.last() is NextStageType)

        // The row position is looked up from mItemList, which the RecyclerView rows follow in
        // order.
        tap(row(plan.binding.recyclerView, plan.mItemList.indexOf(today)).findViewById(R.id.card_view))
        val detail = shadowOf(plan).nextStartedActivity
        assertEquals(StreakLessonDetailActivity::class.java.name, detail.component?.className)
        // dlId is a Long and the extra an Int; the -1 default makes a missing extra fail the
        // comparison.
        assertEquals(today.item.dlId?.toInt(), detail.getIntExtra("daily_lesson_id", -1))
    }

    @Test
    fun personalPlanShowsTheErrorViewWhenTheServerFails() {
        // An HTTP 500 on the clock check, the first request of the screen, stops the plan from
        // loading at all.
        backend.failHttp("api/common/checkClientTimestamp", 500)
        val plan = Robolectric.buildActivity(PersonalPlanActivity::class.java).setup().get()
        waitUntil("the error view") { plan.binding.errorEmptyView.visibility == View.VISIBLE }
        // Nothing is kept from a failed load: the list stays empty behind the error view.
        assertTrue(plan.mItemList.isEmpty())
    }

    @Test
    fun personalPlanAsksToFixAWrongDeviceClock() {
        // A failure carried as an error code and message in the reply, unlike the HTTP status used
        // in the test above.
        backend.fail("api/common/checkClientTimestamp", 80820081, "The device clock is wrong")
        val plan = Robolectric.buildActivity(PersonalPlanActivity::class.java).setup().get()
        // The dialog appears after the reply, so the test polls for it rather than checking at
        // once.
        waitUntil("the clock dialog") { ShadowDialog.getLatestDialog() is CheckTimeErrorDialog }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The clock error also leaves the plan unloaded.
        assertTrue(plan.mItemList.isEmpty())
    }

    @Test
    fun aboutAndAdjustSheetsOpenTheChosenOnboardingStep() {
        val plan = Robolectric.buildActivity(PersonalPlanActivity::class.java).setup().get()
        waitUntil("the plan") { plan.mItemList.isNotEmpty() }
        tap(plan.binding.aboutPlanBg)
        val about = ShadowDialog.getLatestDialog() as PersonalPlanDialog
        assertTrue(about.isShowing)
        // Dismissed so that the next getLatestDialog call returns the adjust sheet and not this
        // one.
        about.dismiss()

        tap(plan.binding.adjustImg)
        val sheet = ShadowDialog.getLatestDialog() as AdjustPlanDialog
        assertTrue(sheet.isShowing)

        // Choosing the learning-purpose row closes the sheet and starts onboarding at that step.
        tap(sheet.binding.adjusLearnView)

        assertFalse(sheet.isShowing)
        val next = shadowOf(plan).nextStartedActivity
        assertEquals(Intro2Activity::class.java.name, next.component?.className)
        // The step travels as a Serializable extra under Intro2Activity's key.
        assertEquals(IntroProcess.LEARN_PURPOSE, next.getSerializableExtra(Intro2Activity.EXTRA_INTRO_PROCESS))
    }

    @Test
    fun aLessonPickedFromTheLibraryForTodayIsListedOnThePlanTab() {
        // Day three of a plan of one's own (a plan's first lesson, a trial, can't be switched); its first lesson was won.
        val me = backend.store.userFor("tk-plans")
        // A null planType stands for a plan of one's own, the case in which today's lesson can be
        // switched.
        me.kv["planType"] = null
        // Two days back: 2 × 86,400,000 ms = 172,800,000 ms, so today is the plan's third day.
        me.kv["planStart"] = System.currentTimeMillis() - 2 * 86_400_000L
        // Result 1 on dlId 1, two days ago, marks the first lesson as won on its own day.
        me.list("lessonResults").add(linkedMapOf("dlId" to 1L, "ymd" to Progress.day(-2), "result" to 1))
        val home = home()
        val tab = fragment<PersonPlanFragment>(home)
        // Before the switch, today's lesson on the plan tab is the hotel lesson.
        waitUntil("the plan tab") { "Checking into a hotel" in titles(tab) }

        // Goes to the home tab, where today's lesson card and its switch button live.
        tap(fragment<MainFragment>(home).binding.rbHome)
        val learn = fragment<LearnFragment>(home).binding
        val adapter = learn.recyclerView.adapter as com.drakeet.multitype.MultiTypeAdapter
        // A pull to refresh makes LearnFragment load, which fills the adapter with today's lesson.
        learn.swiperRefreshLayout.autoRefresh()
        waitUntil("today's lesson") { adapter.items.any { it is DailyLessonType } }
        // The switch icon sits on the DailyLessonType row and opens SwitchLessonDialog.
        tap(row(learn.recyclerView, adapter.items.indexOfFirst { it is DailyLessonType }).findViewById(R.id.switch_lesson_img))
        tap((ShadowDialog.getLatestDialog() as SwitchLessonDialog).binding.libraryCl)
        // The library row of the dialog starts AllPlanActivity from Home.
        val all = started(home, AllPlanActivity::class.java)
        val plans = all.binding.recyclerView.adapter as com.drakeet.multitype.MultiTypeAdapter
        waitUntil("the library") { plans.items.any { it is AllPlanLessonCardType } }
        // Each AllPlanLessonCardType row holds its own horizontal RecyclerView of plan cards.
        val cards = row(all.binding.recyclerView, plans.items.indexOfFirst { it is AllPlanLessonCardType }).findViewById<RecyclerView>(R.id.recyclerView)
        tap(row(cards, 0).findViewById(R.id.bg_img))
        // The first card opens that plan's lessons in ThemeLessonDetailActivity.
        val detail = started(all, ThemeLessonDetailActivity::class.java)
        waitUntil("the plan's lessons") { detail.mItemList.any { it is LessonPlanType && it.item.title == "A job interview" } }
        // Picking a lesson in the plan detail sets it as today's lesson.
        tap(row(detail.binding.recycleView, detail.mItemList.indexOfFirst { it is LessonPlanType && it.item.title == "A job interview" }).findViewById(R.id.card_view))

        // The plan tab, still open in Home, reloads to show the picked lesson in place of the old
        // one.
        waitUntil("the new lesson on the plan tab") { "A job interview" in titles(tab) }
        assertFalse("Checking into a hotel" in titles(tab))
    }

    @Test
    fun theFinishedPlansButtonLeavesHomeOpenOnTheOtherTab() {
        // Six won days: the whole plan done, as
        // aFinishedStageOpensTheNextOneAndAFinishedPlanOffersItsEnd also shows.
        wonDays(6)
        val home = home()
        val tab = fragment<PersonPlanFragment>(home)
        // The next-stage row is added last, once the days have loaded.
        waitUntil("the last stage") { tab.mItemList.lastOrNull() is NextStageType }
        tap(row(tab.binding.recyclerView, tab.mItemList.size - 1).findViewById(R.id.next_stag_bg))
        // Six won lessons also bring the app-rate dialog, whose answer may come after the sheet.
        val sheet = ShadowDialog.getShownDialogs().filterIsInstance<CompleteAllPlanDialog>().last()
        // goPractice closes the sheet and moves Home to the explore tab without finishing Home.
        tap(sheet.binding.goPractice)

        // Home stays open: only the tab changes.
        assertFalse(home.isFinishing)
        assertFalse(sheet.isShowing)
        assertTrue(home.binding.rbExplore.isChecked)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun scrolledToItsEndThePlanTabShowsTheSwitchPlanRowAboveTheBottomBar() {
        // The small screen qualifier on this test makes the list longer than the visible space, so
        // the last row's position depends on scrolling.
        val home = home()
        val tab = fragment<PersonPlanFragment>(home)
        waitUntil("the plan tab") { tab.mItemList.lastOrNull() is NextStageType }
        // Scroll to the next-stage row, then idle the main looper so the scroll and layout take
        // effect.
        tab.binding.recyclerView.scrollToPosition(tab.mItemList.size - 1)
        shadowOf(Looper.getMainLooper()).idle()
        // The !! fails the test if the last row was not laid out after the scroll.
        val last = tab.binding.recyclerView.findViewHolderForAdapterPosition(tab.mItemList.size - 1)!!.itemView
        // getLocationOnScreen fills the array with x then y; index 1 is the top edge on screen.
        fun top(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]
        // The last row's bottom edge must be at or above the top of the bottom radio group, so it
        // is not hidden behind the bar.
        assertTrue(top(last) + last.height <= top(home.binding.radioGroup))
    }

    /** The plan began [days] - 1 days ago, and the lesson of each of its first [days] days was won on its day. */
    private fun wonDays(days: Int) {
        // Rewrites the plan state in the stub's store for the test user.
        val me = backend.store.userFor("tk-plans")
        // For days = 3, start = now − 2 × 86,400,000 ms, making today the plan's third day.
        me.kv["planStart"] = System.currentTimeMillis() - (days - 1) * 86_400_000L
        // Cleared first, so calling wonDays again replaces the results instead of adding to them.
        me.list("lessonResults").clear()
        // With days = 3, it runs 0, 1, 2: dlIds 1, 2, 3 dated Progress.day(−2), day(−1) and
        // day(0), each with result 1.
        repeat(days) { me.list("lessonResults").add(linkedMapOf("dlId" to it + 1L, "ymd" to Progress.day(it - days + 1), "result" to 1)) }
    }

    /**
     * Assumes the last list row is the NextStageType row, as the tests check before calling it.
     */
    private fun tapNextStage(plan: PersonalPlanActivity) = tap(row(plan.binding.recyclerView, plan.mItemList.size - 1).findViewById(R.id.next_stag_bg))

    @Test
    fun aFinishedStageOpensTheNextOneAndAFinishedPlanOffersItsEnd() {
        // Paid, so the next stage can be opened.
        vip(true)
        // Three won days: the first stage is fully done.
        wonDays(3)
        val plan = Robolectric.buildActivity(PersonalPlanActivity::class.java).setup().get()
        waitUntil("the first stage") { lessons(plan).size == 3 }
        // The next-stage row of the first stage carries nextLock true.
        assertTrue((plan.mItemList.last() as NextStageType).nextLock)
        tapNextStage(plan)
        // The second stage adds three lessons to the three already shown.
        waitUntil("the next stage") { lessons(plan).size == 6 }
        // The last lesson of the new stage carries studyStatus −1.
        assertEquals(-1, lessons(plan).last().item.studyStatus)

        // Resets the results to six won days and opens a new screen so it loads the new state.
        wonDays(6)
        val done = Robolectric.buildActivity(PersonalPlanActivity::class.java).setup().get()
        // With every day won, the screen shows the last stage of three lessons.
        waitUntil("the last stage") { lessons(done).size == 3 }
        // At the end of the plan the same row opens CompleteAllPlanDialog instead of loading
        // another stage.
        tapNextStage(done)
        assertTrue(ShadowDialog.getLatestDialog() is CompleteAllPlanDialog)
    }

    @Test
    fun aLessonThatMovedTheLearnerUpInTheLeagueOpensTheChartsFromThePlan() {
        // Today's lesson, two sentences spoken, summed up as its finish screen is skipped.
        backend.store.userFor("tk-plans").list("sessions").add(linkedMapOf("udlmdId" to 600L, "kind" to "dl", "ref" to 1L,
            "ymd" to Progress.today(), "spoken" to 2, "limit" to 5, "result" to 0))
        // A role chosen and cached before the finish screen opens.
        CacheManager.cacheSelectedRoles(Roles(id = 1), false)
        // Calendar.MONTH counts from 0, so the +1 below turns it into a 1-based month.
        val now = java.util.Calendar.getInstance()
        // Starts the finish screen for session 600, matching the udlmdId of the session seeded
        // above.
        val finish = open(LessonFinishActivity::class.java) {
            LessonFinishActivity.start(it, 1, 600L, "Ordering coffee", now[java.util.Calendar.YEAR], now[java.util.Calendar.MONTH] + 1,
                now[java.util.Calendar.DAY_OF_MONTH], 5)
        }
        tap(finish.binding.skipTv)
        // Skipping sums the lesson up, and a move up the league shows as the cached ranking-up
        // flag.
        waitUntil("the lesson summed up") { CacheManager.getRankingUpStatus() }

        val plan = Robolectric.buildActivity(PersonalPlanActivity::class.java).setup().get()
        // Collected over every poll so that an earlier start, read before the charts appear, is
        // not lost.
        val opened = mutableListOf<String?>()
        waitUntil("the league charts") {
            // Drains every queued started activity on each poll until nextStartedActivity returns
            // null.
            opened += generateSequence { shadowOf(plan).nextStartedActivity }.map { it.component?.className }
            ReviewLeagueChartsActivity::class.java.name in opened
        }
    }

    @Test
    fun regularLessonsWithNoLevelChosenListTheLessonsOfALevel() {
        // Started with no level argument, the screen picks a level and lists its lessons.
        val screen = open(RegularLessonsActivity::class.java) { RegularLessonsActivity.start(it) }
        val adapter = screen.binding.studyUnitRecyclerView.adapter as com.drakeet.multitype.MultiTypeAdapter
        waitUntil("the lessons") { adapter.items.isNotEmpty() }
        // Lessons are nested in each StudyUnit item; other adapter items are skipped.
        val lessons = adapter.items.filterIsInstance<StudyUnit>().flatMap { it.lessons }
        assertTrue(lessons.all { it.id > 0 })
        // Distinct titles: no lesson is listed twice across the units.
        assertEquals(lessons.size, lessons.map { it.title }.distinct().size)
    }

    /**
     * Only the package rows of the adapter, in adapter order.
     */
    private fun packages(study: StudyPlanActivity) = study.mAdapter.items.filterIsInstance<StandardLessonPackageItem>()

    @Test
    fun studyPlanSwitchesAPaidUserToAnotherPackage() {
        vip(true)
        // A bare activity stands as the caller, so the real Launch helper builds the intent.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Opened as from the personal plan, with EXTREA_FORM_PERSON_PLAN as the source.
        Launch.skipStudyPlanActivity(host, StudyPlanActivity.EXTREA_FORM_PERSON_PLAN)
        val study = started(host, StudyPlanActivity::class.java)
        waitUntil("the packages") { packages(study).size == 3 }
        // The header names the package the user already follows.
        assertEquals("Everyday life", study.binding.currentStudyTitle.text.toString())

        val travel = packages(study).indexOfFirst { it.title == "Travel" }
        // bt_ll is the package's choose button.
        tap(row(study.binding.recyclerView, travel).findViewById(R.id.bt_ll))

        // The next screen starts only after the switch has gone through, so the test polls for it.
        waitUntil("the chosen plan") { shadowOf(study).peekNextStartedActivity() != null }
        val next = shadowOf(study).nextStartedActivity
        assertEquals(PersonalPlanActivity::class.java.name, next.component?.className)
        // The chosen package travels as a Serializable Long under EXTRE_STANDARD_PLAN; Travel is
        // 2, the same typeId the plan detail test gives Travel.
        assertEquals(2L, next.getSerializableExtra(PersonalPlanActivity.EXTRE_STANDARD_PLAN))
    }

    @Test
    fun studyPlanOffersPremiumToAnUnpaidUser() {
        val study = Robolectric.buildActivity(StudyPlanActivity::class.java).setup().get()
        waitUntil("the packages") { packages(study).size == 3 }

        // Row 1 is a package other than the current one; its choose button is tapped.
        tap(row(study.binding.recyclerView, 1).findViewById(R.id.bt_ll))

        assertTrue(ShadowDialog.getLatestDialog() is GetPremiumDialog)
        // Zero requests: an unpaid user is offered premium and no switch is sent.
        assertEquals(0, backend.count("api/lessonPlan/setUserLessonStudyPlan"))
    }

    @Test
    fun allPlansListsThePlansAndOpensOne() {
        // A bare activity stands as the caller of the Launch helper.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Launch.skipAllPlanActivity(host)
        val all = started(host, AllPlanActivity::class.java)
        val adapter = all.binding.recyclerView.adapter as com.drakeet.multitype.MultiTypeAdapter
        waitUntil("the plans") { adapter.items.any { it is AllPlanLessonCardType } }
        // single fails unless exactly one card row is in the adapter.
        val card = adapter.items.filterIsInstance<AllPlanLessonCardType>().single()
        // cardList is nullable; a null list fails the comparison rather than throwing.
        assertEquals(listOf("Everyday life", "Travel", "Work"), card.allPlanItemInfo?.cardList?.map { it.typeName })

        val cards = row(all.binding.recyclerView, adapter.items.indexOf(card)).findViewById<RecyclerView>(R.id.recyclerView)
        tap(row(cards, 0).findViewById(R.id.bg_img))
        val next = shadowOf(all).nextStartedActivity
        assertEquals(ThemeLessonDetailActivity::class.java.name, next.component?.className)
        // The tapped plan goes to the detail screen as a PlanPartItemInfo under EXTRA_DATA.
        assertEquals("Everyday life", (next.getSerializableExtra(ThemeLessonDetailActivity.EXTRA_DATA) as PlanPartItemInfo).typeName)
    }

    @Test
    fun planDetailShowsItsLessonsAndStartsThePlan() {
        vip(true)
        // Only these four fields are given; the detail screen loads the lessons for typeId 2.
        val travel = PlanPartItemInfo(typeId = 2, type = 5, typeName = "Travel", difficulty = 1)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Opened in package mode, as from the plan list.
        Launch.skipThemeLessonDetailActivity(host, travel, ThemeLessonDetailActivity.EXTRA_DATA_PAN_MODEL_PACKAGE)
        val detail = started(host, ThemeLessonDetailActivity::class.java)
        // Travel holds six lessons, the first of which is checked below.
        waitUntil("the plan's lessons") { detail.mItemList.filterIsInstance<LessonPlanType>().size == 6 }
        assertEquals("At the doctor", detail.mItemList.filterIsInstance<LessonPlanType>().first().item.title)

        tap(detail.binding.startPlan)

        // The screen finishes itself once the start request has been answered.
        waitUntil("the plan started") { detail.isFinishing }
        // The request body must name the plan opened, typeId 2.
        assertTrue(backend.bodies["api/userTypePlan/start"]!!.contains("\"typeId\":2"))
    }

    @Test
    fun allPlansSwitchToTheDifficultyPickedFromThePopUp() {
        val all = Robolectric.buildActivity(AllPlanActivity::class.java).setup().get()
        val adapter = all.binding.recyclerView.adapter as com.drakeet.multitype.MultiTypeAdapter
        // Flattens the plan cards of every card row; orEmpty turns a null cardList into none.
        fun cards() = adapter.items.filterIsInstance<AllPlanLessonCardType>().flatMap { it.allPlanItemInfo?.cardList.orEmpty() }
        waitUntil("the plans") { cards().isNotEmpty() }
        // The list first loads at difficulty A1.
        assertTrue(cards().all { it.difficultyText == "A1" })

        // The header row holds the difficulty picker.
        val header = row(all.binding.recyclerView, adapter.items.indexOfFirst { it is AllPlanHeaderType })
        tap(header.findViewById(R.id.select_difficulty_tv))
        // The popup is read back from the shadow application, which records the last popup window
        // shown.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as SelectDifficultPopWindow
        // Child 2 of the options is the third level, A3.
        tap(popup.contentView.findViewById<android.view.ViewGroup>(R.id.content_ll).getChildAt(2))

        // Picking a level closes the popup at once.
        assertFalse(popup.isShowing)
        // isNotEmpty is checked too, because all() is true on an empty list while the new list is
        // still loading.
        waitUntil("the harder plans") { cards().isNotEmpty() && cards().all { it.difficultyText == "A3" } }
        // The header label follows the pick.
        assertEquals("A3", header.findViewById<android.widget.TextView>(R.id.select_difficulty_tv).text.toString())
    }

    @Test
    fun aListeningDifficultyPickedWhileTheFirstListLoadsIsLoaded() {
        val all = Robolectric.buildActivity(AllPlanActivity::class.java).setup().get()
        val adapter = all.binding.recyclerView.adapter as com.drakeet.multitype.MultiTypeAdapter
        // The first list must have loaded before the header's tabs and picker can be tapped.
        waitUntil("the plans") { adapter.items.any { it is AllPlanLessonCardType } }
        // Read again each time it is needed, since the header row can be rebound while the list
        // changes.
        fun header() = row(all.binding.recyclerView, 0)
        // The stand-in answers nothing while a test holds its store: the listening list is still
        // loading when the harder level is picked.
        synchronized(backend.store) {
            // The tabs sit in the first child of TabScrollViewH; child 1 is the second tab, the
            // listening list.
            val tabs = header().findViewById<com.solravan.ai.feature.chat.view.TabScrollViewH>(R.id.tab_scroll_vh).getChildAt(0) as android.view.ViewGroup
            tap(tabs.getChildAt(1))
            tap(header().findViewById(R.id.select_difficulty_tv))
            val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as SelectDifficultPopWindow
            tap(popup.contentView.findViewById<android.view.ViewGroup>(R.id.content_ll).getChildAt(2))
        }

        // Both the listening cards and the shimmer hidden: loading is over and the shown list is
        // the final one.
        waitUntil("the harder listening plans") { adapter.items.any { it is ListenTalkCardType } && all.binding.shimmerLayout.visibility == View.GONE }
        // Every listening card carries the picked level; a card with a null itemInfo fails the
        // check.
        assertTrue(adapter.items.filterIsInstance<ListenTalkCardType>().all { it.itemInfo?.difficulty == 3 })
    }

    @Test
    fun adjustPlanShowsTheChosenInterestsAndOpensTheLevelStep() {
        // Interests are stored as one comma-separated string on the cached user.
        CacheManager.setUser(Gson().fromJson("{\"id\":7,\"isVIP\":false,\"hobbiesInterests\":\"Travel,Music\"}", User::class.java), false)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Launch.skipAdjustPlanActivity(host)
        val adjust = started(host, AdjustPlanActivity::class.java)
        // The interests row shows the string as stored, commas included.
        assertEquals("Travel,Music", adjust.binding.topicsInterestItem.findViewById<android.widget.TextView>(R.id.des_tv).text.toString())

        // The level row starts onboarding at the current-level step.
        tap(adjust.binding.learnLevelItem)
        val next = shadowOf(adjust).nextStartedActivity
        assertEquals(Intro2Activity::class.java.name, next.component?.className)
        assertEquals(IntroProcess.YOUR_CURRENT_LEVEL, next.getSerializableExtra(Intro2Activity.EXTRA_INTRO_PROCESS))
    }

    @Test
    fun listenTalkListsThePodPlansAndOpensOne() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Launch.skipListenTalkActivity(host)
        val listen = started(host, ListenTalkActivity::class.java)
        // Waits for both the shimmer timeout and the cards before reading the list's visibility.
        waitUntil("the pod plans") { listen.isShimmerTimeOut && listen.mItemList.any { it is ListenTalkCardType } }
        assertEquals(View.VISIBLE, listen.binding.recycleView.visibility)
        val cards = listen.mItemList.filterIsInstance<ListenTalkCardType>()
        // Every card shown carries type 12.
        assertTrue(cards.all { it.itemInfo?.type == 12 })

        // card_bg of the first card opens its plan.
        tap(row(listen.binding.recycleView, listen.mItemList.indexOf(cards[0])).findViewById(R.id.card_bg))
        val next = shadowOf(listen).nextStartedActivity
        assertEquals(ThemeLessonDetailActivity::class.java.name, next.component?.className)
        // The tapped plan's name reaches the detail screen under EXTRA_DATA.
        assertEquals(cards[0].itemInfo?.typeName, (next.getSerializableExtra(ThemeLessonDetailActivity.EXTRA_DATA) as PlanPartItemInfo).typeName)
    }

    @Test
    fun personPlanTabShowsTheDaysReloadsOnALevelChangeUnlocksOnSubscribingAndPullsDownThePlan() {
        // The plan tab lives in the home screen's pager; any screen of the app with the shared
        // StreakViewModel can hold it, and the home tab starts it with the clock check.
        val host = Robolectric.buildActivity(StreakHistoryActivity::class.java).setup().get()
        // A bare fragment, attached below to the activity's content view.
        val tab = PersonPlanFragment()
        // commitNow attaches the fragment at once, so its views exist before the clock check is
        // made.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // The view model is taken from the host, the same scope the fragment's ViewModel uses, so
        // the check reaches it.
        ViewModelProvider(host)[StreakViewModel::class.java].getCheckClientTime()
        // Waits until loading is over, not just for the first rows, so the request count below is
        // final.
        waitUntil("the plan's days") { tab.mItemList.any { it is LessonPlanType } && !tab.mIsLoading }
        // Exactly one plan request so far.
        assertEquals(1, backend.count("api/lessonPlan/getUserDLStudyPlan"))

        // A level-change broadcast makes the tab fetch the plan again.
        LocalBroadcastManager.getInstance(host).sendBroadcast(Intent("learn_level_change"))
        waitUntil("the days again") { backend.count("api/lessonPlan/getUserDLStudyPlan") == 2 && tab.mItemList.any { it is LessonPlanType } }
        // single: exactly one row marks the lesson after today.
        val tomorrow = tab.mItemList.filterIsInstance<LessonPlanType>().single { it.isTodayNextLesson }
        // For an unpaid user that next lesson carries studyStatus −1.
        assertEquals(-1, tomorrow.item.studyStatus)

        vip(true)
        // The subscription broadcast updates the rows already shown: the same row object checked
        // below changes.
        LocalBroadcastManager.getInstance(host).sendBroadcast(Intent("subscribe_change"))
        shadowOf(Looper.getMainLooper()).idle()
        // The tomorrow row is the object read before the broadcast, so the mark was cleared in
        // place.
        assertFalse(tomorrow.isTodayNextLesson)

        val top = tab.binding.topActivePlanCl
        // A touch down near the top of the header, at y = 10.
        top.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 10f, 0))
        // The move to y = 200 drags 190 px down, which opens the pull-down popup.
        top.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100f, 200f, 0))
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as PullDownPopWindown
        // action_tv in the popup starts AdjustPlanActivity from the host.
        tap(popup.contentView.findViewById(R.id.action_tv))
        assertEquals(AdjustPlanActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }

    @Test
    fun myPlanDetailDropsTheLockMarkWhenTheLearnerSubscribes() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // No plan info and MY mode: the screen shows the learner's own plan.
        Launch.skipThemeLessonDetailActivity(host, null, ThemeLessonDetailActivity.EXTRA_DATA_PAN_MODEL_MY)
        val detail = started(host, ThemeLessonDetailActivity::class.java)
        // Polls until the lesson after today has been marked.
        waitUntil("my plan's days") { detail.mItemList.filterIsInstance<LessonPlanType>().any { it.isTodayNextLesson } }
        val tomorrow = detail.mItemList.filterIsInstance<LessonPlanType>().single { it.isTodayNextLesson }
        assertEquals(-1, tomorrow.item.studyStatus)

        vip(true)
        // The broadcast is sent through the detail screen's LocalBroadcastManager, where the
        // screen listens.
        LocalBroadcastManager.getInstance(detail).sendBroadcast(Intent("subscribe_change"))
        shadowOf(Looper.getMainLooper()).idle()
        // The same row object is checked, so the lock mark was cleared in place.
        assertFalse(tomorrow.isTodayNextLesson)
    }
}
