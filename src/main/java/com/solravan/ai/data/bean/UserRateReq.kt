/*
 * Carries a user's integer rating and chosen opinion strings as one request.
 */
package com.solravan.ai.data.bean

data class UserRateReq(
    val dlId:Int,
    val udlmdId:Long,
    val userRating: Int,
    val userOpinionsArray: List<String>,
)
