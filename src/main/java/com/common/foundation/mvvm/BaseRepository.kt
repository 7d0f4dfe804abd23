package com.common.foundation.mvvm

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Base of the repositories: the helpers they share to build requests.
 */
open class BaseRepository {

    /**
     * The file's bytes as the body of a multipart form part.
     */
    fun createFileRequestBody(file: File): RequestBody =
        file.asRequestBody("multipart/form-data".toMediaTypeOrNull())

    @JvmName("createFileRequestBodyOfReceiver")
    fun File.createFileRequestBody(): RequestBody = createFileRequestBody(this)
}
