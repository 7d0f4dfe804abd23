/*
 * Screen that hosts one web page fragment. start() launches it with only a url extra.
 * initVariables then reads that url and an optional "from" value, defaulting to 1, from the
 * intent. initViews passes both to a new WebViewFragment placed in the container. Back presses are
 * offered to that fragment first.
 */
package com.common.foundation.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.common.foundation.ui.BaseActivity
import com.common.foundation.ui.BaseFragment
import com.common.foundation.ui.FragmentHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.R
import com.solravan.ai.databinding.ActivityWebviewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity<ActivityWebviewBinding>() {
    private var mUrl: String = ""
    private var mFrom: Int = 1
    private var mCurrTag: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // If base setup throws, the error is recorded in Crashlytics and the activity closes
        // instead of crashing.
        try {
            super.onCreate(savedInstanceState)
        } catch (throwable: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(Exception("WebViewActivity  Init Error:", throwable))
            finish()
        }
    }

    override fun initVariables(savedInstance: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        if (intent != null) {
            mUrl = intent.getStringExtra("url") ?: ""
            // When the extra is absent, the current value of 1 is kept; start() never sets this
            // extra.
            mFrom = intent.getIntExtra("from", mFrom)
        }
        return super.initVariables(savedInstance, isFromOnNewIntent)
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        val fragment = WebViewFragment().apply {
            arguments = Bundle().apply {
                putString("url", mUrl)
                putInt("from", mFrom)
            }
        }
        FragmentHelper.switchFragment(supportFragmentManager, R.id.fl_webview_container, fragment, mCurrTag)
    }


    override fun onBackPressed() {
        val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.fl_webview_container)
        val target = fragment as? BaseFragment<*>
        // If the container holds no BaseFragment, the press is ignored. Otherwise super runs only
        // when the fragment returns false.
        if (target != null && !target.onFragmentBackPressed()) {
            super.onBackPressed()
        }
    }

    companion object {
        fun start(context: Context, url: String) {
            Log.d("BaseActivity", "WebViewActivity: $url")
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }
}
