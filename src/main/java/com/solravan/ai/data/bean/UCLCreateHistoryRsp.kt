/*
 * Holds a nullable list of UCLCreateHistoryInfo entries, defaulting to null.
 */
package com.solravan.ai.data.bean

data class UCLCreateHistoryRsp(
    val list: List<UCLCreateHistoryInfo>? = null
)
