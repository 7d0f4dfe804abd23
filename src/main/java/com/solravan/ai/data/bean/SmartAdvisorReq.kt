/*
 * Request carrying a required smartAdvisor flag, with no default.
 */
package com.solravan.ai.data.bean

data class SmartAdvisorReq(val smartAdvisor: Boolean)
