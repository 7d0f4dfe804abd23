/*
 * Tests the routes into PremiumPurchaseActivity, gift code and coupon redemption, the upsell
 * dialogs and the lucky draw, each against a fresh BackendStub. Every test restarts the app
 * process, starts the backend, sets up the Facebook SDK's init provider and builds a plain
 * AppCompatActivity to host dialogs. Tests tap views and then read one of two things: the next
 * start Robolectric recorded, checked for its target class and from extra, or screen state that
 * settle waits for by advancing the main looper. Failures are injected per path with fail and
 * removed with clearFailures before a retry, and codes and coupons are registered on the backend
 * before use.
 */
package com.solravan.ai.feature.billing

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.dialog.NewUserPurchaseDialog
import com.solravan.ai.AppProcess
import com.solravan.stub.BackendStub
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The ways into the premium screen, gift codes and coupons, against the backend stand-in and the
 * host's Play store stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BillingOffersTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A plain activity used only as the context for dialogs; it is rebuilt for each test.
     */
    private lateinit var host: AppCompatActivity
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        AppProcess.restart()
        backend = BackendStub.start()
        // On a device the Facebook SDK's provider initializes it at start; the purchase buttons log
        // through AppEventsLogger.
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java)
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aRefusedPlanListOffersARetryThatLoadsThePlans() {
        // Refusing the plan list with this error code puts the purchase screen into its error
        // state. After the failure is cleared, Retry must list exactly month and then year.
        backend.fail("api/payment/getV26PayInfo", 80820090)
        val intent = Intent(app, PremiumPurchaseActivity::class.java).putExtra("from", "me")
        val activity = Robolectric.buildActivity(PremiumPurchaseActivity::class.java, intent).setup().get()
        settle { activity.binding.errorCl.visibility == View.VISIBLE }
        backend.clearFailures()
        tap(activity.binding.retryTv)
        settle { activity.binding.errorCl.visibility == View.GONE }
        assertEquals(listOf("month", "year"), activity.viewModel.purchaseItemList!!.map { it.gpProductId })
    }

    @Test
    fun aWrongGiftCodeIsRefusedAndARealOneIsRedeemed() {
        val wrong = Robolectric.buildActivity(GiftCodeActivity::class.java).setup().get()
        // The action starts disabled while the code field is empty.
        assertFalse(wrong.binding.action.isEnabled)
        wrong.binding.giftCodeTv.setText("NOT-A-CODE")
        tap(wrong.binding.action)
        settle { wrong.binding.redeemResultPanel.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.invalid_code), wrong.binding.redeemText.text.toString())
        // After showing invalid_code, the screen closes itself, which settle waits for, and
        // membership stays off.
        settle { wrong.isFinishing }
        assertFalse(CacheManager.isVip())

        // Registers the code for the yearly product before the second screen is built.
        backend.addGiftCode("GIFT-2030", productId = "year")
        val right = Robolectric.buildActivity(GiftCodeActivity::class.java).setup().get()
        right.binding.giftCodeTv.setText("GIFT-2030")
        tap(right.binding.action)
        settle { right.binding.redeemResultPanel.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.active_succ), right.binding.redeemText.text.toString())
        // The exchange request body must be the code under cdKey and nothing else.
        assertEquals("{\"cdKey\":\"GIFT-2030\"}", backend.bodies["api/payment/v1.4/exchangeCDKey"])
    }

    @Test
    fun aCouponIsActivatedOnceAndThenRefusedAsUsed() {
        // One coupon is used twice: the first use activates it, and the second must come back as
        // already used.
        backend.addCoupon("SPRING")
        val activity = Robolectric.buildActivity(CouponActivity::class.java).setup().get()
        activity.binding.giftCodeTv.setText("SPRING")
        tap(activity.binding.action)
        settle { activity.binding.redeemResultPanel.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.coupon_activated_content), activity.binding.redeemText.text.toString())
        tap(activity.binding.redeemAction)
        // The activated panel's action starts a screen tagged with from Coupon; only the extra is
        // checked.
        assertEquals("Coupon", shadowOf(activity).nextStartedActivity.getStringExtra("from"))

        tap(activity.binding.redeemClose)
        // The field still holds SPRING, so tapping the action again resubmits the same coupon.
        tap(activity.binding.action)
        settle { activity.binding.redeemText.text.toString() == app.getString(R.string.coupon_already_used) }
        // A refusal hides the action button that followed the activation.
        assertEquals(View.GONE, activity.binding.redeemAction.visibility)
        // The refusal hides itself after a second.
        settle { activity.binding.redeemResultPanel.visibility == View.GONE }
    }

    @Test
    fun eachUpsellOpensThePremiumScreenWithItsSource() {
        // Pairs each upsell dialog with the from extra its premium button must send.
        val dialogs = listOf(
            GetPremiumDialog(host) to "ChattingLimitSubEntry",
            GetPremiumDialog(host, app.getString(R.string.subscribe_more_lessons), GetPremiumDialog.FROM_THEME_COURSE) to "theme_course_dialog",
            GetPhotoPremiumDialog(host) to "GetPhotoPremiumDialog",
            GetRolePremiumDialog(host) to "GetRolePremiumDialog",
            GetCallPremiumGuideDialog(host) to "GetRolePremiumDialog",
        )
        for ((dialog, source) in dialogs) {
            dialog.show()
            tap(dialog.findViewById(R.id.get_premium_action)!!)
            assertFalse(dialog.isShowing)
            // These dialogs' starts are recorded on the application, so they are read from
            // shadowOf(app). Each button must also dismiss its own dialog.
            val started = shadowOf(app).nextStartedActivity
            assertEquals(PremiumPurchaseActivity::class.java.name, started.component!!.className)
            assertEquals(source, started.getStringExtra("from"))
        }

        var closed = 0
        var premium = 0
        // The counters record which callback runs: the one passed after 30 or the one passed after
        // 40. The dialog shows 30 as +30 before any tap. The coupon button must then run only the
        // second callback (premium 1, closed 0) and start a screen tagged BulletinSubEntry.
        val reward = PremiumRewardDialog(host, 30, { closed++ }, 40, { premium++ })
        reward.show()
        assertEquals("+30", reward.binding.freeMessagesNumber.text.toString())
        tap(reward.binding.getCouponTv)
        assertEquals("BulletinSubEntry", shadowOf(app).nextStartedActivity.getStringExtra("from"))
        assertEquals(1 to 0, premium to closed)
    }

    @Test
    fun theNewUserGiftOpensTheNewUserOffer() {
        val dialog = NewUserPurchaseDialog(host)
        dialog.show()
        tap(dialog.binding.actionOpen)
        // Unlike the upsell dialogs above, this dialog's start is recorded on the host activity.
        val started = shadowOf(host).nextStartedActivity
        assertEquals(NewUserPurchaseActivity::class.java.name, started.component!!.className)
        assertEquals("new_user_dialog", started.getStringExtra("from"))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun theTrialGuideLeadsThroughTheFreePremiumStepsToTheOffer() {
        // Built with EXTRA_FROM_FINISH; its button must open FreePremiumActivity and finish this
        // screen.
        val recommend = Robolectric.buildActivity(RecommendPremiumActivity::class.java,
            Intent(app, RecommendPremiumActivity::class.java).putExtra("from", RecommendPremiumActivity.EXTRA_FROM_FINISH)).setup().get()
        tap(recommend.binding.getPremiumAction)
        val next = shadowOf(recommend).nextStartedActivity
        assertEquals(FreePremiumActivity::class.java.name, next.component!!.className)
        assertTrue(recommend.isFinishing)

        // Built from the recorded intent so the extras the guide passed carry over.
        val free = Robolectric.buildActivity(FreePremiumActivity::class.java, next).setup().get()
        // A malformed address is not saved; the offer opens all the same.
        free.binding.emailEdit.setText("not an address")
        tap(free.binding.getPremiumAction)
        val offer = shadowOf(free).nextStartedActivity
        assertEquals(PremiumPurchaseActivity::class.java.name, offer.component!!.className)
        // The offer reached through the guide is tagged new_user_init.
        assertEquals("new_user_init", offer.getStringExtra("from"))
        assertTrue(free.isFinishing)
    }

    @Test
    fun thePlanScreenShowsTheStoredPlanAndTheFreeGiftCodePageOpensInTheBrowser() {
        CacheManager.setSubscribeType("VIP")
        // The plan type and deadline come from CacheManager. GregorianCalendar months are
        // zero-based, so month 0 matches the 01 in the expected text, and a noon time keeps the
        // formatted day away from the midnight boundary.
        CacheManager.setSubscribeDeadlineTs(java.util.GregorianCalendar(2030, 0, 31, 12, 0).timeInMillis)
        val plan = Robolectric.buildActivity(PremiumPlanActivity::class.java).setup().get()
        assertEquals("VIP", plan.binding.premiumContent.text.toString())
        assertEquals(app.getString(R.string.valid_until, "2030-01-31"), plan.binding.validUntil.text.toString())

        val free = Robolectric.buildActivity(FreeGiftCodeActivity::class.java).setup().get()
        // The action opens a page with ACTION_VIEW, and the start is recorded on the application.
        tap(free.binding.action)
        val browser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertTrue(browser.dataString!!.startsWith("https://"))
    }

    /**
     * A 360 by 640 dp screen with native graphics gives views real sizes, so their positions can
     * be checked against the window.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCancelledPurchaseOpensTheLuckyDrawWhoseSpinLeadsToThePlansInTheWindow() {
        val offer = Robolectric.buildActivity(PremiumPurchaseActivity::class.java,
            Intent(app, PremiumPurchaseActivity::class.java).putExtra("from", "new_user_init")).setup().get()
        // Waits until the offer has a selected plan before tapping buy.
        settle { offer.selectedProductDetails != null }
        // Play's stand-in answers the purchase cancelled: the offer hands over to the lucky draw.
        tap(offer.binding.getPremiumAction)
        // Built from the intent the offer started, so the lucky draw receives its extras.
        val retain = Robolectric.buildActivity(RetainPurchaseActivity::class.java, shadowOf(offer).nextStartedActivity).setup().get()
        // The spin plays, then the streak, then Continue fades in; Back waits for it.
        settle { retain.binding.continueTv.visibility == View.VISIBLE && retain.binding.productLl.childCount > 0 }
        // Even with Continue shown, Back does not close the screen; only after Continue is tapped
        // does Back finish it.
        retain.onBackPressed()
        assertFalse(retain.isFinishing)
        tap(retain.binding.continueTv)
        // Decor-view bounds in window coordinates. Each view's rect from getLocationInWindow must
        // be non-empty and lie wholly inside them, so a clipped or zero-size view fails.
        val window = Rect(0, 0, retain.window.decorView.width, retain.window.decorView.height)
        for (view in listOf(retain.binding.productLl, retain.binding.restoreTv, retain.binding.getPremiumAction)) {
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val shown = Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
            assertTrue("$shown in $window", !shown.isEmpty && window.contains(shown))
        }
        retain.onBackPressed()
        assertTrue(retain.isFinishing)
    }

    private fun tap(view: View) {
        // Same as the base class tap: lastClickTime is pushed a million milliseconds back. idle
        // runs only tasks already due, not later delayed ones.
        FastDoubleClickUtils.lastClickTime = -1_000_000L
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun settle(done: () -> Boolean) {
        // Runs up to 300 rounds of 20 ms looper time, about 6 seconds in all. Each round checks
        // done and then sleeps 10 ms for background threads, and the check never runs before the
        // first advance.
        val looper = shadowOf(Looper.getMainLooper())
        repeat(300) {
            looper.idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }
}
