package com.solravan.ai.data.bean

/**
 * 讨论关于类别项目数据类
 *
 * 用于表示讨论主题的类别项目，包含字典值、字典代码和排序码信息。
 *
 * @property dictValue 字典值，默认为空字符串
 * @property dictCode 字典代码，默认为0
 * @property dictSort 排序码，默认为0
 */
data class TalkAboutCategorysItem(
    val dictValue: String? = "",
    val dictCode: Int? = 0,
    val dictSort: Int? = 0
)
