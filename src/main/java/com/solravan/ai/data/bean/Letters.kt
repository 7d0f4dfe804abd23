/*
 * Base item with text, translation, mutable collect flag and tag.
 */
package com.solravan.ai.data.bean

open class Letters(val content :String, val translateContent :String,var isCollect :Boolean,var tag: Int = 0)
