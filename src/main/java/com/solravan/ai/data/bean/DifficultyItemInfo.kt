/*
 * One difficulty option; selected is a var, so it can change after construction.
 */
package com.solravan.ai.data.bean

data class DifficultyItemInfo(
    val difficulty: Int? = null,
    val transletName: String? = null,
    var selected: Boolean? = null
)
