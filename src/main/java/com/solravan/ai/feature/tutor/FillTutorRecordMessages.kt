/*
 * Prepares tutor history items for display by giving each one Markdown spans and filtered plain
 * text built from its raw text.
 */
package com.solravan.ai.feature.tutor

import com.solravan.ai.Result2
import com.solravan.ai.data.bean.TutorRecordMessageHistoryItem

internal fun AiTutorViewModel.fillTutorRecordMessages(ret: Result2<List<TutorRecordMessageHistoryItem>>) {
    // A null list, or an item with null text, is left untouched.
    ret.t?.forEach { item ->
        item.text?.let { text ->
            item.showSpannableString = mMarkwon.toMarkdown(text)
            item.tutorText = filterMarkdown(text)
        }
    }
}
