/*
 * A Letters item with an empty translation, not collected and tag 0 by default.
 */
package com.solravan.ai.data.bean

class Lines(content: String, translateContent: String = "",isCollect: Boolean = false) : Letters(content, translateContent, isCollect)
