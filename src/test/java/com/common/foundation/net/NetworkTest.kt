/*
 * Runs the app's Retrofit service and BaseViewModel.launch against a MockWebServer on localhost.
 * setUp points the API_BASE_PROPERTY system property at the server before each test. tearDown
 * restores the value read when the instance was created, so every address derived from the
 * property follows the server's port. Tests enqueue canned responses and start requests, then
 * await pumps the main looper until the returned Job completes. Finally they check the recorded
 * request, the error callbacks, the saved token, the started activity and the toast.
 */
package com.common.foundation.net

import android.os.Looper
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.common.foundation.net.di.NetWorkModule
import com.project.AppConstant
import com.solravan.ai.BuildConfig
import com.solravan.ai.R
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.LoginReq
import com.solravan.ai.databinding.LayoutToastViewBinding
import com.solravan.ai.feature.GeneralRepository
import com.solravan.ai.feature.login.Intro3Activity
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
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
import org.robolectric.shadows.ShadowToast

/**
 * The app's Retrofit service (NetWorkModule) against a local server named by the
 * solravan.api.base setting, the error path of BaseViewModel.launch and its podcast requests.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    private val server = MockWebServer()
    private lateinit var base: String
    /**
     * Read at construction, before setUp overwrites it, so that tearDown can put it back or clear
     * it.
     */
    private val previousBase: String? = System.getProperty(ApiManager.API_BASE_PROPERTY)

    @Before
    fun setUp() {
        server.start()
        base = "http://127.0.0.1:${server.port}"
        // Set before any NetWorkModule builds a service, because the base URL follows this
        // property.
        System.setProperty(ApiManager.API_BASE_PROPERTY, base)
    }

    @After
    fun tearDown() {
        restore(previousBase)
        // Wrapped in runCatching because failedRequestsTakeTheErrorPath has already shut the
        // server down.
        runCatching { server.shutdown() }
    }

    @Test
    fun serviceReachesTheConfiguredServerWithTheSavedToken() {
        CacheManager.setToken("token-1")
        server.enqueue(MockResponse().setBody("""{"errCode":0,"message":"ok","data":{"token":"token-2","user":{}}}"""))

        // runBlocking is needed because login is a suspend call.
        val response = runBlocking { NetWorkModule().provideApiService().login(LoginReq("a@b.example", "secret")) }

        // Blocks until the server has recorded the request.
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("/api/user/login", request.path)
        // The saved token is sent in a header named "token".
        assertEquals("token-1", request.getHeader("token"))
        assertTrue(request.body.readUtf8().contains("\"email\":\"a@b.example\""))
        assertTrue(response.isSuccess())
        assertEquals("token-2", response.data?.token)
    }

    @Test
    fun everyBackendAddressFollowsTheSetting() {
        val local = "127.0.0.1:${server.port}"
        assertEquals("http://$local/", ApiManager.BASE_URL)
        assertEquals("http://$local/", AppConstant.getH5BaseUrl())
        assertEquals("http://$local/v1/t2a_v2", AppConstant.getMimiMaxUrl())
        assertEquals("ws://$local/api/ws/ai/audio/stream/binary", AppConstant.webSocketUrl)

        // With the property cleared, the addresses fall back to the BuildConfig hosts.
        System.clearProperty(ApiManager.API_BASE_PROPERTY)
        assertEquals(BuildConfig.API_BASE_HOST, ApiManager.BASE_URL)
        assertEquals(BuildConfig.WEBSOCKER_BASE_HOST, AppConstant.getWebSocketUrl())
    }

    @Test
    fun failedRequestsTakeTheErrorPath() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // bind gives launch the activity's lifecycle scope to run in.
        val viewModel = BaseViewModel().apply { bind(activity.lifecycleScope) }
        val errors = ArrayList<BaseResponse<*>>()
        var completed = 0
        fun request() = viewModel.launch(
            { NetWorkModule().provideApiService().productList() },
            onError = { errors.add(it) },
            onComplete = { completed++ })

        // A server error keeps its HTTP code.
        server.enqueue(MockResponse().setResponseCode(500))
        await(request())
        // For an HTTP error response, errCode carries the status code.
        assertEquals(500, errors.last().errCode)

        // A refused token sends the user back to the welcome screen, signed out.
        CacheManager.setToken("expired")
        server.enqueue(MockResponse().setResponseCode(401))
        await(request())
        assertTrue(errors.last().isInvalidToken)
        // The 401 clears the saved token to an empty string.
        assertEquals("", CacheManager.getToken())
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intro3Activity::class.java.name, started.component?.className)

        // No answer at all: the network code, which Result2 reads as an IOException, and the
        // network message for the user.
        server.shutdown()
        // With the server shut down, the request cannot connect, which exercises the no-response
        // path.
        await(request())
        assertEquals(ApiExceptionHandler.CODE_NETWORK, errors.last().errCode)
        assertEquals(ResultType.IOException, Result2.baseResponse2Result2(errors.last()).type)
        val toast: Toast = ShadowToast.getLatestToast()
        assertEquals(activity.getString(R.string.network_error),
            LayoutToastViewBinding.bind(toast.view!!).tvToastText.text.toString())
        // onComplete ran after each of the three requests, failed ones included.
        assertEquals(3, completed)
    }

    @Test
    fun podcastQuestionsLoadWhileItsScriptIsLoading() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = BaseViewModel().apply {
            bind(activity.lifecycleScope)
            generalRepository = GeneralRepository(NetWorkModule().provideApiService())
        }
        // One body answers both requests, each reading its own fields.
        val body = """{"errCode":0,"message":"ok","data":{"summary":"Welcome","questions":[{"questionName":"Why?"}]}}"""
        // Two identical responses for the two requests, so the order in which they are served does
        // not matter.
        repeat(2) { server.enqueue(MockResponse().setBody(body)) }

        val script = viewModel.getPodLessonInfo(18, false)
        // Started before the first request is awaited, so both requests are in flight together.
        val questions = viewModel.getPodQuestionList(18, false)
        await(script)
        await(questions)
        assertEquals(2, server.requestCount)
        assertEquals("Welcome", viewModel.mPodLessonInfoRsp?.summary)
        assertEquals("Why?", viewModel.mPodQuestionRsp?.questions?.single()?.questionName)
    }

    private fun restore(value: String?) {
        if (value == null) System.clearProperty(ApiManager.API_BASE_PROPERTY)
        else System.setProperty(ApiManager.API_BASE_PROPERTY, value)
    }

    /**
     * Polls rather than joins, because launch's callbacks are posted to Robolectric's paused main
     * looper, which runs only when idled. The 5 ms sleeps give the network thread time to work,
     * and the loop gives up after 30 s.
     */
    private fun await(job: Job) {
        val end = System.currentTimeMillis() + 30_000
        while (!job.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // One more idle delivers callbacks posted as the job finished; the assert fails the test
        // if the deadline passed first.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(job.isCompleted)
    }
}
