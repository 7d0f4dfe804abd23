/*
 * An immutable language option. The binder compares code with the cached display language to
 * decide which row is selected.
 */
package com.solravan.ai.feature.about

data class DisplayLang(
    val code: String,
    val name: String,
    val abbr: String
)
