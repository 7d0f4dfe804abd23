package com.solravan.ai.data.bean

/**
 * Every field has a default; only checkIn and gpSave may be null.
 */
data class BatteryCheckInRsp(
    val checkIn: List<CheckInItemInfo>? = null,//签到信息

    val initPlus: Int = 0,// 是否赠送一次

    val initPopup: Boolean = false,// 新用户赠送弹窗

    val checkInPopup: Boolean = false, // 签到成功弹窗

    val lastCheckInDay: String = "", // 最后一次的领取时间

    val residualNum: Int = 0, // 剩余次数

    val gpSave: Int? = null, // 省电比例
)
