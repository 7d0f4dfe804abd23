/*
 * Holds one nullable submit flag, which is null when not supplied.
 */
package com.solravan.ai.data.bean

data class VPSDRecordRsp(
    val submit: Boolean? = null
)
