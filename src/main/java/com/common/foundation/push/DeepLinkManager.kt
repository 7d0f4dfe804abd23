/*
 * Keeps one pending link and a login flag: cacheUri replaces both, and doHandleUri runs and then
 * clears the link only when the flag is false.
 */
package com.common.foundation.push

object DeepLinkManager {
    const val DEEPLINK_DISPATCH_PREFIX: String = "nanopaymx://dispatch?link="
    const val SCHEME_GALAXIMX: String = "galaxiamx"
    const val SCHEME_HTTP: String = "http"
    const val SCHEME_HTTPS: String = "https"
    const val TAG = "FCM_PUSH"
    const val DEBUG = false
    private var pendingUri: String? = null
    private var needLogin: Boolean = false

    fun cacheUri(uri: String, isNeedLogin: Boolean, from: Int) {
        this.pendingUri = uri
        this.needLogin = isNeedLogin
    }

    fun doHandleUri() {
        pendingUri?.also {
            // Returns with the link still cached; only a new cacheUri call can clear the flag.
            if (needLogin) {
                // it needs login before jumping
                return
            }
            doExecuteUri(it)
            pendingUri = null
        }
    }

    private fun doExecuteUri(uri: String) {
    }
}
