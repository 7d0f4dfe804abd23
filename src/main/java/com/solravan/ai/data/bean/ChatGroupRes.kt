/*
 * Wraps the single url string of a chat group response, defaulting to empty.
 */
package com.solravan.ai.data.bean

data class ChatGroupRes (
    val url:String = ""
)
