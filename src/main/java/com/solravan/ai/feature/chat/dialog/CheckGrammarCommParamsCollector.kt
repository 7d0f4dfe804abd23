/*
 * Applies the fetched usage counts to the dialog: stores the response, clears its loading flag and
 * shows the refine and pronunciation counts.
 */
package com.solravan.ai.feature.chat.dialog

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.CommParamsNumRsp

import kotlinx.coroutines.flow.FlowCollector

internal class CheckGrammarCommParamsCollector(
    private val dialog: CheckGrammarDialog
) : FlowCollector<Result2<CommParamsNumRsp>> {
    override suspend fun emit(result: Result2<CommParamsNumRsp>) {
        when (result.type) {
            ResultType.OK -> {
                // An OK result with a null payload changes nothing, leaving isLoadingCommParamsNum
                // as it was.
                result.t?.let {
                    dialog.mCommParamsNumRsp = it
                    dialog.isLoadingCommParamsNum = false
                    dialog.showRefineNoneMember(
                        it.toRefineNum
                    )
                    dialog.showPronunciationNoneMember(
                        it.pronunciationNum
                    )
                }
            }
            ResultType.Init -> {}
            else -> {
                dialog.isLoadingCommParamsNum = false
            }
        }
    }

}
