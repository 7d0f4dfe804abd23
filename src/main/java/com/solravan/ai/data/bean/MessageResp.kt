/*
 * Describes a message: ids, sequence, text and file URL, plus optional streak, lesson, reading and
 * stream data; only fileUrl, sessionId and stream are reassignable.
 */
package com.solravan.ai.data.bean

import com.google.gson.annotations.SerializedName

data class MessageResp(
    val messageId: Int=0,
    val previousMessageId: Int,
    val text: String,
    var fileUrl: String = "",
    val sequence: Int,
    val uuid: String,
    @SerializedName("studyInfo")
    val streakInfo: StreakInfo?,
    @SerializedName("lessonMessage")
    val lessonInfo: LessonInfo?,
    val hiragana: Hiragana? = null,
    val romaji: String? = null,
    var sessionId: Long? = null,
    val nextMessageId: Long? = null,
    val filterText: String? = null,
    val pinyin: List<PinYinItem>? = null,
    val userFirst: Boolean? = null,
    val userFirstDesc: String? = null,
    var stream:StreamInfo? = null,
)
