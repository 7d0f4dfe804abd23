/*
 * Response with an optional set flag, defaulting to null.
 */
package com.solravan.ai.data.bean

data class SetUserLessonStudyPlanRsp(val set: Boolean? = null)
