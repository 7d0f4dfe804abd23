/*
 * Sets up the inherited unfamiliar-items screen for lines: request type "Lines", plus title and
 * empty-state text taken from line string resources.
 */
package com.solravan.ai.feature.review

import com.solravan.ai.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UnfamiliarLinesActivity : Hilt_UnfamiliarLinesActivity() {
    override fun getRequestType(): String {
        return "Lines"
    }

    override fun getUnfamiliarTitle(): String {
        return getString(R.string.lines_unfamiliar)
    }

    override fun getErrorDes(): String {
        return getString(R.string.review_line_empty)
    }
}
