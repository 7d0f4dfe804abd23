/*
 * STAND-IN for the app's own backend, which can't be had here: the REST API (ApiService under
 * BuildConfig.API_BASE_HOST), the AI tutor's server-sent event stream
 * (api/proxy/ai/chat/completions/stream), the text-to-speech web socket
 * (BuildConfig.WEBSOCKER_BASE_HOST: /api/ws/ai/audio/stream/binary), the text-to-speech URL
 * (BuildConfig.API_MIMIMAX_URL: /v1/t2a_v2) and the H5 pages (BuildConfig.H5_BASE_HOST).
 *
 * A small HTTP server on 127.0.0.1 (OkHttp's MockWebServer with a Dispatcher), started in the
 * same JVM as the tests or the start command, on a free port. The app is pointed at it through
 * the system property solravan.api.base (ApiManager.API_BASE_PROPERTY). Every answer is computed
 * from the request and from what earlier requests stored in memory (accounts, profile, saved
 * words, role plays, lessons, chat messages, plans, streak, league, battery); the JSON shape of
 * each answer's data comes from the type that ApiService declares for it. Nothing is read from
 * files. Subscriptions are always unpaid unless a test calls setPaid(true).
 */
package com.solravan.stub

import com.common.foundation.net.ApiManager
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.rules.ExternalResource
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/** A refused request: the envelope carries [code] (errCode) and [message]. */
class Refused(val code: Int, message: String, val data: Any? = null) : RuntimeException(message)

class BackendStub private constructor() {
    private val server = MockWebServer()
    private var previousBase: String? = null

    /** The server's memory: accounts, their tokens and everything they stored. */
    val store = Store()

    /** Every request served, in order: "METHOD path" (path without query). */
    val requests: MutableList<String> = CopyOnWriteArrayList()

    /** The bodies of the requests served, by path (the last one wins). */
    val bodies: MutableMap<String, String> = ConcurrentHashMap()

    /** What the app reported through saveClientException (its own error log). */
    val clientReports: MutableList<String> = CopyOnWriteArrayList()

    private val failures = ConcurrentHashMap<String, Refused>()
    private val httpFailures = ConcurrentHashMap<String, Int>()

    /** The base address the app is pointed at, e.g. http://127.0.0.1:41234 (no trailing /). */
    val baseUrl: String get() = "http://127.0.0.1:${server.port}"

    /**
     * Makes [path] (e.g. "api/user/login") answer with [errCode] in the envelope until [clearFailures].
     */
    fun fail(path: String, errCode: Int, message: String = "refused by the backend stand-in") {
        failures[path.trimStart('/')] = Refused(errCode, message)
    }

    /** Makes [path] answer with the HTTP status [code] (e.g. 401 token refused, 500). */
    fun failHttp(path: String, code: Int) {
        httpFailures[path.trimStart('/')] = code
    }

    fun clearFailures() {
        failures.clear(); httpFailures.clear()
    }

    /** Paid (VIP) or unpaid for every account, now and later. Unpaid unless a test sets it. */
    fun setPaid(paid: Boolean) = store.setPaid(paid)

    /** A gift code (exchangeCDKey) that redeems once for [productId]. None exists unless a test adds it. */
    fun addGiftCode(code: String, productId: String = "year") {
        store.giftCodes[code] = productId
    }

    /** A coupon (exchangePCode) that can be used once. None exists unless a test adds it. */
    fun addCoupon(code: String) {
        store.coupons[code] = false
    }

    /** The verification code "mailed" to [email] by sendEmailVerifyCode / sendEmailVCodeResetPwd. */
    fun sentCode(email: String): String? = store.mailbox[email.lowercase()]

    /** Count of requests to [path]. */
    fun count(path: String): Int = requests.count { it.substringAfter(' ') == path.trimStart('/') }

    fun stop() {
        runCatching { server.shutdown() }
        if (previousBase == null) System.clearProperty(ApiManager.API_BASE_PROPERTY)
        else System.setProperty(ApiManager.API_BASE_PROPERTY, previousBase!!)
        if (running === this) running = null
    }

    private fun dispatch(request: RecordedRequest): MockResponse = synchronized(store) {
        val call = Call(this, request)
        requests.add("${request.method} ${call.path}")
        if (call.text.isNotEmpty()) bodies[call.path] = call.text
        httpFailures[call.path]?.let { return MockResponse().setResponseCode(it) }
        return try {
            Media.serve(call) ?: answer(call)
        } catch (e: Refused) {
            envelope(e.code, e.message, e.data?.let { Shapes.json(it) })
        } catch (e: Unauthorized) {
            MockResponse().setResponseCode(401)
        } catch (e: Exception) {
            e.printStackTrace()
            MockResponse().setResponseCode(500).setBody(e.toString())
        }
    }

    private fun answer(call: Call): MockResponse {
        val declared = Shapes.declared(call.path)
        if (declared == null && !call.path.startsWith("api/")) return Media.page(call)
        if (declared == null) return MockResponse().setResponseCode(404)
        val handler = Routes.table[call.path]
        if (call.path !in Routes.open) call.user // a refused token answers 401 before anything else
        failures[call.path]?.let { throw it }
        val value = handler?.invoke(call)
        return envelope(0, "success", Shapes.shape(declared, value))
    }

    internal fun envelope(code: Int, message: String?, data: JsonElement?): MockResponse {
        val o = JsonObject()
        o.addProperty("errCode", code)
        o.addProperty("message", message)
        if (data != null) o.add("data", data)
        // Answers take a round trip's time, as on a device: a screen that asks before it listens
        // (its collector starts after the request) is not answered before it listens.
        return MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(o.toString())
            .setHeadersDelay(LATENCY_MS, TimeUnit.MILLISECONDS)
    }

    companion object {
        private const val LATENCY_MS = 50L

        @Volatile
        var running: BackendStub? = null
            private set

        /**
         * Starts a fresh stand-in on a free port of 127.0.0.1 and points the app at it
         * (System property solravan.api.base); stop() restores the property's earlier value.
         */
        @JvmStatic
        fun start(): BackendStub {
            val stub = BackendStub()
            stub.server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = stub.dispatch(request)
            }
            stub.server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
            stub.previousBase = System.getProperty(ApiManager.API_BASE_PROPERTY)
            System.setProperty(ApiManager.API_BASE_PROPERTY, stub.baseUrl)
            running = stub
            return stub
        }
    }

    /** A JUnit rule: `@get:Rule val backend = BackendStub.Rule()`, then `backend.stub`. */
    class Rule : ExternalResource() {
        lateinit var stub: BackendStub
        override fun before() {
            stub = start()
        }

        override fun after() = stub.stop()
    }
}
