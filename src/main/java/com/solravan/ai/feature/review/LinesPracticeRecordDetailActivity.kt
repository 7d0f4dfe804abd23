/*
 * Record detail screen for one lines practice. Creation reports "history_details_lines" tagged
 * with mTaskId. Practising again opens a new practice for the same task, closes this screen and
 * posts a finish event.
 */
package com.solravan.ai.feature.review

import android.os.Bundle

import com.common.foundation.livedata.LiveDataBus
import com.solravan.ai.Tracker
import com.solravan.ai.data.livedata.NeedFinishSelfEvent
import com.solravan.ai.feature.router.Launch

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LinesPracticeRecordDetailActivity : Hilt_LinesPracticeRecordDetailActivity() {
    override fun onPractivceAgain() {
        Launch.skipAgainPracticeLinesActivity(this, mTaskId)
        finish()
        // Any observer of NeedFinishSelfEvent on the shared LiveDataBus receives this event with
        // value 2; postValue hands it over asynchronously, so it still goes out after finish()
        // above.
        LiveDataBus.getLiveData(NeedFinishSelfEvent::class.java).postValue(NeedFinishSelfEvent(2))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tracker.track("history_details_lines") {
            it.putString("task_id", mTaskId)
        }
    }
}
