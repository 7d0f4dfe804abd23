/*
 * Wraps a single pronunciation count for a request, defaulting to zero.
 */
package com.solravan.ai.data.bean

data class PronunciationNumReq(
    val pronunciationNum: Int = 0
)
