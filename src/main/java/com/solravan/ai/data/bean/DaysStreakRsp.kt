package com.solravan.ai.data.bean

/**
 * @param cwPopup 是否展示跑完一次对话后的缤纷动画
 * @param lightUp 是否展示火焰点亮动画
 * @param numOfConsecutiveWins 目前连续完成AI对话的天数
 * @param bestNumOfConsecutiveWins 历史最高连续完成AI对话天数
 * @param subscribePop 订阅弹窗信息
 * @param rankIconUrl 段位图标地址
 * @param weekStreak 一周内点亮的次数
 * @param weekLightUp 本周是否点亮
 */
data class DaysStreakRsp(
    val cwPopup: Boolean = false,
    var lightUp: Boolean = false,
    val numOfConsecutiveWins: Int = 0,
    val bestNumOfConsecutiveWins: Int = 0,
    val subscribePop: SubscribePopInfo? = null,
    val isFromServer: Boolean = true,
    val rankIconUrl: String? = null,
    val rankingUp: Boolean? = null,
    var weekStreak: Int? = null,
    var weekLightUp: Boolean? = null,
)
