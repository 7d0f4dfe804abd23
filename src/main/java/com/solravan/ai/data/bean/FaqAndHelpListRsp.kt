/*
 * Carries nullable help items and FAQ URL, both defaulting to null.
 */
package com.solravan.ai.data.bean

data class FaqAndHelpListRsp(
    val helpList: List<HelpItem>? = null,
    val faqUrl: String? = null
)
