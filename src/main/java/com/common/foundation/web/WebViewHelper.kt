/*
 * Reports whether a WebView may go back, treating about:blank as a barrier: false when the current
 * entry, or the one before it, is blank by URL or original URL, otherwise WebView.canGoBack.
 * Example: history [about:blank, page] at index 1 gives false.
 */
package com.common.foundation.web

import android.webkit.WebView

import com.common.foundation.utils.expand.tryCatchBlock

const val BLANK_WEB_URL: String = "about:blank"

fun WebView.canGoBackFixed(): Boolean {
    val backForwardList = tryCatchBlock({ copyBackForwardList() })
    if (backForwardList != null && backForwardList.size > 0) {
        val currentIndex = backForwardList.currentIndex
        if (backForwardList.getItemAtIndex(currentIndex - 1)?.let { historyItem ->
                (historyItem.url == BLANK_WEB_URL || historyItem.originalUrl == BLANK_WEB_URL)
            } == true) {
            return false
        }
        if (backForwardList.currentItem?.url == BLANK_WEB_URL) {
            return false
        }
        if (backForwardList.currentItem?.originalUrl == BLANK_WEB_URL) {
            return false
        }
    }
    return canGoBack()
}
