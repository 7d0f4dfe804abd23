/*
 * Three nullable fields describe one label; each defaults to null when not given.
 */
package com.solravan.ai.data.bean

data class UCLDisplayLabelInfo(
    val dictCode: Int? = null,
    val dictValue: String? = null,
    val dictSort: Int? = null
)
