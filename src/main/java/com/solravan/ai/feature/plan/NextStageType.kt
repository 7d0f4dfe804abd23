/*
 * Next-stage footer model: flags default false, except isMyPersonalPlan, which defaults true.
 */
package com.solravan.ai.feature.plan

class NextStageType : PlanType() {
    //当前这期课程包是否完成
    var allStudied = false

    //有没有下一期
    var nextHasMore = false

    //下一期课程是否锁定
    var nextLock = false

    //是否是我的专属计划
    var isMyPersonalPlan: Boolean = true
}
