/*
 * Drives the tutor lesson screens end to end under Robolectric against a BackendStub server that
 * is started fresh for each test, with the cached user reset to unpaid. Each test reaches its
 * screen through open(), which lets a Launch helper start an activity from a blank host and then
 * builds the intent it recorded. waitFor() then polls while draining the main looper until network
 * results reach the screen's fields. Views are driven with tap(), after lay() has given a
 * RecyclerView a size. Outcomes are read from the next started activity, the latest dialog, and
 * the request bodies and counts the backend recorded.
 */
package com.solravan.ai.feature.tutor

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.google.gson.Gson
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.CreateLessonRsp
import com.solravan.ai.data.bean.StyleTalkRecentItem
import com.solravan.ai.data.bean.TutorLessonCardType
import com.solravan.ai.data.bean.User
import com.solravan.ai.dialog.CreateLessonResultDialog
import com.solravan.ai.dialog.TutorTalkInfoDialog
import com.solravan.ai.feature.chat.ChatActivity
import com.solravan.ai.feature.chat.dialog.GetPremiumImgDialog
import com.solravan.ai.feature.home.styled.StyledTalkActivity
import com.solravan.ai.feature.home.tutor.ChooseLessonActivity
import com.solravan.ai.feature.home.tutor.CommonChooseLessonFragment
import com.solravan.ai.feature.home.tutor.CreateTutorLessonActivity
import com.solravan.ai.feature.home.tutor.SeriesCoursesFragment
import com.solravan.ai.feature.home.tutor.TutorModeTalkActivity
import com.solravan.ai.feature.home.tutor.TutorTalkHistoryActivity
import com.solravan.ai.feature.home.tutor.TutorTalkSavedActivity
import com.solravan.ai.feature.lesson.LessonReviewActivity
import com.solravan.ai.feature.plan.ThemeLessonDetailActivity
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.widget.account.CustomEditCl
import com.solravan.stub.BackendStub
import java.time.Duration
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
import org.robolectric.shadows.ShadowDialog

/** Custom lessons with the tutor (the suggested lessons by label, creating one from a goal) and styled talks. */
@RunWith(RobolectricTestRunner::class)
class CustomLessonJobsTest {
    /**
     * Started in setUp and stopped in tearDown, so every test gets its own store, recorded bodies,
     * counts and failures.
     */
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = BackendStub.start()
        // Each test starts unpaid; a test that needs premium calls vip(true) itself.
        vip(false)
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Gson builds a User whose only fields from JSON are id, vipType and isVIP, with paid written
     * straight into the JSON as true or false; setUser is called with false as its second
     * argument.
     */
    private fun vip(paid: Boolean) = CacheManager.setUser(Gson().fromJson("{\"id\":7,\"vipType\":\"\",\"isVIP\":$paid}", User::class.java), false)

