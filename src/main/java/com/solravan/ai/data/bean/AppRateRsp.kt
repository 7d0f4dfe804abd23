/*
 * Reply that says whether to show a popup, paired with a type code.
 */
package com.solravan.ai.data.bean

data class AppRateRsp(val popup: Boolean, val type: Int)
