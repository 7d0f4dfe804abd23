package com.solravan.ai.data.bean

/**
 * remaining is in milliseconds, so 3600000 is one hour. oldSerialNum is the only var here.
 */
data class UserRankBaseInfo(
    val rank: Int? = null, //-1 未上榜
    val remaining: Long? = null, //排位赛结束剩余时间，单位毫秒
    var oldSerialNum: Int? = null, //上个赛季名次位置，从1开始，方便展示 -1 未上榜
    val upNum: Int? = null, //本期升级人数
    val downNum: Int? = null, //本期降级人数
    val rankingUpNum: Int? = null //远古排位人数
)
