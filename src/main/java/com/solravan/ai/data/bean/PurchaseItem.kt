/*
 * Pairs a product id and month count with a mutable selected flag and nullable, replaceable
 * billing ProductDetails.
 */
package com.solravan.ai.data.bean

import com.android.billingclient.api.ProductDetails

data class PurchaseItem(
    val id: String,
    val month_num: Int,
    var selected: Boolean,
    val slogan: String?,
    val desc: String,
    var details: ProductDetails?
)
