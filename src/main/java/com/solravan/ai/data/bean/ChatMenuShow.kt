/*
 * Immutable flags and rating state for one chat message's menu.
 */
package com.solravan.ai.data.bean

/**
 * Defaults show learn, copy, great and not-good, but hide fix and delete.
 */
data class ChatMenuShow(
    val learnShow: Boolean = true,
    val copyShow: Boolean = true,
    val fixMessageShow: Boolean = false,
    val deleteShow: Boolean = false,
    val greatShow: Boolean = true,
    val notGoodShow: Boolean = true,
    val greatOrNotSelected: Int = -1, //-1:未选择
    val greateDes: String? = null,
    val notGoodDes: String? = null
)
