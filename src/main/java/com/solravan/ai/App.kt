package com.solravan.ai

import android.app.Activity
import android.content.Context
import com.common.foundation.web.WebViewPool
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.sdks.AppsFlyerManager
import com.solravan.ai.sdks.FirebaseManager
import com.tencent.mmkv.MMKV
import dagger.hilt.android.HiltAndroidApp
import java.lang.ref.WeakReference

@HiltAndroidApp
class App : Hilt_App() {
    companion object {
        const val TAG = "App"

        lateinit var appContext: Context
            private set

        /**
         * Strings shown to the user come from this context, so they follow the chosen display
         * language.
         */
        val stringContext: Context
            get() = CacheManager.updateLocale(appContext)

        /**
         * Set once a lesson is found in the user's history; a new user has none.
         */
        var hasLessionHistory = false

        /**
         * The activity most recently created, started or resumed.
         */
        private var showActivity: WeakReference<Activity>? = null

        fun setShowActivity(activity: Activity) {
            showActivity = WeakReference(activity)
        }
    }

    override fun onCreate() {
        super.onCreate()
        appContext = this
        // The key-value store backs CacheManager, so it is ready before anything reads the cache.
        MMKV.initialize(this)
        registerActivityLifecycleCallbacks(ForegroundCallBacks({}, {}))
        AppsFlyerManager.init(this)
        FirebaseManager.asynGetFcmToken()
        WebViewPool.preloadWebView()
    }
}
