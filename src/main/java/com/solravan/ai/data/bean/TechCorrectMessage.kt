/*
 * Carries one message's correction result, its explanation and hiragana, romaji and pinyin
 * readings, linked by id to the previous message.
 */
package com.solravan.ai.data.bean

data class TechCorrectMessage(
    val messageId: Int? = null,
    val previousMessageId: Int? = null,
    val isCorrect: Int? = null,  //0，1，2，3:暂无，正确，部分错误，全错
    val filterText: String? = null,
    val explanation: String? = null,
    val hiragana: Hiragana? = null,
    val romaji: String? = null,
    val pinyin: List<PinYinItem>? = null
) {
    /**
     * Names for the isCorrect values; a null isCorrect matches none of them.
     */
    companion object {
        const val GRAMMAR_CORRECT_DEFAULT = 0
        const val GRAMMAR_CORRECT_TRUE = 1
        const val GRAMMAR_CORRECT_FALSE_PART = 2
        const val GRAMMAR_CORRECT_FALSE = 3
    }
}
