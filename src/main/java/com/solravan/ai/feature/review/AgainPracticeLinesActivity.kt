/*
 * Reopens the lines-practice preparation screen for the task in the "task_id" extra and loads its
 * random list through ReviewViewModel. Results come in on practiceDetails. Successes go to
 * compData, and so do generic failures once the retries run out. Every other result type is
 * dropped. The single start button leads on to the lines review screen and closes this one.
 */
package com.solravan.ai.feature.review

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.common.foundation.mvvm.viewModels2
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.Tracker
import com.solravan.ai.feature.router.Launch
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AgainPracticeLinesActivity : Hilt_AgainPracticeLinesActivity() {

    override fun getId(): Long? {
        return null
    }

    override fun showOnlyStartBt(): Boolean {
        return true
    }

    override fun getEnterType(): Int {
        return 2
    }

    private val mReviewViewModel: ReviewViewModel by viewModels2()

    private var mTaskId: String = ""
    private var mRetry = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs mTaskId as it stands after the base onCreate returns. A missing extra is logged as
        // an empty string.
        Tracker.track("again_preparation_speaking_drills") {
            it.putString("task_id", mTaskId)
        }
    }

    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        mTaskId = intent?.getStringExtra("task_id") ?: ""
        return super.initVariables(savedInstanceState, isFromOnNewIntent)
    }

    override fun observerData() {
        super.observerData()
        lifecycleScope.launch {
            mReviewViewModel.practiceDetails.collect { result ->
                when (result.type) {
                    ResultType.OK -> {
                        compData(result)
                    }

                    ResultType.GenericException -> {
                        // There are at most three retries per activity instance, because mRetry is
                        // never reset. With four failures in a row, three new requests are sent
                        // and the fourth failure reaches compData.
                        if (mRetry < 3) {
                            mRetry++
                            mReviewViewModel.getUserRandomWSList(mTaskId)
                        } else {
                            compData(result)
                        }
                    }

                    else -> {

                    }
                }
            }
        }
    }

    override fun getPreparationnTaskId(): String {
        return mTaskId
    }


    override fun requestData() {
        // An empty mTaskId, from a missing extra, is still sent as the request argument.
        mReviewViewModel.getUserRandomWSList(mTaskId)
    }

    override fun onStartClick() {
        Launch.skipLinesReviewKnowActivity(this, mTaskId)
        // Finishing keeps this screen off the back stack once the review screen has started.
        finish()
    }

    override fun getStartBtTitle(): String {
        return resources.getString(R.string.action_continue)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
