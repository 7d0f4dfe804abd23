/*
 * Response holding a message id and a grammar result flag, both nullable and null by default.
 */
package com.solravan.ai.data.bean

data class SetGrammarForDLRsp(
    val messageId: Int? = null,
    val grammarResult: Boolean? = null
) {

}
