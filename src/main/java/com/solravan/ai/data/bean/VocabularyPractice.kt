/*
 * Holds a sentence, its translation and a word list; isCorrect stays null until set, and
 * showTranslate defaults to true.
 */
package com.solravan.ai.data.bean

data class VocabularyPractice(
    var sentence: String? = null,
    var translateSentence: String? = null,
    val words: List<VocabularyWord>? = null,
    var isCorrect: Boolean? = null,
    var showTranslate: Boolean = true
)
