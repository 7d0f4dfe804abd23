/*
 * Tests the purchase screens built on BasePurchaseActivity against a BackendStub with a monthly
 * and a yearly plan, and against the PlayStore object. The tests set PlayStore's purchase hook and
 * owned list, and its launched list records each product sent to purchase. open builds each screen
 * with a from extra and keeps its controller, so tearDown can pause, stop and destroy every screen
 * before stopping the backend and resetting PlayStore. headerProducts waits for the plan rows, tap
 * clicks and then settles, and settle advances the main looper in 20 ms steps while background
 * threads answer.
 */
package com.solravan.ai.feature.billing

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.dialog.PurchaseRetainDialog
import com.solravan.ai.dialog.RestoreResultDialog
import com.solravan.ai.AppProcess
import com.solravan.stub.BackendStub
import com.solravan.stub.google.PlayStore
import com.solravan.stub.row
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The purchase screens against the backend stand-in (a monthly and a yearly plan) and the host's
 * Play store stand-in, which prices them, gives the year a free week and owns nothing unless a test
 * says so.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumPurchaseTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStub
    /**
     * Holds the controllers of every screen open builds, so tearDown can end their lifecycles.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        AppProcess.restart()
        backend = BackendStub.start()
        // On a device the Facebook SDK's provider initializes it at start; the purchase buttons log
        // through AppEventsLogger.
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java)
        // PlayStore is reset at both ends of a test so that its purchase hook, owned list and
        // launched record do not carry over.
        PlayStore.reset()
    }

    @After
    fun tearDown() {
        // The premium button pulses for as long as its screen lives.
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        backend.stop()
        PlayStore.reset()
    }

    @Test
    fun productsAreListedAndAPurchaseIsAnsweredUnpaid() {
        val activity = open(PremiumPurchaseActivity::class.java, "me")
        val products = headerProducts(activity)
        // Rows 0 and 1 must read monthly and then yearly, each checked by its title and its
        // content1 price.
        assertEquals(listOf("Monthly" to "$4.99", "Yearly" to "$39.92"), (0..1).map { i ->
            products.getChildAt(i).let { it.findViewById<TextView>(R.id.title).text.toString() to it.findViewById<TextView>(R.id.content1).text.toString() }
        })
        // The backend preselects the yearly plan; its free week is what the button offers.
        assertEquals("year", activity.selectedProductDetails!!.gpProductId)
        assertEquals(app.getString(R.string.v_47_49), activity.binding.getPremiumActionTv.text.toString())

        // With no purchase hook set, the launch records year but no paid purchase comes back. The
        // screen stays open, the user stays unpaid and notify is never called.
        tap(activity.binding.getPremiumAction)
        assertEquals(listOf("year"), PlayStore.launched)
        assertFalse(activity.isFinishing)
        assertFalse(CacheManager.isVip())
        assertEquals(0, backend.count("api/payment/v1.4/googlePayFrontendNotify"))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun thePlansTheBuyButtonAndRestoreLieInsideTheWindow() {
        val activity = open(PremiumPurchaseActivity::class.java, "me")
        val products = headerProducts(activity)
        // Position 0 of the list is the header that holds the plan rows.
        val header = activity.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        // Glide sets the top pictures from its own threads, sized to their views; then the screen
        // lays out again.
        settle { activity.binding.bgImg.drawable != null && header.findViewById<ImageView>(R.id.top_img).drawable != null }
        val window = Rect(0, 0, activity.window.decorView.width, activity.window.decorView.height)
        // The plan rows, buy button and restore link must each be non-empty and lie wholly inside
        // the decor view's bounds.
        for (view in listOf(products.getChildAt(0), products.getChildAt(1), activity.binding.getPremiumAction, activity.binding.restoreTv)) {
            val at = IntArray(2).also { view.getLocationOnScreen(it) }
            val shown = Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
            assertTrue("$shown in $window", !shown.isEmpty && window.contains(shown))
        }
    }

    @Test
    fun closingTheSignUpOfferWithThePaidPlanOffersTheFreeWeek() {
        val activity = open(PremiumPurchaseActivity::class.java, "new_user_init")
        val products = headerProducts(activity)
        // Tapping row 0 selects the monthly plan in place of the preselected year.
        tap(products.getChildAt(0))
        assertEquals("month", activity.selectedProductDetails!!.gpProductId)
        // On the new_user_init screen with the monthly plan selected, back opens
        // PurchaseRetainDialog instead of closing.
        tap(activity.binding.backImg)

        val dialog = ShadowDialog.getLatestDialog() as PurchaseRetainDialog
        assertTrue(dialog.isShowing)
        tap(dialog.binding.getPremiumAction)
        // The dialog launches year, not the selected month, and then dismisses itself.
        assertEquals(listOf("year"), PlayStore.launched)
        assertFalse(dialog.isShowing)
        // Play answers the trial unpaid: the sign-up offer hands over to the lucky-draw screen.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(RetainPurchaseActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun aPaidPurchaseIsSyncedAndOneTheServerRefusesOpensTheFailScreen() {
        // From here on, any launch returns a paid purchase for the launched id; here that is year,
        // with token token-year.
        PlayStore.purchase = { purchaseJson(it, "token-$it") }
        val synced = open(PremiumPurchaseActivity::class.java, "me")
        headerProducts(synced)
        tap(synced.binding.getPremiumAction)
        settle { synced.isFinishing }
        // One notify call syncs the purchase, marks the user as a member and finishes the screen.
        assertEquals(1, backend.count("api/payment/v1.4/googlePayFrontendNotify"))
        assertTrue(CacheManager.isVip())

        // Membership is cleared and notify is refused, so the second purchase, though paid on
        // Play's side, is rejected by the server and leads to PurchaseFailActivity.
        CacheManager.setSubscribed(false)
        backend.fail("api/payment/v1.4/googlePayFrontendNotify", 80820090, "order not verified")
        val refused = open(PremiumPurchaseActivity::class.java, "me")
        headerProducts(refused)
        tap(refused.binding.getPremiumAction)
        settle { refused.isFinishing }
        val failed = shadowOf(refused).nextStartedActivity
        assertEquals(PurchaseFailActivity::class.java.name, failed.component!!.className)
        // The fail screen offers a mail to support.
        val fail = Robolectric.buildActivity(PurchaseFailActivity::class.java, failed).setup().get()
        tap(fail.binding.contactEmail)
        val mail = shadowOf(fail).nextStartedActivity
        // The support mail goes out as ACTION_SENDTO with a mailto address.
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
    }

    @Test
    fun restoringWithNothingOwnedAsksNoServer() {
        val activity = open(PremiumPurchaseActivity::class.java, "me")
        headerProducts(activity)
        tap(activity.binding.restoreTv)
        // With nothing owned, restore ends at the v_47_121 toast without calling the restore path
        // or showing a result dialog.
        settle { toastText() == app.getString(R.string.v_47_121) }
        assertEquals(0, backend.count("api/payment/googlePayOrderCheckAndRestore"))
        assertFalse(ShadowDialog.getLatestDialog() is RestoreResultDialog)
    }

    @Test
    fun restoringAnotherAccountsSubscriptionMovesItHereAfterConfirming() {
        // A second account already holds the yearly purchase gp-token-1, with membership one day
        // (86,400,000 ms) ahead. PlayStore owns the same purchase, so restore finds a subscription
        // tied to another account.
        val other = backend.store.newAccount("first@example.com", null, false)
        other.list("purchases").add(row("purchaseToken" to "gp-token-1", "orderId" to "GPA.gp-token-1", "productId" to "year"))
        other.vipExpireTime = System.currentTimeMillis() + 86_400_000L
        PlayStore.owned += purchaseJson("year", "gp-token-1")

        val activity = open(PremiumPurchaseActivity::class.java, "me")
        headerProducts(activity)
        tap(activity.binding.restoreTv)
        settle { ShadowDialog.getLatestDialog() is RestoreResultDialog }
        val notYours = ShadowDialog.getLatestDialog() as RestoreResultDialog
        // The first dialog, with text v_47_106, asks for confirmation and offers cancel; nothing
        // has moved yet.
        assertEquals(app.getString(R.string.v_47_106), notYours.binding.desTv.text.toString())
        assertEquals(View.VISIBLE, notYours.binding.cancelBt.visibility)
        assertFalse(CacheManager.isVip())

        tap(notYours.binding.submitBt)
        // The identity check (!==) waits for a new dialog object, since the first dialog is itself
        // a RestoreResultDialog.
        settle { ShadowDialog.getLatestDialog() !== notYours }
        val moved = ShadowDialog.getLatestDialog() as RestoreResultDialog
        assertEquals(app.getString(R.string.v_47_107), moved.binding.desTv.text.toString())
        assertTrue(CacheManager.isVip())
        // The confirming request body carries an update key, and after it the user is a member.
        assertTrue(backend.bodies["api/payment/googlePayOrderCheckAndRestore"]!!.contains("\"update\""))
        tap(moved.binding.submitBt)
        // Closing the success dialog finishes the purchase screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theLuckyDrawScreenListsThePlansAndBuysTheShownOne() {
        val activity = open(RetainPurchaseActivity::class.java, "me")
        // The lucky-draw screen waits for both plan rows, opens on month and shows the switch.
        settle { activity.binding.productLl.childCount == 2 }
        assertEquals(View.GONE, activity.binding.errorCl.visibility)
        assertEquals(View.VISIBLE, activity.binding.switchLl.visibility)
        assertEquals("month", activity.selectedProductDetails!!.gpProductId)

        // The switch flips the shown plan to year, and buying launches that plan. With no hook
        // set, the user stays unpaid.
        tap(activity.binding.switchProduct)
        assertEquals("year", activity.selectedProductDetails!!.gpProductId)
        tap(activity.binding.getPremiumAction)
        assertEquals(listOf("year"), PlayStore.launched)
        assertFalse(CacheManager.isVip())
    }

    @Test
    fun theNewUserOfferShowsTheSelectedPlanWithItsFreeWeek() {
        val activity = open(NewUserPurchaseActivity::class.java, "new_user_dialog")
        settle { activity.selectedProductDetails != null }
        assertEquals("year", activity.selectedProductDetails!!.gpProductId)
        // The free week fills v_47_53 with 7, and the container is visible once a plan is
        // selected.
        assertEquals(app.getString(R.string.v_47_53, "7"), activity.binding.productTitle.text.toString())
        assertEquals(View.VISIBLE, activity.binding.container.visibility)
        tap(activity.binding.getPremiumAction)
        assertEquals(listOf("year"), PlayStore.launched)
    }

    /**
     * Bounded by BasePurchaseActivity so every purchase screen opens the same way with a from
     * extra. The controller is recorded before the activity is returned.
     */
    private fun <A : BasePurchaseActivity<*>> open(type: Class<A>, from: String): A {
        val intent = Intent(app, type).putExtra("from", from)
        return Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()
    }

    /** The plan rows of the header, once the stand-in's list and Play's details have arrived. */
    private fun headerProducts(activity: PremiumPurchaseActivity): LinearLayout {
        // The lambda keeps the last view it found. settle returns only after a check has seen
        // rows, so the !! below cannot fail.
        var products: LinearLayout? = null
        settle {
            products = activity.binding.recyclerView.findViewHolderForAdapterPosition(0)
                ?.itemView?.findViewById(R.id.product_ll)
            (products?.childCount ?: 0) > 0
        }
        return products!!
    }

    private fun tap(view: View) {
        FastDoubleClickUtils.lastClickTime = -1_000_000L
        // Unlike the other taps in this document, this one settles afterwards: settle { true }
        // advances 20 ms of looper time once and returns, so short delayed posts also run.
        view.performClick()
        settle { true }
    }

    /**
     * Returns null when no toast was shown or its view lacks tv_toast_text.
     */
    private fun toastText(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_toast_text)?.text?.toString()

    /** Runs the main looper, letting the stand-in and IO threads answer, until [done] holds. */
    private fun settle(done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        // Runs up to 300 rounds of 20 ms, about 6 seconds of looper time, with a 10 ms sleep after
        // each failed check.
        repeat(300) {
            looper.idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    /** A purchase as Play hands it over (paid), made here by the test alone. */
    private fun purchaseJson(productId: String, token: String) =
        """{"orderId":"GPA.$token","packageName":"com.solravan.ai.language","productId":"$productId","purchaseTime":1700000000000,"purchaseState":0,"purchaseToken":"$token","quantity":1,"autoRenewing":true,"acknowledged":false}"""
}
