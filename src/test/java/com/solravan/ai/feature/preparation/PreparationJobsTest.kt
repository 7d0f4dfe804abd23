package com.solravan.ai.feature.preparation

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.google.gson.Gson
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.KnowledgeOutlineContentItemType
import com.solravan.ai.data.bean.KnowledgeOutlineTitleItemType
import com.solravan.ai.data.bean.LeftDialogueExamplesItemType
import com.solravan.ai.data.bean.LessonPackagePlanItem
import com.solravan.ai.data.bean.RightDialogueExamplesItemType
import com.solravan.ai.data.bean.User
import com.solravan.ai.data.bean.VocabularyPractice
import com.solravan.ai.data.bean.VocabularyWord
import com.solravan.ai.dialog.AiTutorDialog
import com.solravan.ai.dialog.PreparationDialog
import com.solravan.ai.feature.chat.dialog.LimitNumDialog
import com.solravan.ai.feature.preparation.examples.DialogueExamplesActivity
import com.solravan.ai.feature.preparation.examples.quick.QuickQuestionsActivity
import com.solravan.ai.feature.router.Launch
import com.solravan.stub.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A daily lesson's preparation: its parts, the knowledge outline with the tutor, the common words and
 * lines and the dialogue examples, each leading on to its drill.
 */
@RunWith(RobolectricTestRunner::class)
class PreparationJobsTest {
    private lateinit var backend: BackendStub
    private val lesson = LessonPackagePlanItem(dlId = 3L, title = "Ordering food", detail = "At a restaurant")

