/*
 * Tracks whether any activity of the app is started by counting start and stop callbacks. It runs
 * the foreground block when the count rises from 0 to 1, and the background block when it falls
 * back to 0. Each created, started or resumed activity is also handed to App.setShowActivity.
 */
package com.solravan.ai

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.common.foundation.ui.BaseActivity

/**
 * 前后台监听器
 */
class ForegroundCallBacks(
    val backGroundBlock: () -> Unit,
    val foregroundGroundBlock: () -> Unit
) : Application.ActivityLifecycleCallbacks{

    companion object {
        const val TAG = "ForegroundCallBacks"
    }

    private var activityStartCount = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        App.setShowActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        App.setShowActivity(activity)
        if (++activityStartCount == 1) {
            foregroundGroundBlock.invoke()
            // Only the activity that brought the app forward gets foregroundEnter, and only when
            // it is a BaseActivity.
            if (activity is BaseActivity<*>)activity.foregroundEnter()

        }
    }

    override fun onActivityResumed(activity: Activity) {
        App.setShowActivity(activity)
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
        if (--activityStartCount == 0) {
            backGroundBlock.invoke()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

}
