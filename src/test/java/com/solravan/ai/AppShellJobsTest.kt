/*
 * Checks jobs that run across the whole app against a MockWebServer: the push token, the Firebase
 * push notification, Branch session uploads, invite-code binding, the rating dialog and analytics
 * events. setUp clears in-memory singletons, starts the server, points the API base property at it
 * and fixes the device's ANDROID_ID, so what the app sends can be read and checked. The dispatcher
 * answers the invite-binding path with whatever bindAnswer holds at that moment and every other
 * path with a plain success. Tests read the app's requests through takeRequest, which waits for
 * one path and drops the requests it passes over.
 */
package com.solravan.ai

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.common.foundation.net.ApiManager
import com.facebook.internal.FacebookInitProvider
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.InviteCodeRsp
import com.solravan.ai.feature.about.FeedbackActivity
import com.solravan.ai.feature.branch.NetWorkManager
import com.solravan.ai.feature.login.Intro3Activity
import com.solravan.ai.feature.login.SplashActivity
import com.solravan.ai.feature.push.MyFirebaseMessagingService
import com.solravan.ai.feature.streak.StreakViewModel
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration
import java.util.concurrent.TimeUnit

/** App-wide jobs: the push token, Branch attribution and invite codes, the rating request, analytics events. */
@RunWith(RobolectricTestRunner::class)
class AppShellJobsTest {
    private val server = MockWebServer()
    /**
     * Read at dispatch time, so a test can swap in another answer before the bind request goes
     * out; the default carries plus 24, which inviteCodeFromBranchLinkIsBoundOnce expects back.
     */
    private var bindAnswer = "{\"errCode\":0,\"data\":{\"flag\":1,\"type\":2,\"plus\":24}}"
    /**
     * A getter, not a stored value, because Robolectric gives each test a new application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun setUp() {
        // Runs first, so cached users, tokens and flags from an earlier test cannot change where
        // this test's requests go or what they carry.
        AppProcess.restart()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when (request.path) {
                "/api/user/bindInviteCode" -> MockResponse().setBody(bindAnswer)
                else -> MockResponse().setBody("{\"errCode\":0,\"data\":true}")
            }
        }
        server.start()
        // The app is pointed at this server before any screen or call runs, so every request in
        // the test reaches the dispatcher.
        System.setProperty(ApiManager.API_BASE_PROPERTY, server.url("/").toString())
        // A fixed ANDROID_ID lets firstLaunchUploadsBranchSessionWithTheDevice check each upload's
        // "id" field.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-42")
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiManager.API_BASE_PROPERTY)
        server.shutdown()
    }

    /**
     * Waits at most 5 seconds for each request and throws AssertionError if none comes. Requests
     * to other paths are taken and dropped, so a later call cannot find them.
     */
    private fun takeRequest(path: String): RecordedRequest {
        while (true) {
            val request = server.takeRequest(5, TimeUnit.SECONDS) ?: throw AssertionError("no request to $path")
            if (request.path == path) return request
        }
    }

    @Test
    fun newPushTokenIsSaved() {
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("fcm-token-1")
        // Moves the main looper's clock 5 seconds ahead, running the tasks due in that span,
        // before the saved token is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals("fcm-token-1", CacheManager.getFcmToken())
    }

