/*
 * Holds year, month and day as three required Ints, with no range checks on any of them.
 */
package com.solravan.ai.data.bean

data class RefreshTokenReq(
    val year: Int,
    val month: Int,
    val day: Int
)
