/*
 * Lets a nullable WebView return itself to WebViewPool, where null is ignored.
 */
package com.common.foundation.web

import android.webkit.WebView

@Throws(IllegalAccessException::class)
fun WebView?.recycleToPool() {
    WebViewPool.recycleWebView(this)
}
