/*
 * Holds one nullable flag for words-in-picture mode, null by default.
 */
package com.solravan.ai.data.bean

data class FunctionDisplay(
    val wordsInPictureMode: Boolean? = null
) {

}
