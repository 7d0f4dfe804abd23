/*
 * Grammar lesson details with title, image, goal, grammar text, chat type and overview items;
 * every field may be null.
 */
package com.solravan.ai.data.bean

data class GrammarLessonInfoRsp(
    val dlId: Long? = null,
    val title: String? = null,
    val image: String? = null,
    val goal: String? = null,
    val grammar: String? = null,
    val chatType: Int? = null,
    val overviewList: List<OverViewItem>? = null
)
