/*
 * Asks the user, in a non-cancelable dialog, whether they love the app or think it needs
 * improvement. Each button runs its caller-supplied callback and closes the dialog. It then
 * records one event name with the user's uid through Tracker, AppsFlyerManager and the Facebook
 * AppEventsLogger.
 */
package com.solravan.ai.dialog

import android.content.Context
import android.os.Bundle

import com.common.foundation.dialog.AppDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.facebook.appevents.AppEventsLogger
import com.solravan.ai.App
import com.solravan.ai.R
import com.solravan.ai.Tracker
import com.solravan.ai.databinding.DialogAppRateGuideBinding
import com.solravan.ai.feature.account.uid
import com.solravan.ai.sdks.AppsFlyerManager

class AppRateGuideDialog(
    context: Context,
    val loveBlock: () -> Unit,
    val improvementBlock: () -> Unit,
) : AppDialog<DialogAppRateGuideBinding>(context, cancelable = false, styleId = R.style.App_LoadingDialog) {
    override fun initViews() {
        binding.loveIt.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            loveBlock.invoke()
            dismiss()
            // The same event name goes to all three loggers. uid is passed as a map entry to
            // AppsFlyerManager and as a long extra in the Bundle for the Facebook logger.
            Tracker.track("Click_i_love_it")
            AppsFlyerManager.logEvent("Click_i_love_it", mapOf("id" to uid))
            val facebookLog = AppEventsLogger.newLogger(App.appContext)
            facebookLog.logEvent("Click_i_love_it", Bundle().apply {
                putLong("id", uid)
            })
        }
        binding.improvement.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            improvementBlock.invoke()
            dismiss()
            // This mirrors the love-it branch, using the improvement event name.
            Tracker.track("Click_needs_improvement")
            AppsFlyerManager.logEvent("Click_needs_improvement", mapOf("id" to uid))
            val facebookLog = AppEventsLogger.newLogger(App.appContext)
            facebookLog.logEvent("Click_needs_improvement", Bundle().apply {
                putLong("id", uid)
            })
        }
    }
}
