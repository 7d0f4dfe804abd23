/*
 * Holds one lesson package entry as plain data; every property is nullable and defaults to null,
 * so any of them may be absent.
 */
package com.solravan.ai.data.bean

data class StandardLessonPackageItem(
    val lpId: Long? = null,
    val title: String? = null,
    val detail: String? = null,
    val image: String? = null,
    val sequence: Int? = null,
    val totalNum: Int? = null,
    val studyNum: Int? = null,
    val selected: Boolean? = null,
    val level: String? = null,
    val levelColor: String? = null,
    val transparency: Float? = null
)
