/*
 * Bundles the parameters of a prompt request as a Gson-mappable data class; several properties use
 * shorter JSON keys through SerializedName, and the var ids can be filled in after construction.
 */
package com.solravan.ai.data.bean

import com.google.gson.annotations.SerializedName

/**
 * Because topics is an Array, the generated equals and hashCode compare it by reference, not by
 * content.
 */
data class PromptReq(
    val voiceRoleId: Int,
    val sceneTopicId: Int,
    val chatType: Int,
    val speed: String,
    val topics: Array<String> = arrayOf("Travel", "Education"),
    val style: String,
    val lessonId: Int? = null,
    @SerializedName(value = "ubpId") val rolePlayId: Long? = null,
    @SerializedName(value = "dailyLessonId")
    val dailyLessonId: Int? = null,
    @SerializedName(value = "dlYear")
    val streakLessonYear: Int? = null,
    @SerializedName(value = "dlMonth")
    val streakLessonMonth: Int? = null,
    @SerializedName(value = "dlDay")
    val streakLessonDay: Int? = null,
    val tryAgain: Boolean = false,
    val aiReplyMode: String = "",
    var unrptId: Long? = null,
    var udlmdId: Long? = null,
    var ttId: Long? = null,
    var sessionId: Long? = null,
    var messages: ArrayList<HistoryMsg>? = null,
    var pgId: Long? = null,
    var ufstId: Long? = null,
    var uclId: Long? = null,
) {
    /**
     * Intended values for aiReplyMode, which otherwise defaults to an empty string.
     */
    companion object {
        const val AI_REPLY_MODE_TAKER = "Talker(ask)"
        const val AI_REPLY_MODE_LISTENER = "Listener(speak)"
    }
}
