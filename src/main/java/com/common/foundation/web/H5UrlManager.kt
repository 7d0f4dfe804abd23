/*
 * Holds the addresses used for the app's web pages and social links. The three page URLs are built
 * once, on first access to the object, by appending a relative path to the base. The social links
 * are compile-time constants.
 */
package com.common.foundation.web

import com.project.AppConstant

object H5UrlManager {

    /**
     * The base is read only when the object initializes. It must end with a slash, because the
     * paths below are appended without one.
     */
    private val BASE_H5_URL = AppConstant.getH5BaseUrl()

    /**
     * 隐私政策
     */
    val PRIVACY_URL = "${BASE_H5_URL}protocol/privacy.html"

    /**
     * 服务条款
     */
    val SERVICE_URL = "${BASE_H5_URL}protocol/service.html"

    /**
     * 订单中心
     */
    val ORDER_CENTER = "${BASE_H5_URL}order.html"

    /**
     * 邮箱
     */
    val EMAIL = "support@sampleapp.example"

    /**
     * Facebook
     */
    const val FACEBOOK_SHARE_URL = "https://www.facebook.com/sampleapp"


    /**
     * Instagram
     */
    const val INSTAGRAM_SHARE_URL = "https://www.instagram.com/sampleapp/"

    /**
     * Telegram free
     */
    const val TELEGRAM_FREE_URL = "https://t.me/sampleapp"

    /**
     * Telegram
     */
    const val TELEGRAM_SHARE_URL = "https://t.me/sampleapp"

    /**
     * TikTok
     */
    const val TIKTOK_SHARE_URL = "https://www.tiktok.com/@sampleapp"

}
