/*
 * Subscription query result with expiry time, VIP tier string, VIP flag and user id.
 */
package com.solravan.ai.data.bean

data class SubscribeQueryResult(
     val vipExpireTime:Long,
     val vipType:String, // NON_INFINITE, VIP, SVIP
     val isVIP:Boolean,
     val userId:Long
)
