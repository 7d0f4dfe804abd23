/*
 * Response whose optional result is an integer status code.
 */
package com.solravan.ai.data.bean

data class OrderCheckOrRestoreRsp(
    val result: Int? = null
)
