/*
 * Records one purchase's billing fields; only acknowledged is a var, so it alone can change after
 * construction.
 */
package com.solravan.ai.data.bean

data class PurchaseNote(
    val orderId: String,
    val packageName: String,
    val productId: String,
    val purchaseTime: Long,
    val purchaseState: Int,
    val purchaseToken: String,
    val quantity: Int,
    val autoRenewing: Boolean,
    var acknowledged: Boolean
)
