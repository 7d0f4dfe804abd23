/*
 * Holds a vote id together with a list of integer options.
 */
package com.solravan.ai.data.bean

data class VoteRet(
    val voteId: Int,
    val options: List<Int>
)
