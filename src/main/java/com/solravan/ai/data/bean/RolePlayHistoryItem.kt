/*
 * Describes one role-play history record with date parts, result, star, title, icon and
 * conversation text.
 */
package com.solravan.ai.data.bean

/**
 * Every field is nullable with a default; only isSelected can change after construction.
 */
data class RolePlayHistoryItem(
    val dlYear: Int? = 0,
    val dlMonth: Int? = 0,
    val dlDay: Int? = 0,
    val result: Int? = 0,
    val star: Int? = 0,
    val udlmdId: Long? = 0L,
    val title: String? = "",
    val timestamp: Long? = 0L,
    val icon: String? = "",
    val unrptId: Int? = 0,
    val conversation: String? = "",
    val chatType: String? = null,
    var isSelected: Boolean? = false,
)
