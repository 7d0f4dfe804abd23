package com.common.foundation.net

import com.common.foundation.utils.expand.toast
import com.google.gson.JsonParseException
import com.solravan.ai.R
import java.io.IOException
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException

/**
 * Turns a failed request into the app's error path: a BaseResponse carrying an error code, and
 * the toast that tells the user.
 */
object ApiExceptionHandler {
    /** HTTP 401: the token is missing, expired or revoked. */
    const val CODE_INVALID_TOKEN = 401
    /** Generic failure: an unexpected exception or an answer that could not be parsed. */
    const val CODE_UNKNOWN = -1
    /** No answer: no network, a refused connection or a timeout (Result2 maps it to IOException). */
    const val CODE_NETWORK = -2
    /** The request's coroutine was cancelled, e.g. because its screen closed. */
    const val CODE_CANCELLED = -3

    fun <T> exceptionTransformResponse(e: Throwable): BaseResponse<T> {
        return when (e) {
            is HttpException -> BaseResponse(e.code(), null, e.message())
            is IOException -> BaseResponse(CODE_NETWORK, null, e.message)
            is CancellationException -> BaseResponse(CODE_CANCELLED, null, e.message)
            is JsonParseException -> BaseResponse(CODE_UNKNOWN, null, e.message)
            else -> BaseResponse(CODE_UNKNOWN, null, e.message)
        }
    }

    /**
     * A network failure shows the network message, any other failure the generic one ([message]
     * is the exception's, e.g. "Internal Server Error", and not shown). A cancelled request shows
     * nothing.
     */
    fun showToast(response: BaseResponse<*>, message: String?) {
        when (response.errCode) {
            CODE_CANCELLED -> return
            CODE_NETWORK -> R.string.network_error.toast()
            else -> R.string.generic_error.toast()
        }
    }
}
