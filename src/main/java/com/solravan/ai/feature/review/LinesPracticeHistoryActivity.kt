/*
 * Lines-practice history screen: it reports a "history_review_lines" event on creation, and
 * clicking a history item opens the record screen for that item's task id.
 */
package com.solravan.ai.feature.review

import android.os.Bundle

import com.solravan.ai.Tracker
import com.solravan.ai.data.bean.PracticeHistoryItem
import com.solravan.ai.feature.router.Launch

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LinesPracticeHistoryActivity : Hilt_LinesPracticeHistoryActivity() {

    override fun getType(): String = "SpeakingDrills"

    override fun onItemClick(item: PracticeHistoryItem) {
        // A null taskId is passed on as an empty string, so the record screen still opens instead
        // of the click being ignored.
        Launch.skipLinesPracticeRecordActivity(this, item.taskId ?: "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tracker.track("history_review_lines")
    }
}
