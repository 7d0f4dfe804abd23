/*
 * Daily lesson data that Gson reads and Java serialization can write; SerializedName maps the keys
 * dlId and sentences onto id and sentenceList.
 */
package com.solravan.ai.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only year, month, day and title are var, so they can change after construction.
 */
data class StreakDailyLesson(
    var year: Int = 0,
    var month: Int = 0,
    var day: Int = 0,
    @SerializedName("dlId") val id: Int = 0,
    val image: String = "",
    val detail: String? = "",
    var title: String? = null,
    @SerializedName("sentences") val sentenceList: List<StreakSentence> = mutableListOf(),
    val header: String = "",
    val language: String = "",
    val numOfSentencesSpokenLimit: Int = 0
) : Serializable
