/*
 * Carries only a title for one button inside a TutorMenuItem.
 */
package com.solravan.ai.data.bean

data class TutorMenuSubItem(
    val title: String? = null,
)
