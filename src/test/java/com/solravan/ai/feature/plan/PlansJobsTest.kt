package com.solravan.ai.feature.plan

import android.os.Looper
import android.view.View
import com.common.foundation.net.ApiManager
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.dialog.AdjustPlanDialog
import com.solravan.ai.feature.login.Intro2Activity
import com.solravan.ai.feature.login.IntroProcess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The plan screens: the personal plan, its adjust sheet, the study packages and the plan lists.
 */
@RunWith(RobolectricTestRunner::class)
class PlansJobsTest {

    @Before
    fun setUp() {
        System.setProperty(ApiManager.API_BASE_PROPERTY, "http://127.0.0.1:9")
        FastDoubleClickUtils.lastClickTime = -1_000_000L
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds; requests answer on other threads. */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        idle()
        assertTrue("timed out", done())
    }

    private fun tap(view: View) {
        FastDoubleClickUtils.lastClickTime = -1_000_000L
        view.performClick()
        idle()
    }

    @Test
    fun personalPlanShowsTheErrorViewWhenTheServerCannotBeReached() {
        val plan = Robolectric.buildActivity(PersonalPlanActivity::class.java).setup().get()
        waitUntil { plan.binding.errorEmptyView.visibility == View.VISIBLE }
        assertTrue(plan.mItemList.isEmpty())
    }

    @Test
    fun adjustSheetOpensTheChosenOnboardingStep() {
        val plan = Robolectric.buildActivity(PersonalPlanActivity::class.java).setup().get()
        tap(plan.binding.adjustImg)
        val sheet = ShadowDialog.getLatestDialog() as AdjustPlanDialog
        assertTrue(sheet.isShowing)

        tap(sheet.binding.adjusLearnView)

        assertFalse(sheet.isShowing)
        val next = shadowOf(plan).nextStartedActivity
        assertEquals(Intro2Activity::class.java.name, next.component?.className)
        assertEquals(IntroProcess.LEARN_PURPOSE, next.getSerializableExtra(Intro2Activity.EXTRA_INTRO_PROCESS))
    }
}