    /**
     * Runs the tasks queued on the paused main looper, which is how posted callbacks and responses
     * handed to the main thread reach the views.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls condition every 10 ms for up to 30 seconds of wall time, idling the looper between
     * checks so main-thread work can make it true; past the deadline the assertTrue fails the
     * test, naming what was awaited.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(10)
        }
        // One last idle, so that work posted by whatever made the condition true has also run
        // before the caller asserts.
        idle()
    }

    private fun tap(view: View) {
        // Sets lastClickTime far below any real clock reading before every click, so the check
        // against the previous click sees a long gap even for taps milliseconds apart.
        FastDoubleClickUtils.lastClickTime = -1_000_000L
        view.performClick()
        idle()
    }

    private fun lay(list: RecyclerView) {
        // A list that is never drawn gets no layout, so it is measured 1080 px wide and up to
        // 100,000 px tall; findViewHolderForAdapterPosition only finds rows that were bound in
        // this pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
    }

    private fun <T : Activity> open(type: Class<T>, launch: (Activity) -> Unit): T {
        // A bare Activity serves as host, so the Launch helper has something to call startActivity
        // on; the started intent is recorded rather than run.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        launch(host)
        val intent = shadowOf(host).nextStartedActivity
        // Fails early if the helper started a different screen than type.
        assertEquals(type.name, intent.component?.className)
        // The recorded intent, extras included, creates and sets up the real screen, and the idle
        // lets work posted during setup run.
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    @Test
    fun suggestedLessonCardIsSavedAndStartsItsTalk() {
        val screen = open(ChooseLessonActivity::class.java) { Launch.skipChooseLessonActivity(it) }
        val tabs = screen.binding.tabScrollVh.getChildAt(0) as ViewGroup
        // Waits until some label page has lessons, which needs both the label request and a lesson
        // request to have answered.
        waitFor("the lessons") {
            screen.supportFragmentManager.fragments.filterIsInstance<CommonChooseLessonFragment>().any { it.mItemDataS.isNotEmpty() }
        }
        // A tab a label; the series label (code -1) gets the course-series page, whose cards open a plan.
        assertTrue(tabs.childCount > 1)
        // single() fails the test unless exactly one series page was added.
        val series = screen.supportFragmentManager.fragments.filterIsInstance<SeriesCoursesFragment>().single()
        waitFor("the series") { series.mItemDataS.isNotEmpty() }
        lay(series.binding.recyclerView)
        tap(series.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.card_bg))
        // nextStartedActivity removes the intent it returns, so each later check on this screen
        // sees only what was started afterwards.
        assertEquals(ThemeLessonDetailActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)

        // Picks a label page that already has lessons; the series page is another type and is not
        // among these.
        val page = screen.supportFragmentManager.fragments.filterIsInstance<CommonChooseLessonFragment>().first { it.mItemDataS.isNotEmpty() }
        lay(page.binding.recyclerView)
        tap(page.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        // The cast fails the test if tapping the row showed some other dialog.
        val card = ShadowDialog.getLatestDialog() as TutorTalkInfoDialog

        tap(card.binding.likeImg)
        // The heart turns selected only once the favorite request has answered, so the body is
        // read after that.
        waitFor("the saved lesson") { card.binding.likeImg.isSelected }
        // The recorded save body must carry actionType 1.
        assertTrue(backend.bodies["api/dailyLesson/favoriteUCL"]!!.contains("\"actionType\":1"))

        // Editing starts a new lesson from this one's goal.
        tap(card.binding.editAcction)
        val edit = shadowOf(screen).nextStartedActivity
        assertEquals(CreateTutorLessonActivity::class.java.name, edit.component?.className)
        // The goal extra must match the goal text shown in the dialog.
        assertEquals(card.binding.themeDesTv.text.toString(), edit.getStringExtra(CreateTutorLessonActivity.EXTRA_DATA_GOAL))

        tap(card.binding.letTalkAction)
        val chat = shadowOf(screen).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        card.dismiss()
    }

    @Test
    fun refusedLabelsShowTheErrorView() {
        // The label endpoint is made to answer with error code 1 before the screen opens, so its
        // first request already fails.
        backend.fail("api/lesson/getUCLDisplayLabel", 1)
        val screen = open(ChooseLessonActivity::class.java) { Launch.skipChooseLessonActivity(it) }
        val said = screen.binding.errorEmptyView.findViewById<android.widget.TextView>(R.id.error_des)
        // The resource string is used instead of a literal, so the check holds whatever the
        // locale.
        waitFor("the error view") { said.text.toString() == screen.getString(R.string.v_545_28) }
        // No tab is added when the labels are refused.
        assertEquals(0, (screen.binding.tabScrollVh.getChildAt(0) as ViewGroup).childCount)
    }

    @Test
    fun lessonIsCreatedFromAWrittenGoalAndStartsItsChat() {
        // Paid, so this first start creates the lesson; the second half of the test covers the
        // unpaid path.
        vip(true)
        val create = open(CreateTutorLessonActivity::class.java) { Launch.skipCreateTutorLessonActivity(it) }
        // No goal yet: the start button stays off.
        assertFalse(create.binding.actionStartLesson.isEnabled)

        // "AI write" fills in a goal.
        lay(create.binding.recycleView)
        // Adapter position 0 is the header row holding the AI-write button and the goal editor.
        val header = create.binding.recycleView.findViewHolderForAdapterPosition(0)!!.itemView
        tap(header.findViewById(R.id.generate_cl))
        val edit = header.findViewById<CustomEditCl>(R.id.edit_view_cl)
        // Both must hold: exactly one generalContent request and a non-empty editor, since the
        // text lands only after the response is handled on the main thread.
        waitFor("the written goal") { backend.count("api/aiTopic/generalContent") == 1 && edit.getContentText().isNotEmpty() }
        val goal = edit.getContentText()
        assertTrue(create.binding.actionStartLesson.isEnabled)

        tap(create.binding.actionStartLesson)
        // The screen finishes once the lesson has been created and the chat started, so
        // isFinishing marks the end of that flow.
        waitFor("the new lesson") { create.isFinishing }
        // The create request body carries the goal that was written.
        assertTrue(backend.bodies["api/dailyLesson/createUserCustomLesson"]!!.contains(goal))
        assertEquals(ChatActivity::class.java.name, shadowOf(create).nextStartedActivity.component?.className)

        // Unpaid, starting only offers premium. (The earlier goals listed with it are not waited for: the screen
        // asks for them before it listens, so a quick answer can go unseen.)
        vip(false)
        // The goal comes in as the helper's second argument, so the start button can be pressed
        // without writing one.
        val again = open(CreateTutorLessonActivity::class.java) { Launch.skipCreateTutorLessonActivity(it, "Order food in a restaurant") }
        tap(again.binding.actionStartLesson)
        // Still one create request in all: the unpaid tap sent none.
        assertEquals(1, backend.count("api/dailyLesson/createUserCustomLesson"))
        assertTrue(ShadowDialog.getLatestDialog() is GetPremiumImgDialog)
    }

    @Test
    fun styledTalkNeedsAReplyStyleAndAVoiceThenStartsItsChat() {
        val screen = open(StyledTalkActivity::class.java) { Launch.skipStyledTalkActivity(it) }
        // baseFreeTalkInfo is set once the presets request has answered.
        waitFor("the presets") { screen.mStyleTalkHeader.baseFreeTalkInfo != null }
        // Nothing written yet: starting sends nothing.
        tap(screen.binding.startConversation)
        // No addStyledTalkInfo request for an empty form.
        assertEquals(0, backend.count("api/aiTopic/addStyledTalkInfo"))

        lay(screen.binding.recycleView)
        val header = screen.binding.recycleView.findViewHolderForAdapterPosition(0)!!.itemView
        // Each AI-writer button fills its own field only after its request answers, so reply style
        // and voice are awaited in turn.
        tap(header.findViewById(R.id.reply_ai_writer_tv))
        waitFor("the reply style") { !screen.mStyleTalkHeader.mReplyTypeInput.isNullOrEmpty() }
        tap(header.findViewById(R.id.voice_ai_writer_tv))
        waitFor("the voice") { !screen.mStyleTalkHeader.mVoiceVibe.isNullOrEmpty() }
        // Kept to check the request body here and the refill on the next visit.
        val style = screen.mStyleTalkHeader.mReplyTypeInput!!

        tap(screen.binding.startConversation)
        waitFor("the styled talk") { screen.isFinishing }
        assertTrue(backend.bodies["api/aiTopic/addStyledTalkInfo"]!!.contains(style))
        assertEquals(ChatActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)

        // Next time the last styled talk is filled in again.
        val again = open(StyledTalkActivity::class.java) { Launch.skipStyledTalkActivity(it) }
        // A second screen on the same backend reads back the talk just saved and puts its reply
        // style into the header.
        waitFor("the recent styled talk") { again.mStyleTalkHeader.mReplyTypeInput == style }
    }

    @Test
    fun recentStyledTalksAreListedAndOneIsTakenUpAgain() {
        // Two styled talks are seeded in the backend's per-user store under the cached token
        // before the screen opens.
        val talks = backend.store.userFor(CacheManager.getToken()).list("styledTalks")
        talks.add(linkedMapOf("ufstId" to 501L, "title" to "Debate club", "replyStyle" to "challenging", "voiceVibe" to "calm"))
        talks.add(linkedMapOf("ufstId" to 502L, "title" to "Slow talk", "replyStyle" to "patient", "voiceVibe" to "warm"))
        val screen = open(StyledTalkActivity::class.java) { Launch.skipStyledTalkActivity(it) }
        waitFor("the presets") { screen.mStyleTalkHeader.baseFreeTalkInfo != null }
        val recent = screen.mDataList.filterIsInstance<StyleTalkRecentItem>()
        // The recent items keep the order in which they were stored.
        assertEquals(listOf("Debate club", "Slow talk"), recent.map { it.userFreeTalkInfo.title })

        lay(screen.binding.recycleView)
        // Header and recent items share mDataList, so the second talk's row position is its index
        // in that list.
        tap(screen.binding.recycleView.findViewHolderForAdapterPosition(screen.mDataList.indexOf(recent[1]))!!.itemView.findViewById(R.id.bg_view))
        // Choosing a recent talk copies its reply style into the header at once, with no wait.
        assertEquals("patient", screen.mStyleTalkHeader.mReplyTypeInput)
        tap(screen.binding.startConversation)
        waitFor("the styled talk") { screen.isFinishing }
        // The start request carries the chosen talk's id, 502.
        assertTrue(backend.bodies["api/aiTopic/addStyledTalkInfo"]!!.contains("\"fstId\":502"))
    }

    @Test
    fun tutorModeShowsTheLevelsLessonsAndOpensOne() {
        val screen = open(TutorModeTalkActivity::class.java) { Launch.skipTutorModeTalkActivity(it) }
        // Waits for a lesson card among the items; the list stays hidden behind the placeholder
        // until the timer below runs out.
        waitFor("the lessons") { screen.mItemList.any { it is TutorLessonCardType } }
        // The list replaces the placeholder once its two seconds are over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Advancing the looper's clock by 2 seconds is what makes the list visible.
        assertEquals(View.VISIBLE, screen.binding.recycleView.visibility)

        lay(screen.binding.recycleView)
        val position = screen.mItemList.indexOfFirst { it is TutorLessonCardType }
        tap(screen.binding.recycleView.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.card_bg))
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(ThemeLessonDetailActivity::class.java.name, intent.component?.className)
    }

    @Test
    fun newlyCreatedLessonIsAnnouncedAndCanBeSaved() {
        val account = backend.store.userFor(CacheManager.getToken())
        // Seeded first, so the favorite request for id 900 finds this lesson.
        account.list("customLessons").add(linkedMapOf("uclId" to 900L, "title" to "Order food", "lessonGoal" to "Order food", "favorite" to false))
        // Passing a CreateLessonRsp to the helper makes the screen open its result dialog as it
        // starts.
        val screen = open(ChooseLessonActivity::class.java) { Launch.skipChooseLessonActivity(it, CreateLessonRsp("Order food", 900L, null)) }
        val dialog = screen.mCreateLessonResultDialog!!
        assertEquals("Order food", dialog.binding.lessonTitle.text.toString())

        tap(dialog.binding.likeImg)
        waitFor("the saved lesson") { dialog.binding.likeImg.isSelected }
        // The save body names lesson 900.
        assertTrue(backend.bodies["api/dailyLesson/favoriteUCL"]!!.contains("900"))
        tap(dialog.binding.continueTv)
        assertFalse(dialog.isShowing)
        // Continue both dismisses the dialog and clears the screen's reference to it.
        assertTrue(screen.mCreateLessonResultDialog == null)
    }

    @Test
    fun historyAndSavedListShowTheLearnersLessonsAndAPastOneIsDeleted() {
        val account = backend.store.userFor(CacheManager.getToken())
        // One lesson marked favorite that also has a chat record, so both the saved list and the
        // history show it.
        account.list("customLessons").add(linkedMapOf("uclId" to 901L, "title" to "Talk about travel", "lessonGoal" to "Talk about travel",
            "udlmdId" to 77L, "chatType" to "14", "favorite" to true))
        val saved = open(TutorTalkSavedActivity::class.java) { Launch.skipTutorTalkSavedActivity(it) }
        waitFor("the saved lessons") { (saved.binding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        // Exactly one row: only the seeded lesson.
        assertEquals(1, saved.binding.recyclerView.adapter!!.itemCount)

        val history = open(TutorTalkHistoryActivity::class.java) { Launch.skipTutorTalkHistoryActivity(it) }
        waitFor("the history") { history.mItemList.isNotEmpty() }
        // The history lists only id 901.
        assertEquals(listOf(901L), history.mItemList.map { it.uclId })
        lay(history.binding.recyclerView)
        tap(history.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals(LessonReviewActivity::class.java.name, shadowOf(history).nextStartedActivity.component?.className)
        // A long press offers to delete it.
        history.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        idle()
        // The delete pop-up is the application's latest popup window, and tapping its content view
        // confirms.
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)
        // The row leaves the list only after the delete request answers.
        waitFor("the deletion") { history.mItemList.isEmpty() }
        assertTrue(backend.bodies["api/dailyLesson/deleteUserCustomLesson"]!!.contains("901"))
    }
}
