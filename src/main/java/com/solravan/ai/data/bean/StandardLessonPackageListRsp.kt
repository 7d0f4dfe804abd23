package com.solravan.ai.data.bean

/**
 * Standard lesson package list response.
 */
data class StandardLessonPackageListRsp(
    val personPlan: PersonPlanItem? = null,
    val pkgList: MutableList<StandardLessonPackageItem>? = null
)
