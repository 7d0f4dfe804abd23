package com.project

import com.common.foundation.net.ApiManager
import com.solravan.ai.BuildConfig

/**
 * The backend addresses that are not Retrofit's. Each is read from BuildConfig when asked for and
 * follows ApiManager's setting (system property "solravan.api.base") when it is set.
 */
object AppConstant {

    fun getH5BaseUrl(): String = ApiManager.resolveHost(BuildConfig.H5_BASE_HOST)

    fun getMimiMaxUrl(): String = ApiManager.resolveHost(BuildConfig.API_MIMIMAX_URL)

    fun getWebSocketUrl(): String = ApiManager.resolveHost(BuildConfig.WEBSOCKER_BASE_HOST)

    @get:JvmName("webSocketUrl")
    val webSocketUrl: String
        get() = getWebSocketUrl()
}
