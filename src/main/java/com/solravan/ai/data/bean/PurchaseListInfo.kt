/*
 * Holds the product ids that offer a free trial; both the list and its entries may be null.
 */
package com.solravan.ai.data.bean

data class PurchaseListInfo(val freeTrialProductIds: List<String?>? = null)
