/*
 * Holds a nullable list of UCLDisplayLabelInfo entries, null by default.
 */
package com.solravan.ai.data.bean

data class UCLDisplayLabelRsp(
    val list: List<UCLDisplayLabelInfo>? = null
)
