/*
 * Drives the daily lesson's preparation screens under Robolectric against a backend that each test
 * starts for itself. openHub() opens the lesson detail screen with the lesson as an extra, taps
 * its preparation entry and picks up the hub that the tap started. Each test then waits for the
 * hub's parts to load and follows one branch through taps, dialogs and started activities.
 * Assertions read the screens' state and what the backend recorded, such as request counts and
 * bodies. setUp must run before openHub, because it starts the backend, stores the token and
 * clears the click guard that the taps rely on.
 */
package com.solravan.ai.feature.preparation

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.AppProcess
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.KnowledgeOutlineContentItemType
import com.solravan.ai.data.bean.LessonPackagePlanItem
import com.solravan.ai.dialog.AiTutorDialog
import com.solravan.ai.feature.chat.dialog.LimitNumDialog
import com.solravan.ai.dialog.PreparationDialog
import com.solravan.ai.data.bean.LeftDialogueExamplesItemType
import com.solravan.ai.data.bean.RightDialogueExamplesItemType
import com.solravan.ai.feature.preparation.examples.DialogueExamplesActivity
import com.solravan.ai.feature.preparation.examples.quick.QuickQuestionsActivity
import com.solravan.ai.feature.streak.StreakLessonDetailActivity
import com.solravan.ai.feature.streak.StreakPreparationActivity
import com.solravan.ai.widget.PreparationListView
import com.solravan.ai.feature.BackendScreenTest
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
 * A daily lesson's preparation: the hub, its key points, the sentence list and the way on to the
 * drills.
 */
@RunWith(RobolectricTestRunner::class)
class PreparationJobsTest : BackendScreenTest() {
    /**
     * Every test opens this one lesson. Its dlId of 3 is what the quick-questions test expects to
     * find in the "lesson" extra two screens later.
     */
    private val lesson = LessonPackagePlanItem(dlId = 3, udlmdId = 9, chatType = "5", title = "Ordering coffee", detail = "Order a drink")

