package com.solravan.ai.feature.chat

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.net.ApiManager
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.R
import com.solravan.ai.feature.audio.AudioPlayManager
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Helpers for the chat screen tests. Unless a test starts the backend stand-in, the backend does not
 * answer (a closed local port), so every request takes the app's error path.
 */
abstract class ChatTestBase {

    protected val app: Application get() = RuntimeEnvironment.getApplication()

    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        System.setProperty(ApiManager.API_BASE_PROPERTY, "http://127.0.0.1:9")
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Frames come as the clock moves (see waitUntil), so a play button that spins while its
        // audio loads or plays is drawn once a frame, not over and over within one idle().
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun closeScreens() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        AudioPlayManager.release(true)
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Clicks [view] and lets the next frame come (a click that changes the layout holds the queue until then). */
    protected fun tap(view: View) {
        FastDoubleClickUtils.lastClickTime = -1_000_000L
        view.performClick()
        idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    /** Lets time pass, a frame at a time, until [check] holds. */
    protected fun waitUntil(timeoutMs: Long = 30000, state: () -> Any? = { "" }, check: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms ${state()}")
            Thread.sleep(16)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }

    /** Starts a screen; it is closed after the test. */
    protected fun <T : android.app.Activity> launch(cls: Class<T>, intent: Intent? = null): T {
        val controller = Robolectric.buildActivity(cls, intent)
        opened += controller
        return controller.setup().get()
    }

    /** Opens the chat and waits until its opening request has failed. */
    protected fun open(intent: Intent): ChatActivity {
        val activity = launch(ChatActivity::class.java, intent)
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.network_error) && !activity.mViewModel.aiSpeaking }
        return activity
    }

    protected fun freeTalk() = open(Intent(app, ChatActivity::class.java).putExtra("topic_id", 0).putExtra("from", "test"))

    protected fun rolePlay() = open(
        Intent(app, ChatActivity::class.java).putExtra("role_play_id", 3).putExtra("role_play_title", "At the airport")
            .putExtra("role_play_title_tip", "You check in for a flight.").putExtra("from", "test")
    )

    protected fun type(activity: ChatActivity, text: String) {
        tap(activity.binding.ivKeyboard)
        activity.binding.etInput.setText(text)
        tap(activity.binding.ivSend)
        waitUntil { activity.chatMessageAdapter.mDatas.any { it.isFromUser() && it.msgText == text } }
    }

    /** Lays a list out tall enough for all its rows and returns the row at [position]. */
    protected fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
