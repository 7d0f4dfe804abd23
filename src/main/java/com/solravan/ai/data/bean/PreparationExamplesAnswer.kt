/*
 * Pairs content with a nullable isCorrect; as a plain class, it compares by reference.
 */
package com.solravan.ai.data.bean

class PreparationExamplesAnswer(
    val content:String? = null,
    val isCorrect:Boolean? = null
)
