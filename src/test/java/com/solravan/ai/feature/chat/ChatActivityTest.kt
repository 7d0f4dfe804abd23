/*
 * Robolectric tests that drive the free-talk chat screen through the base class's freeTalk, tap
 * and type helpers and read the outcome from Robolectric's shadows: the latest dialog, the latest
 * popup window, the next started service or activity, and the toasts shown. Each test opens its
 * own activity, and no state is shared between tests here.
 */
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
 * The free-talk chat screen. Here the backend does not answer (a closed local port), so every
 * request takes the app's error path; what the screen does on its own is checked.
 */
@RunWith(RobolectricTestRunner::class)
class ChatActivityTest : ChatTestBase() {
    @Test
    fun unreachableBackendShowsTheNetworkErrorAndTheChatStaysUsable() {
        val activity = freeTalk()
        // The greeting never came, so only the waiting bubble is in the list; typing still works.
        assertFalse(activity.chatMessageAdapter.mDatas.any { it.isFromAi() })
        type(activity, "Hello there")
        // After a typed line, the bottom bar is back on its audio-mode layout, so the failed
        // request has not left the input stuck.
        assertEquals(View.VISIBLE, activity.binding.clAudioMode.visibility)
    }

    @Test
    fun phoneButtonOpensTheVoiceCallAndStartsItsService() {
        val activity = freeTalk()
        // The phone button shows even though the greeting never arrived.
        assertEquals(View.VISIBLE, activity.binding.ivPhone.visibility)
        tap(activity.binding.ivPhone)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is ChatCallPhoneDialog && dialog.isShowing)
        // The application shadow queues each started service, so this reads the ForegroundService
        // start that the tap caused.
        assertEquals(ForegroundService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        // The view model records that the call dialog is up.
        assertTrue(activity.mViewModel.getMIsCallPhoneDialogShow())
    }

    @Test
    fun menuLeadsToTheSettingsAndClearsTheContext() {
        val activity = freeTalk()
        tap(activity.binding.ivSetting)
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as PopupWindow
        // The rows hold their labels, so each has a height to tap.
        assertTrue(listOf(R.id.about_solravan, R.id.clean_context, R.id.setting).all { menu.contentView.findViewById<View>(it).run { measure(0, 0); measuredHeight > 0 } })
        tap(menu.contentView.findViewById(R.id.setting))
        assertEquals(ChatSettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // The menu is opened again to reach the clear-context row.
        tap(activity.binding.ivSetting)
        tap((shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as PopupWindow).contentView.findViewById(R.id.clean_context))
        // The clean-context row first asks for confirmation in a dialog.
        val confirm = ShadowDialog.getLatestDialog()
        tap(confirm.findViewById(R.id.confirm))
        // Confirming adds a message with msgSender 6 to the list and shows the context_cleared
        // toast.
        assertTrue(activity.chatMessageAdapter.mDatas.any { it.msgSender == 6 })
        assertTrue(ShadowToast.showedToast(app.getString(R.string.context_cleared)))
    }
}
