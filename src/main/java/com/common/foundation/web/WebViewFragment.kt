/*
 * Shows the URL passed in the fragment arguments inside a WebView borrowed from WebViewPool, under
 * a toolbar whose colour, visibility and menu icon come from query parameters of that URL.
 * initVariables reads the arguments and parses the URL. initViews mounts the WebView, wires the
 * page title and back handling, and styles the toolbar. loadData then loads the URL, and it does
 * nothing while no WebView was obtained. The toolbar's back button walks extra stacked WebViews
 * first, then the main WebView's history, and closes the screen when nothing is left. WebView
 * creation failures are reported to Crashlytics, shown as a toast and close the screen.
 */
package com.common.foundation.web

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.common.foundation.ui.BaseFragment
import com.common.foundation.ui.CustomToolbarLayout
import com.common.foundation.utils.expand.toast
import com.common.foundation.utils.expand.visibility
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.R
import com.solravan.ai.databinding.FragmentWebviewBinding

import java.util.concurrent.atomic.AtomicBoolean

open class WebViewFragment : BaseFragment<FragmentWebviewBinding>() {

    companion object {
        const val TAG = "WebViewFragment"

        const val EXTRA_URL = "url"
        const val FROM = "from"
        const val FROM_OTHER = 101
        const val FROM_ABOUT_US = 10
        const val FROM_SERVICE = 1
        const val FROM_LOGIN_CONTACT = 20
        const val FROM_EMAIL_CONTACT = 21

        const val KEY_HIDE_TITLE_BAR = "hideTitleBar"
        const val KEY_TITLE_BAR_AVAILABLE = "isTitleBarAvailable"
        const val KEY_HIDE_MENU = "hideMenu"
        const val KEY_THEMECOLOR = "themecolor"
        const val REQUESTCODE_CONTACT = 1
        const val CAMERA_REQUEST_CODE = 2
        const val CAMERA_SELECTED_IMAGE = "image/*"
        const val ALBUM_REQUEST_CODE = 3
        const val CAMERA_FRONT_CHARACTER = "front/*"
        const val CAMERA_BACK_CHARACTER = "back/*"

        const val TEMPT_PAGE = "about:blank";

    }

    init {
        // Placed in the instance initializer so it runs before this fragment obtains its WebView,
        // because the platform requires it before any WebView is created. It makes WebView draw
        // the whole document rather than only the visible part.
        WebView.enableSlowWholeDocumentDraw()
    }

    private var hideTitleBar: Boolean = false
    private var hideMenu: Boolean = false

    /**
     * Set by showH5Loading and cleared by hideH5Loading, so it tells whether a loading indicator
     * was started for the page.
     */
    val h5LoadingFlag = AtomicBoolean(false)

    /**
     * When false, goBack reports nothing to go back to, so the toolbar's back button closes the
     * screen instead of walking page history.
     */
    var h5CanGoBackOnBackPressed = true

    private var mUrl: String = ""

    /**
     * Overwritten with the WebView's own URL on every page start.
     */
    private var currentUrl: String = ""

    /**
     * Hex colour from the themecolor query parameter without its '#'. initViews prepends the '#'
     * before parsing it.
     */
    private var mBarColor: String = ""

    private var webView: WebView? = null

    private var startTime = 0L;

    protected val webViewContainer: ViewGroup?
        get() = getBinding().flWebViewContainer

    private var titleBarAvailable: Boolean = true
    private var mType: Int = FROM_OTHER


    override val isDarkerStatusBar: Boolean
        get() = isDark

    private var isDark = false


    /**
     * True only for the about-us, login-contact and email-contact entry types (10, 20, 21).
     * FROM_OTHER and FROM_SERVICE give false.
     */
    fun isCustomTitle(): Boolean {
        return mType == FROM_ABOUT_US || mType == FROM_LOGIN_CONTACT || mType == FROM_EMAIL_CONTACT
    }

    private var isLoadError = false


    override fun initVariables(savedInstanceState: Bundle?) {
        super.initVariables(savedInstanceState)
        arguments?.run {
            // A missing URL becomes an empty string, and a missing FROM keeps the FROM_OTHER
            // default.
            mUrl = getString(EXTRA_URL).orEmpty()
            mType = getInt(FROM, mType)
        }
        parseParameters()
    }

