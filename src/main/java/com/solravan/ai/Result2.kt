/*
 * Pairs a ResultType with an optional payload, error code and message, and builds one from a
 * BaseResponse by its errCode: 0 gives OK, -2 gives IOException, and any other code gives
 * GenericException carrying that code.
 */
package com.solravan.ai

import com.common.foundation.net.BaseResponse

class Result2<out T: Any?> (val type: ResultType, val t: T? = null, val errorCode: Int = -1, val message: String? = null){
    companion object {
        fun <T> baseResponse2Result2(resp: BaseResponse<T>): Result2<T> {
             return when(resp.errCode) {
                 0 -> {
                     Result2(ResultType.OK, resp.data)
                 }
                 -2 -> {
                     Result2(ResultType.IOException, resp.data)
                 }
                 else -> Result2(ResultType.GenericException, null, resp.errCode, resp.message)
            }
        }

        /**
         * Uses the same errCode mapping, but the payload is the caller's r instead of resp.data,
         * and the error branch leaves message null.
         */
        fun <T, R> baseResponse2Result2WithNullData(resp: BaseResponse<T>, r: R?=null): Result2<R> {
            return when(resp.errCode) {
                0 -> {
                    Result2(ResultType.OK, r)
                }
                -2 -> {
                    Result2(ResultType.IOException, r)
                }
                else -> Result2(ResultType.GenericException, null, resp.errCode)
            }
        }
    }

}
