/*
 * Pairs a daily lesson with its study info, read from the JSON keys dailyLesson and studyInfo.
 */
package com.solravan.ai.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StreakDailyLessonResp(
    @SerializedName("dailyLesson") val streakDailyLesson: StreakDailyLesson,
    @SerializedName("studyInfo") val streakInfo: StreakInfo,
    val oldEntrance: Boolean
) : Serializable
