/*
 * Holds seven read-only string properties, each non-nullable and defaulting to an empty string
 * when not supplied.
 */
package com.solravan.ai.data.bean

data class PremiumpPeferencesInfo (
    val descColor: String = "",
    val backgroupImg: String = "",
    val headerImg2: String = "",
    val buttonEndColor: String = "",
    val buttonBeginColor: String = "",
    val title: String = "",
    val headerImg: String = "",
)