    @Before
    fun setUp() {
        AppProcess.restart()
        // Each test gets its own backend in the field that the tests and tearDown read.
        backend = BackendStub.start()
        // The token is stored before any screen is built, so the screens' first requests already
        // find it in the cache.
        CacheManager.setToken("tk-preparation")
        // Moves the last click far into the past, so the test's first tap is not taken as a quick
        // repeat.
        FastDoubleClickUtils.lastClickTime = -1_000_000L
        // Starts the Facebook SDK's init provider explicitly before any activity is built.
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java)
    }

    @After
    fun tearDown() = backend.stop()

    /** The hub, opened from the daily lesson's detail screen as the learner opens it. */
    private fun openHub(): PreparationNewActivity {
        // The hub is reached through the detail screen, so it receives what that screen passes on
        // from these two extras.
        val intent = Intent(RuntimeEnvironment.getApplication(), StreakLessonDetailActivity::class.java)
            .putExtra(StreakLessonDetailActivity.EXTRA_LESSON, lesson)
            .putExtra("chat_type", lesson.chatTypeInt)
        val detail = Robolectric.buildActivity(StreakLessonDetailActivity::class.java, intent).setup().get()
        // The hub exists only after this tap. started() then takes the activity that the detail
        // screen launched.
        tap(detail.binding.preparationTv)
        return started(detail, PreparationNewActivity::class.java)
    }

    @Test
    fun theHubShowsItsPartsAndTheKeyPointsAskTheTutor() {
        val hub = openHub()
        assertEquals("Ordering coffee", hub.binding.title.text.toString())
        // The empty view going away marks the hub's parts as loaded. After that, the outline entry
        // has to be visible before it can be tapped.
        waitUntil("the parts") { hub.binding.emptyView.visibility == View.GONE }
        waitUntil("the parts shown") { hub.binding.knowledgeOutlineLl.visibility == View.VISIBLE }

        tap(hub.binding.knowledgeOutlineLl)
        val outline = started(hub, KnowledgeOutlineActivity::class.java)
        waitUntil("the key points") { outline.mItemList.isNotEmpty() }
        val contents = outline.mItemList.filterIsInstance<KnowledgeOutlineContentItemType>()
        // The first two content items must have types 2 and then 3, and a type 1 item must appear
        // somewhere among them.
        assertEquals(listOf(2, 3), contents.take(2).map { it.item.type })
        assertTrue(contents.any { it.item.type == 1 })
        // The tutor allowance starts at 3, and the tap below must use exactly one of it.
        assertEquals(3, outline.mDailyKnowleRsp?.keypointTutorNum)

        // mItemList mixes content items with other rows. The second content item's adapter
        // position is therefore looked up rather than assumed to be 1.
        val grammar = outline.mItemList.indexOf(contents[1])
        tap(row(outline.binding.recycleView, grammar).findViewById(R.id.bg_view))
        // Tapping the key point first shows the usage-limit dialog. Only its action button goes on
        // to the tutor dialog.
        val limit = ShadowDialog.getLatestDialog() as LimitNumDialog
        tap(limit.binding.actionTv)
        waitUntil("the tutor") { ShadowDialog.getLatestDialog() is AiTutorDialog }
        assertEquals(2, outline.mDailyKnowleRsp?.keypointTutorNum)
        // The tutor session request must name the keypoint detail as its source.
        assertTrue(backend.bodies["api/tutor/getTutorSessionId"]!!.contains("sentence_keypoint_detail"))
    }

    @Test
    fun aRefusedHubShowsTheErrorAndItsRetryLoadsIt() {
        // Every hub-subitem request gets HTTP 500 until clearFailures runs, so the hub shows its
        // error view with a retry button.
        backend.failHttp("api/dailyLesson/getDailyLessonPreparationSubitem", 500)
        val hub = openHub()
        waitUntil("the error") { hub.binding.emptyView.visibility == View.VISIBLE }
        val retry = hub.binding.emptyView.findViewById<View>(R.id.click_retry)
        assertEquals(View.VISIBLE, retry.visibility)

        backend.clearFailures()
        tap(retry)
        waitUntil("the parts") { hub.binding.emptyView.visibility == View.GONE }
        // Two requests in all: the refused first load and the one the retry sent.
        assertEquals(2, backend.count("api/dailyLesson/getDailyLessonPreparationSubitem"))
    }

    @Test
    fun theSentenceListMasksAndLeadsToTheDrills() {
        val hub = openHub()
        waitUntil("the parts") { hub.binding.emptyView.visibility == View.GONE }
        tap(hub.binding.commonSentencesLl)
        val sentences = started(hub, PreparationActivity::class.java)
        // The arrival of two radio buttons marks the sentence list as loaded.
        waitUntil("the sentences") { sentences.binding.radioGroup.childCount == 2 }
        // contentLl holds other views too, so only PreparationListView children are kept. Exactly
        // one must remain, and it must have rows.
        val lists = (0 until sentences.binding.contentLl.childCount).map { sentences.binding.contentLl.getChildAt(it) }
            .filterIsInstance<PreparationListView>()
        assertEquals(1, lists.size)
        assertTrue(lists[0].adapter!!.itemCount > 0)

        tap(sentences.binding.radioGroup.getChildAt(1))
        assertTrue((sentences.binding.radioGroup.getChildAt(1) as RadioButton).isChecked)
        // With the second tab checked, tapping the mask changes the translate label to the
        // pp_mask_translate text.
        tap(sentences.binding.maskLl)
        assertEquals(sentences.getString(R.string.pp_mask_translate), sentences.binding.tvTranslate.text.toString())

        tap(sentences.binding.actionContinue)
        val choice = ShadowDialog.getLatestDialog() as PreparationDialog
        // The continue dialog's speak item starts the streak drill screen with "Lines" as its
        // difficulty.
        tap(choice.binding.itemSpeak)
        val drill = shadowOf(sentences).nextStartedActivity
        assertEquals(StreakPreparationActivity::class.java.name, drill.component?.className)
        assertEquals("Lines", drill.getStringExtra("extra_difficulty"))
    }

    @Test
    fun theDialogueExamplesShowBothSidesAndLeadToTheQuickQuestions() {
        val hub = openHub()
        waitUntil("the parts") { hub.binding.emptyView.visibility == View.GONE }
        tap(hub.binding.dialogueExamplesLl)
        val examples = started(hub, DialogueExamplesActivity::class.java)
        // The quick-practice button turning visible marks the dialogue as loaded.
        waitUntil("the dialogue") { examples.binding.quickPractice.visibility == View.VISIBLE }
        val rows = (examples.binding.recycleView.adapter as com.drakeet.multitype.MultiTypeAdapter).items
        // Eight rows must be dialogue lines from either side. Other row kinds in the adapter are
        // not counted.
        assertEquals(8, rows.count { it is LeftDialogueExamplesItemType || it is RightDialogueExamplesItemType })
        assertEquals(View.GONE, examples.binding.errorEmptyView.visibility)

        tap(examples.binding.quickPractice)
        val choice = ShadowDialog.getLatestDialog() as PreparationDialog
        // The same dialog's vocabulary item leads to the quick questions and carries the lesson
        // defined at the top.
        tap(choice.binding.itemVocabulary)
        val next = shadowOf(examples).nextStartedActivity
        assertEquals(QuickQuestionsActivity::class.java.name, next.component?.className)
        assertEquals(3L, (next.getSerializableExtra("lesson") as LessonPackagePlanItem).dlId)
    }
}
