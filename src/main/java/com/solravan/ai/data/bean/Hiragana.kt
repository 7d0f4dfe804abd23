/*
 * Serializable text with its furigana items; Gson reads that list from the key furiganas.
 */
package com.solravan.ai.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Hiragana(
    val originalText: String? = null,
    @SerializedName("furiganas")
    val furiganas: List<FuriganasItem>? = null
): Serializable
