/*
 * Robolectric tests that drive the app's login screen and voice-translate screen against a
 * BackendStub started fresh for each test. setUp restarts the app process, initializes the
 * Facebook SDK, starts the stub and logs out, in that order, and tearDown undoes the audio source
 * and the stub. Each test fills in views and taps them through tap, then polls with waitFor until
 * the backend's answer shows up in the UI or in CacheManager. It then checks the stub's recorded
 * requests and stored accounts.
 */
package com.solravan.stub

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.AppProcess
import com.solravan.ai.Microphone
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.databinding.LayoutToastViewBinding
import com.solravan.ai.feature.account.logout
import com.solravan.ai.feature.login.Intro2Activity
import com.solravan.ai.feature.login.LoginActivity
import com.solravan.ai.feature.login.fragment.LoginFragment
import com.solravan.ai.feature.login.fragment.RegisterFragment
import com.solravan.ai.feature.translate.VoiceTranslateActivity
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
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowToast

/**
 * Signing up and in through the app's own screens against the backend stand-in, and the app's
 * error path when the backend refuses a request.
 */
@RunWith(RobolectricTestRunner::class)
class BackendJobsTest {
    /**
     * A new stub is made in every setUp, so its requests, sent codes and store hold only what the
     * current test caused.
     */
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        AppProcess.restart()
        // On a device the Facebook SDK is initialized at start from the manifest's app id (sign-up logs an event).
        com.facebook.FacebookSdk.setApplicationId("0")
        com.facebook.FacebookSdk.setClientToken("0")
        @Suppress("DEPRECATION") com.facebook.FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        backend = BackendStub.start()
        // Runs after the stub is up, so each test starts with the empty token that
        // aRefusedSignInShowsTheAppsErrorMessages asserts after a refusal.
        logout()
    }

    @After
    fun tearDown() {
        ShadowAudioRecord.clearSource()
        backend.stop()
    }

    /**
     * Polls for up to 30 s, idling the main looper and sleeping 5 ms on each round, so work posted
     * from background threads can run. what is a lambda, so its message reads the stub's state
     * only when the wait times out.
     */
    private fun waitFor(what: () -> String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out waiting for ${what()}", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // Runs anything posted after the condition first held.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tap(view: View) {
        // Pushes the last click time far into the past so that back-to-back taps are not measured
        // against each other.
        FastDoubleClickUtils.lastClickTime = -1_000_000L
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun loginForm(): Pair<LoginActivity, LoginFragment> {
        val activity = Robolectric.buildActivity(LoginActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test unless exactly one LoginFragment is attached.
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
    }

    private fun toastText(): String =
        LayoutToastViewBinding.bind(ShadowToast.getLatestToast().view!!).tvToastText.text.toString()

    @Test
    fun signingUpWithTheMailedCodeThenSigningInOpensOnboarding() {
        val (activity, form) = loginForm()
        form.binding.etEmail.setText("ana@example.org")
        form.binding.etPassword.setText("secret1")
        tap(form.binding.loginLayout)

        // Not registered: the backend mails a code and the app asks for it.
        waitFor({ "the code entry" }) { activity.supportFragmentManager.fragments.any { it is RegisterFragment && it.isResumed } }
        val register = activity.supportFragmentManager.fragments.filterIsInstance<RegisterFragment>().single()
        val code = backend.sentCode("ana@example.org")!!
        // Puts one character of the code in each box, so the code needs at least as many
        // characters as there are boxes.
        register.codeEditTextArr.forEachIndexed { i, box -> box.setText(code[i].toString()) }
        tap(register.binding.confirm)

        // Signed up, the form signs in with the same address and password.
        waitFor({ "the sign-in ${backend.requests} ${backend.bodies}" }) { CacheManager.getToken().isNotEmpty() }
        val account = backend.store.byEmail("ana@example.org")!!
        assertEquals(md5("secret1"), account.password)
        assertTrue(CacheManager.getToken().startsWith("tk-${account.id}-"))
        assertEquals(account.id, CacheManager.getUser()?.id)
        // Drops everything up to the first space of each recorded request, then keeps only the
        // login and signup paths: an unregistered sign-in, the signup, then the repeated sign-in.
        assertEquals(listOf("api/user/login", "api/user/signup", "api/user/login"),
            backend.requests.map { it.substringAfter(' ') }.filter { it == "api/user/login" || it == "api/user/signup" })
        // A new account has no tutor yet: onboarding comes next.
        waitFor({ "onboarding" }) { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(Intro2Activity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aRefusedSignInShowsTheAppsErrorMessages() {
        backend.store.newAccount("bo@example.org", md5("right"), false)
        val (_, form) = loginForm()
        form.binding.etEmail.setText("bo@example.org")
        form.binding.etPassword.setText("wrong")
        tap(form.binding.loginLayout)
        // The login button is visible again once the request has ended.
        waitFor({ "the answer" }) { form.binding.btnLogin.visibility == View.VISIBLE }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.password_err), toastText())
        assertEquals("", CacheManager.getToken())

        // Any other error code in the envelope: the generic message naming the code.
        backend.fail("api/user/login", 80829999)
        // With the right password, only the injected error code can refuse this second attempt.
        form.binding.etPassword.setText("right")
        tap(form.binding.loginLayout)
        // Waiting for a second toast keeps the first toast from being read as the answer.
        waitFor({ "the answer" }) { form.binding.btnLogin.visibility == View.VISIBLE && ShadowToast.shownToastCount() == 2 }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.generic_error, "80829999"), toastText())
        assertEquals("", CacheManager.getToken())
    }

    @Test
    fun aThreeSecondVoiceRecordingIsHeardAsThreeSeconds() {
        // Issues a token straight from the store, so this test skips the login screen.
        CacheManager.setToken(backend.store.issueToken(backend.store.newAccount("cy@example.org", null, false)))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = Robolectric.buildActivity(VoiceTranslateActivity::class.java).setup().get()
        Microphone.tone(3, channels = 2)
        tap(screen.binding.leftBt)
        // Sleeps for real time, so the recording lasts about 3 s of wall time. The 2.7..3.8 range
        // below allows for this slack.
        Thread.sleep(3000)
        tap(screen.binding.lavSendVoice)

        // The app's recording, encoded as MP3, is heard for as long as it lasted.
        val list = screen.binding.recyclerView
        fun said(): String {
            // Measures and lays out the list at a fixed size, so the RecyclerView binds its rows
            // even without a window. Without this, findViewHolderForAdapterPosition finds nothing.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 6000)
            return list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.content_tv)?.text?.toString().orEmpty()
        }
        waitFor({ "the sentence ${backend.requests}" }) { said().isNotEmpty() }
        val seconds = Regex("I spoke for ([0-9.]+) seconds").find(said())!!.groupValues[1].toDouble()
        // Uses the sentence as the failure message, so a failed check shows the text that was
        // read.
        assertTrue(said(), seconds in 2.7..3.8)
    }
}
