/*
 * Describes one lesson package and one page of its lessons, with progress, paging and
 * trial-completion state. lessonList uses the same item type as the plan response.
 */
package com.solravan.ai.data.bean

/**
 * Every field is nullable, and progress is the only var. trailCompleted defaults to false, while
 * all other fields default to null.
 */
data class LessonPlanDetailRsp(
    // 课程包id
    val typeId: Long?=null,
    // 课程包名称
    val typeName: String?=null,
    // 课程包描述（课程包主题描述）
    val typeDescription: String?=null,
    // 课程数量
    val lessonCount: Int?=null,
    // 难度描述
    val difficultyText: String?=null,
    // 课程包图片地址
    val imageUrl: String?=null,
    // 进度
    var progress: Int?=null,
    // 是否还有下一页课程
    val nextHasMore: Boolean?=null,
    // 是否开启课程包
    val onGoing: Boolean?=null,
    // 当前页码
    val currentPage: Int?=null,
    // 正式课开始前体验课是否完成
    val trailCompleted:Boolean?=false,
    // 课程包名称标签
    val partList: List<PackagePartItem>?=null,
    // 课程包列表
    val lessonList: List<LessonPackagePlanItem>?=null
)
