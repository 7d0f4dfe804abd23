package com.common.foundation.net

/**
 * The envelope of every backend answer, read by Gson: {"errCode": 0, "message": "...", "data": ...}.
 * errCode 0 is success; the codes below 0 are set on this side by ApiExceptionHandler when a
 * request fails before an envelope arrives. Read-only, so a BaseResponse<X> also serves where a
 * BaseResponse<X?> is expected.
 */
open class BaseResponse<out T>(
    val errCode: Int = 0,
    val data: T? = null,
    val message: String? = null
) {
    fun isSuccess(): Boolean = errCode == 0

    /** The server refused the saved token (HTTP 401), so the user must sign in again. */
    val isInvalidToken: Boolean
        get() = errCode == ApiExceptionHandler.CODE_INVALID_TOKEN
}
