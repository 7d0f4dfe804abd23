/*
 * Carries three optional values, lpid, startPackagePlan and partItemInfo, all defaulting to null.
 */
package com.solravan.ai.data.livedata

import com.solravan.ai.data.bean.PlanPartItemInfo

class ChangeLessonPlanEvent(val lpid: Long? = null, val startPackagePlan: Boolean? = null, val partItemInfo: PlanPartItemInfo? = null)
