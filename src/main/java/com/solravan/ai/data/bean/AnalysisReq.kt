/*
 * Request body that pairs the text to analyse with a type string; the companion constants give the
 * sentence and word values.
 */
package com.solravan.ai.data.bean

data class AnalysisReq(
    val innerText: String = "",
    val textType: String = ""
) {

    companion object{
        const val TYPE_ANALYSIS_SENTENCE = "sentence"
        const val TYPE_ANALYSIS_WORD = "word"
    }
}
