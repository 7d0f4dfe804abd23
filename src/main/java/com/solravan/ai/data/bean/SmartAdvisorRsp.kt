/*
 * Response with an optional success flag, null by default.
 */
package com.solravan.ai.data.bean

data class SmartAdvisorRsp(val success: Boolean? = null)
