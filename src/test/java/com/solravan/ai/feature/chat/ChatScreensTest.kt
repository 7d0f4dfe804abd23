package com.solravan.ai.feature.chat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.robolectric.RuntimeEnvironment
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.db.AppDatabase
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.chat.setting.ChatSettingActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The first-run guide, the chat settings and the free talk at the start command's size.
 */
@RunWith(RobolectricTestRunner::class)
class ChatScreensTest {
    private lateinit var backend: BackendStub
    private var guide: ActivityController<ChatGuideActivity>? = null
    private var chat: ActivityController<ChatActivity>? = null

    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = BackendStub.start()
        // Frames come as the clock moves (see waitUntil), so a play button spinning while its audio
        // loads is drawn once a frame rather than over and over within one idle().
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        guide?.pause()?.stop()?.destroy()
        chat?.pause()?.stop()?.destroy()
        AudioPlayManager.release(true)
        backend.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Clicks [view] and lets the next frame come (a click that changes the layout holds the queue until then). */
    private fun tap(view: View) {
        FastDoubleClickUtils.lastClickTime = -1_000_000L
        view.performClick()
        idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    /** Lays the list out and gathers the texts it shows. */
    private fun shownTexts(root: View): List<String> {
        root.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 1080, 2200)
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.visibility == View.VISIBLE) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return texts
    }

    /** Lets time pass a frame at a time until [check] holds. */
    private fun waitUntil(timeoutMs: Long = 30000, check: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
            Thread.sleep(16)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }

    @Test
    fun guideOpensWithTheWelcomeOfItsOwnText() {
        guide = Robolectric.buildActivity(ChatGuideActivity::class.java).setup()
        val activity = guide!!.get()
        waitUntil { shownTexts(activity.binding.recyclerView).any { it == "Hi! Welcome to SolraVan." } }
        // The guide hides the input bar until its script reaches the speaking step.
        assertEquals(View.GONE, activity.binding.clBottom.visibility)
    }

    /** Where [view] lies in its window. */
    private fun inWindow(view: View): Rect {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun freeTalkShowsTheGreetingAndBothAnswersInsideTheWindow() {
        CacheManager.setToken("token-screens")
        CacheManager.setChatLeftTimes(5)
        AppDatabase.getInstance(app).clearAllTables()
        chat = Robolectric.buildActivity(ChatActivity::class.java,
            Intent(app, ChatActivity::class.java).putExtra("topic_id", 0).putExtra("from", "test")).setup()
        val activity = chat!!.get()
        val messages = activity.chatMessageAdapter.mDatas
        waitUntil { messages.any { it.isFromAi() } && !activity.mViewModel.aiSpeaking }
        tap(activity.binding.ivKeyboard)
        activity.binding.etInput.setText("I like green tea")
        tap(activity.binding.ivSend)
        // The greeting, the learner's answer and the AI's answer each lie in the list, between the
        // title bar and the bottom bar, inside the window.
        val root = activity.window.decorView
        waitUntil {
            root.measure(View.MeasureSpec.makeMeasureSpec(root.resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.resources.displayMetrics.heightPixels, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, root.measuredWidth, root.measuredHeight)
            val list = inWindow(activity.binding.recyclerView)
            val said = messages.filter { it.isFromAi() || it.isFromUser() }
            said.size == 3 && said.last().isFromAi() && inWindow(activity.binding.clBottom).top >= list.bottom &&
                Rect(0, 0, root.width, root.height).contains(inWindow(activity.binding.clBottom)) &&
                said.all { m -> activity.binding.recyclerView.findViewHolderForAdapterPosition(messages.indexOf(m))?.itemView?.let { list.contains(inWindow(it)) } == true }
        }
    }

    @Test
    fun settingsSaveEachSwitchAndTellTheOpenChat() {
        val told = mutableListOf<String>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                told += intent.action!!
            }
        }, IntentFilter().apply {
            addAction(ChatBaseActivity.ACTION_AUTO_BLUR)
            addAction(ChatBaseActivity.ACTION_AUTO_ROMAJI)
        })
        // The tutor chat's own translation switch was turned off there.
        CacheManager.setShowTranslateTutor(false)
        val intent = Intent(app, ChatSettingActivity::class.java).putExtra(ChatSettingActivity.KEY_CHAT_TYPE, 1)
        val activity = Robolectric.buildActivity(ChatSettingActivity::class.java, intent).setup().get()

        assertFalse(activity.binding.switchAutoBlur.isChecked)
        tap(activity.binding.switchAutoBlur)
        assertTrue(CacheManager.isAutoBlur())

        tap(activity.binding.switchShowTranslate)
        // Free talk (type 1) keeps its translation switch apart from the tutor's and the lessons'.
        assertTrue(CacheManager.isShowTranslateAll())
        assertFalse(CacheManager.isShowTranslateTutor())

        tap(activity.binding.switchAutoRomaji)
        assertEquals(listOf(ChatBaseActivity.ACTION_AUTO_BLUR, ChatBaseActivity.ACTION_AUTO_ROMAJI), told)

        // Auto-play is on until switched off, and the chat reads the switch.
        assertTrue(activity.binding.switchAutoPlay.isChecked)
        tap(activity.binding.switchAutoPlay)
        assertFalse(CacheManager.isAutoPlay())
        tap(activity.binding.switchAutoPlay)
        assertTrue(CacheManager.isAutoPlay())
    }
}
