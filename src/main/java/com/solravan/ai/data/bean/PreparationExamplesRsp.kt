/*
 * Wraps a replaceable list of example items together with an optional onlyTalk flag.
 */
package com.solravan.ai.data.bean

class PreparationExamplesRsp(
    var list:List<PreparationExamplesItem>? = null,
    val onlyTalk: Boolean? = null
) {
    /**
     * Two Int codes and two string values, shared as compile-time constants.
     */
    companion object {
        const val DATA_TYPE_ANSWER = 1
        const val DATA_TYPE_PREPARATION  = 2
        const val PREPARATION_EXAMPLES_ASSISTANT  = "assistant"
        const val PREPARATION_EXAMPLES_USER  = "user"
    }
}
