/*
 * Subscription result pairing an order id with a status that Gson reads from the JSON key
 * userInfo.
 */
package com.solravan.ai.data.bean

import com.google.gson.annotations.SerializedName

data class SubscribeResult(
     val orderId: String,
     @SerializedName("userInfo")
     val subscribeStatus: SubscribeStatus
)
