/*
 * Tests the screens for saved words and lines, with data planted through the app's own API service
 * rather than through taps. save() likes each item and practice() starts a practice task; both
 * block on the coroutine call. open() then builds the screen under test and hands it a task id
 * under "task_id" when one is given. Each test taps through lists, dialogs and started activities,
 * waits for adapter counts or visibility to change, and checks both the screen and the backend's
 * request counts and bodies. Two tests resend items after a task exists and expect the screen's
 * polling to stop after nine empty answers.
 */
package com.solravan.ai.feature.review

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.view.children
import com.common.foundation.net.ApiManager
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.Letters
import com.solravan.ai.data.bean.Lines
import com.solravan.ai.data.bean.Words
import com.solravan.ai.feature.BackendScreenTest
import com.solravan.ai.feature.home.HomeActivity
import com.solravan.ai.feature.home.fragment.ReviewFragment
import com.solravan.ai.feature.login.IntroProcess
import com.solravan.ai.feature.home.topic.LikeReq
import com.solravan.ai.feature.review.collect.WordsCollectActivity
import com.solravan.ai.widget.PreparationListView
import com.solravan.ai.widget.StartRandomLoading
import com.solravan.stub.BackendStub
import kotlinx.coroutines.runBlocking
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
import java.time.Duration

