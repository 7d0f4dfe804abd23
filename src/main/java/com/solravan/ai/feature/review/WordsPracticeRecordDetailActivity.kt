/*
 * Detail screen for one past word-practice record. On creation it logs an analytics event carrying
 * the task id. Its practice-again hook launches practice for the same task, closes this screen and
 * posts an event.
 */
package com.solravan.ai.feature.review

import android.os.Bundle
import com.common.foundation.livedata.LiveDataBus
import com.solravan.ai.Tracker
import com.solravan.ai.data.livedata.NeedFinishSelfEvent
import com.solravan.ai.feature.router.Launch
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WordsPracticeRecordDetailActivity : Hilt_WordsPracticeRecordDetailActivity() {

    override fun onPractivceAgain() {
        Launch.skipAgainPracticeWordActivity(this, mTaskId)
        finish()
        // Posted after finish(), so any observer of NeedFinishSelfEvent gets the value 2 and can
        // react.
        LiveDataBus.getLiveData(NeedFinishSelfEvent::class.java)
            .postValue(NeedFinishSelfEvent(2))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tracker.track("history_details_words") {
            it.putString("task_id", mTaskId)
        }
    }

}
