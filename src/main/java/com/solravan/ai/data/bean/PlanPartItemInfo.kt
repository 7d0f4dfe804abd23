package com.solravan.ai.data.bean

import java.io.Serializable

/**
 * 里程碑列表类型
 */
data class PlanPartItemInfo(
    val typeId: Long? = null,
    val type: Int? = null,
    val typeName: String? = null,
    val typeDescription: String? = null,
    val lessonCount: Int? = null,
    val difficultyText: String? = null,
    val imageUrl: String? = null,
    var onGoing: Boolean? = null,
    var difficulty: Int? = null,
    var sort: Int? = null,
    var isSwitchLessonModel: Boolean = true
) : Serializable
