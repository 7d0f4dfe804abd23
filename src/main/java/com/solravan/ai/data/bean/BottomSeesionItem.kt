/*
 * A TutorSessionType with an optional title, which is the only field its generated equality and
 * copy use.
 */
package com.solravan.ai.data.bean

data class BottomSeesionItem(
    val title: String? = null
) : TutorSessionType()