/**
 * Reviewing saved words and lines: the saved lists, the unfamiliar lists, smart review, the
 * practice history and marking a word known.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewJobsTest : BackendScreenTest() {

    @Before
    fun setUp() {
        // Each test gets its own backend, which tearDown stops.
        backend = BackendStub.start()
        // The token is stored before save(), practice() or any screen sends a request.
        CacheManager.setToken("tk-review")
        // Moves the last click far into the past, so the test's first tap is not taken as a quick
        // repeat.
        FastDoubleClickUtils.lastClickTime = -1_000_000L
    }

    @After
    fun tearDown() = backend.stop()

    /** Saves [letters] the way the app does (collectContent). */
    private fun save(vararg letters: Letters) = runBlocking {
        // Items go to like() one at a time, in the order given. Items built with isCollect or
        // isCollect2 set also go through this call. The two tests that send them then expect the
        // items to be gone from their task.
        letters.forEach { ApiManager.getInstance().getApiDefaultService().like(LikeReq(it)) }
    }

    /** Starts a smart-review practice of the saved words or lines, as the continue button does. */
    private fun practice(actionType: String): String = runBlocking {
        // Both !! operators turn a refused start (no data or no task id) into a failure of the
        // test itself. The returned id is what the screens read from "task_id".
        ApiManager.getInstance().getApiDefaultService().startUserRandomWSList(actionType).data!!.taskId!!
    }

    private fun <T : Activity> open(cls: Class<T>, taskId: String? = null): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), cls)
        // Only screens that work on one task get the extra. List screens open without it.
        taskId?.let { intent.putExtra("task_id", it) }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * A list with no adapter yet counts as 0, so waits can poll before the screen has set one up.
     */
    private fun count(list: PreparationListView) = list.adapter?.itemCount ?: 0

    @Test
    fun savedWordsListShowsTheWordsAndUnsavingOneRemovesIt() {
        // The saved line must not show among the saved words: the list has two rows, not three.
        save(Words("apple"), Words("pear"), Lines("How are you?"))
        val words = open(WordsCollectActivity::class.java)
        waitUntil("the saved words") { count(words.binding.contentListView) == 2 }
        assertFalse(words.binding.emptyDes.isShown)

        // The row's img view unsaves that word.
        tap(row(words.binding.contentListView, 0).findViewById(R.id.img))

        waitUntil("the unsaved word to go") { count(words.binding.contentListView) == 1 }
        // After the unsave, the word left in the collection is apple, so the first row held pear.
        val left = runBlocking { ApiManager.getInstance().getApiDefaultService().getMyCollections(1, 1, 20).data!! }
        assertEquals(listOf("apple"), left.map { it.sentence })
    }

    @Test
    fun unfamiliarWordsDeletesTheSelectedWords() {
        save(Words("apple"), Words("pear"))
        val unfamiliar = open(UnfamiliarWordActivity::class.java)
        waitUntil("the words to practise") { count(unfamiliar.binding.wordsListView) == 2 }
        assertFalse(unfamiliar.binding.errorTv.isShown)

        tap(unfamiliar.binding.chooseTv)
        tap(unfamiliar.binding.wordChooseView.findViewById(R.id.select_all_ll))
        // Choose mode, then select all, then delete, so both words go together.
        tap(unfamiliar.binding.wordChooseView.findViewById(R.id.delete_tv))

        waitUntil("the empty list") { unfamiliar.binding.wordsEmptyView.visibility == View.VISIBLE }
        // A single delete request covers both selected words.
        assertEquals(1, backend.count("api/user/deleteUserPracticeWS"))
        assertEquals(0, count(unfamiliar.binding.wordsListView))
    }

    @Test
    fun smartReviewPractisesTheSavedWords() {
        save(Words("apple"), Words("pear"))
        val review = open(WordsSmartReviewActivity::class.java)
        // Continue first asks the backend for a practice, so the next screen is awaited rather
        // than read at once.
        tap(review.binding.actionContinue)

        waitUntil("the practice screen") { shadowOf(review).peekNextStartedActivity() != null }
        val next = shadowOf(review).nextStartedActivity
        assertEquals(RandomPracticeWordActivity::class.java.name, next.component?.className)
        // The started intent is built into the practice screen, which must load one question per
        // saved word.
        val practice = Robolectric.buildActivity(RandomPracticeWordActivity::class.java, next).setup().get()
        waitUntil("the questions") { practice.adapter.items.size == 2 }
        assertTrue(practice.mLoadingSuccess)
    }

    @Test
    fun wordsPracticeWhoseWordsWereUnsavedEndsOnTheEmptyView() {
        save(Words("apple"), Words("pear"))
        val taskId = practice("VocabularyPractice")
        // The same two words are sent again with isCollect2 set after the task exists. The task
        // then points at words that are no longer saved.
        save(Words("apple", isCollect2 = true), Words("pear", isCollect2 = true))
        val practice = open(RandomPracticeWordActivity::class.java, taskId)

        // Nine empty answers, one poll apart, then the polling gives up.
        waitUntil("the empty view") { practice.binding.emptyView.visibility == View.VISIBLE }
        // Every poll is counted, and nine of them must have been sent, each answered with no
        // words.
        assertEquals(9, backend.count("api/user/getUserRandomWSList"))
        assertFalse("the loading overlay still covers the screen", practice.mLoadingView.isShown)
    }

    @Test
    fun linesSmartReviewLeadsToTheLinesDrillsAndTheirHistory() {
        save(Lines("How are you?"))
        val review = open(LinesSmartReviewActivity::class.java)
        // The history icon starts its screen at once, without waiting on the backend.
        tap(review.binding.historyImg)
        assertEquals(LinesPracticeHistoryActivity::class.java.name, shadowOf(review).nextStartedActivity.component?.className)

        tap(review.binding.actionContinue)
        // Continue for lines asks the backend first, just as the words screen does.
        waitUntil("the drills screen") { shadowOf(review).peekNextStartedActivity() != null }
        val next = shadowOf(review).nextStartedActivity
        assertEquals(RandomPracticeLinesActivity::class.java.name, next.component?.className)
        // Only a line is saved: the stand-in refuses a words practice, so this is the drills' task.
        assertTrue(next.getStringExtra("task_id")!!.isNotEmpty())
    }

    @Test
    fun smartReviewWithNothingSavedStaysPut() {
        val review = open(WordsSmartReviewActivity::class.java)
        tap(review.binding.actionContinue)

        // Waits until the single start request has reached the backend. It then lets 500 ms of
        // main-looper time pass, so a screen start posted late would still show up.
        waitUntil("the refusal") { backend.count("api/user/startUserRandomWSList") == 1 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // No activity was started, so a refused start leaves the learner on this screen.
        assertNull(shadowOf(review).nextStartedActivity)
    }

    @Test
    fun reviewedWordIsMarkedKnown() {
        save(Words("apple"), Words("pear"))
        // practice() runs first as an argument, so the task exists before the screen asks for its
        // words.
        val know = open(WordsReviewKnowActivity::class.java, practice("VocabularyPractice"))
        waitUntil("the practised words") { know.mAdapter.items.size == 2 }

        tap(row(know.binding.recyclerView, 0))

        // first is read from the adapter once and then polled, so the known flag has to land on
        // that same item object.
        val first = know.mAdapter.items[0] as com.solravan.ai.data.bean.PracticeRecordItem
        waitUntil("the word marked known") { first.known == true }
        // The markWordSentence request body must carry a "known" field.
        assertTrue(backend.bodies["api/user/markWordSentence"]!!.contains("\"known\""))
    }

    @Test
    fun practiceHistoryOpensARecordAndPractisesItAgain() {
        save(Words("apple"), Words("pear"))
        // The task started here is the one past practice the history shows. Its id must flow on to
        // both the record detail and the again-practice screen.
        val taskId = practice("VocabularyPractice")
        val history = open(WordsPracticeHistoryActivity::class.java)
        waitUntil("the past practice") { history.binding.recyclerView.adapter!!.itemCount == 1 }

        // Tapping the row's bg_view opens the record detail with that task id.
        tap(row(history.binding.recyclerView, 0).findViewById(R.id.bg_view))
        val next = shadowOf(history).nextStartedActivity
        assertEquals(WordsPracticeRecordDetailActivity::class.java.name, next.component?.className)
        assertEquals(taskId, next.getStringExtra("task_id"))

        val record = Robolectric.buildActivity(WordsPracticeRecordDetailActivity::class.java, next).setup().get()
        waitUntil("the practised words") { record.mAdapter.items.size == 2 }
        // Continue on the record starts the again-practice with the same task, which must load the
        // same two words.
        tap(record.binding.actionContinue)
        val again = shadowOf(record).nextStartedActivity
        assertEquals(AgainPracticeWordActivity::class.java.name, again.component?.className)
        assertEquals(taskId, again.getStringExtra("task_id"))
        val practice = Robolectric.buildActivity(AgainPracticeWordActivity::class.java, again).setup().get()
        waitUntil("the same words again") { practice.adapter.items.size == 2 }
    }

    @Test
    fun savedWordsAndLinesScreenShowsEachTab() {
        save(Words("apple"), Words("pear"), Lines("How are you?"))
        val saved = open(com.solravan.ai.feature.review.collect.WordLinesCollectActivity::class.java)
        waitUntil("both lists") { count(saved.binding.wordCollectList) == 2 && count(saved.binding.lineCollectList) == 1 }
        // The words tab shows first. The lines list is already loaded but hidden.
        assertTrue(saved.binding.wordCollectList.isShown && !saved.binding.lineCollectList.isShown)

        // Tapping the lines radio button swaps which container is visible.
        tap(saved.binding.rbLines)
        assertEquals(View.VISIBLE, saved.binding.linesCl.visibility)
        assertEquals(View.GONE, saved.binding.saveWordCl.visibility)
    }

    @Test
    fun reviewTabSwitchesItsListsAndRefreshesThem() {
        save(Words("apple"), Lines("How are you?"))
        // The intro is marked finished before HomeActivity is built.
        CacheManager.setIntroStep(IntroProcess.INTRO_FINISH)
        val screen = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = screen.get()
        tap(home.binding.rbReview)
        // single() fails unless exactly one ReviewFragment is attached after switching to that
        // tab.
        val review = home.supportFragmentManager.fragments.filterIsInstance<ReviewFragment>().single().binding
        waitUntil("both lists") { !review.wordSeeAllLl.isEmpty() && !review.lineSeeAllLl.isEmpty() }
        // Walking up the words list's parents must reach the swipe-refresh layout.
        assertTrue(generateSequence(review.wordSeeAllLl.parent) { it.parent }.contains(review.swiperRefreshLayout))
        assertTrue(review.wordSeeAllLl.isShown && !review.lineSeeAllLl.isShown)
        tap(review.rbLines)
        assertTrue(review.lineSeeAllLl.isShown && !review.wordSeeAllLl.isShown)

        // Counted before the refresh, because a pull must fetch both lists again, which means at
        // least two more requests.
        val asked = backend.count("api/userCollect/getMyCollections")
        review.swiperRefreshLayout.autoRefresh()
        waitUntil("both lists asked again") { backend.count("api/userCollect/getMyCollections") >= asked + 2 }
        // close() takes the activity through destroy at the end of the test.
        screen.close()
    }

    @Test
    fun linesPracticeShowsTheSavedLinesAsDrills() {
        save(Lines("How are you?"), Lines("See you soon."))
        // A "SpeakingDrills" task must show both saved lines. The set comparison allows any order.
        val drills = open(RandomPracticeLinesActivity::class.java, practice("SpeakingDrills"))
        waitUntil("the drills") { drills.mStreakSentenceList.size == 2 }
        assertEquals(setOf("How are you?", "See you soon."), drills.mStreakSentenceList.map { it.sentence }.toSet())
    }

    @Test
    fun linesPracticeWhoseLinesWereUnsavedEndsTheLoading() {
        save(Lines("How are you?"))
        val taskId = practice("SpeakingDrills")
        // The saved line is sent again with isCollect set, so the task's one line is no longer
        // saved.
        save(Lines("How are you?", isCollect = true))
        val drills = open(RandomPracticeLinesActivity::class.java, taskId)

        // Nine empty answers, one poll apart, then the polling gives up.
        waitUntil("the polling to end") { drills.mLoadingSuccess }
        assertEquals(9, backend.count("api/user/getUserRandomWSList"))
        // The loading overlay is a StartRandomLoading child of the root. Exactly one must exist,
        // and it must be hidden.
        val loading = drills.binding.root.children.filterIsInstance<StartRandomLoading>().single()
        assertFalse("the loading overlay still covers the screen", loading.isShown)
    }
}
