/*
 * Response for a chat turn, parsed with Gson, holding the user message, an optional AI reply,
 * usage counts and session data.
 */
package com.solravan.ai.data.bean

import com.google.gson.annotations.SerializedName

/**
 * Open so it can be subclassed; the var fields after type can be reassigned after construction,
 * and SerializedName maps lessonMessage, studyInfo and AIMessage.
 */
open class ChatResp(
    @SerializedName("lessonMessage")
    val lessonInfo: LessonInfo?,
    @SerializedName("studyInfo")
    val streakInfo: StreakInfo?,
    val userMessage: MessageResp,
    @SerializedName("AIMessage")
    val aiMessage: MessageResp? = null,
    val chatUsedTimes: Int = 0,
    val chatLimitTimes: Int = 0,
    val popup: Boolean = false,
    val type: Int,

    var sessionId: Long? = null,
    var rutp: Int? = null,
    var tecMessage: TechCorrectMessage? = null,
    var stream: StreamInfo? = null,
)
