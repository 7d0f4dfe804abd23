/*
 * Shows a rating guide dialog and routes its two choices. The like choice records the preference
 * in the cache, starts the Play in-app review flow and passes 1 with type to the streak view
 * model. The other choice passes 0 and opens the feedback screen. Review outcomes reach the
 * optional complete and error callbacks.
 */
package com.solravan.ai

import android.app.Activity
import android.content.Context

import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.dialog.AppRateGuideDialog
import com.solravan.ai.feature.about.FeedbackActivity
import com.solravan.ai.feature.streak.StreakViewModel

class AppRate(
    val context: Context,
    val streakViewModel: StreakViewModel,
    val type: Int,
    val error: ((Int) -> Unit)? = null,
    val complete: (() -> Unit)? = null
) {

    fun showDialog(): AppRateGuideDialog {
        return AppRateGuideDialog(context, {
            CacheManager.setAppRateLike()
            showReviewFlow()

            streakViewModel.setAppRateRequiredInfo(1, type)

        }, {
            streakViewModel.setAppRateRequiredInfo(0, type)
            FeedbackActivity.start(context)
        }).apply {
            show()
        }
    }

    /**
     * context must be an Activity, because it is cast for launchReviewFlow. A failed request
     * passes the ReviewException code to error, or -1 for any other failure.
     */
    private fun showReviewFlow() {
        val manager = ReviewManagerFactory.create(context)

        manager.requestReviewFlow()?.let {
            it.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val reviewInfo = task.result as ReviewInfo

                    // 发起评论请求
                    val flow = manager.launchReviewFlow(context as Activity, reviewInfo)

                    // Runs when the flow ends, whether or not the user left a review.
                    flow.addOnCompleteListener { complete?.invoke() }

                } else {
                    // 错误处理
                    error?.invoke((task.exception as? ReviewException)?.errorCode ?: -1)
                }
            }
        }
    }

}
