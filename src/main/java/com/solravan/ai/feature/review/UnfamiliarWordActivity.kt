/*
 * Sets up the inherited unfamiliar-items screen for words: request type "Words", plus title and
 * empty-state text taken from word string resources.
 */
package com.solravan.ai.feature.review

import com.solravan.ai.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UnfamiliarWordActivity : Hilt_UnfamiliarWordActivity() {

    override fun getRequestType(): String {
        return "Words"
    }

    override fun getUnfamiliarTitle(): String {
        return getString(R.string.word_unfamiliar)
    }

    override fun getErrorDes(): String {
        return getString(R.string.review_word_empty)
    }

}
