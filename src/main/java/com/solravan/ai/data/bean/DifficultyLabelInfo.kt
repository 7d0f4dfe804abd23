/*
 * Display label with text, chat type and two icon URLs; isSelected is mutable and starts false.
 */
package com.solravan.ai.data.bean

data class DifficultyLabelInfo(
    val labelText: String? = null,
    val chatType: Int? = null,
    val iconUrl: String? = null,
    val selectedIconUrl: String? = null,
    var isSelected: Boolean = false
)
