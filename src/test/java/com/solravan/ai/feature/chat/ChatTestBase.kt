package com.solravan.ai.feature.chat

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.PopupWindow
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.common.foundation.net.ApiManager
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.OverViewItem
import com.solravan.ai.data.bean.TalkAboutItem
import com.solravan.ai.dialog.ChatCallPhoneDialog
import com.solravan.ai.dialog.LessonOverViewDialog
import com.solravan.ai.dialog.SceneOverViewDialog
import com.solravan.ai.dialog.TalkTimeFinishDialog
import com.solravan.ai.feature.audio.ForegroundService
import com.solravan.ai.feature.billing.GetPremiumDialog
import com.solravan.ai.feature.chat.setting.ChatSettingActivity
import com.solravan.ai.feature.lesson.LessonFinishActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import org.robolectric.shadows.ShadowToast

/**
 * Helpers for the chat screen tests. Here the backend does not answer (a closed local port), so every
 * request takes the app's error path; what the screen does on its own is checked.
 */
abstract class ChatTestBase {

    protected val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        System.setProperty(ApiManager.API_BASE_PROPERTY, "http://127.0.0.1:9")
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    protected fun tap(view: View) {
        FastDoubleClickUtils.lastClickTime = -1_000_000L
        view.performClick()
        idle()
    }

    protected fun waitUntil(timeoutMs: Long = 8000, check: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
            Thread.sleep(20)
            idle()
        }
    }

    /** Opens the chat and waits until its opening request has failed. */
    protected fun open(intent: Intent): ChatActivity {
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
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
}