    /**
     * 解析url相关参数
     */
    private fun parseParameters() {
        // Each flag is true unless its value is exactly "0". A missing hideTitleBar or
        // isTitleBarAvailable counts as "1", and a missing hideMenu counts as "0". Example:
        // ?themecolor=336699&hideMenu=1 yields mBarColor "336699", hideMenu true and
        // titleBarAvailable true.
        try {
            Uri.parse(mUrl).apply {
                mBarColor = getQueryParameter(KEY_THEMECOLOR).orEmpty()
                hideTitleBar = (getQueryParameter(KEY_HIDE_TITLE_BAR) ?: "1") != "0"
                hideMenu = (getQueryParameter(KEY_HIDE_MENU) ?: "0") != "0"
                titleBarAvailable = (getQueryParameter(KEY_TITLE_BAR_AVAILABLE) ?: "1") != "0"
            }
        } catch (throwable: Throwable) {
            // A parse failure is only reported, and the fields keep whatever values they held
            // before it.
            FirebaseCrashlytics.getInstance().recordException(Exception("url parseParameters failed url=$mUrl", throwable))
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Starts with a plain View so the fragment still returns a view when the base class fails
        // to build its layout. The screen then shows an error toast and closes.
        var result: View? = View(context)
        try {
            result = super.onCreateView(inflater, container, savedInstanceState)
        } catch (t: Throwable) {
            toast(R.string.network_error)
            FirebaseCrashlytics.getInstance().recordException(Exception("WebView init failed!", t))
            finish()
        }
        return result
    }

    override fun initViews() {
        super.initViews()
        initWebView();
        // If neither a stacked WebView nor the main WebView can go back, the back button closes
        // the screen.
        getCustomToolbarLayout()?.setNavigationOnClickListener {
            if (!goBack()) {
                finish()
            }
        }

        if (mBarColor.isNotEmpty()) {
            // Example: themecolor=336699 becomes "#336699" for Color.parseColor. The toolbar is
            // refreshed before the colour is applied to it.
            mBarColor = "#$mBarColor"
            val color = Color.parseColor(mBarColor)
            refreshCustomToolbarLayout()
            getCustomToolbarLayout()?.setBackgroundColor(color)
        }
        // The toolbar follows isTitleBarAvailable and its right icon follows the negated hideMenu,
        // both mapped through the Boolean visibility extension.
        getCustomToolbarLayout()?.visibility = titleBarAvailable.visibility
        getCustomToolbarLayout()?.setRightIconVisibility(hideMenu.not().visibility)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        try {
            // The pool may hand back a reused WebView already detached from its old parent. Once
            // added here, goBack treats it as the main WebView while extra children are stacked
            // above it.
            webView = WebViewPool.getWebView(supportContext)
            webViewContainer?.addView(webView)
            webView?.webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    // The page's title becomes the toolbar title, and a null title becomes empty.
                    getCustomToolbarLayout()?.setTitle(title.orEmpty())
                }
            }
            webView?.webViewClient = MyWebViewClient()
            // 需要启用JavaScript
            webView?.settings?.javaScriptEnabled = true
            // The pages call the app through "control"; recycleWebView removes it again.
            webView?.addJavascriptInterface(JsInterface(this), "control")
        } catch (t: Throwable) {
            toast(R.string.network_error)
            FirebaseCrashlytics.getInstance().recordException(Exception("WebView init failed!", t))
            finish()
        }
    }

    override fun loadData() {
        super.loadData()
        // Does nothing when initWebView failed to obtain a WebView.
        webView?.loadUrl(mUrl)
    }

    override fun getCustomToolbarLayout(): CustomToolbarLayout? {
        return getBinding().customToolbarLayout
    }


    private fun goBack(): Boolean {
        // Checked first so pages can switch off history navigation entirely.
        if (!h5CanGoBackOnBackPressed) {
            return false
        }
        // WebViews stacked above the main one are navigated back or closed first
        webViewContainer?.apply {
            // Each press handles only the topmost stacked WebView. That WebView goes back in its
            // own history, or is removed when it cannot, and the press is consumed either way.
            // Example: with one stacked WebView at its first page, the first press removes it and
            // the next press acts on the main WebView.
            while (childCount > 1) {
                val dialogWebView = getChildAt(childCount - 1) as? WebView
                dialogWebView?.let {
                    if (goBack(it).not()) {
                        removeView(it)
                    }
                    return true
                }
            }
        }
        return goBack(webView)
    }

    private fun goBack(webView: WebView?): Boolean {
        webView ?: return false

        if (webView.url == TEMPT_PAGE) { //空白页不允许返回
            return false
        }

        // Back is refused once the current entry's original URL equals the start URL, so history
        // from before this screen's page is never revisited. Example: started at A and navigated
        // to B, one press returns to A, the next returns false and the screen closes.
        if (webView.canGoBack() && webView.copyBackForwardList()?.currentItem?.originalUrl != mUrl) {
            webView.goBack()
            return true
        }
        return false
    }


    private fun nativeInvokeJsMethod(type: String?, content: String? = null) {
        webView?.loadUrl("javascript:nanoClientToWebView('${type.orEmpty()}','${content.orEmpty()}')")
    }

    // A request whose URL differs from the page URL counts as a sub-resource
    private fun isResourceUrl(loadUrl: String?, requestUrl: String?): Boolean {
        return loadUrl != requestUrl
    }

    inner class MyWebViewClient : WebViewClient() {


        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            request?.url
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Reads the WebView's URL rather than the url argument. The failure layout is cleared
            // for every page except the blank page.
            currentUrl = view?.url.orEmpty()
            if (currentUrl != TEMPT_PAGE) {
                hideLoadFailedUI()
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            h5LoadingFlag.get()
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // Any failed request, sub-resources included, hides the loading indicator.
            hideLoading()
            val isResource = isResourceUrl(view?.url.toString(), request?.url.toString())

            if (isResource) {
                request?.isForMainFrame
            }
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            super.onReceivedHttpError(view, request, errorResponse)
            val errorstatusCode = errorResponse?.statusCode
            val isResource = isResourceUrl(view?.url, request?.url?.toString())
            // HTTP errors of the page itself are not handled yet
            if (!isResource && errorstatusCode != 404) {
                errorstatusCode?.run { }
            }
        }
    }

    private fun invokeJsMethod(js: String) {
        webView?.evaluateJavascript(js) {
        }
    }

    fun hideLoadFailedUI() {
        // Clears the error flag together with hiding the layout from getFailedLayoutBind, which
        // may be absent.
        isLoadError = false
        getFailedLayoutBind()?.root?.visibility = View.GONE;
    }

    fun showH5Loading() {
        // Keep showH5Loading and hideH5Loading paired so that h5LoadingFlag matches the
        // indicator's state.
        showLoading()
        h5LoadingFlag.set(true)
    }

    fun hideH5Loading() {
        hideLoading()
        h5LoadingFlag.set(false)
    }
}
