/*
 * Robolectric tests for the chat screen in its lesson modes and in call mode. The lesson tests
 * open the activity through the base class's rolePlay or open helpers with extras that name the
 * lesson, then check its title, overview dialogs, progress bar and where back or the settings
 * button leads. The three call-mode tests instead start a BackendStub, give CacheManager a token
 * and five chats left, launch free talk, and wait until the AI's greeting is in and aiSpeaking is
 * false before tapping the phone. ShadowMediaPlayer's media-info provider sets each player's
 * duration and preparation delay, which is how the call's voices are timed. Each call test stops
 * the backend in a finally block, so a failed wait still frees its port.
 */
package com.solravan.ai.feature.chat

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.PopupWindow
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.common.foundation.net.ApiManager
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.Microphone
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.OverViewItem
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.data.bean.TalkAboutItem
import com.solravan.ai.dialog.ChatCallPhoneDialog
import com.solravan.ai.dialog.LessonOverViewDialog
import com.solravan.ai.dialog.SceneOverViewDialog
import com.solravan.ai.dialog.TalkTimeFinishDialog
import com.solravan.ai.feature.audio.ForegroundService
import com.solravan.ai.feature.billing.GetPremiumDialog
import com.solravan.ai.feature.chat.setting.ChatSettingActivity
import com.solravan.ai.feature.lesson.LessonFinishActivity
import com.solravan.stub.BackendStub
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

import org.robolectric.shadows.ShadowToast

/**
 * The chat screen in its lesson modes. Here the backend does not answer (a closed local port), so every
 * request takes the app's error path; what the screen does on its own is checked.
 */
