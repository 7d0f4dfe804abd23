/*
 * Immutable help entry that pairs an id and title with content and a url.
 */
package com.solravan.ai.data.bean

data class HelpItem(val id: Int,val title: String, val content: String, val url:String)
