/*
 * Holds integer scores for the message with the given umrId; audioError defaults to false.
 */
package com.solravan.ai.data.bean

data class MessageScore(val umrId: Int, val completeness: Int, val rhythm: Int, val accuracy: Int, val fluency: Int, val pronScore: Int, val audioError: Boolean = false)