@RunWith(RobolectricTestRunner::class)
class ChatModesTest : ChatTestBase() {
    @Test
    fun rolePlayShowsItsSceneAndAsksBeforeLeavingALongTalk() {
        val activity = rolePlay()
        // The title bar shows the role play's name, and tapping it opens the scene's overview
        // dialog.
        assertEquals("At the airport", activity.binding.lessonTitleTv.text.toString())
        tap(activity.binding.lessonTitleTv)
        val scene = ShadowDialog.getLatestDialog() as SceneOverViewDialog
        assertEquals("You check in for a flight.", scene.binding.desTv.text.toString())
        scene.dismiss()

        type(activity, "One ticket, please")
        // Setting secondsElapsed directly stands for twenty seconds of talk without waiting; with
        // a typed line at twenty seconds back asks first, while the next test leaves at once after
        // five seconds and no line.
        activity.mCountUpUtil.secondsElapsed = 20
        activity.onBackPressed()
        // Running the main looper lets the back press post and show its dialog.
        idle()
        val finish = ShadowDialog.getLatestDialog() as TalkTimeFinishDialog
        tap(finish.binding.finishAction)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(LessonFinishActivity::class.java.name, started.component?.className)
        // The finish screen gets role_play_id 3, the id this role play was opened with, and the
        // chat closes itself.
        assertEquals(3, started.getIntExtra("role_play_id", -1))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun shortRolePlayTalkLeavesWithoutAsking() {
        val activity = rolePlay()
        activity.mCountUpUtil.secondsElapsed = 5
        activity.onBackPressed()
        idle()
        assertTrue(activity.isFinishing)
        // The is check is false for null too, so this holds whether no dialog was shown at all or
        // one of another kind.
        assertFalse(ShadowDialog.getLatestDialog() is TalkTimeFinishDialog)
    }

    @Test
    fun customLessonShowsItsTitleAndOverview() {
        // The overview goes in as a parcelable list extra, and the title tap shows it in a
        // LessonOverViewDialog.
        val overview = arrayListOf(OverViewItem(overviewName = "Order a coffee", sequence = 1))
        val activity = open(
            Intent(app, ChatActivity::class.java).putExtra("extra_custom_tutor_talk_uclId", 5L)
                .putExtra("extra_custom_tutor_talk_title", "Coffee shop").putExtra("chat_type", 14)
                .putParcelableArrayListExtra("extra_custom_tutor_talk_over_view", overview)
        )
        // The chat_type extra of 14 is read into the view model.
        assertEquals(14, activity.mViewModel.chatType)
        assertEquals("Coffee shop", activity.binding.lessonTitleTv.text.toString())
        tap(activity.binding.lessonTitleTv)
        assertTrue(ShadowDialog.getLatestDialog() is LessonOverViewDialog)
    }

    @Test
    fun dailyLessonShowsItsProgressAndOpensSettingsDirectly() {
        val activity = open(
            Intent(app, ChatActivity::class.java).putExtra("daily_lesson_id", 7).putExtra("streak_lesson_id", 70L)
                .putExtra("daily_lesson_title", "Ordering food").putExtra("chat_type", 5).putExtra("daily_lesson_progress", 40)
        )
        assertTrue(activity.mViewModel.isDialyLesson())
        assertEquals(View.VISIBLE, activity.binding.streakLessonProgressBar.visibility)
        // The daily_lesson_progress extra of 40 becomes the progress bar's targetProgress.
        assertEquals(40, activity.binding.streakLessonProgressBar.targetProgress)
        assertEquals("Ordering food", activity.binding.lessonTitleTv.text.toString())
        // Unlike free talk, the settings button here starts an activity at once, with no popup,
        // and passes daily_lesson_id 7 on.
        tap(activity.binding.ivSetting)
        val started = shadowOf(activity).nextStartedActivity
        assertNotNull(started)
        assertEquals(7, started.getIntExtra("daily_lesson_id", -1))
    }

    @Test
    fun callModeSendsTheLearnersRecognisedLineAndTheAiAnswersIt() {
        // This one talks with the backend stand-in. The call's service is bound as a device binds it, the
        // device's player plays each voice for a second, and the microphone is silent until the learner speaks.
        val backend = BackendStub.start()
        // A token and five chats left let the backend accept the greeting and chat requests.
        CacheManager.setToken("token-call")
        CacheManager.setChatLeftTimes(5)
        val service = Robolectric.buildService(ForegroundService::class.java).create()
        // The created service's binder is registered for the ForegroundService component, so the
        // app's bindService gets this real instance; it is destroyed in the finally block.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ForegroundService::class.java), service.get().onBind(Intent()))
        // Every player reports a duration of 1000 ms and prepares with no delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        Microphone.tone(0)
        try {
            val activity = launch(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("topic_id", 0).putExtra("from", "test"))
            // The call starts only once the greeting is in and no longer being spoken.
            waitUntil { activity.chatMessageAdapter.mDatas.any { it.isFromAi() } && !activity.mViewModel.aiSpeaking }
            tap(activity.binding.ivPhone)
            val call = ShadowDialog.getLatestDialog() as ChatCallPhoneDialog
            // The AI's greeting is spoken; then it is the learner's turn.
            waitUntil { call.binding.statusTv.text.toString() == app.getString(R.string.you_can_start_speaking) }
            Microphone.tone(2)
            waitUntil { activity.chatMessageAdapter.mDatas.any { it.isFromUser() && it.msgText == "I spoke for 2.0 seconds." } }
            // The last message must be the AI's reply quoting the learner's line, so the reply
            // came after the line was sent.
            waitUntil { activity.chatMessageAdapter.mDatas.last().let { it.isFromAi() && it.msgText.startsWith("You said: \"I spoke for 2.0 seconds.") } }
            // backend.bodies maps a path to the body it received; the !! fails the test if
            // chatByContext was never called.
            assertTrue(backend.bodies["api/aiTopic/v1.3/chatByContext"]!!.contains("I spoke for 2.0 seconds."))
        } finally {
            service.destroy()
            backend.stop()
        }
    }

    @Test
    fun hangingUpWhileTheAisVoiceStillLoadsClosesTheCallWhenTheToneEnds() {
        val backend = BackendStub.start()
        CacheManager.setToken("token-call")
        CacheManager.setChatLeftTimes(5)
        try {
            val activity = launch(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("topic_id", 0).putExtra("from", "test"))
            waitUntil { activity.chatMessageAdapter.mDatas.any { it.isFromAi() } && !activity.mViewModel.aiSpeaking }
            // The call's players (its voice's, then its tones'); what they open loads only when told.
            val players = mutableListOf<ShadowMediaPlayer>()
            // The listener is set only after the greeting, so the greeting's own players are not
            // in the list.
            ShadowMediaPlayer.setCreateListener { _, player -> players += player }
            // A preparation delay of -1 keeps each player in PREPARING until
            // invokePreparedListener is called.
            ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, -1) }
            tap(activity.binding.ivPhone)
            val call = ShadowDialog.getLatestDialog() as ChatCallPhoneDialog
            val voice = players[0]
            // The voice has been asked to load but has not finished.
            waitUntil { voice.state == ShadowMediaPlayer.State.PREPARING }
            // The hang-up tone loads at once and plays for a second; the voice finishes loading meanwhile.
            ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
            tap(call.binding.callUp)
            voice.invokePreparedListener()
            // Hanging up first and only then letting the voice finish loading, the dialog must
            // still close within 5000 ms, so a late voice does not hold the call open.
            waitUntil(5000) { !call.isShowing }
        } finally {
            backend.stop()
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun callModeShowsItsHangUpButtonInsideTheWindow() {
        val backend = BackendStub.start()
        CacheManager.setToken("token-call")
        CacheManager.setChatLeftTimes(5)
        // The tutor chosen at sign-up, whose picture the call screen shows.
        CacheManager.cacheSelectedRoles(Roles(id = 101, username = "Mia", headUrl = backend.baseUrl + "/files/img/mia.png"), false)
        try {
            val activity = launch(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("topic_id", 0).putExtra("from", "test"))
            waitUntil { activity.chatMessageAdapter.mDatas.any { it.isFromAi() } && !activity.mViewModel.aiSpeaking }
            tap(activity.binding.ivPhone)
            val call = ShadowDialog.getLatestDialog() as ChatCallPhoneDialog
            val window = call.window!!.decorView
            // Waits for the header image and for layout to settle, since a loaded image can change
            // the dialog's layout.
            waitUntil { call.binding.headerImg.drawable != null && !window.isLayoutRequested }
            val hangUp = IntArray(2).also { call.binding.callUp.getLocationOnScreen(it) }
            val top = IntArray(2).also { window.getLocationOnScreen(it) }
            // Compares screen coordinates: with the window at y 0 and 640 high, a button at y 600
            // and 56 high ends at 656 and fails.
            assertTrue("hang-up at y ${hangUp[1]}", hangUp[1] + call.binding.callUp.height <= top[1] + window.height)
            call.dismiss()
        } finally {
            backend.stop()
        }
    }
}
