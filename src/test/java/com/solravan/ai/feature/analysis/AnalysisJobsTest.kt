package com.solravan.ai.feature.analysis

import android.app.Activity
import android.os.Looper
import android.view.View
import com.common.foundation.utils.FastDoubleClickUtils
import com.google.gson.Gson
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.User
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

/** Word and sentence analysis: the free uses left for an unpaid learner, then the analysis itself. */
@RunWith(RobolectricTestRunner::class)
class AnalysisJobsTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = BackendStub.start()
        vip(false)
    }

    @After
    fun tearDown() = backend.stop()

    private fun vip(paid: Boolean) = CacheManager.setUser(Gson().fromJson("{\"id\":7,\"vipType\":\"\",\"isVIP\":$paid}", User::class.java), false)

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

    private fun <T : Activity> open(type: Class<T>, launch: (Activity) -> Unit): T {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        launch(host)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    @Test
    fun unpaidWordAnalysisShowsTheFreeUsesLeftThenAnalyses() {
        val screen = open(WordAnalysisActivity::class.java) { Launch.skipWordAnalysisActivity(it, "breakfast") }
        waitFor("the free uses") { screen.binding.noneMemberItem.visibility == View.VISIBLE }
        assertEquals("breakfast", screen.binding.title.text.toString())
        assertTrue(screen.binding.bottomDes.text.toString().contains("3"))
        assertEquals(0, backend.count("api/transform/translateTextMore"))

        tap(screen.binding.actionUpgrade)
        waitFor("the analysis") { screen.binding.scrollView.visibility == View.VISIBLE }
        assertTrue(backend.bodies["api/transform/translateTextMore"]!!.contains("\"textType\":\"word\""))
        // The answer's Markdown/HTML is shown as text about the word.
        assertTrue(screen.binding.content.text.toString().contains("breakfast"))
        assertEquals(View.GONE, screen.binding.noneMemberItem.visibility)
    }

    @Test
    fun paidSentenceAnalysisRunsAtOnceAndAFailureOffersARetry() {
        vip(true)
        backend.fail("api/transform/translateTextMore", 1)
        val screen = open(SentenceAnalysisActivity::class.java) { Launch.skipSentenceAnalysisActivity(it, "I would like a coffee please") }
        waitFor("the error view") { screen.binding.emptyView.visibility == View.VISIBLE }
        assertEquals(0, backend.count("api/user/getV26CommParams"))

        backend.clearFailures()
        tap(screen.binding.emptyView.findViewById(com.solravan.ai.R.id.click_retry))
        waitFor("the analysis") { screen.binding.scrollView.visibility == View.VISIBLE }
        assertTrue(backend.bodies["api/transform/translateTextMore"]!!.contains("I would like a coffee please"))
        assertTrue(screen.binding.content.text.toString().contains("coffee"))
    }
}
