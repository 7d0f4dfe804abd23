/*
 * Vocabulary word with nullable correctness and a mutable, default-false choose flag.
 */
package com.solravan.ai.data.bean

data class VocabularyWord(
    val word: String? = null,
    val correct: Boolean? = null,
    var isChoose:Boolean = false
)
