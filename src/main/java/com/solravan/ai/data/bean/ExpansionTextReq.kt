/*
 * Holds text with an optional selection range and a mutable local range defaulting to zero.
 */
package com.solravan.ai.data.bean

data class ExpansionTextReq(
    val text: String,
    val dlId: Long? = null,
    val selectStart: Int? = null,
    val selectLen: Int? = null,
    var localSelectStart: Int = 0,
    var localSelectLen: Int = 0,
);
