/*
 * Delivers translations of the three refine variants to the dialog's refineItemView, choosing the
 * informal, formal or fun text slot by the pair's first value.
 */
package com.solravan.ai.feature.chat.dialog

import com.solravan.ai.Result2
import com.solravan.ai.ResultType

import kotlinx.coroutines.flow.FlowCollector

internal class CheckGrammarTranslateCollector(
    private val dialog: CheckGrammarDialog
) : FlowCollector<Result2<Pair<String, String>>> {
    override suspend fun emit(result: Result2<Pair<String, String>>) {
        when (result.type) {
            ResultType.OK -> {
                // Only OK results with one of the keys refine_informal, refine_formal or
                // refine_fun reach the view; e.g. ("refine_formal", t) calls
                // updateFormalTranslate(t), and other keys or result types are dropped silently.
                when (result.t?.first) {
                    "refine_informal" -> {
                        dialog.binding
                            .refineItemView
                            .updateInformalTranslate(result.t!!.second ?: "")
                    }

                    "refine_formal" -> {
                        dialog.binding
                            .refineItemView
                            .updateFormalTranslate(result.t!!.second ?: "")
                    }

                    "refine_fun" -> {
                        dialog.binding
                            .refineItemView
                            .updateFunTranslate(result.t!!.second ?: "")
                    }

                    else -> {}
                }
            }

            else -> {}
        }
    }
}
