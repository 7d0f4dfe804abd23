/*
 * Carries one queried month of streak data: per-day states between firstDay and lastDay, current
 * and best streaks, and today's sentences against the daily limit.
 */
package com.solravan.ai.data.bean

import com.google.gson.annotations.SerializedName

data class StreakPanelInfo(
    // 查询月份中每天的状态
    @SerializedName("monthList")
    val monthList: List<StreakDay>,

    // - 查询月份开始日期
    val firstDay: String,

    // - 查询月份结束日期
    val lastDay: String,

    /** 天数已连续*/
    val dayStreak: Int = 0,

    /** 最佳完成*/
    val bestStreak: Int = 0,

    /** 今日完成了几句话*/
    val numOfSentencesSpoken: Int,

    /** 每天需要完成的句子数*/
    val numOfSentencesSpokenLimit: Int,

    val weekStreak: Int? = null,
    val weekLightUp: Boolean? = null
)
