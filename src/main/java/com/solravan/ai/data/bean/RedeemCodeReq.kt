/*
 * Wraps a single required cdKey string that has no default and cannot be null.
 */
package com.solravan.ai.data.bean

data class RedeemCodeReq(
    val cdKey: String
)
