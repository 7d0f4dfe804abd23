/*
 * Holds a user's practice statistics, such as daily and total counts, study days, win streaks,
 * experience, speaking time and ranking, with every field defaulted so a partial set of values
 * still constructs.
 */
package com.solravan.ai.data.bean

/**
 * Only rank is a var, so it is the one field that can be reassigned after construction.
 */
data class UserTalkTimes(
    val times: Int = 0,// 今日练习次数
    val totalTimes: Int = 0,
    val studyDays: Int = 0,
    val numOfConsecutiveWins: Int = 0,// 连胜
    val bestNumOfConsecutiveWins: Int = 0,// 最佳连胜
    val totalExp: Int = 0,
    val speakingTime: Long = 0L,
    val leCompletedNum: Long = 0L,
    val countdown: Long? = null,
    val slogan: String? = null,
    val winsList: List<WinsDayItem>? = null,
    val joinAlliance: Boolean? = null, // 是否已加入联盟
    /**
     * 练习时间占总时长排名百分比
     */
    var rank:Int? = null,
    /**
     * 当前排名
     */
    val ranking:Int? = null,
    /**
     * 根据排名显示对应段位的图片
     */
    val rankIcon:String? = null,
    /**
     * 是否能创建协作
     */
    val creatorCollaboration:Boolean? = null
)
