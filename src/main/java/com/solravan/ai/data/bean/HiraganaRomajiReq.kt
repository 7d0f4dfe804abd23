/*
 * Request object with one text field that has a default, so it needs no arguments.
 */
package com.solravan.ai.data.bean

data class HiraganaRomajiReq(
    val text: String = ""
)
