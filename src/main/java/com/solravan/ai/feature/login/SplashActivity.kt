/*
 * Shows a splash screen and, 2.5 seconds after its views are set up, sends the user to one of
 * three screens and closes itself. The screen depends on the cached token and intro step.
 * Meanwhile it starts a Branch session in onCreate, and restarts it in onNewIntent. Any referral
 * parameters the callback receives go to NetWorkManager.uploadBranchInfo. The delayed route is a
 * single shared Runnable: initViews posts it, it may post itself again, and onDestroy removes it.
 */
package com.solravan.ai.feature.login

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.common.foundation.cache.KVCache
import com.common.foundation.ui.BaseDotActivity
import com.common.foundation.utils.MainHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.databinding.ActivitySplashBinding
import com.solravan.ai.feature.account.uid
import com.solravan.ai.feature.branch.NetWorkManager
import com.solravan.ai.feature.router.Launch
import io.branch.referral.Branch
import org.json.JSONObject

class SplashActivity : BaseDotActivity<ActivitySplashBinding>() {
    private var mFrom: Int = 0
    private var isBroughtToFront: Boolean = false


    /**
     * Reads mFrom from EXTRA, keeping 0 if the read fails. If the intent carries
     * FLAG_ACTIVITY_BROUGHT_TO_FRONT or mFrom equals FROM_NOTIFICATION (1), this instance finishes
     * and returns false. Otherwise it returns true.
     */
    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        try {
            mFrom = intent.getIntExtra(EXTRA, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            isBroughtToFront = true
            finish()
            return false
        }

        if (mFrom == FROM_NOTIFICATION) {
            finish()
            return false
        }
        return true
    }

    override fun needUiAdapter(): Boolean {
        return false.also {}
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        goHomeDelay()
    }

    /**
     * Each call schedules one more run of goHomeRunnable on the main handler, DELAY_MILLIS (2500
     * ms) later.
     */
    private fun goHomeDelay() {
        MainHandler.mainHandler.postDelayed(goHomeRunnable, DELAY_MILLIS)
    }

    /**
     * Routing: with no token it opens Intro3Activity. With a token but a null intro step it opens
     * Intro2Activity. Otherwise it calls Launch.skipHomeActivity(this, true). The splash then
     * finishes.
     */
    private val goHomeRunnable = Runnable {
        // While KVCache.getMmkv() is null, the runnable logs a non-fatal exception and reschedules
        // itself without finishing. It retries every 2500 ms, logging once per try.
        if (KVCache.getMmkv() == null) {
            FirebaseCrashlytics.getInstance().recordException(Exception("getMmkv==null"))
            goHomeDelay()
            return@Runnable
        }
        // Only a positive uid is set as the Crashlytics user id.
        if (uid > 0) {
            FirebaseCrashlytics.getInstance().setUserId(uid.toString())
        }
        if (CacheManager.getToken().isNullOrEmpty()) {
            Intro3Activity.start(this)
        } else {
            if (CacheManager.getIntroStep() == null) {
                Intro2Activity.start(this)
            } else {
                Launch.skipHomeActivity(this, true)
            }
        }
        finish()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Branch.enableLogging()
        // A successful session with non-null params forwards them for upload; a failed one is only
        // logged.
        Branch.sessionBuilder(this).withCallback { referringParams, error ->
            if (error == null) {
                Log.e("BranchSDK_Tester", "Channel0: ")
                if (referringParams != null) {
                    Log.e("BranchSDK_Tester", "Channel1: ${referringParams}")
                    analysisBranchParams(referringParams!!)
                }

            } else {
                // 处理 Branch 初始化失败的情况
                Log.e("BranchSDK_Tester", "Channel error")
            }
        }.withData(intent.data).init()

        NetWorkManager.setHardwareOrBranch(null)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the new intent instead of the original launch intent.
        this.setIntent(intent)
        Branch.sessionBuilder(this).withCallback { referringParams, error ->
            if (error != null) {
                Log.e("BranchSDK_Tester", error.message!!)
            } else if (referringParams != null) {
                Log.e("BranchSDK_Tester", referringParams.toString())
                analysisBranchParams(referringParams)
            }
        }.reInit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending runnable, including any self-rescheduled retry, keeps it from
        // starting activities after this screen is gone.
        MainHandler.removeRunnable(goHomeRunnable)
    }

    private fun analysisBranchParams(referringParams: JSONObject) {
        NetWorkManager.uploadBranchInfo(referringParams)

    }

    companion object {
        /**
         * DELAY_MILLIS is the wait per scheduling. FROM_NOTIFICATION is the EXTRA value that makes
         * the splash close at once.
         */
        const val DELAY_MILLIS = 2500L
        const val FROM_NOTIFICATION = 1
        const val EXTRA = "extra"
    }
}
