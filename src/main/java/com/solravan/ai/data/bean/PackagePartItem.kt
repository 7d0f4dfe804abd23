/*
 * Titled course part with an optional id and lesson plan list.
 */
package com.solravan.ai.data.bean

data class PackagePartItem(
    val partTitle:String? = null,
    val lessonList:List<LessonPackagePlanItem>? = null,
    val partId:Long? = null

)
