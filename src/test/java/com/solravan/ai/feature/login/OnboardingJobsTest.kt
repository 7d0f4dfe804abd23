package com.solravan.ai.feature.login

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.net.ApiManager
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.feature.account.logout
import com.solravan.ai.feature.login.fragment.AboutYouPartFragment
import com.solravan.ai.feature.login.fragment.IntroNameFragment
import com.solravan.ai.feature.login.fragment.LearnLanguageFragment
import com.solravan.ai.feature.login.fragment.LearnPurposeSubFragment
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
import java.time.Duration

/**
 * Onboarding (Intro2Activity): the steps come in IntroProcess order, and a step keeps its answer.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest {

    private val apiBase: String? = System.getProperty(ApiManager.API_BASE_PROPERTY)

    @After
    fun restoreApiBase() {
        if (apiBase == null) System.clearProperty(ApiManager.API_BASE_PROPERTY)
        else System.setProperty(ApiManager.API_BASE_PROPERTY, apiBase)
    }

    @Before
    fun setUp() {
        System.setProperty(ApiManager.API_BASE_PROPERTY, "http://127.0.0.1:9")
        logout()
        CacheManager.setToken("token-1")
    }

    private fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    private fun tap(view: View) {
        FastDoubleClickUtils.lastClickTime = -1_000_000L
        view.performClick()
        idle(500)
    }

    /** Runs the main looper until [done] holds; work handed to other threads gets time to finish. */
    private fun waitUntil(done: () -> Boolean) {
        repeat(200) {
            idle(50)
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** The row at [position], with the list laid out tall enough to hold every row. */
    private fun rowAt(list: RecyclerView, position: Int): View {
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun intro(step: IntroProcess? = null): Intro2Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), Intro2Activity::class.java)
        step?.let { intent.putExtra(Intro2Activity.EXTRA_INTRO_PROCESS, it) }
        return Robolectric.buildActivity(Intro2Activity::class.java, intent).setup().get().also { idle() }
    }

    private fun Intro2Activity.visibleStep(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.fragment_container)?.takeIf { it.isVisible }
            ?: supportFragmentManager.fragments.lastOrNull { it.isVisible }

    @Test
    fun fullOnboardingStartsWithAboutYouThenAsksTheLanguage() {
        val activity = intro()
        assertTrue(activity.visibleStep() is AboutYouPartFragment)

        // The part page animates its title and text, then moves on by itself (value + 1).
        waitUntil { activity.visibleStep() is LearnLanguageFragment }
    }

    @Test
    fun nameStepKeepsTheTrimmedName() {
        val activity = intro(IntroProcess.NICK_NAME)
        val step = activity.supportFragmentManager.fragments.filterIsInstance<IntroNameFragment>().single()
        step.binding.nicknameTv.setText("  Ana  ")
        tap(step.binding.action)
        assertEquals("Ana", CacheManager.getNickName())
    }

    @Test
    fun keySituationsKeepTheLatestThreePicks() {
        CacheManager.setLearnPurpose(1)
        val activity = intro(IntroProcess.LEARN_PURPOSE_SUB)
        val step = activity.supportFragmentManager.fragments.filterIsInstance<LearnPurposeSubFragment>().single()
        val list = step.binding.recyclerView
        // The options come from lessonType.json (the purpose with id 1).
        waitUntil { (list.adapter?.itemCount ?: 0) == 4 }

        for (position in 0..3) {
            tap(rowAt(list, position).findViewById(R.id.content_cl))
        }
        tap(step.binding.btnContinue)
        // A fourth pick drops the oldest one.
        assertEquals(listOf(102, 103, 104), CacheManager.getLearnPurposeSub(1))
    }
}
