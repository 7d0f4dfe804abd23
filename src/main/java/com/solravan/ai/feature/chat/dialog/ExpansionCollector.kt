/*
 * Handles expansion lookup results, each paired with the request that produced it. On success it
 * shows the word, sentence or phrase view; any other result type shows a retry view. A result is
 * dropped if the scope is cancelled, the dialog has not started loading, or the request is no
 * longer the dialog's latest one.
 */
package com.solravan.ai.feature.chat.dialog

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.ExpansionTextReq
import com.solravan.ai.data.bean.ExpansionTextRsp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

class ExpansionCollector(private val scope: CoroutineScope, private val dialog: ExpansionDialog) :
    FlowCollector<Pair<ExpansionTextReq, Result2<ExpansionTextRsp>>> {
    override suspend fun emit(value: Pair<ExpansionTextReq, Result2<ExpansionTextRsp>>) {
        if (!scope.isActive) return
        if (!dialog.isStartLoad) return
        // Compares with equals, so a slow reply to an earlier request cannot overwrite the view
        // for the newest one.
        if (value.first != dialog.mLastExpansionTextReq) {
            return
        }
        when(value.second.type) {
            ResultType.OK -> {
                value.second.t?.let {
                    dialog.mExpansionTextRsp = it
                    // Matching ignores case, so "Word" counts as "word". Any other value still
                    // stores the response but shows no view.
                    when (it.fo.lowercase()) {
                        "word" -> {
                            dialog.showWordView(it)
                        }

                        "sentence" -> {
                            dialog.showSentenceView(it)
                        }

                        "phrase" -> {
                            dialog.showmPhraseView(it)
                        }
                    }
                }
            }
            else -> {
                dialog.showRetryView()
            }
        }
    }
}
