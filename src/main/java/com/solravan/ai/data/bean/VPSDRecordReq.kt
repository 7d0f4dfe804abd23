/*
 * Bundles one sentence record: its text, translation, normal and slow audio URLs, word choices and
 * timing.
 */
package com.solravan.ai.data.bean

/**
 * Only enterType lacks a default, so every instance must name one; retryCount and skuString can
 * change after construction.
 */
data class VPSDRecordReq(
    val dlId: Long? = null,
    val sentence: String? = null,
    val translateSentence: String? = null,
    val audioUrl: String? = null,
    val audioUrlSlow: String? = null,
    val correctWord: String? = null,
    val translateWord: String? = null,
    val selectedWord: String? = null,
    var retryCount: Int = 0,
    var skuString :String? = null,
    val enterType: Int,
    val totalTime:Long? = null,
    val timeString:String? = null
) {
    /**
     * Integer codes 1 to 5 for enterType; nothing checks that a passed value is one of them.
     */
    companion object {
        const val ENTER_TYPE_PREVIEW = 1
        const val ENTER_TYPE_REVIEW = 2
        const val ENTER_TYPE_PRACTICE = 3
        const val ENTER_TYPE_SCRIPTED_DIALOGUE = 4
        const val ENTER_TYPE_QUICK_QUESTIONS = 5
    }
}
