/*
 * Holds one nullable mark flag whose default is null.
 */
package com.solravan.ai.data.bean

data class MarkWordSentenceRsp(
    val mark:Boolean? = null
)
