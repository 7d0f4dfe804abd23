/*
 * Fills a review screen's hooks with fixed values: the type string "VocabularyPractice" and a
 * title and subtitle from string resources. It logs an analytics event after the base onCreate has
 * run.
 */
package com.solravan.ai.feature.review

import android.os.Bundle
import com.solravan.ai.R
import com.solravan.ai.Tracker
import dagger.hilt.android.AndroidEntryPoint

/**
 * Activity显示已经掌握的单词
 */
@AndroidEntryPoint
class WordsReviewKnowActivity : Hilt_WordsReviewKnowActivity() {

    /**
     * This is the same value that WordsSmartReviewActivity returns from getActionType.
     */
    override fun getType(): String {
        return "VocabularyPractice"
    }

    override fun getTitleString(): String {
        return resources.getString(R.string.words_for_review)
    }

    override fun getSubTitleString(): String {
        return resources.getString(R.string.words_review_sub)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tracker.track("know_review_words")
    }

}
