/*
 * Opens and shows a new AiTutorDialog for the returned session whenever a tutor-session request
 * succeeds with a non-null body. Any other result is ignored without notice.
 */
package com.solravan.ai.feature.chat.dialog

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.TutorSessionIdRsp
import com.solravan.ai.dialog.AiTutorDialog
import kotlinx.coroutines.flow.FlowCollector

class TutorSessionCollector(private val dialog: ExpansionDialog) : FlowCollector<Result2<TutorSessionIdRsp>> {
    override suspend fun emit(value: Result2<TutorSessionIdRsp>) {
        if (value.type == ResultType.OK) {
            value.t?.let {
                AiTutorDialog(dialog.mContext, it).also { it.show() }
            }
        }
    }
}
