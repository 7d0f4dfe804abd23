/*
 * Sets up a smart-review screen for saved words. It overrides the title, description, three hints,
 * icon and action-type hooks of its base class. It turns the base's task-start and history
 * callbacks into navigation through Launch. It logs analytics after super.onCreate.
 */
package com.solravan.ai.feature.review

import android.os.Bundle
import com.solravan.ai.R
import com.solravan.ai.Tracker
import com.solravan.ai.feature.router.Launch
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WordsSmartReviewActivity: Hilt_WordsSmartReviewActivity() {

    override fun getTitleString(): String {
        return resources.getString(R.string.review_saved_words)
    }

    override fun getSubDesString(): String {
        return resources.getString(R.string.review_words_sub_des)
    }

    override fun getHintStringOne(): String {
        return resources.getString(R.string.review_words_hint_1)
    }

    override fun getHintStringTwo(): String {
        // Unlike the other hints, this one comes from review_hint_2, without the words prefix.
        return resources.getString(R.string.review_hint_2)
    }

    override fun getHintStringThree(): String {
        return resources.getString(R.string.review_words_hint_3)
    }

    override fun getActionType(): String {
        return "VocabularyPractice"
    }

    override fun getTopIcon(): Int {
        return R.drawable.ic_smart_review_word
    }

    /**
     * Receives the task id from the base class and opens random word practice for it. This screen
     * stays open afterwards.
     */
    override fun onStartTask(taskId: String) {
        Launch.skipRandomPracticeWordActivity(this, taskId)
    }

    override fun onHistoryClick() {
        Launch.skipWordsPracticeHistoryActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tracker.track("smart_review_words")
    }

}
