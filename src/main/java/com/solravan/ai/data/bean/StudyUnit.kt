/*
 * Immutable course unit holding its id, title, order sequence, current-study flag and lessons.
 */
package com.solravan.ai.data.bean

data class StudyUnit(
    val id: Int,
    val title: String,
    val sequence: Int,
    val currentStudy: Boolean,
    val lessons: List<Lesson>,
)
