/*
 * Review screen for lines marked as known: it sets the type key, title and subtitle from resources
 * and reports "know_review_lines" on creation.
 */
package com.solravan.ai.feature.review

import android.os.Bundle

import com.solravan.ai.R
import com.solravan.ai.Tracker

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LinesReviewKnowActivity : Hilt_LinesReviewKnowActivity() {

    /**
     * The same "SpeakingDrills" key is used by the history screen and as the smart-review action
     * type.
     */
    override fun getType(): String = "SpeakingDrills"

    override fun getTitleString(): String = resources.getString(R.string.lines_for_review)

    override fun getSubTitleString(): String = resources.getString(R.string.lines_review_sub)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tracker.track("know_review_lines")
    }
}
