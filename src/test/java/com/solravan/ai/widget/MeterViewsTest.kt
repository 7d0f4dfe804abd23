package com.solravan.ai.widget

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.Gson
import com.solravan.ai.AppProcess
import com.solravan.ai.Microphone
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.LessonPackagePlanItem
import com.solravan.ai.data.bean.StandardLessonPackageItem
import com.solravan.ai.data.bean.StreakSentence
import com.solravan.ai.data.bean.User
import com.solravan.ai.data.bean.VocabularyPractice
import com.solravan.ai.dialog.ParticularsDialog
import com.solravan.ai.feature.BackendScreenTest
import com.solravan.ai.feature.chat.ChatUtil
import com.solravan.ai.feature.chat.setting.ChatSettingActivity
import com.solravan.ai.feature.earn.EarnBatteryActivity
import com.solravan.ai.feature.home.ChartTpisType
import com.solravan.ai.feature.home.DailyLessonType
import com.solravan.ai.feature.home.HomeActivity
import com.solravan.ai.feature.home.LeagueChartsType
import com.solravan.ai.feature.home.fragment.AccountFragment
import com.solravan.ai.feature.home.fragment.LearnFragment
import com.solravan.ai.feature.league.LeagueChartsActivity
import com.solravan.ai.feature.lesson.LessonReviewActivity
import com.solravan.ai.feature.login.Intro2Activity
import com.solravan.ai.feature.login.IntroProcess
import com.solravan.ai.feature.login.fragment.LearnLevelFragment
import com.solravan.ai.feature.plan.StudyPlanActivity
import com.solravan.ai.feature.preparation.PreparationWordActivity
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.feature.streak.SinglePreparationActivity
import com.solravan.stub.Account
import com.solravan.stub.BackendStub
import com.solravan.stub.Progress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The views that draw a measured state (progress bars, scores, quotas, the check-in week, the league
 * table, the recording and loading animations), each in a screen that sets it from the stand-in's
 * answer: the state the screen gave it and what it then draws.
 */
