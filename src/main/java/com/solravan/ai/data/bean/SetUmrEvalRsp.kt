/*
 * Response holding an optional ret flag, null by default.
 */
package com.solravan.ai.data.bean

data class SetUmrEvalRsp(
    val ret: Boolean? = null
)
