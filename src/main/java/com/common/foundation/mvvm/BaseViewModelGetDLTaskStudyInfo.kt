/*
 * Optionally shows loading, then fetches task study info and emits the converted result; a null
 * repository or null response emits nothing.
 */
package com.common.foundation.mvvm

import com.solravan.ai.Result2
import com.solravan.ai.data.bean.TaskStudyInfoReq

suspend fun BaseViewModel.getDLTaskStudyInfo(
    needShowLoading: Boolean,
    req: TaskStudyInfoReq,
) {
    if (needShowLoading) {
        showLoading()
    }

    generalRepository?.getDLTaskStudyInfo(req)?.let { response ->
        taskStudyInfoRsplInternal.emit(
            Result2.baseResponse2Result2(response),
        )
    }
}
