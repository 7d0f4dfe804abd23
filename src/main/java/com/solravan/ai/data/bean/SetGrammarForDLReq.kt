/*
 * Request carrying a message id and a grammar result flag, both nullable with null defaults.
 */
package com.solravan.ai.data.bean

data class SetGrammarForDLReq(
    // id, 唯一标识
    val messageId: Int? = null,
    // 语法
    val grammarResult: Boolean? = null
) {

}
