package com.solravan.ai

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.dialog.LoginDialog
import com.solravan.ai.feature.account.logout
import com.solravan.ai.feature.BackendScreenTest
import com.solravan.ai.feature.chat.ChatActivity
import com.solravan.ai.feature.home.HomeActivity
import com.solravan.ai.feature.home.setting.SettingsActivity
import com.solravan.ai.feature.login.Intro3Activity
import com.solravan.ai.feature.login.IntroProcess
import com.solravan.ai.feature.login.LoginActivity
import com.solravan.ai.feature.login.SplashActivity
import com.solravan.ai.feature.tutor.AiTutorChatActivity
import com.solravan.stub.BackendStub
import org.junit.After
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The way in from the start, by touch, on a phone of 360 x 740 dp drawn with native graphics: every
 * control touched on the way has a size, lies on the screen and takes the touch itself.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest : BackendScreenTest() {
    @Before
    fun setUp() {
        AppProcess.restart()
        backend = BackendStub.start()
        logout()
        idle()
    }

    @After
    fun tearDown() = backend.stop()

    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** The launcher activity, and the screen it routes to by itself. */
    private fun <T : Activity> launch(expected: Class<T>): T {
        val app = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        idle(SplashActivity.DELAY_MILLIS)
        return next(splash, expected)
    }

    private fun <T : Activity> next(from: Activity, expected: Class<T>): T = started(from, expected).also { idle(500) }

    private fun touch(window: View, id: Int) = touch(window, window.findViewById<View>(id))

    /** Touches the middle of [control] in [window] as a finger would, once it is scrolled into view. */
    private fun touch(window: View, control: View) {
        val name = window.resources.getResourceEntryName(control.id)
        assertTrue("$name is shown", control.isShown)
        assertTrue("$name is ${control.width} x ${control.height} px", control.width > 0 && control.height > 0)
        control.requestRectangleOnScreen(Rect(0, 0, control.width, control.height), true)
        idle()
        val seen = Rect()
        control.getGlobalVisibleRect(seen)
        assertTrue("$name lies on the screen: $seen", Rect(0, 0, window.width, window.height).contains(seen) && !seen.isEmpty)

        var touched = false
        control.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun sendAccessibilityEvent(host: View, eventType: Int) {
                touched = touched || eventType == AccessibilityEvent.TYPE_VIEW_CLICKED
            }
        }
        FastDoubleClickUtils.lastClickTime = -1_000_000L
        val time = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, seen.exactCenterX(), seen.exactCenterY(), 0))
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, seen.exactCenterX(), seen.exactCenterY(), 0))
        idle(100)
        control.accessibilityDelegate = null
        assertTrue("the touch at $seen reaches $name", touched)
    }

    @Test
    fun everyControlOnTheWayInIsSizedOnTheScreenAndTakesItsTouch() {
        // Nobody signed in: the welcome screen offers log-in, which offers the e-mail form.
        val welcome = launch(Intro3Activity::class.java)
        touch(welcome.window.decorView, R.id.login_in)
        val login = ShadowDialog.getShownDialogs().filterIsInstance<LoginDialog>().single()
        touch(login.window!!.decorView, R.id.email_login)
        next(welcome, LoginActivity::class.java)

        // A returning learner lands on home and goes through its tabs.
        val account = backend.store.newAccount("cleo@example.org", "secret1", false)
        account.profile["voiceRoleInfo"] = linkedMapOf<String, Any?>("id" to 101L, "username" to "Emma", "voice" to "en-Emma")
        CacheManager.setToken(backend.store.issueToken(account))
        CacheManager.setIntroStep(IntroProcess.INTRO_FINISH)
        val home = launch(HomeActivity::class.java)
        val screen = home.window.decorView
        while (shadowOf(home).nextStartedActivity != null) Unit
        // A first-time learner's trial lesson comes with a guide over the learn tab; a touch closes it.
        waitUntil("the first-run guide") { screen.findViewById<View>(R.id.daily_lesson_mask_view).isShown }
        touch(screen, R.id.daily_lesson_mask_view)
        touch(screen, R.id.ai_tutor_cl)
        next(home, AiTutorChatActivity::class.java)
        touch(screen, R.id.rb_explore)
        touch(screen, R.id.free_talk_cl)
        next(home, ChatActivity::class.java)
        touch(screen, R.id.rb_review)
        touch(screen, R.id.smart_review_ll)
        touch(screen, R.id.rb_account)
        touch(screen, R.id.img_settings)
        next(home, SettingsActivity::class.java)
        // The learn tab has its own rb_home (its learn/plan switch): this is the tab bar's.
        touch(screen, home.binding.rbHome)
    }
}
