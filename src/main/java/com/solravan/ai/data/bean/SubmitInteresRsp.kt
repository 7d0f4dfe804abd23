/*
 * Response with a nullable success flag and nullable hobbiesInterests text, both defaulting to
 * null.
 */
package com.solravan.ai.data.bean

data class SubmitInteresRsp(
    val success: Boolean? = null,
    val hobbiesInterests: String? = null
)
