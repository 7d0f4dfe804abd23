/*
 * Carries a user's profile and learning preferences as a Gson-mapped request object. Every field
 * is nullable with a null default, so an instance can be built with named arguments that set only
 * some fields.
 */
package com.solravan.ai.data.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserInfoReq(
    @SerializedName("nativeLanguage")
    val nativeLanguage: String? = null,

    @SerializedName("learnLanguage")
    val learnLanguage: String? = null,

    @SerializedName("level")
    val level: Int? = null,

    @SerializedName("nickname")
    val nickname: String? = null,

    @SerializedName("voiceStyle")
    val voiceStyle: String? = null,

    @SerializedName("personality")
    val personality: String? = null,

    /**
     * 音色Id：跟上方voiceStyle互斥获取单方
     */
    @SerializedName("voiceRoleId")
    val voiceRoleId: Int? = null,

    @SerializedName("sex")
    val sex: Int? = null,

    @SerializedName("age")
    val age: Int? = null,

    @SerializedName("notifEmail")/*通知邮箱*/
    val notifEmail: String? = null,

    /**
     * 交流模式: 1、语音 2、文字 3、混合
     */
    @SerializedName("convMode")
    val convMode: Int? = null,

    @SerializedName("dlLangLevel")/*CEFR框架等级*/
    val dlLangLevel: String? = null,

    @SerializedName("goalType")
    val goalType: Int? = null,/*学习目标： 1: 日常沟通, 2: 要求表达, 3: 旅游和访谈,4: 商务,5: 娱乐*/

    @SerializedName("goalType2")
    val goalType2: List<Int>? = null,/*学习目标（新）： 1: 日常沟通, 2: 要求表达, 3: 阅读, 4: 书写,5: 考试和面试,6: 新闻和娱乐, 7: 电影和电视*/

    @SerializedName("advanceVoiceSpeed")/*语音语速：1 语速慢 2 自然 3 快 （高级模式配置）*/
    val advanceVoiceSpeed: Int? = null
) {
    /**
     * These are named values for advanceVoiceSpeed. Nothing in this class checks that the field
     * actually holds one of them, so any other integer passes through unchanged.
     */
    companion object {
        const val ADVANCE_VOICE_SPEED_SLOW = 1
        const val ADVANCE_VOICE_SPEED_NATURAL = 2
        const val ADVANCE_VOICE_SPEED_FAST = 3
    }
}
