/*
 * Holds furigana text with a start index and length, Serializable.
 */
package com.solravan.ai.data.bean

import java.io.Serializable

data class FuriganasItem(
    val text: String = "",
    val startIndex: Int = 0,
    val len: Int = 0
) : Serializable {

}
