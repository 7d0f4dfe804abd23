/*
 * Routes like results to the word, sentence or phrase sub-view of the expansion dialog. The
 * section prefix of the key picks the sub-view, and the result reaches it only while that sub-view
 * is the one shown. Nothing happens once the scope is cancelled or before the dialog has started
 * loading.
 */
package com.solravan.ai.feature.chat.dialog

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

class LikeCollector(private val scope: CoroutineScope, private val dialog: ExpansionDialog) :
    FlowCollector<Result2<Pair<String, Boolean>>> {
    override suspend fun emit(value: Result2<Pair<String, Boolean>>) {
        if (!scope.isActive) return
        if (!dialog.isStartLoad) return
        value.t?.let {
            // Keys look like "<section>/<id>", e.g. "expansion_word/42" gives key expansion_word,
            // id 42; they are split at the first slash only, and a key without one is ignored.
            val arr = it.first.split("/", limit = 2)
            if (arr.size != 2) {
                return
            }
            val key = arr[0]
            // A failed request counts as false even when the pair carries true. For example, OK
            // with true gives true, and any other type with true gives false.
            val result = value.type == ResultType.OK && it.second
            // The section key and its examples variant go to the same sub-view, which gets the key
            // to tell them apart. Unknown keys are ignored.
            when (key) {
                // word
                "expansion_word", "expansion_word_examples" -> {
                    if (dialog.mShowViewStatus == ExpansionDialog.VIEW_STATUS_WORD) {
                        dialog.mWordView.updateLikeStatus(key, result, arr[1])
                    }
                }

                // sentence
                "expansion_sentence", "expansion_sentence_examples"->{
                    if (dialog.mShowViewStatus == ExpansionDialog.VIEW_STATUS_SENTENCE) {
                        dialog.mSentenceView.updateLikeStatus(key, result, arr[1])
                    }
                }

                // phrase
                "expansion_phrase", "expansion_phrase_examples" -> {
                    if (dialog.mShowViewStatus == ExpansionDialog.VIEW_STATUS_PHRASE) {
                        dialog.mPhraseView.updateLikeStatus(key, result, arr[1])
                    }
                }
            }
        }
    }
}
