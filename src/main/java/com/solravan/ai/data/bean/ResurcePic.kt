/*
 * Wraps a single picture URL, which defaults to null when it is absent.
 */
package com.solravan.ai.data.bean

data class ResurcePic(
    val url: String? = null
)
