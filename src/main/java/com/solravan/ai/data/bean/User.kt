/*
 * Holds one user's profile, language-learning choices, membership state and streak and achievement
 * display data in a single data class. Equality, hashing, copy and toString are generated from
 * every constructor property.
 */
package com.solravan.ai.data.bean

/**
 * Type defaults to an empty string and id to 0, and many later fields default to null; email,
 * nickname, status, the membership fields and both streak counts have no default and must be
 * passed.
 */
data class User(
    var type: String? = "",
    var id: Long = 0,
    val email: String?,
    var nickname: String?,
    var nativeLanguage: String?,
    var learnLanguage: String?,
    var learnIcon: String? = null,
    var level: String?,
    var personality: String?,
    var voiceRoleInfo: VoiceRoleInfo?,
    var voiceStyle: String?,
    val lessonLevelInfo: LessonLevel?,
    val status: Int,
    var vipType: String,
    val vipExpireTime: Long,
    var vipStartTime: Long? = null,
    val registTime: Long,
    val residualNum: Int,
    val isVIP: Boolean,
    val lightUp: Boolean,
    val numOfConsecutiveWins: Int, //连胜
    val bestNumOfConsecutiveWins: Int,  // 最佳连胜
    var headerText: String? = "", // 成就标题
    var headerBgColor: String? = "",  // 成就颜色
    var headerImg: String? = "",  // 成就标题图片
    var theLangFirstRoleInfo: LangFirstRoleInfo? = null ,  // 被学习语言的输出
    var nativeLangFirstRoleInfo: NativeLangFirstRoleInfo? = null,  // 母语输出
    var functionDisplay: FunctionDisplay? = null,
    var sex: Int? = null,  // 性别
    var age: Int? = null,
    var microsoftKey: String? = null,
    var v41GuidePopup: Boolean? = null,
    var convMode: Int? = null, // 1-Easy Chat; 2-Smart Feedback
    var anonymous: Boolean? = null,  // 用户是否匿名
    var dlLangLevel: String? = null,
    var goalType: Int? = null, //  目标
    var goalType2: List<Int>? = null,
    var hobbiesInterests: String? = null,  // 兴趣

) {


    /**
     * Compile-time values to compare with convMode.
     */
    companion object {

        //  1 为 easy chat   2为smart feedback
        const val CONV_MODE_EASY_CHAT = 1
        /**
         * Because convMode is nullable, a null or any other number matches neither constant.
         */
        const val CONV_MODE_SMART_FEED_BACK = 2
    }
}
