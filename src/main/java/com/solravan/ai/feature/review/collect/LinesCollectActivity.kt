/*
 * Sentence page of the saved-words book. It gives its base class a title, an empty-list message
 * and collection type 2, and it logs its own analytics event.
 */
package com.solravan.ai.feature.review.collect

import android.os.Bundle
import com.solravan.ai.R
import com.solravan.ai.Tracker
import dagger.hilt.android.AndroidEntryPoint

/**
 * 生词本的句子的子页面
 */
@AndroidEntryPoint
class LinesCollectActivity : Hilt_LinesCollectActivity() {

    override fun getTitleString(): String {
        return resources.getString(R.string.saved_lines)
    }

    override fun getEmptyString(): String {
        return resources.getString(R.string.collect_line_empty)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tracker.track("collect_review_lines")
    }

    /**
     * WordsCollectActivity returns 1. Apart from the texts and the tracking event, this number is
     * what sets the two screens apart.
     */
    override fun getCollectionsType(): Int {
        return 2
    }
}
