/*
 * Wraps a daily lesson plan item with mutable date-display and shimmer-loading flags.
 */
package com.solravan.ai.feature.home

import com.solravan.ai.data.bean.LessonPackagePlanItem

class DailyLessonType(
    var dailyLessonResp: LessonPackagePlanItem,
    var canShowDate: Boolean = true,
    var isShimmerLoading: Boolean = false,
) : HomeLearnType()
