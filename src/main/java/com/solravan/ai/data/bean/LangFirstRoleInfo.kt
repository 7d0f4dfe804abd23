package com.solravan.ai.data.bean

/**
 * 默认角色
 */
data class LangFirstRoleInfo(
    val id: String? = null,// 内部唯一标识
    val headUrl: String? = null,// 角色头像
    val voice: String? = null,// 发音人
    val voiceName: String? = null,// 发音人名字
    val voiceStyle: String? = null,// 发音人样式
    var region: String? = null,// 发音人语言地区值（慎用修改）
)
