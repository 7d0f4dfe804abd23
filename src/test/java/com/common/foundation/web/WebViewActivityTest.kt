package com.common.foundation.web

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import com.common.foundation.dialog.LoadingDialog
import com.common.foundation.net.ApiManager
import com.project.AppConstant
import com.solravan.ai.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * WebViewActivity opens an H5 page in its WebViewFragment, hands the page the app's interface and
 * closes from the toolbar when the page has no history.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    private val previousBase: String? = System.getProperty(ApiManager.API_BASE_PROPERTY)

    @After
    fun tearDown() {
        if (previousBase == null) System.clearProperty(ApiManager.API_BASE_PROPERTY)
        else System.setProperty(ApiManager.API_BASE_PROPERTY, previousBase)
    }

    @Test
    fun pageOpensOnTheLocalServerWithTheAppInterface() {
        System.setProperty(ApiManager.API_BASE_PROPERTY, "http://127.0.0.1:8099")
        val url = AppConstant.getH5BaseUrl() + "protocol/privacy.html"
        assertEquals("http://127.0.0.1:8099/protocol/privacy.html", url)

        // As WebViewActivity.start builds it.
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java).putExtra("url", url)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fl_webview_container) as WebViewFragment
        val webView = fragment.binding.flWebViewContainer.getChildAt(0) as WebView
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertTrue(shadowOf(webView).getJavascriptInterface("control") is JsInterface)
        assertTrue(webView.settings.javaScriptEnabled)

        // The page's loading calls show and hide the screen's loading dialog.
        fragment.showH5Loading()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is LoadingDialog && dialog.isShowing)
        fragment.hideH5Loading()
        assertFalse(dialog.isShowing)

        // Nothing to go back to: the toolbar's back closes the screen.
        fragment.binding.customToolbarLayout.findViewById<android.view.View>(R.id.iv_back).performClick()
        assertTrue(activity.isFinishing)
    }
}
