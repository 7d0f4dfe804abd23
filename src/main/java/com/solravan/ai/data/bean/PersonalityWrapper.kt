/*
 * Holds a personality name with a mutable selection flag.
 */
package com.solravan.ai.data.bean

data class PersonalityWrapper(
    val name: String,
    var isSelected: Boolean,
)
