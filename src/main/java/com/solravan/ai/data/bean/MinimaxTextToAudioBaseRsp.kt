/*
 * Base text-to-audio response whose status_code defaults to 0 and status_msg to null.
 */
package com.solravan.ai.data.bean

data class MinimaxTextToAudioBaseRsp(
    val status_code: Int = 0,
    val status_msg: String? = null
)
