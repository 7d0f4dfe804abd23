package com.common.foundation.web

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView

/**
 * The WebView of the H5 pages, with the settings those pages need (local storage, pages scaled to
 * the view's width). JavaScript is switched on by the screen that loads a page.
 */
class BaseWebView(context: Context) : WebView(context) {

    init {
        @SuppressLint("SetJavaScriptEnabled")
        settings.apply {
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }
    }
}
