/*
 * Bundles a file URL with a content string for one request.
 */
package com.solravan.ai.data.bean

data class WordEvaluateReq(
    val fileUrl: String,
    val content: String
)
