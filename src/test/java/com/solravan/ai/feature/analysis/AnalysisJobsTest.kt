/*
 * Tests the sentence and word analysis screens against a BackendStub, each opened through the
 * app's Launch calls from a plain host. setUp restarts the app process, starts the backend, sets a
 * token and caches an unpaid user, which a test may replace with a paid one. Request counts and
 * bodies per path show which calls a screen made. These are the getV26CommParams call for an
 * unpaid learner's free count, the translate call for the analysis itself, and each reload after a
 * path fails with HTTP 500 and is then cleared.
 */
package com.solravan.ai.feature.analysis

import android.view.View
import com.common.foundation.utils.FastDoubleClickUtils
import com.google.gson.Gson
import com.solravan.ai.AppProcess
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.User
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.feature.BackendScreenTest
import com.solravan.stub.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The analysis of a sentence or a word: the free count for an unpaid learner, the analysis itself,
 * and the retry after a refused request.
 */
@RunWith(RobolectricTestRunner::class)
class AnalysisJobsTest : BackendScreenTest() {

    @Before
    fun setUp() {
        AppProcess.restart()
        backend = BackendStub.start()
        CacheManager.setToken("tk-analysis")
        vip(false)
        FastDoubleClickUtils.lastClickTime = -1_000_000L
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Only id, an empty vipType and isVIP come from the JSON. setUp stores an unpaid user, and a
     * test can call vip(true) to overwrite it.
     */
    private fun vip(paid: Boolean) =
        CacheManager.setUser(Gson().fromJson("{\"id\":7,\"vipType\":\"\",\"isVIP\":$paid}", User::class.java), false)


    @Test
    fun anUnpaidLearnerSpendsAFreeSentenceAnalysis() {
        val text = "I would like a cup of coffee"
        val screen = open(SentenceAnalysisActivity::class.java) { Launch.skipSentenceAnalysisActivity(it, text) }
        assertEquals(text, screen.binding.title.text.toString())
        waitUntil("the free count") { screen.binding.titleNon.text.isNotEmpty() }
        // Before any tap, the screen shows the try_it_now action and a free-count text containing
        // 3, and it has not yet called the translate path.
        assertEquals(screen.getString(R.string.try_it_now), screen.binding.actionTv.text.toString())
        assertTrue(screen.binding.bottomDes.text.toString().contains("3"))
        assertEquals(0, backend.count("api/transform/translateTextMore"))

        // Tapping upgrade spends a free analysis: translate runs with the sentence in its body,
        // and the non-member panel hides.
        tap(screen.binding.actionUpgrade)
        waitUntil("the analysis") { screen.binding.content.text.isNotEmpty() }
        assertTrue(screen.binding.content.text.toString().contains("coffee"))
        assertEquals(View.GONE, screen.binding.noneMemberItem.visibility)
        assertTrue(backend.bodies["api/transform/translateTextMore"]!!.contains(text))

        tap(screen.binding.actionContinue)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aRefusedCountShowsTheRetryThatLoadsItAgain() {
        // A 500 on the count path makes the screen's first load end in the empty view with its
        // retry button.
        backend.failHttp("api/user/getV26CommParams", 500)
        val screen = open(WordAnalysisActivity::class.java) { Launch.skipWordAnalysisActivity(it, "coffee") }
        waitUntil("the error") { screen.binding.emptyView.visibility == View.VISIBLE }

        // Failures are cleared before the retry so that the reload reaches a working path.
        backend.clearFailures()
        tap(screen.binding.emptyView.findViewById(R.id.click_retry))
        waitUntil("the free count") { screen.binding.titleNon.text.isNotEmpty() }
        assertEquals(screen.getString(R.string.word_analysis_title), screen.binding.titleNon.text.toString())
    }

    @Test
    fun aPaidLearnerGetsTheAnalysisAtOnceAndARefusalCanBeRetried() {
        vip(true)
        backend.failHttp("api/transform/translateTextMore", 500)
        val screen = open(WordAnalysisActivity::class.java) { Launch.skipWordAnalysisActivity(it, "coffee") }
        waitUntil("the error") { screen.binding.emptyView.visibility == View.VISIBLE }
        // A paid learner never asks for the count, so the translate failure alone brings up the
        // error view.
        assertEquals(0, backend.count("api/user/getV26CommParams"))

        backend.clearFailures()
        tap(screen.binding.emptyView.findViewById(R.id.click_retry))
        waitUntil("the analysis") { screen.binding.content.text.isNotEmpty() }
        assertTrue(screen.binding.content.text.toString().contains("coffee"))
        assertEquals(View.GONE, screen.binding.emptyView.visibility)
    }
}
