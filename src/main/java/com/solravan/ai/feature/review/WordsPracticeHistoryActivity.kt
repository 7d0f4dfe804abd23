/*
 * History list for vocabulary practice. It supplies "VocabularyPractice" as the type, opens a
 * record screen for the task of a tapped entry, and logs a tracking event when created.
 */
package com.solravan.ai.feature.review

import android.os.Bundle
import com.solravan.ai.Tracker
import com.solravan.ai.data.bean.PracticeHistoryItem
import com.solravan.ai.feature.router.Launch
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WordsPracticeHistoryActivity : Hilt_WordsPracticeHistoryActivity() {

    override fun getType() = "VocabularyPractice"

    override fun onItemClick(item: PracticeHistoryItem) {
        // A null taskId is passed as an empty string, so navigation still happens.
        Launch.skipWordsPracticeRecordActivity(this, item.taskId.orEmpty())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tracker.track("history_review_words")
    }

}
