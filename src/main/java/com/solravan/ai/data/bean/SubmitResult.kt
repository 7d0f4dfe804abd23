/*
 * Wraps a single non-nullable Boolean, submit, as a submission outcome.
 */
package com.solravan.ai.data.bean

data class SubmitResult(
    val submit: Boolean
)
