/*
 * Carries a purchase token, order and product ids, and a required history flag.
 */
package com.solravan.ai.data.bean

data class UserPurchaseInfo(
    val productIds: List<String>? = null, //产品id
    val purchaseToken: String? = null, //购买凭证
    val orderId: String? = null, //商户订单号
    val history: Boolean //是否为购买历史的token
)
