/*
 * Drives the sign-in, password reset, sign-up, sign-out, guest Google bind and account-screen
 * flows through real screens under Robolectric, with BackendStub serving the HTTP calls. Each test
 * seeds the stub's store through returningLearner or signedIn, opens screens with open, presses
 * views with tap and polls with waitUntil. waitUntil keeps the main looper running while requests
 * complete on other threads. Assertions then read both the app's CacheManager and the stub's store
 * or request counts. setUp has to sign out and drain the looper before any screen opens, and
 * tearDown closes every screen opened through open before stopping the stub.
 */
package com.solravan.ai.feature.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.common.foundation.utils.FastDoubleClickUtils
import com.google.gson.Gson
import com.solravan.ai.AppProcess
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.User
import com.solravan.ai.databinding.LayoutToastViewBinding
import com.solravan.ai.dialog.LoginDialog
import com.solravan.ai.feature.account.AccountsActivity
import com.solravan.ai.feature.account.logout
import com.solravan.ai.feature.chat.dialog.DeleteAccountDialog
import com.solravan.ai.feature.home.HomeActivity
import com.solravan.ai.feature.home.setting.SettingsActivity
import com.solravan.ai.feature.login.fragment.ChooseGenderFragment
import com.solravan.ai.feature.login.fragment.ForgotPasswordFragment
import com.solravan.ai.feature.login.fragment.LoginFragment
import com.solravan.ai.feature.login.fragment.RegisterFragment
import com.solravan.stub.BackendStub
import com.solravan.stub.md5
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Accounts against the backend stand-in: a returning learner signs in straight to home, a
 * forgotten password is reset with the mailed code, and signing out or deleting the account ends
 * on the welcome screen.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        AppProcess.restart()
        // On a device the Facebook SDK is started from the manifest; signing in logs an event.
        com.facebook.FacebookSdk.setApplicationId("0")
        com.facebook.FacebookSdk.setClientToken("0")
        @Suppress("DEPRECATION") com.facebook.FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        // Started for each test and stopped in tearDown, so every test works against the
        // BackendStub returned by its own start call.
        backend = BackendStub.start()
        logout()
        // The sign-out event reaches its observers now, not the screens a test starts next.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Screens a test started: destroyed after it, so none stays subscribed to app-wide events. */
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * Registers the controller before setup, so a screen whose setup throws is still closed in
     * tearDown; returns the activity once setup has taken it through create, start and resume.
     */
    private fun <T : Activity> open(controller: ActivityController<T>): T = controller.also { screens += it }.setup().get()

    @After
    fun tearDown() {
        // Closes the newest screen first, the reverse of the order in which they were opened.
        screens.asReversed().forEach { it.close() }
        backend.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls done for up to 30 seconds of wall-clock time. Between checks it runs the main looper
     * and sleeps 5 ms, so responses handled on other threads can post their results back. On
     * timeout the failure message lists backend.requests to show what the stub served.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            assertTrue("timed out; served ${backend.requests}", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(5)
        }
        // Runs callbacks posted after the final successful check.
        idle()
    }

    private fun tap(view: View) {
        // Moves the recorded last-click time far into the past, so a tap that comes right after
        // another is not measured against it.
        FastDoubleClickUtils.lastClickTime = -1_000_000L
        view.performClick()
        idle()
    }

    /**
     * Reads the most recent toast through its custom layout binding; throws if no toast was shown
     * or the toast has no view.
     */
    private fun toastText(): String =
        LayoutToastViewBinding.bind(ShadowToast.getLatestToast().view!!).tvToastText.text.toString()

    /**
     * Opens LoginActivity with an explicit intent and drains the looper so its fragment is
     * attached; single throws unless exactly one LoginFragment is present.
     */
    private fun loginForm(): Pair<LoginActivity, LoginFragment> {
        val activity = open(Robolectric.buildActivity(LoginActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)))
        idle()
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
    }

    /**
     * Waits for `from` to record an activity start, then consumes it. nextStartedActivity removes
     * the intent, so a second call waits for a further start. Returns null when the intent names
     * no component.
     */
    private fun nextScreen(from: Activity): String? {
        waitUntil { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity.component?.className
    }

    /** A learner who finished onboarding earlier: the backend knows the tutor. */
    private fun returningLearner(email: String, password: String) =
        backend.store.newAccount(email, md5(password), false).also {
            // The tutor id 101 set here is what the sign-in test later finds in
            // CacheManager.getSelectedRoles.
            it.profile["voiceRoleInfo"] = linkedMapOf<String, Any?>("id" to 101L, "username" to "Emma", "voice" to "en-Emma")
            it.profile["learnLanguage"] = "English"
            it.profile["nickname"] = "Cleo"
        }

    @Test
    fun returningLearnerSignsInStraightToHome() {
        returningLearner("cleo@example.org", "secret1")
        val (activity, form) = loginForm()
        form.binding.etEmail.setText("cleo@example.org")
        form.binding.etPassword.setText("secret1")
        // A failed request gives the form back to try again.
        backend.failHttp("api/user/login", 500)
        // The first attempt meets the injected HTTP 500. btnLogin coming back shows that the form
        // was handed back, and the loading view must be gone with it.
        tap(form.binding.loginLayout)
        waitUntil { form.binding.btnLogin.visibility == View.VISIBLE }
        assertEquals(View.GONE, form.binding.actionLoading.visibility)
        // With failures cleared, the same filled-in form is submitted again.
        backend.clearFailures()
        tap(form.binding.loginLayout)

        // nextScreen consumes the HomeActivity start, and the login screen finishes itself.
        assertEquals(HomeActivity::class.java.name, nextScreen(activity))
        assertTrue(activity.isFinishing)
        // The tutor and profile the backend holds are taken over, and onboarding counts as done.
        assertEquals(101, CacheManager.getSelectedRoles()?.id)
        assertEquals("English", CacheManager.getLearnLanguage()?.name)
        assertEquals(IntroProcess.INTRO_FINISH, CacheManager.getIntroStep())
    }

    @Test
    fun forgottenPasswordIsResetWithTheMailedCode() {
        val account = returningLearner("cleo@example.org", "old-one")
        val (activity, login) = loginForm()
        tap(login.binding.tvForgotPassword)
        val reset = activity.supportFragmentManager.fragments.filterIsInstance<ForgotPasswordFragment>().single()
        val b = reset.binding

        b.etEmail.setText("cleo@example.org")
        tap(b.emailActionTv)
        waitUntil { b.code0.visibility == View.VISIBLE }
        // sentCode returns the code the stub mailed to the address; the !! fails the test if none
        // was sent.
        val code = backend.sentCode("cleo@example.org")!!
        // Puts one character of the code in each of the six boxes, so the mailed code must be at
        // least six characters long.
        listOf(b.code0, b.code1, b.code2, b.code3, b.code4, b.code5).forEachIndexed { i, box -> box.setText(code[i].toString()) }
        // Confirming the code switches the form to the new-password fields.
        tap(b.validationConfirm)
        waitUntil { b.etPassword.isShown }

        // Two different entries are refused on the spot, before anything is sent.
        b.etPassword.setText("new-one")
        b.etPasswordConfirm.setText("new-two")
        tap(b.passwordActionTv)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.err_password_not_same), toastText())
        assertEquals(0, backend.count("api/user/resetPassword"))

        b.etPasswordConfirm.setText("new-one")
        tap(b.passwordActionTv)
        waitUntil { b.forgotPasswordSuccContent.visibility == View.VISIBLE }
        // The stub stores the md5 of the password, so the reset is checked against md5 of the new
        // entry.
        assertEquals(md5("new-one"), account.password)
    }

    @Test
    // The resend countdown reads the wall clock, which follows the looper's clock in instrumented code.
    @Config(instrumentedPackages = ["com.solravan.ai.feature.login.fragment"])
    fun afterAWrongResetCodeTheCodeCanBeMailedAgainOnceTheMinuteIsOver() {
        returningLearner("cleo@example.org", "old-one")
        val (activity, login) = loginForm()
        tap(login.binding.tvForgotPassword)
        val b = activity.supportFragmentManager.fragments.filterIsInstance<ForgotPasswordFragment>().single().binding
        b.etEmail.setText("cleo@example.org")
        tap(b.emailActionTv)
        waitUntil { b.code0.visibility == View.VISIBLE }
        // Two seconds into the countdown, the resend link must still be disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(b.sendAgainTv.isClickable)

        // Six equal digits can only match a code made of that same digit. If the mailed code is
        // 000000 every box gets 1, otherwise every box gets 0, so the entry never matches.
        val wrong = if (backend.sentCode("cleo@example.org") == "000000") "1" else "0"
        listOf(b.code0, b.code1, b.code2, b.code3, b.code4, b.code5).forEach { it.setText(wrong) }
        tap(b.validationConfirm)
        // invalidCodeTv appearing marks the refusal of the wrong code.
        waitUntil { b.invalidCodeTv.visibility == View.VISIBLE }

        // Another 60 seconds of looper time, 62 in all, takes the countdown past its minute; if
        // the link is still counting, the failure message shows its text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertTrue("the resend link reads \"${b.sendAgainTv.text}\"", b.sendAgainTv.isClickable)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.send_again), b.sendAgainTv.text.toString())
    }

    @Test
    fun signUpShowsTheCodeEntryOnceTheCodeIsMailed() {
        val (activity, login) = loginForm()
        tap(login.binding.tvSignup)
        val b = activity.supportFragmentManager.fragments.filterIsInstance<RegisterFragment>().single().binding
        // The code boxes stay hidden until a code has been requested.
        assertFalse(b.code0.isShown)

        b.etEmail.setText("ana@example.org")
        b.etPassword.setText("secret1")
        tap(b.btnSignup)
        // Submitting swaps the e-mail field for the code entry once the stub has mailed a code to
        // the new address.
        waitUntil { b.code0.isShown }
        assertFalse(b.etEmail.isShown)
        assertTrue(backend.sentCode("ana@example.org") != null)
    }

    /** Signed in as [account] the way a earlier session left it: its token is saved. */
    private fun signedIn(account: com.solravan.stub.Account): String =
        backend.store.issueToken(account).also {
            // A saved token and a finished intro step give the app the state a previous session
            // would leave; the token is also returned for checks against the stub's store.
            CacheManager.setToken(it)
            CacheManager.setIntroStep(IntroProcess.INTRO_FINISH)
        }

    @Test
    fun signingOutInSettingsReturnsToTheWelcomeScreen() {
        val token = signedIn(returningLearner("cleo@example.org", "secret1"))

        // SettingsActivity is opened directly, on the session that signedIn saved.
        val settings = open(Robolectric.buildActivity(SettingsActivity::class.java))
        tap(settings.binding.logOutTv)
        // The token may be cleared after the tap returns, so the test polls for an empty token
        // before looking for the next screen.
        waitUntil { CacheManager.getToken().isEmpty() }
        assertEquals(Intro3Activity::class.java.name, nextScreen(settings))
        // The backend no longer takes the old token.
        assertTrue(backend.store.runCatching { userFor(token) }.isFailure)
    }

    @Test
    fun aGuestsGoogleBindThatTheTokenExchangeRefusesIsReported() {
        // Created with no e-mail or password; signedIn then gives the guest a token and a finished
        // intro.
        val guest = backend.store.newAccount(null, null, true)
        signedIn(guest)
        // The cached user is stored as anonymous with the guest's id, matching the guest account
        // in the stub.
        CacheManager.setUser(Gson().fromJson("{\"id\":${guest.id},\"anonymous\":true}", User::class.java), false)
        // Makes the stub answer the token exchange with error code 80820003, which the toast must
        // then show.
        backend.fail("api/third/v1/getAccessToken", 80820003)

        // A guest's log-in button in settings binds the Google account to the guest.
        val settings = open(Robolectric.buildActivity(SettingsActivity::class.java))
        tap(settings.binding.logOutTv)
        tap((ShadowDialog.getLatestDialog() as LoginDialog).binding.googleLogin)
        waitUntil { ShadowToast.getLatestToast() != null }
        // generic_error is formatted with the failure's code as text.
        assertEquals(settings.getString(R.string.generic_error, "80820003"), toastText())
        // A bind request that fails is reported with its code as well.
        backend.clearFailures()
        backend.failHttp("api/user/bindUser", 500)
        // Resetting the toasts lets the count below start from zero. The test waits for the second
        // toast after the reset and checks that the latest one carries 500.
        ShadowToast.reset()
        tap((ShadowDialog.getLatestDialog() as LoginDialog).binding.googleLogin)
        waitUntil { ShadowToast.shownToastCount() == 2 }
        assertEquals(settings.getString(R.string.generic_error, "500"), toastText())
    }

    @Test
    fun aNewNicknameIsSavedFromTheAccountScreen() {
        val account = returningLearner("cleo@example.org", "secret1")
        signedIn(account)

        val b = open(Robolectric.buildActivity(AccountsActivity::class.java)).binding
        b.editNickname.setText("Cleo B")
        // Editing the nickname brings up the save button. The wait below relies on it hiding again
        // once the save completes.
        assertEquals(View.VISIBLE, b.saveTv.visibility)
        tap(b.saveTv)

        waitUntil { b.saveTv.visibility == View.GONE }
        // The new nickname has reached the account held in the stub.
        assertEquals("Cleo B", account.profile["nickname"])
    }

    @Test
    fun aGenderPickedFromTheAccountScreenIsSaved() {
        val account = returningLearner("cleo@example.org", "secret1")
        signedIn(account)
        val screen = open(Robolectric.buildActivity(AccountsActivity::class.java))
        // The gender row starts Intro2Activity. Robolectric does not launch started activities, so
        // the test builds that screen itself from the recorded intent.
        tap(screen.binding.genderCl)

        // The onboarding screen opens on its gender step alone.
        val intro = open(Robolectric.buildActivity(Intro2Activity::class.java, shadowOf(screen).nextStartedActivity))
        val list = intro.supportFragmentManager.fragments.filterIsInstance<ChooseGenderFragment>().single().binding.recyclerView
        // Measured at an exact 1080 by 4000 pixels, so the list lays out its rows and there are
        // view holders to tap.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 4000)
        // Row 1 is picked; the assertions below expect this to save gender value 2 in both the
        // cache and the stub's profile.
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.content_cl))

        waitUntil { intro.isFinishing }
        assertEquals(2, CacheManager.getGender())
        // Read as Number because the profile map holds Any? values, so the stored value compares
        // as Int whatever numeric type it has.
        assertEquals(2, (account.profile["sex"] as Number).toInt())
    }

    @Test
    fun deletingTheAccountRemovesItAndSignsOut() {
        val account = returningLearner("cleo@example.org", "secret1")
        signedIn(account)

        val accounts = open(Robolectric.buildActivity(AccountsActivity::class.java))
        // The bottom panel opens the delete confirmation, a DeleteAccountDialog.
        tap(accounts.binding.bottomPanel)
        val confirm = ShadowDialog.getLatestDialog() as DeleteAccountDialog
        tap(confirm.binding.delete)

        // The account screen finishing marks the end of deletion. By then the stub no longer lists
        // the account, and the saved token is an empty string.
        waitUntil { accounts.isFinishing }
        assertTrue(account !in backend.store.accounts)
        assertEquals("", CacheManager.getToken())
    }
}
