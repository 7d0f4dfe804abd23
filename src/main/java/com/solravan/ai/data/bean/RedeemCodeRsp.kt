/*
 * Holds an optional User and productId, both null by default, so either may be missing.
 */
package com.solravan.ai.data.bean

data class RedeemCodeRsp(
    val userInfo: User? = null,
    val productId: String? = null,
)
