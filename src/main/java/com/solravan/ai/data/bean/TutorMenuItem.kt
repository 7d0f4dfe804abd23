/*
 * Describes one tutor menu entry with its nested buttons; every field is optional and defaults to
 * null.
 */
package com.solravan.ai.data.bean

data class TutorMenuItem(
    val ttId: Long? = null,
    val title: String? = null,
    val buttons: List<TutorMenuSubItem>? = null,
    val detail: String? = null,
    val prompt: String? = null,
    val selected: Boolean? = null,
)
