/*
 * Robolectric tests that check EarnBatteryActivity against a BackendStub started fresh for each
 * test. Each test builds the screen and lets settle() run the main looper until the task data, a
 * dialog or the error view appears. It then taps through the screen and checks the saved talk
 * time, the started intent or which views are visible. The stub is stopped after every test, and
 * one test makes the task request fail and then clears that failure so a retry succeeds.
 */
package com.solravan.ai.feature.earn

import android.content.Intent
import android.os.Looper
import android.view.View
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.dialog.GetBatteryDialog
import com.solravan.ai.dialog.ResultDialog
import com.solravan.ai.AppProcess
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
import java.time.Duration

/**
 * Earning talk time: the stand-in's tasks are listed, today's check-in and following an account
 * each add their reward once.
 */
@RunWith(RobolectricTestRunner::class)
class EarnBatteryActivityTest {

    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        // The process state is reset before the stub starts, so no test sees what an earlier one
        // cached.
        AppProcess.restart()
        backend = BackendStub.start()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun checkingInTodayAddsItsRewardOnce() {
        val activity = Robolectric.buildActivity(EarnBatteryActivity::class.java).setup().get()
        settle { activity.mData != null }
        assertTrue(activity.binding.daysLl.childCount > 0)
        // Both values are read before the first tap. If before is 10 and todayPlus is 2, the
        // balance must be 12 after the first check-in and still 12 after the second.
        val before = CacheManager.getChatLeftTime()
        val plus = activity.todayPlus

        tap(activity.binding.checkInBt)
        settle { ShadowDialog.getLatestDialog() is GetBatteryDialog }
        assertEquals(before + plus, CacheManager.getChatLeftTime())

        // A second check-in on the same day shows a ResultDialog with checked_in_today and adds
        // nothing.
        tap(activity.binding.checkInBt)
        settle { ShadowDialog.getLatestDialog() is ResultDialog }
        assertEquals(activity.getString(R.string.checked_in_today),
            (ShadowDialog.getLatestDialog() as ResultDialog).binding.resultDes.text.toString())
        assertEquals(before + plus, CacheManager.getChatLeftTime())
    }

    @Test
    fun followingAnAccountOpensItAndHidesItsTask() {
        val activity = Robolectric.buildActivity(EarnBatteryActivity::class.java).setup().get()
        settle { activity.mData != null }
        val row = activity.binding.followTiktokLl
        assertEquals(View.VISIBLE, row.visibility)

        tap(row.findViewById(R.id.follow_instagram_bt))
        // The follow button starts an ACTION_VIEW intent, which is read from the application's
        // started-activity queue.
        val browser = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        settle { row.visibility == View.GONE }
        assertTrue(ShadowDialog.getLatestDialog() is GetBatteryDialog)
    }

    @Test
    fun aFailedLoadOffersARetryThatListsTheTasks() {
        // Makes the task request answer with this error code, so the screen hides scrollView and
        // shows errorEmptyView.
        backend.fail("api/user/getChattableTimesTask", 500100)
        val activity = Robolectric.buildActivity(EarnBatteryActivity::class.java).setup().get()
        settle { activity.binding.scrollView.visibility == View.GONE }
        assertEquals(View.VISIBLE, activity.binding.errorEmptyView.visibility)

        // Failures are cleared before the retry so the second request succeeds.
        backend.clearFailures()
        tap(activity.binding.errorEmptyView.findViewById(R.id.click_retry))
        settle { activity.mData != null }
        assertEquals(View.GONE, activity.binding.errorEmptyView.visibility)
        assertEquals(View.VISIBLE, activity.binding.scrollView.visibility)
    }

    private fun tap(view: View) {
        // Moves the double-click guard's last click far into the past so that quick taps in a row
        // are not dropped.
        FastDoubleClickUtils.lastClickTime = -1_000_000L
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Runs at most 300 rounds of 20 ms looper time plus 10 ms real sleep, so background requests
     * can answer; that is 6 s of looper time before it fails.
     */
    private fun settle(done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(300) {
            looper.idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }
}
