/*
 * Response wrapper that holds a list of LearnLanguage entries.
 */
package com.solravan.ai.data.bean

data class LearnLanguageRes(
    val list: List<LearnLanguage>,
)
