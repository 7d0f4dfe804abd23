/*
 * Carries a single nullable add flag, which is null when absent.
 */
package com.solravan.ai.data.bean

data class UserExpRsp(
    val add: Boolean? = null,
)
