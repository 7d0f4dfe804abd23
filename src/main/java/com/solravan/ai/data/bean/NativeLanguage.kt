/*
 * Pairs an integer languageId and resId with a title string.
 */
package com.solravan.ai.data.bean

data class NativeLanguage(val languageId: Int, val resId: Int, val title: String)
