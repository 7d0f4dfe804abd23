/*
 * Word page of the saved-words book. It gives its base class a title, an empty-list message and
 * collection type 1, and it logs its own analytics event.
 */
package com.solravan.ai.feature.review.collect

import android.os.Bundle
import com.solravan.ai.R
import com.solravan.ai.Tracker
import dagger.hilt.android.AndroidEntryPoint

/**
 * 生词本的单词的子页面
 */
@AndroidEntryPoint
class WordsCollectActivity : Hilt_WordsCollectActivity() {

    override fun getTitleString(): String {
        return resources.getString(R.string.saved_words)
    }

    override fun getEmptyString(): String {
        return resources.getString(R.string.collect_word_empty)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tracker.track("collect_review_words")
    }

    /**
     * LinesCollectActivity returns 2 for its sentence page.
     */
    override fun getCollectionsType(): Int {
        return 1
    }

}
