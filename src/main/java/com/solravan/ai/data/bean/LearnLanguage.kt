/*
 * Describes one language option; Gson reads the required name field from the JSON key "option".
 */
package com.solravan.ai.data.bean

import com.google.gson.annotations.SerializedName

data class LearnLanguage(
    val imgUrl: String? = null,
    val displayLanguage: String? = null,
    @SerializedName("option")
    val name: String,
    val abbr: String? = null,
) {
    /**
     * Falls back to name when displayLanguage is null, so a null displayLanguage with name
     * "English" gives "English".
     */
    fun displayName(): String {
        return displayLanguage ?: name
    }
}