    @Before
    fun setUp() {
        backend = BackendStub.start()
        CacheManager.setUser(Gson().fromJson("{\"id\":7,\"vipType\":\"\",\"isVIP\":false}", User::class.java), false)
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

    /** Starts the screen its Launch function asks for, as the app does. */
    private fun <T : Activity> start(type: Class<T>, launch: (Activity) -> Unit): T {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        launch(host)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    private fun lay(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
    }

    private fun started(from: Activity): String? = shadowOf(from).nextStartedActivity?.component?.className

    @Test
    fun preparationOffersTheLessonsPartsAndOpensEach() {
        val prep = start(PreparationNewActivity::class.java) { Launch.skipPreparationNewActivity(it, lesson) }
        waitFor("the parts") { backend.count("api/dailyLesson/getDailyLessonPreparationSubitem") > 0 && prep.binding.emptyView.visibility == View.GONE }
        assertEquals("Ordering food", prep.binding.title.text.toString())

        tap(prep.binding.knowledgeOutlineLl)
        assertEquals(KnowledgeOutlineActivity::class.java.name, started(prep))
        tap(prep.binding.commonSentencesLl)
        assertEquals(PreparationActivity::class.java.name, started(prep))
        tap(prep.binding.dialogueExamplesLl)
        assertEquals(DialogueExamplesActivity::class.java.name, started(prep))
    }

    @Test
    fun refusedPartsShowTheErrorViewUntilRetried() {
        backend.fail("api/dailyLesson/getDailyLessonPreparationSubitem", 1)
        val prep = start(PreparationNewActivity::class.java) { Launch.skipPreparationNewActivity(it, lesson) }
        waitFor("the error view") { prep.binding.emptyView.visibility == View.VISIBLE }

        backend.clearFailures()
        tap(prep.binding.emptyView.findViewById(com.solravan.ai.R.id.click_retry))
        waitFor("the parts") { prep.binding.emptyView.visibility == View.GONE }
        assertEquals(2, backend.count("api/dailyLesson/getDailyLessonPreparationSubitem"))
    }

    @Test
    fun outlineListsItsPointsAndSpendsAFreeTutorExplanation() {
        val outline = start(KnowledgeOutlineActivity::class.java) { Launch.skipKnowledgeOutlineActivity(it, lesson) }
        waitFor("the outline") { outline.mItemList.isNotEmpty() }
        // Phrases, grammar and key points, each under its title.
        assertEquals(3, outline.mItemList.count { it is KnowledgeOutlineTitleItemType })
        val first = outline.mItemList.filterIsInstance<KnowledgeOutlineContentItemType>().first()

        lay(outline.binding.recycleView)
        tap(outline.binding.recycleView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(com.solravan.ai.R.id.bg_view))
        val limit = ShadowDialog.getLatestDialog() as LimitNumDialog
        assertEquals(3, limit.number)
        tap(limit.binding.actionTv)
        waitFor("the tutor") { ShadowDialog.getLatestDialog() is AiTutorDialog }
        assertTrue(backend.bodies["api/tutor/getTutorSessionId"]!!.contains(first.item.content!!))
        assertEquals(2, outline.mDailyKnowleRsp?.keypointTutorNum)
        (ShadowDialog.getLatestDialog() as AiTutorDialog).dismiss()
    }

    @Test
    fun commonWordsAndLinesLeadToTheVocabularyPractice() {
        val prep = start(PreparationActivity::class.java) { Launch.skipPreparationActivity(it, lesson) }
        waitFor("the words and lines") { prep.mDataList != null }
        assertEquals(listOf("Words", "Lines"), prep.mDataList!!.map { it.type })
        assertEquals(2, prep.binding.radioGroup.childCount)
        assertTrue((prep.binding.radioGroup.getChildAt(0) as RadioButton).isChecked)

        tap(prep.binding.actionContinue)
        val choice = ShadowDialog.getLatestDialog() as PreparationDialog
        tap(choice.binding.itemVocabulary)
        val intent = shadowOf(prep).nextStartedActivity
        assertEquals(PreparationWordActivity::class.java.name, intent.component?.className)
        assertEquals("Words", intent.getStringExtra("extra_difficulty"))
    }

    @Test
    fun dialogueExamplesShowTheConversationAndLeadToQuickQuestions() {
        val examples = start(DialogueExamplesActivity::class.java) { Launch.skipDialogueExamplesActivity(it, lesson) }
        waitFor("the conversation") { examples.mDataList.size > 1 }
        // The header, then the learner's and the partner's lines in turn.
        assertEquals(8, examples.mDataList.count { it is LeftDialogueExamplesItemType || it is RightDialogueExamplesItemType })
        assertTrue(backend.requests.any { it.contains("getDailyLessonSEList") })

        tap(examples.binding.quickPractice)
        val choice = ShadowDialog.getLatestDialog() as PreparationDialog
        tap(choice.binding.itemVocabulary)
        assertEquals(QuickQuestionsActivity::class.java.name, started(examples))
    }

    @Test
    fun vocabularyPracticeTakesAnAnswerPerWordThenShowsTheResult() {
        val practice = start(PreparationWordActivity::class.java) { Launch.skipPreparationWordActivity(it, lesson, false, "Words") }
        waitFor("the questions") { practice.adapter.items.isNotEmpty() }
        val questions = practice.adapter.items.filterIsInstance<VocabularyPractice>()
        assertTrue(questions.size >= 2)
        val pages = practice.binding.viewPager2.getChildAt(0) as RecyclerView
        val result = practice.binding.chooseWordResult.findViewById<View>(com.solravan.ai.R.id.action_continue)

        questions.forEachIndexed { i, question ->
            lay(pages)
            val choices = pages.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<android.view.ViewGroup>(com.solravan.ai.R.id.choose_ll)
            // The first question is answered right, the others wrong.
            val pick = (0 until choices.childCount).map { choices.getChildAt(it) }
                .first { ((it.tag as VocabularyWord).correct == true) == (i == 0) }
            tap(pick)
            assertEquals(i == 0, question.isCorrect)
            tap(result)
        }
        waitFor("the finish view") { practice.binding.wordFinish.visibility == View.VISIBLE }
        waitFor("the records") { backend.count("api/user/submitVPSDRecord") == questions.size && backend.count("api/user/submitVPSDScore") == 1 }
    }
}
