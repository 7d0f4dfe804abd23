/*
 * Object handed to the WebView JavaScript bridge for web page scripts. Only baseInfo carries
 * @JavascriptInterface, so it is the single member a page can call, and it returns an empty JSON
 * object. The companion holds fixed action names and a log tag as string constants.
 */
package com.common.foundation.web

import android.webkit.JavascriptInterface
import java.lang.ref.WeakReference
import org.json.JSONObject

class JsInterface(val fragment: WebViewFragment) {

    private val mRef: WeakReference<WebViewFragment> = WeakReference(fragment)

    @get:JavascriptInterface
    val baseInfo: String
        get() {
            // A new empty object is built on each call, so scripts always receive "{}".
            return JSONObject().toString()
        }

    companion object {

        const val DEBUG = false

        const val TAG: String = "WebViewFragment"

        const val SHOW: String = "show"

        const val HIDE: String = "hide"

        const val FINISH: String = "finish"

        const val DEEPLINK: String = "deeplink"

        const val ON_TRACK_EVENT: String = "onTrackEvent"

        const val LOADING: String = "loading"

        const val SKIP_TO: String = "skip_to"

        const val INVALID_TOKEN: String = "invalid_token"

        const val EMAIL: String = "email"

        const val BACK_PRESSED: String = "back_pressed"

        const val OPEN_OUT_BROWSER: String = "open_outside_browser"

        const val SHOW_CONVERSATIONS: String = "show_conversations"

        const val TEL: String = "tel"

        const val UPLOAD_BIG_DATA = "upload_big_data"

        const val UPLOAD_BIG_DATA_RESULT = "upload_big_data_result"

    }

}
