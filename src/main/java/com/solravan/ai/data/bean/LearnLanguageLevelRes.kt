/*
 * Response that pairs introductory text with a list of language level options.
 */
package com.solravan.ai.data.bean

data class LearnLanguageLevelRes(val introduce: String, val list: List<LearnLanguageLevel>)
