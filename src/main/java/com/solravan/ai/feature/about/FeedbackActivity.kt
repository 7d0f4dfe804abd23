/*
 * Offers three feedback routes, each behind a fast-double-click guard: an in-app problem report
 * dialog, an email draft to H5UrlManager.EMAIL, and a Telegram link opened in the system browser.
 * A submitted report becomes a ReportProblemReq and goes to StreakViewModel. The same view model
 * is also passed into the dialog, together with lifecycleScope.
 */
package com.solravan.ai.feature.about

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.openUrlViaSystemBrowser
import com.common.foundation.utils.expand.sendEmailNew
import com.common.foundation.web.H5UrlManager
import com.solravan.ai.data.bean.ReportProblemReq
import com.solravan.ai.databinding.ActivityFeedbackBinding
import com.solravan.ai.dialog.ReportProblemDialog
import com.solravan.ai.dialog.SuccessDialog
import com.solravan.ai.feature.streak.StreakViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FeedbackActivity : Hilt_FeedbackActivity<ActivityFeedbackBinding>(),
    DialogInterface.OnDismissListener {

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, FeedbackActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val streakViewModel: StreakViewModel by viewModels2()

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)

        binding.backImg.setOnClickListener {
            finish()
        }

        binding.submitFeedbackCl.setOnClickListener {
            // A true result drops the tap, so the dialog is not opened again.
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Nothing here waits for the request's outcome before the success dialog is shown.
            ReportProblemDialog(this, { email, content, photoUrls ->
                reportProblem(email, content, photoUrls)
                SuccessDialog(this).show()
            }, streakViewModel, lifecycleScope).show()
        }

        binding.contactEmailCl.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            sendEmailNew(
                this,
                address = H5UrlManager.EMAIL
            )
        }

        binding.telegram.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            openUrlViaSystemBrowser("https://t.me/example_channel")
        }
    }

    /**
     * Finishes the screen whenever a dialog that uses this activity as its dismiss listener
     * closes.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        finish()
    }

    /**
     * entityType is fixed to "user". photoUrls is passed unchanged as imageArray, so an empty list
     * sends no images.
     */
    private fun reportProblem(email: String, content: String, photoUrls: List<String>) {
        val req = ReportProblemReq(
            email = email,
            description = content,
            imageArray = photoUrls,
            entityType = "user",
        )
        streakViewModel.reportProblem(req)
    }
}
