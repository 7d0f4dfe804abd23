package com.common.foundation.net

import com.solravan.ai.BuildConfig
import com.solravan.ai.cahce.CacheManager
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the HTTP clients and the Retrofit ApiService of the app's backend.
 *
 * The backend is BuildConfig.API_BASE_HOST. When the system property [API_BASE_PROPERTY] is set
 * (e.g. -Dsolravan.api.base=http://127.0.0.1:8080), it replaces the scheme and host of every
 * backend address: the API, the server-sent events, the web socket, text-to-speech and the H5
 * pages (see [resolveHost]).
 */
class ApiManager private constructor() {

    companion object {
        const val API_BASE_PROPERTY = "solravan.api.base"
        private const val HEADER_TOKEN = "token"

        @get:JvmName("instance")
        val instance: ApiManager by lazy { ApiManager() }

        @JvmStatic
        fun getInstance(): ApiManager = instance

        /** The API base address, ending with "/". */
        val BASE_URL: String
            get() = resolveHost(BuildConfig.API_BASE_HOST)

        /**
         * Replaces the scheme and host of [url] with those of the [API_BASE_PROPERTY] setting and
         * keeps its path, so "https://api.app.example/" becomes "http://127.0.0.1:8080/". A ws://
         * or wss:// url gets ws:// or wss:// matching the setting's http or https. Without the
         * setting the url is returned unchanged.
         */
        fun resolveHost(url: String): String {
            val base = System.getProperty(API_BASE_PROPERTY)?.trim()?.trimEnd('/')
            if (base.isNullOrEmpty()) return url
            val hostStart = url.indexOf("://").let { if (it < 0) 0 else it + 3 }
            val path = url.indexOf('/', hostStart).let { if (it < 0) "" else url.substring(it) }
            val target = if (url.startsWith("ws")) base.replaceFirst("http", "ws") else base
            return target + path
        }
    }

    /** Sends the signed-in user's token with every request. */
    private val tokenInterceptor = Interceptor { chain ->
        val token = CacheManager.getToken()
        val request = if (token.isEmpty()) chain.request()
        else chain.request().newBuilder().header(HEADER_TOKEN, token).build()
        chain.proceed(request)
    }

    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .addInterceptor(tokenInterceptor)
        .build()

    /** For the long-lived connections: the tutor's event stream and the audio web socket. */
    val mSseOkHttpClient: OkHttpClient = okHttpClient.newBuilder()
        .readTimeout(0, TimeUnit.SECONDS)
        .build()

    private var apiService: ApiService? = null
    private var apiServiceBaseUrl: String? = null

    /**
     * The service is rebuilt when the base address changed since the last call, so a changed
     * setting takes effect on the next request.
     */
    @Synchronized
    fun getApiDefaultService(): ApiService {
        val baseUrl = BASE_URL
        val service = apiService
        if (service != null && baseUrl == apiServiceBaseUrl) return service
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
            .also {
                apiService = it
                apiServiceBaseUrl = baseUrl
            }
    }
}
