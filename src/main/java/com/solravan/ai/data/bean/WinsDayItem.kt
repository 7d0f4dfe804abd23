/*
 * Holds a nullable ymd string and sequence number, both null by default.
 */
package com.solravan.ai.data.bean

data class WinsDayItem(
    val ymd:String?=null,
    val sequence: Int?=null,
)
