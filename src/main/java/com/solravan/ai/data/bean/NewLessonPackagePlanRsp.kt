/*
 * Holds one lesson-package plan response, whose dataType is meant to match a companion constant,
 * with item lists for persons, packages and listening pods beside the paging flags and the current
 * page.
 */
package com.solravan.ai.data.bean

/**
 * todayComplete is the only var, so it alone can change after construction; every other field is
 * fixed once the object is built.
 */
data class NewLessonPackagePlanRsp(
    /**
     * 接口数据类型, 见 NEW_LESSON_PACKAGE_DATA_TYPE_*
     */
    val dataType: Int? = null,
    val nextHasMore: Boolean? = null,
    val nextUnLock: Boolean? = null,
    val preHasMore: Boolean? = null,
    var todayComplete: Boolean? = false,
    val allStudied: Boolean? = false,
    val personList: List<LessonPackagePlanItem>? = null,
    val imageUrl: String? = null,
    val currentPage: Int? = null,
    val packageList: List<PackagePartItem>? = null,
    val typeName: String? = null,
    val typeId: Long? = null,
    val lessonCount: Int? = null,
    val difficulty: String? = null,
    val trailCompleted: Boolean? = null,
    /**
     * 听力课程列表
     */
    val podLessonList: List<LessonPackagePlanItem>? = null
) {
    /**
     * Codes 1 to 4 stand for personal plan, package, listening podcast and grammar.
     */
    companion object {
        /**
         * 接口数据类型: 1-个性化方案
         */
        const val NEW_LESSON_PACKAGE_DATA_TYPE_PERSONAL = 1

        /**
         * 接口数据类型: 2-套餐
         */
        const val NEW_LESSON_PACKAGE_DATA_TYPE_PACKAGE = 2

        /**
         * 接口数据类型: 3-听力播客
         */
        const val NEW_LESSON_PACKAGE_DATA_TYPE_LISTEN_POD = 3

        /**
         * 接口数据类型: 4-语法
         */
        const val NEW_LESSON_PACKAGE_DATA_TYPE_GRAMMAR = 4
    }
}