    @Test
    fun aPushWithANotificationIsShownAndItsTapOpensTheApp() {
        // The service the manifest registers for Firebase's messages receives one.
        val registered = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        // The service class comes from the manifest's MESSAGING_EVENT registration; single() fails
        // unless exactly one service is registered.
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(registered.single().serviceInfo.name) as Class<FirebaseMessagingService>).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1"); putString("gcm.n.title", "Your streak"); putString("gcm.n.body", "Keep it going today")
        }))
        // single() also checks that the message posted exactly one notification.
        val posted = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Your streak", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(SplashActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component?.className)
    }

    @Test
    fun firstLaunchUploadsBranchSessionWithTheDevice() {
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // Splash reports the device once by itself and once with the session's parameters.
        val uploads = List(2) { JSONObject(takeRequest("/api/log/setHardwareOrBranch").body.readUtf8()) }
        // Two uploads are taken from the same path; the first to arrive is not assumed to be the
        // one with the session.
        assertTrue(uploads.all { it.getString("id") == "device-42" })
        val session = uploads.single { it.has("branch") }
        // The session's parameters arrive as a JSON string inside the body, so they are parsed a
        // second time.
        assertTrue(JSONObject(session.getString("branch")).getBoolean("+is_first_session"))
        assertTrue(CacheManager.getIsFirstSession())
    }

    /** Binds the link's code; waits up to [waitMillis] for the answer to be shown. */
    private fun bindInviteCodeFromBranchLink(waitMillis: Long = 30_000): InviteCodeRsp? {
        // Caches the link as a first session; the code sent on bind is the URL's last path
        // segment, here AB12CD.
        NetWorkManager.uploadBranchInfo(
            JSONObject().put("+is_first_session", true).put("\$canonical_url", "https://share.example/invite/AB12CD")
        )
        var shown: InviteCodeRsp? = null
        NetWorkManager.bindInviteCode { shown = it }
        assertEquals("AB12CD", JSONObject(takeRequest("/api/user/bindInviteCode").body.readUtf8()).getString("otherInviteCode"))
        val deadline = System.currentTimeMillis() + waitMillis
        // The answer comes back from another thread and is handed to the main looper, so the loop
        // runs posted tasks and sleeps until the callback fires or the deadline passes, in which
        // case null is returned.
        while (shown == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return shown
    }

    @Test
    fun inviteCodeFromBranchLinkIsBoundOnce() {
        assertEquals(24, bindInviteCodeFromBranchLink()?.plus)
        // Bound codes are forgotten, so the next check binds nothing.
        assertEquals("", CacheManager.getCanonicalUrl())
        assertFalse(CacheManager.getIsFirstSession())
    }

    @Test
    fun refusedInviteCodeIsKeptForTheNextCheck() {
        // An error body with no data, so no answer should be shown.
        bindAnswer = "{\"errCode\":80820001,\"message\":\"refused\"}"
        // The wait is cut to 2 seconds because null is the expected result.
        assertNull(bindInviteCodeFromBranchLink(waitMillis = 2000))
        assertEquals("https://share.example/invite/AB12CD", CacheManager.getCanonicalUrl())
        assertTrue(CacheManager.getIsFirstSession())
    }

    @Test
    fun ratingDialogRecordsEachChoice() {
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        val activity = Robolectric.buildActivity(Intro3Activity::class.java).setup().get()
        // The view model is bound to the activity's lifecycleScope before AppRate is given it.
        val streakViewModel = ViewModelProvider(activity)[StreakViewModel::class.java].apply { bind(activity.lifecycleScope) }

        // The 3 passed here is sent back as "type" in the upload; loveIt records a like and sends
        // userAppRate 1.
        AppRate(activity, streakViewModel, 3).showDialog().binding.loveIt.performClick()
        assertTrue(CacheManager.isAppRateLike())
        val liked = JSONObject(takeRequest("/api/user/setAppRateRequiredInfo").body.readUtf8())
        assertEquals(1, liked.getInt("userAppRate"))
        assertEquals(3, liked.getInt("type"))

        // A user who wants improvements is sent to the feedback screen instead (taps closer than
        // 800 ms apart count as one).
        Thread.sleep(900)
        // A new dialog, because the first one is used up by its choice.
        AppRate(activity, streakViewModel, 3).showDialog().binding.improvement.performClick()
        assertEquals(0, JSONObject(takeRequest("/api/user/setAppRateRequiredInfo").body.readUtf8()).getInt("userAppRate"))
        assertEquals(FeedbackActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun screenEventsReachAnalyticsWithTheUser() {
        CacheManager.setUser(
            com.google.gson.Gson().fromJson("{\"id\":7,\"vipType\":\"\"}", com.solravan.ai.data.bean.User::class.java), false
        )
        // Clears earlier logs, so only events from this activity's start are searched.
        ShadowLog.clear()
        assertNotNull(Robolectric.buildActivity(Intro3Activity::class.java).setup().get())
        val events = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        // An event matches when its message starts with the screen name and carries the user id
        // set above.
        assertTrue(events.toString(), events.any { it.startsWith("Login_Page ") && it.contains("id=7") })
    }
}
