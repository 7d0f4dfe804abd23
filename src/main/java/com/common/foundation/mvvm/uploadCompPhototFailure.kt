package com.common.foundation.mvvm

import com.common.foundation.net.BaseResponse
import com.common.foundation.utils.FileUtils
import com.solravan.ai.Result2
import com.solravan.ai.ResultType

/**
 * Deletes the file at filePath, then emits a GenericException result paired with originPath rather
 * than the deleted path.
 */
private suspend fun BaseViewModel.uploadCompPhototFailure(filePath: String, originPath: String, response: BaseResponse<Unit?>
) {
    FileUtils.deleteFile(filePath)
    uploadFileInternal.emit(Pair(originPath, Result2(ResultType.GenericException)))
}
