/*
 * Tests Launch's navigation helpers under Robolectric, always starting from one bare activity
 * whose shadow records each intent started. Reflection finds every skip function that takes only a
 * Context, invokes it, and checks that the started screen's name matches the function and is in
 * the manifest. Two further tests cover the extras keys and starting from the application context.
 */
package com.solravan.ai.feature.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.solravan.ai.App
import com.solravan.ai.feature.home.HomeActivity
import com.solravan.ai.feature.login.LoginActivity
import com.solravan.ai.feature.review.WordsPracticeRecordDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Launch's skip functions, which every screen uses to open another one. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    /**
     * A bare activity created per test instance; started() reads the intents it launches from its
     * shadow, oldest first.
     */
    private val from: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Each call removes one intent from the queue, so a test reads exactly one intent per launch,
     * in order.
     */
    private fun started(): Intent = shadowOf(from).nextStartedActivity

    @Test
    fun eachSkipFunctionOpensItsDeclaredScreen() {
        // Only single-Context overloads can be invoked without arguments; overloads that take
        // extras are checked in the next test.
        val plain = Launch::class.java.declaredMethods.filter {
            it.name.startsWith("skip") && it.parameterTypes.contentEquals(arrayOf(Context::class.java))
        }
        // Fails if the filter quietly matches almost nothing, for example after a rename breaks
        // the prefix.
        assertTrue(plain.size > 30)
        plain.forEach { skip ->
            skip.invoke(Launch, from)
            val intent = started()
            val screen = intent.component!!.className
            // This is a prefix match, not equality: skipHomeActivity needs a class starting with
            // "HomeActivity", and skipWordsPracticeRecordActivity may open
            // WordsPracticeRecordDetailActivity.
            assertTrue("${skip.name} opens $screen", screen.substringAfterLast('.').startsWith(skip.name.removePrefix("skip")))
            // resolveActivity returns null for a component the manifest does not declare.
            assertNotNull("$screen is in the manifest", from.packageManager.resolveActivity(intent, 0))
        }
    }

    @Test
    fun extrasTravelUnderTheKeysTheScreensRead() {
        Launch.skipLoginActivity(from, 3)
        started().let {
            assertEquals(LoginActivity::class.java.name, it.component!!.className)
            assertEquals(3, it.getIntExtra("extra_from", 0))
        }
        Launch.skipHomeActivity(from, true)
        started().let {
            assertEquals(HomeActivity::class.java.name, it.component!!.className)
            assertTrue(it.getBooleanExtra("from", false))
        }
        Launch.skipWordsPracticeRecordActivity(from, "task-9")
        started().let {
            assertEquals(WordsPracticeRecordDetailActivity::class.java.name, it.component!!.className)
            assertEquals("task-9", it.getStringExtra("task_id"))
        }
    }

    @Test
    fun startingFromTheApplicationOpensANewTask() {
        val app = RuntimeEnvironment.getApplication() as App
        Launch.skipSettingsActivity(app)
        val intent = shadowOf(app).nextStartedActivity
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
        // context.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
