/*
 * Holds a level's id, resource id, label text and description.
 */
package com.solravan.ai.data.bean

data class EnglishLevel(
    val levelId: Int,
    val resId: Int,
    val level: String,
    val desc: String,
)
