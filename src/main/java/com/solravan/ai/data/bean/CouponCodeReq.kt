/*
 * Holds a single non-null promotionCode string, with no default value.
 */
package com.solravan.ai.data.bean

data class CouponCodeReq(val promotionCode: String)
