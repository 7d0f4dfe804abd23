/*
 * Checks the signed-out entry points: the route SplashActivity takes for each saved session state,
 * and the welcome screen's log-in dialog, language switch and policy links. It also covers the
 * intro and e-mail form screens, first-run preferences and LoginManager.reLogin. Most tests run
 * with ApiManager's base address pointed at a closed local port; setUp sets it and restoreApiBase
 * puts it back. Only the Google test starts a BackendStub. Screens are opened through open and
 * closed newest first after each test, while tap and waitUntil come from BackendScreenTest.
 */
package com.solravan.ai.feature.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.common.foundation.net.ApiManager
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.web.WebViewActivity
import com.solravan.ai.App
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.dialog.LoginDialog
import com.solravan.ai.feature.about.DisplayLanguageActivity
import com.solravan.ai.feature.BackendScreenTest
import com.solravan.ai.feature.account.logout
import com.solravan.ai.feature.home.HomeActivity
import com.solravan.ai.feature.login.fragment.LoginFragment
import com.solravan.ai.feature.preferences.PreferencesActivity
import com.solravan.ai.feature.preferences.PreferencesItemId
import com.solravan.ai.feature.preferences.fragment.EnglishLevelFragment
import com.solravan.ai.feature.preferences.fragment.NativeLanguageFragment
import com.solravan.stub.BackendStub
import com.solravan.stub.google.GoogleSignInScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The way in: the splash routing, the welcome screen's log-in dialog (e-mail and Google), the
 * e-mail form's rule and signing out.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest : BackendScreenTest() {

    /**
     * Read when the test instance is built, before setUp replaces it, so restoreApiBase can put
     * back the earlier value or clear the property if there was none.
     */
    private val apiBase: String? = System.getProperty(ApiManager.API_BASE_PROPERTY)

    /** Screens a test started: destroyed after it, so none stays subscribed to app-wide events. */
    private val screens = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> open(controller: ActivityController<T>): T = controller.also { screens += it }.setup().get()

    @After
    fun restoreApiBase() {
        // Screens are closed, newest first, before the property is restored.
        screens.asReversed().forEach { it.close() }
        if (apiBase == null) System.clearProperty(ApiManager.API_BASE_PROPERTY)
        else System.setProperty(ApiManager.API_BASE_PROPERTY, apiBase)
    }

    @Before
    fun setUp() {
        // No test here may reach a host that BuildConfig names: requests go to a closed local port.
        System.setProperty(ApiManager.API_BASE_PROPERTY, "http://127.0.0.1:9")
        logout()
        // The sign-out event reaches its observers now, not the screens a test starts next.
        shadowOf(Looper.getMainLooper()).idle()
        // A far-past last-click time, so the first tap of a test is not measured against an
        // earlier tap.
        FastDoubleClickUtils.lastClickTime = -1_000_000L
    }

    /**
     * idleFor advances the main looper's clock by millis and runs each task that falls due; with
     * the default 0 it runs only tasks that are already due.
     */
    private fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /**
     * Opens a fresh SplashActivity and advances past its DELAY_MILLIS so it routes. Returns the
     * intent it started, consumed from the shadow, or null if it started none.
     */
    private fun routeFromSplash(): Intent? {
        val splash = open(Robolectric.buildActivity(SplashActivity::class.java))
        idle(SplashActivity.DELAY_MILLIS)
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun splashOpensTheScreenThatMatchesTheSavedSession() {
        // With no token saved, the splash routes to the welcome screen.
        assertEquals(Intro3Activity::class.java.name, routeFromSplash()?.component?.className)

        // A token without a finished intro step routes to onboarding.
        CacheManager.setToken("token-1")
        assertEquals(Intro2Activity::class.java.name, routeFromSplash()?.component?.className)

        // A token plus INTRO_FINISH routes home, with the boolean extra from set to true.
        CacheManager.setIntroStep(IntroProcess.INTRO_FINISH)
        val home = routeFromSplash()
        assertEquals(HomeActivity::class.java.name, home?.component?.className)
        assertTrue(home!!.getBooleanExtra("from", false))
    }

    @Test
    fun welcomeScreenLogInOffersTheEmailForm() {
        val intro = open(Robolectric.buildActivity(Intro3Activity::class.java))
        tap(intro.binding.loginIn)
        val dialog = ShadowDialog.getLatestDialog() as LoginDialog
        assertTrue(dialog.isShowing)

        // Choosing e-mail closes the dialog and starts LoginActivity with EXTRA_FR0M set to 1; the
        // default of -1 makes a missing extra fail the check.
        tap(dialog.binding.emailLogin)
        assertFalse(dialog.isShowing)
        val next = shadowOf(intro).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        assertEquals(1, next.getIntExtra(LoginActivity.EXTRA_FR0M, -1))
    }

    @Test
    fun welcomeScreenGoogleSignsANewUserInAndStartsTheIntro() {
        // Assigned to the backend field that BackendScreenTest holds, and stopped in the finally
        // block whatever the outcome.
        backend = BackendStub.start()
        // On a device the Facebook SDK's provider initializes it at start; onLoginSucc logs through it.
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java)
        try {
            val intro = open(Robolectric.buildActivity(Intro3Activity::class.java))
            tap(intro.binding.loginIn)
            tap((ShadowDialog.getLatestDialog() as LoginDialog).binding.googleLogin)
            waitUntil("the intro") { intro.isFinishing }
            // Drains every recorded start until nextStartedActivity returns null. Each start is
            // named by its class or, when it has no component as with the Google sign-in screen,
            // by its action.
            val started = generateSequence { shadowOf(intro).nextStartedActivity }.map { it.component?.className ?: it.action }
            assertEquals(setOf(GoogleSignInScreen.ACTION, Intro2Activity::class.java.name), started.toSet())
            // The saved token must be the one the stub's store holds for the account created under
            // GoogleSignInScreen.account.
            assertEquals(backend.store.tokenOf(backend.store.byEmail(GoogleSignInScreen.account)!!), CacheManager.getToken())
        } finally {
            backend.stop()
        }
    }

    @Test
    fun welcomeScreenOpensTheDisplayLanguageAndThePolicies() {
        val intro = open(Robolectric.buildActivity(Intro3Activity::class.java))
        tap(intro.binding.switchDisplayLangTv)
        assertEquals(DisplayLanguageActivity::class.java.name, shadowOf(intro).nextStartedActivity.component?.className)

        // The privacy and terms words of the notice are links to their pages.
        val notice = intro.binding.privacyTv.text as Spanned
        // Clicks each clickable span in turn and takes the url extra of the WebViewActivity it
        // starts; comparing the results as a set leaves the spans' order free.
        val pages = notice.getSpans(0, notice.length, ClickableSpan::class.java).map { link ->
            link.onClick(intro.binding.privacyTv)
            shadowOf(intro).nextStartedActivity.also {
                assertEquals(WebViewActivity::class.java.name, it.component?.className)
            }.getStringExtra("url")
        }
        assertEquals(setOf("https://www.app.example/privacy.html", "https://www.app.example/terms.html"), pages.toSet())
    }

    @Test
    fun introScreenLeadsToOnboardingOrToSignIn() {
        val intro = open(Robolectric.buildActivity(IntroActivity::class.java))
        tap(intro.binding.btnContinue)
        assertEquals(Intro2Activity::class.java.name, shadowOf(intro).nextStartedActivity.component?.className)
        tap(intro.binding.tvSignin)
        assertEquals(LoginActivity::class.java.name, shadowOf(intro).nextStartedActivity.component?.className)
    }

    @Test
    fun emailFormSubmitsOnlyAValidAddressWithAPassword() {
        val activity = open(Robolectric.buildActivity(
            LoginActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
        ))
        idle()
        val form = activity.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
        val binding = form.binding

        // The button stays disabled until the address is valid and the password is not empty.
        assertFalse(binding.loginLayout.isEnabled)
        binding.etEmail.setText("not-an-address")
        binding.etPassword.setText("secret")
        assertFalse(binding.loginLayout.isEnabled)
        // An invalid address shows the error icon; a valid one hides it as INVISIBLE, not GONE.
        assertEquals(View.VISIBLE, binding.emailErrorImg.visibility)

        binding.etEmail.setText("me@example.org")
        binding.etPassword.setText("")
        assertFalse(binding.loginLayout.isEnabled)
        assertEquals(View.INVISIBLE, binding.emailErrorImg.visibility)

        binding.etPassword.setText("secret")
        assertTrue(binding.loginLayout.isEnabled)
    }

    @Test
    fun firstRunPreferencesAskLanguageThenLevelThenOpenLogIn() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PreferencesActivity::class.java)
            .putExtra(PreferencesActivity.FROM, PreferencesActivity.FROM_INIT_SET)
            .putExtra(PreferencesActivity.KEY_ITEM_ID, PreferencesItemId.NATIVE_LANGUAGE)
        val activity = open(Robolectric.buildActivity(PreferencesActivity::class.java, intent))
        idle()

        val languages = activity.supportFragmentManager.fragments
            .filterIsInstance<NativeLanguageFragment>().single().binding.recyclerView
        // measure(0, 0) is UNSPECIFIED on both axes; the layout call then gives the list a 1080 by
        // 1920 frame so that rows are bound.
        languages.measure(0, 0); languages.layout(0, 0, 1080, 1920)
        tap(languages.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.clContainer))
        // Row 1 of the native language list is expected to be Korean.
        assertEquals("Korean", CacheManager.getNativeLanguage()?.title)

        // Taking the single visible instance picks the level fragment on show, should more than
        // one instance exist.
        val levels = activity.supportFragmentManager.fragments
            .filterIsInstance<EnglishLevelFragment>().single { it.isVisible }.binding.recyclerView
        levels.measure(0, 0); levels.layout(0, 0, 1080, 1920)
        tap(levels.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.clContainer))
        assertTrue(CacheManager.getEnglishLevel() != null)
        // The LoginActivity start may be recorded on the activity or on the application context,
        // so the elvis falls back to the application's shadow.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className
            ?: shadowOf(App.appContext as android.app.Application).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun reLoginSignsOutAndReturnsToTheWelcomeScreen() {
        CacheManager.setToken("token-1")
        CacheManager.setIntroStep(IntroProcess.INTRO_FINISH)

        LoginManager.instance.reLogin()
        // Runs what reLogin posted to the main looper before its effects are checked.
        idle()

        assertEquals("", CacheManager.getToken())
        assertEquals(null, CacheManager.getIntroStep())
        val next = shadowOf(App.appContext as android.app.Application).nextStartedActivity
        assertEquals(Intro3Activity::class.java.name, next.component?.className)
        // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a non-activity
        // context such as the application.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
