/*
 * Opens an AI tutor dialog once a tutor session response arrives with an OK result and a non-null
 * payload.
 */
package com.solravan.ai.feature.chat.dialog

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.TutorSessionIdRsp
import com.solravan.ai.dialog.AiTutorDialog

import kotlinx.coroutines.flow.FlowCollector

internal class CheckGrammarTutorSessionCollector(
    private val dialog: CheckGrammarDialog
) : FlowCollector<Result2<TutorSessionIdRsp>> {
    override suspend fun emit(result: Result2<TutorSessionIdRsp>) {
        when (result.type) {
            ResultType.OK -> {
                result.t?.let {
                    // The local val shadows the dialog property, but its initializer still reads
                    // the property's mContext because the local is not in scope until it is
                    // declared.
                    val dialog = AiTutorDialog(dialog.mContext, it)
                    dialog.show()
                }
            }

            else -> {}
        }
    }
}
