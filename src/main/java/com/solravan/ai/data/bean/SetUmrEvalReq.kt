/*
 * Request pairing a message id with an evaluation code, one of the companion constants.
 */
package com.solravan.ai.data.bean

data class SetUmrEvalReq(
    val messageId: Int,
    val good: Int
) {
    companion object{
        const val SET_USMR_EVAL_NOT_GOOD = 0
        const val SET_USMR_EVAL_GREAT = 1
        const val SET_USMR_EVAL_CANCEL = -1
    }
}
