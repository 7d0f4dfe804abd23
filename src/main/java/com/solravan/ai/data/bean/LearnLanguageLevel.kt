/*
 * Learning-level option with an icon, a type code, and optional level and detail text.
 */
package com.solravan.ai.data.bean

data class LearnLanguageLevel(
    val icon: String,
    val type: Int,
    var level: String? = null,
    var detail: String? = null
)
