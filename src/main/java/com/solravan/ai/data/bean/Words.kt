/*
 * Subclasses Letters, forwarding content, translation and collect flag; defaults are empty and
 * false.
 */
package com.solravan.ai.data.bean

class Words(
    content2: String,
    translateContent2: String = "",
    isCollect2: Boolean = false
) : Letters(content2, translateContent2, isCollect2)