// The app's one audio player is made by the first test that touches it and can't play in a later test
// (under Robolectric it stays bound to that test's environment), so the test that plays a line runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class MeterViewsTest : BackendScreenTest() {
    private lateinit var account: Account
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        AppProcess.restart()
        backend = BackendStub.start()
        account = backend.store.newAccount("mia@example.org", null, false)
        CacheManager.setToken(backend.store.issueToken(account))
        CacheManager.setUser(Gson().fromJson("{\"id\":${account.id},\"isVIP\":false}", User::class.java), false)
        FastDoubleClickUtils.lastClickTime = -1_000_000L
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java)
    }

    @After
    fun tearDown() {
        screens.asReversed().forEach { it.close() }
        ShadowAudioRecord.clearSource()
        ShadowChoreographer.setPaused(false)
        backend.stop()
    }

    private fun <T : Activity> screen(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { screens += it }.setup().get()

    /** Starts [cls] the way the app does, through [start] called from a plain host screen; closed after the test. */
    private fun <T : Activity> launch(cls: Class<T>, start: (Activity) -> Unit): T {
        val host = screen(Activity::class.java)
        start(host)
        val next = shadowOf(host).nextStartedActivity
        assertEquals(cls.name, next?.component?.className)
        return screen(cls, next)
    }

    /**
     * What a view drew (lines, arcs, circles, paths, each with its paint's colour), told by a bitmap-backed
     * canvas that records instead of painting: Robolectric's pixel-painting graphics (its native runtime)
     * has no build for Linux on Arm, where these tests also run.
     */
    private class Drawing(w: Int, h: Int) : Canvas(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)) {
        class Shape(val kind: String, val at: List<Float>, val color: Int)
        val shapes = mutableListOf<Shape>()
        fun of(kind: String) = shapes.filter { it.kind == kind }
        override fun drawLine(x0: Float, y0: Float, x1: Float, y1: Float, paint: Paint) {
            shapes += Shape("line", listOf(x0, y0, x1, y1), paint.color)
        }
        override fun drawArc(l: Float, t: Float, r: Float, b: Float, start: Float, sweep: Float, center: Boolean, paint: Paint) {
            shapes += Shape("arc", listOf(start, sweep), paint.color)
        }
        override fun drawArc(oval: RectF, start: Float, sweep: Float, center: Boolean, paint: Paint) =
            drawArc(oval.left, oval.top, oval.right, oval.bottom, start, sweep, center, paint)
        override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) {
            shapes += Shape("circle", listOf(cx, cy, radius), paint.color)
        }
        override fun drawPath(path: Path, paint: Paint) {
            val bounds = RectF().also { path.computeBounds(it, true) }
            shapes += Shape("path", listOf(bounds.left, bounds.top, bounds.right, bounds.bottom), paint.color)
        }
    }

    /**
     * Draws [view] as it stands; [afterGrowIn]: once its 500 ms grow-in (timed on the wall clock from
     * its new value or its first draw) has run.
     */
    private fun drawn(view: View, afterGrowIn: Boolean = false): Drawing {
        if (afterGrowIn) {
            view.draw(Drawing(view.width, view.height))
            Thread.sleep(600)
        }
        return Drawing(view.width, view.height).also { view.draw(it) }
    }

    @Test
    fun talkTimeCountShowsZeroCountsUpAndFallsBackToZero() {
        // Built over a plain screen as the account page's layout builds it; it reads the count from the cache.
        val battery = ChatBatteryView(screen(Activity::class.java))
        val count = battery.findViewById<TextView>(R.id.battery_num_tv)
        CacheManager.setChatLeftTimes(0)
        battery.startNumAnimation()
        assertEquals("0", count.text.toString())
        CacheManager.setChatLeftTimes(5)
        battery.startNumAnimation()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        assertEquals("5", count.text.toString())
        // All spent: straight back to 0.
        CacheManager.setChatLeftTimes(0)
        battery.startNumAnimation()
        assertEquals("0", count.text.toString())
    }

    @Test
    fun studyPlanCourseBarsFillToTheLessonsWon() {
        // Two of the six lessons of "Everyday life" won.
        listOf(1L, 2L).forEach { account.list("lessonResults").add(linkedMapOf("dlId" to it, "ymd" to Progress.today(), "result" to 1)) }
        val study = screen(StudyPlanActivity::class.java)
        fun packages() = study.mAdapter.items.filterIsInstance<StandardLessonPackageItem>()
        waitUntil("the packages") { packages().size == 3 }
        fun bar(title: String) = row(study.binding.recyclerView, packages().indexOfFirst { it.title == title })
            .findViewById<CourseProgressBar>(R.id.progress_bar)

        val everyday = bar("Everyday life")
        assertEquals(33, everyday.targetProgress)
        val lines = drawn(everyday, afterGrowIn = true).of("line")
        // The track, then the filled part up to a third of it.
        val (track, fill) = lines
        assertEquals(everyday.width - everyday.height / 2f, track.at[2], 0.5f)
        assertEquals(track.at[0] + (track.at[2] - track.at[0]) * 33 / 100, fill.at[2], 0.5f)
        // Nothing won in "Travel": the track alone.
        val travel = bar("Travel")
        assertEquals(0, travel.targetProgress)
        assertEquals(1, drawn(travel, afterGrowIn = true).of("line").size)
    }

    @Test
    fun wordDrillBarFollowsThePagesAndTheFinishShowsTheRate() {
        val lesson = LessonPackagePlanItem(dlId = 3, udlmdId = 9, chatType = "5", title = "Ordering coffee", detail = "Order a drink")
        val drill = launch(PreparationWordActivity::class.java) { Launch.skipPreparationWordActivity(it, lesson, false, "Words") }
        waitUntil("the blanks") { drill.adapter.items.isNotEmpty() }
        val items = drill.adapter.items.filterIsInstance<VocabularyPractice>()
        val bar = drill.binding.progressBar
        waitUntil("the first page") { bar.targetProgress == 100 / items.size && bar.width > 0 }
        val (track, fill) = drawn(bar, afterGrowIn = true).of("line")
        assertEquals(track.at[0] + (track.at[2] - track.at[0]) * (100 / items.size) / 100, fill.at[2], 0.5f)

        items.forEachIndexed { i, item ->
            val pager = drill.binding.viewPager2
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            pager.layout(0, 0, 1080, 1920)
            val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(i)!!.itemView
            // The first blank gets a wrong word, the others the right one.
            val pick = item.words!!.indexOfFirst { (it.correct == true) == (i > 0) }
            tap(page.findViewById<LinearLayout>(R.id.choose_ll).getChildAt(pick))
            tap(drill.binding.chooseWordResult.findViewById(R.id.action_continue))
        }
        assertEquals(100, bar.targetProgress)

        // The finish: the rate of right answers, no experience below 60 %, each in its colour.
        val rate = (items.size - 1) * 100 / items.size
        val finish = drill.binding.wordFinish
        fun number(id: Int) = finish.findViewById<View>(id).findViewById<TextView>(R.id.number_tv)
        assertEquals("$rate%", number(R.id.correct_rate_item).text.toString())
        assertEquals(if (rate > 60) "3" else "0", number(R.id.exp_item).text.toString())
        val title = finish.findViewById<View>(R.id.correct_rate_item).findViewById<TextView>(R.id.title)
        assertEquals(drill.getColor(R.color._05142f), number(R.id.correct_rate_item).currentTextColor)
        assertEquals(drill.getColor(R.color._8e95a3), title.currentTextColor)
    }

    @Test
    fun checkInWeekMarksTodayCheckedAndTheDaysAhead() {
        account.list("checkIns").add(linkedMapOf("ymd" to Progress.today()))
        val earn = screen(EarnBatteryActivity::class.java)
        waitUntil("the week") { earn.mData != null }
        val days = (0 until earn.binding.daysLl.childCount).map { earn.binding.daysLl.getChildAt(it) as DailyCheckInItem }
        assertEquals(7, days.size)
        // Today (the account's first day) is checked: lit and faded; the days ahead are plain.
        assertTrue(days[0].isSelected)
        assertEquals(0.3f, days[0].alpha, 0.001f)
        assertEquals("1", days[0].findViewById<TextView>(R.id.number_tv).text.toString())
        days.drop(1).forEach {
            assertTrue(!it.isSelected && !it.findViewById<View>(R.id.light_img).isSelected)
            assertEquals(1f, it.alpha, 0.001f)
        }
        assertEquals(earn.getString(R.string.check_in_days, "7"), days[6].findViewById<TextView>(R.id.day_tv).text.toString())
    }

    @Test
    fun leagueChartsMarkTheLearnerAndTheLinesToGoUpOrDown() {
        // 50 xp: fourth of six, between Carla (60) and Dev (30).
        account.exp = 50
        val charts = launch(LeagueChartsActivity::class.java) { Launch.skipLeagueChartsActivity(it) }
        val list = charts.binding.leagueChartsView.findViewById<RecyclerView>(R.id.vertical_scroll_view)
        val rows = list.adapter as MultiTypeAdapter
        waitUntil("the ranking") { rows.items.any { it is LeagueChartsType } }
        assertEquals(listOf(false, false, false, true, false, false), rows.items.filterIsInstance<LeagueChartsType>().map { it.isSelf })
        // The stand-in moves the top three up and the last three down: both lines after the third.
        assertEquals(listOf("entry", "entry", "entry", "up", "down", "me", "entry", "entry"), rows.items.map {
            when {
                it is ChartTpisType && it.levelType == ChartTpisType.LEVEL_TYPE_UP -> "up"
                it is ChartTpisType && it.levelType == ChartTpisType.LEVEL_TYPE_DOWN -> "down"
                it is LeagueChartsType && it.isSelf -> "me"
                else -> "entry"
            }
        })
        assertEquals(3, (rows.items[3] as ChartTpisType).upNumber)
        // The learner's row is tinted; the others below the medals are white.
        assertEquals(charts.getColor(R.color._0f3478f6), (row(list, 5).background as ColorDrawable).color)
        assertEquals(charts.getColor(R.color.white), (row(list, 6).background as ColorDrawable).color)
    }

    @Test
    fun onboardingBarFillsTheStepsShareOfItsPart() {
        val intro = screen(Intro2Activity::class.java, Intent(RuntimeEnvironment.getApplication(), Intro2Activity::class.java))
        val bar = intro.binding.progressBar
        // The first part's title page hides the bar; its language question (11 %) shows it.
        waitUntil("the language step") {
            bar.visibility == View.VISIBLE && bar.targetProgress == IntroProcess.LEARN_LANGUAGE.progress && bar.width > 0
        }
        val lines = drawn(bar, afterGrowIn = true).of("line")
        // Four parts, each with its track; only the first filled, 11 of its 25 %.
        val (tracks, fills) = lines.partition { it.color == 0x4DE0E4E8 }
        assertEquals(4, tracks.size)
        val fill = fills.single()
        assertEquals(tracks[0].at[0], fill.at[0], 0.01f)
        assertEquals(bar.width / 4 * 0.44f - bar.height / 2f, fill.at[2], 1f)
    }

    @Test
    fun learnLevelBarHoldsADragWithinItsEndsAndTheRingFollows() {
        CacheManager.setLearnLevel(3)
        val intro = screen(Intro2Activity::class.java, Intent(RuntimeEnvironment.getApplication(), Intro2Activity::class.java)
            .putExtra(Intro2Activity.EXTRA_INTRO_PROCESS, IntroProcess.LEARN_LEVEL))
        waitUntil("the level step") { intro.supportFragmentManager.fragments.any { it is LearnLevelFragment && it.isVisible } }
        val step = intro.supportFragmentManager.fragments.filterIsInstance<LearnLevelFragment>().single()
        val bar = step.binding.difficltyBar
        val ring = step.binding.difficltyCircleBar
        waitUntil("the step laid out") { bar.width > 0 && ring.width > 0 }
        // The saved level (3 of 4) puts the thumb two thirds along; the ring is a quarter plus three quarters of that.
        drawn(bar)
        assertEquals(intro.getString(R.string.v_46_8), step.binding.levelTitle.text.toString())
        assertEquals((bar.mProgress * 0.75f).toInt() + 25, ring.progress)

        fun drag(x: Float) {
            val t = SystemClock.uptimeMillis()
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEach {
                bar.dispatchTouchEvent(MotionEvent.obtain(t, t, it, x, 10f, 0))
            }
        }
        // Dragged past the right end: held at the last level, the ring full.
        drag(bar.width + 200f)
        val thumb = drawn(bar).of("circle").last()
        assertTrue(thumb.at[0] + thumb.at[2] <= bar.width)
        assertEquals(100, bar.mProgress)
        assertEquals(intro.getString(R.string.v_46_10), step.binding.levelTitle.text.toString())
        assertEquals(360f, drawn(ring).of("arc").single().at[1], 0.01f)
        // Past the left end: the first level, a quarter of the ring.
        drag(-200f)
        drawn(bar)
        assertEquals(0, bar.mProgress)
        assertEquals(intro.getString(R.string.v_46_4), step.binding.levelTitle.text.toString())
        assertEquals(90f, drawn(ring).of("arc").single().at[1], 0.01f)
    }

    @Test
    fun speedBarSnapsTheSavedSpeedToAStopAndHoldsADragAtItsEnd() {
        CacheManager.setAudioSpeedNum(1.2f)
        // Opened as the chat's menu opens it.
        val settings = screen(ChatSettingActivity::class.java)
        val bar = settings.binding.speedBar
        waitUntil("the bar laid out") { bar.width > 0 }
        // 1.2x is shown at the nearest stop, 1.25x (three quarters along); the speed stays as saved.
        assertEquals(75, bar.getProgress())
        assertEquals(1.2f, CacheManager.getAudioSpeedNum(), 0.001f)
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEach {
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, it, bar.width + 300f, 10f, 0))
        }
        assertEquals(100, bar.getProgress())
        assertEquals(1.5f, CacheManager.getAudioSpeedNum(), 0.001f)
    }

    @Test
    fun homeRingsTodaysSentencesAndCountsUpTheTalkTimesLeft() {
        com.facebook.FacebookSdk.setApplicationId("0")
        com.facebook.FacebookSdk.setClientToken("0")
        @Suppress("DEPRECATION") com.facebook.FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        account.kv["initPopupShown"] = true
        account.residualNum = 7
        // Two of the five sentences of today's lesson (the plan's first) spoken.
        account.list("sessions").add(linkedMapOf("kind" to "dl", "ref" to 1L, "udlmdId" to 77L, "ymd" to Progress.today(), "spoken" to 2))
        val home = screen(HomeActivity::class.java)
        val learn = home.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<LearnFragment>().single().binding
        val adapter = learn.recyclerView.adapter as MultiTypeAdapter
        learn.swiperRefreshLayout.autoRefresh()
        waitUntil("today's lesson") { adapter.items.any { it is DailyLessonType && !it.isShimmerLoading } }
        val ring = row(learn.recyclerView, adapter.items.indexOfFirst { it is DailyLessonType })
            .findViewById<CircleProgressBar>(R.id.today_progress_bar)
        assertEquals(40, ring.progress)
        // The whole track, and two fifths of it (144 degrees from the top) in the progress colour.
        val drawing = drawn(ring)
        assertEquals(home.getColor(R.color._ebf1f6), drawing.of("circle").single().color)
        val arc = drawing.of("arc").single()
        assertEquals(listOf(-90f, 144f), arc.at)
        assertEquals(home.getColor(R.color._3478f6), arc.color)

        tap(home.binding.rbAccount)
        val account = home.supportFragmentManager.fragments.filterIsInstance<AccountFragment>().single()
        val count = account.binding.chatBattery.findViewById<TextView>(R.id.battery_num_tv)
        waitUntil("the count") { count.text.toString() == "7" }
    }

    @Test
    fun aLinesPlayButtonPlaysItsAudioAndARecordingPulsesAndIsScored() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Frames come as the clock moves, so the spinner and the pulse run at their own pace.
        ShadowChoreographer.setPaused(true)
        val single = launch(SinglePreparationActivity::class.java) {
            Launch.skipSinglePreparationActivity(it, StreakSentence("I would like a cup of coffee."), 2)
        }
        // The line's audio is made from its text as the screen opens, and played: the play button shows it
        // playing, then is back to its play icon.
        val play = single.binding.playImg
        waitUntil("the line playing") { play.state == PlayView.State.PLAY }
        waitUntil("the line played") { play.state == PlayView.State.INIT }
        assertTrue(drawn(play).of("arc").isEmpty())

        Microphone.tone(2)
        tap(single.binding.recordImg)
        // Recording: the record button gives way to the pulsing rings.
        waitUntil("the recording") { single.binding.recordImg.visibility == View.INVISIBLE }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val pulse = single.binding.recordAnnimation.findViewById<RecordAnimationItem>(R.id.animation_item1)
        assertTrue(Color.alpha(drawn(pulse).of("circle").single().color) > 0)

        if (single.binding.recordSendImg.visibility == View.VISIBLE) tap(single.binding.recordSendImg)
        waitUntil("the score shown") { backend.count("api/user/submitVPSDRecord") == 1 && single.binding.rateView.width > 0 }
        // Stopped: the pulse is cleared.
        assertEquals(Color.TRANSPARENT, drawn(pulse).of("circle").single().color)
        val rate = single.binding.rateView
        tap(single.binding.containerTopBg)
        val details = ShadowDialog.getLatestDialog() as ParticularsDialog
        assertEquals(details.skAudioResultRsp.result!!.overall, rate.score)
        details.dismiss()
        val drawing = drawn(rate, afterGrowIn = true)
        assertEquals(single.getColor(R.color._ebf1f6), drawing.of("circle").single().color)
        val arc = drawing.of("arc").single()
        assertEquals(rate.score * 360 / 100f, arc.at[1], 0.01f)
        assertEquals(single.getColor(ChatUtil.getAssessColor(rate.score)), arc.color)
    }

    @Test
    fun lessonReportShapeReachesEachScore() {
        account.list("sessions").add(linkedMapOf("kind" to "dl", "ref" to 1L, "udlmdId" to 77L, "ymd" to Progress.today(),
            "title" to "Ordering coffee", "result" to 1, "star" to 3, "spoken" to 3))
        // Three sentences spoken of five: completeness 60; the stand-in scores accuracy and fluency 80.
        repeat(3) {
            account.list("messages").add(linkedMapOf("messageId" to 500 + it, "udlmdId" to 77L, "sender" to "user",
                "text" to "I would like a coffee.", "timestamp" to System.currentTimeMillis()))
        }
        val report = launch(LessonReviewActivity::class.java) { LessonReviewActivity.start(it, 1, 77L, "Ordering coffee", LessonReviewActivity.EXTRA_FROM_LESSON_HISTORY) }
        val shape = report.binding.shapeDiagram
        waitUntil("the scores") { shape.topScore == 60 && shape.width > 0 }
        assertEquals(listOf(60, 80, 80), listOf(shape.topScore, shape.leftScore, shape.rightScore))
        // The filled triangles reach 60 % of the way to the top corner and 80 % to the lower ones.
        val (leftTop, rightTop, bottom) = drawn(shape).of("path")
        assertEquals(shape.centerY + (shape.topY - shape.centerY) * 0.6f, leftTop.at[1], 0.5f)
        assertEquals(shape.centerX + (shape.leftX - shape.centerX) * 0.8f, leftTop.at[0], 0.5f)
        assertEquals(shape.centerX + (shape.rightX - shape.centerX) * 0.8f, rightTop.at[2], 0.5f)
        assertEquals(shape.centerY + (shape.leftY - shape.centerY) * 0.8f, bottom.at[3], 0.5f)
        assertEquals(report.getColor(R.color._4d8bfd), leftTop.color)
    }
}
