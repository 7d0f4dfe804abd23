/*
 * Holds one chat request that Gson turns into JSON: the scene, voice role and chat type, an
 * optional audio URL, the earlier messages and speaking style. Optional ids tie the turn to a
 * lesson, role play, daily lesson date or session, and default values cover the topics, previous
 * message position, retry flag and conversation mode.
 */
package com.solravan.ai.data.bean

import com.google.gson.annotations.SerializedName

data class ChatByContextReq (
    var sceneTopicId:Int,
    var voiceRoleId:Int,
    var chatType:Int,
    var audioUrl:String?,
    var messages:ArrayList<HistoryMsg>,
    val speed:String,
    val topics: Array<String> = arrayOf("Travel", "Education"),
    val previousMessageId: Int = 0,
    val previousSequence:Int = 0,
    val style:String,
    @SerializedName("lcId")
    var studyUnitId:Int? = null,
    var lessonId:Int? = null,
    @SerializedName("ubpId")
    val rolePlayId:Long? = null,
    @SerializedName("dailyLessonId")
    val streakLessonId:Int? = null,
    @SerializedName("dlYear")
    val streakLessonYear:Int? = null,
    @SerializedName("dlMonth")
    val streakLessonMonth:Int? = null,
    @SerializedName("dlDay")
    val streakLessonDay:Int? = null,
    val tryAgain:Boolean = false,
    val aiReplyMode:String = "",
    var unrptId: Long? = null,
    var udlmdId:Long? = null,
    var sessionId:Long? = null,
    var pgId:Long? = null,
    var timeZone:String? = null,
    val convMode: Int = 1,
    var ttId:Long? = null,
    var ufstId:Long? = null,
    var uclId: Long? = null,
)
