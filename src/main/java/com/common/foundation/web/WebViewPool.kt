/*
 * Keeps up to two spare WebViews so screens can reuse one instead of building a new one each time.
 * Each pooled WebView is built on a MutableContextWrapper. getWebView points its base context at
 * the caller's context, and recycleWebView points it back at the application context before it
 * re-enters the pool. preloadWebView fills an empty pool during main-thread idle time,
 * recycleWebView resets a returned WebView and pools it once a blank page has loaded, and
 * onExitApp destroys what remains. Public methods are synchronized and main-thread only: elsewhere
 * they return without acting, getWebView giving null, and throw only when DEBUG is true.
 */
package com.common.foundation.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.MutableContextWrapper
import android.os.Looper
import android.os.MessageQueue
import android.os.SystemClock
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import com.solravan.ai.App

import java.util.LinkedList

object WebViewPool {
    const val TAG = "WebViewPool"
    internal const val DEBUG = false
    /**
     * Once two WebViews are held, recycled ones are destroyed instead of pooled.
     */
    private const val MAX_POOL_SIZE = 2
    internal val mApplicationContext: Context = App.appContext
    internal val mWebViews = LinkedList<WebView>()

    private fun isMainThread(): Boolean {
        return Looper.myLooper() == Looper.getMainLooper()
    }

    @SuppressLint("JavascriptInterface", "MissingPermission")
    @Synchronized
    @Throws(IllegalAccessException::class)
    fun preloadWebView() {
        if (forbidUseWebViewPool()) return
        if (!isMainThread()) {
            if (DEBUG) throw IllegalAccessException("preloadWebView() must in Main Thread")
            return
        }
        // Returning false removes the idle handler after one run. It therefore creates at most one
        // WebView, and only if the pool is still empty when the queue goes idle.
        Looper.myQueue().addIdleHandler(MessageQueue.IdleHandler {
            if (mWebViews.isEmpty()) {
                val begin = SystemClock.uptimeMillis()
                var ret = false
                acquireWebView()?.let {
                    mWebViews.add(it)
                    ret = true
                }
                if (DEBUG) Log.d(TAG, "preload: ret = $ret, time = ${SystemClock.uptimeMillis() - begin} ms")
            }
            false
        })
    }

    private fun acquireWebView(): WebView? {
        return try {
            // A construction failure yields null instead of an exception.
            BaseWebView(MutableContextWrapper(mApplicationContext))
        } catch (e: Exception) {
            null
        }
    }

    @Synchronized
    @Throws(IllegalAccessException::class)
    fun getWebView(context: Context): WebView? {
        if (!isMainThread()) {
            if (DEBUG) throw IllegalAccessException("getWebView() must in Main Thread")
            return null
        }
        // Never taken here, since forbidUseWebViewPool returns false. If it were, the WebView
        // would be bound directly to the caller's context.
        if (forbidUseWebViewPool()) return BaseWebView(context)

        val result = if (mWebViews.peek() == null) {
            if (DEBUG) Log.d(TAG, "getWebView: new webview")
            acquireWebView()
        } else {
            if (DEBUG) Log.d(TAG, "getWebView: reuse webview")
            // A pooled WebView may still be attached to a parent, so it is detached before being
            // handed out.
            mWebViews.poll().apply {
                (parent as? ViewGroup)?.run {
                    this.removeView(this@apply)
                }
            }
        }
        // Rebinding the base context lets the reused WebView work with the caller's context while
        // it is on screen.
        result?.let {
            (it.context as MutableContextWrapper).baseContext = context
        }
        return result
    }

    @Synchronized
    @Throws(IllegalAccessException::class)
    fun recycleWebView(webView: WebView?) {
        webView ?: return

        if (!isMainThread()) {
            if (DEBUG) throw IllegalAccessException("recycleWebView() must in Main Thread")
            return
        }

        if (forbidUseWebViewPool()) {
            webView.destroy()
            return
        }

        webView.apply {
            // Listeners, history, form data and the control bridge are cleared so nothing from the
            // previous screen carries over to the next user.
            setOnKeyListener(null)
            setWebChromeClient(null)
            clearHistory()
            clearFormData()
            clearView()
            removeJavascriptInterface("control")
            (parent as? ViewGroup)?.removeView(this@apply)
            // Room in the pool is checked now and again in onPageFinished, because the pool may
            // fill while the blank page loads. The contains check keeps a WebView from being added
            // twice if the page finishes more than once.
            if (mWebViews.size < MAX_POOL_SIZE && (context as? MutableContextWrapper) != null) {
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        view ?: return
                        if (DEBUG) Log.d(TAG, "recycleWebView: onPageFinished -> $url")
                        if (mWebViews.size < MAX_POOL_SIZE || mWebViews.contains(view)) {
                            (view.context as MutableContextWrapper).run {
                                this.baseContext = mApplicationContext
                                if (!mWebViews.contains(view)) {
                                    mWebViews.add(view)
                                }
                                if (DEBUG) Log.d(TAG, "recycleWebView: add to reuse pool -> $url")
                            }
                        } else {
                            //向WebViewPool中添加mWebView失败，则销毁当前mWebView
                            if (DEBUG) Log.d(TAG, "recycleWebView: add failed, cache size larger than $MAX_POOL_SIZE")
                            view.destroy()
                        }
                    }
                }
                // The WebView joins the pool once the blank page has finished loading
                loadUrl("about:blank")
            } else {
                destroy()
            }
        }

        if (DEBUG) Log.d(TAG, "recycleWebView: webview, canGoBack = ${webView.canGoBackFixed()}")
    }

    @Synchronized
    @Throws(IllegalAccessException::class)
    fun onExitApp() {
        if (!isMainThread()) {
            if (DEBUG) throw IllegalAccessException("onExitApp() must in Main Thread")
            return
        }
        // This polls every entry, so no pooled WebView is left in place.
        for (i in 0 until mWebViews.size) {
            val webView = mWebViews.poll()
            webView?.destroy()
        }
    }

    private fun forbidUseWebViewPool(): Boolean {
        // Returns false, so getWebView and recycleWebView take the pooling path.
        return false
    }

}
