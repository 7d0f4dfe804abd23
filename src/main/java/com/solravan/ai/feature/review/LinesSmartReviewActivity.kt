/*
 * Smart-review entry screen for saved lines. It fills in the title, description, three hints and
 * top icon from resources and gives "SpeakingDrills" as its action type. Starting a task opens the
 * random lines practice for that task id, and the history action opens the lines history list;
 * creation reports "smart_review_lines".
 */
package com.solravan.ai.feature.review

import android.os.Bundle

import com.solravan.ai.R
import com.solravan.ai.Tracker
import com.solravan.ai.feature.router.Launch

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LinesSmartReviewActivity : Hilt_LinesSmartReviewActivity() {

    override fun getTitleString(): String = resources.getString(R.string.review_saved_lines)

    override fun getSubDesString(): String = resources.getString(R.string.review_lines_sub_des)

    override fun getHintStringOne(): String = resources.getString(R.string.review_lines_hint_1)

    /**
     * Unlike hints one and three, the second hint reads the general review_hint_2 string rather
     * than a lines-specific one.
     */
    override fun getHintStringTwo(): String = resources.getString(R.string.review_hint_2)

    override fun getHintStringThree(): String = resources.getString(R.string.review_lines_hint_3)

    override fun getTopIcon(): Int =R.drawable.ic_smart_review_line

    override fun getActionType(): String = "SpeakingDrills"

    /**
     * The task id received here is forwarded unchanged; this screen stays open underneath.
     */
    override fun onStartTask(taskId: String) {
        Launch.skipRandomPracticeLinesActivity(this, taskId)
    }

    override fun onHistoryClick() {
        Launch.skipLinesPracticeHistoryActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tracker.track("smart_review_lines")
    }
}
