/*
 * Pairs difficulty options with display labels; either list defaults to null when not supplied.
 */
package com.solravan.ai.data.bean

data class DifficultyRsp(
    val difficultyList: List<DifficultyItemInfo>? = null,
    val displayLabelList: List<DifficultyLabelInfo>? = null
)
