/*
 * Lesson level record made of non-null level text, a type code, detail text and an icon.
 */
package com.solravan.ai.data.bean

data class LessonLevel(
    val level: String,
    val type: Int,
    val detail: String,
    val icon: String
)
