/*
 * Compresses a picture into a newly created image file and passes both paths to uploadCompPhotot,
 * showing loading if asked. If the target file can't be created, it returns without emitting
 * anything.
 */
package com.common.foundation.mvvm

import com.common.foundation.utils.FileUtils
import com.common.foundation.utils.createImageFile
import com.solravan.ai.App
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun BaseViewModel.uploadFileBase(needShowLoading: Boolean, originFilePath: String) {
    val targetImageFile = createImageFile(App.appContext)
    if (needShowLoading) {
        showLoading()
    }
    // hideLoading is called on every exit, even when loading was never shown.
    if (targetImageFile == null) {
        hideLoading()
        return
    }
    val targetFilePath = targetImageFile.absolutePath ?: run {
        hideLoading()
        return
    }
    // Compression runs on the IO dispatcher, not the caller's context.
    val isSuccess = withContext(Dispatchers.IO) {
        compressPicForUpload(originFilePath, targetFilePath)
    }
    // A failed compression emits GenericException keyed by the original path, then deletes the
    // target file.
    if (!isSuccess) {
        uploadFileInternal.emit(Pair(originFilePath, Result2(ResultType.GenericException)))
        FileUtils.deleteFile(targetFilePath)
    } else {
        uploadCompPhotot(originFilePath, targetFilePath)
    }
    hideLoading()
}
