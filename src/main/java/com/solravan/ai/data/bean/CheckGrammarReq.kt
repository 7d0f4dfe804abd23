/*
 * Request body carrying text for a grammar check, with optional earlier text and flags.
 */
package com.solravan.ai.data.bean

/**
 * userFirst defaults to false while isCorrect, toRefine and type default to null.
 */
data class CheckGrammarReq(
    var content: String,
    val isCorrect: Boolean? = null,
    val toRefine: Boolean? = null,
    val type: String? = null,
    var preContent: String? = null,
    var userFirst: Boolean? = false,
) {
    /**
     * String constants whose names mark refine modes.
     */
    companion object {
        const val TYPE_REFINE_NONE = "none"
        const val TYPE_REFINE_INFORMAL = "informal"
        const val TYPE_REFINE_FORMAL = "formal"
        const val TYPE_REFINE_FUN = "fun"
    }
}
