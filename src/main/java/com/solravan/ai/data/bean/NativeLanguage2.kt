/*
 * Language entry that Gson maps from the keys "language" and "translationLanguage" onto
 * differently named properties; nativeLearn defaults to 1.
 */
package com.solravan.ai.data.bean

import com.google.gson.annotations.SerializedName

data class NativeLanguage2(
    @SerializedName("language")
    val name: String,
    @SerializedName("translationLanguage")
    val translationName: String? = null,
    val nativeLearn: Int = 1
)
