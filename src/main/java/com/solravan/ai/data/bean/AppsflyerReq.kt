/*
 * Links a user id with an Appsflyer id and an operating system string, all optional.
 */
package com.solravan.ai.data.bean

data class AppsflyerReq(
    val userId: Long? = null,
    val appsflyerId: String? = null,
    val os: String? = null
)
