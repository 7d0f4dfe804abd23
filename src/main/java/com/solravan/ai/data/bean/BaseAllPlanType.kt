/*
 * Base holder for a plan item, its supplementary lesson info and a lesson-switch flag.
 */
package com.solravan.ai.data.bean

abstract class BaseAllPlanType(
    var itemInfo: PlanPartItemInfo? = null,// 得到的数据对象
    var otherInfo: UserCustomLessonInfo? = null,//补充数据对象
    var isSwitchLessonModel: Boolean = true// 是否进行课程切换
)
