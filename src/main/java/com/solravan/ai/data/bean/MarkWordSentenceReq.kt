/*
 * Carries three required strings: an action type, a type and content.
 */
package com.solravan.ai.data.bean

data class MarkWordSentenceReq(
    val actionType:String,
    val type:String,
    val content:String
)
