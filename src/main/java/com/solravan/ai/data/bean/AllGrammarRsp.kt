/*
 * Holds an optional card list and ongoing flag; both stay null when absent.
 */
package com.solravan.ai.data.bean

data class AllGrammarRsp(
    val cardList: List<PlanPartItemInfo>? = null,
    val personalOnGoing: Boolean? = null
)
