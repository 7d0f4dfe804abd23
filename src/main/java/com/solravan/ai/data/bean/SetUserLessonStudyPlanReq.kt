/*
 * Request carrying an optional lastSelectedPackage string, null by default.
 */
package com.solravan.ai.data.bean

data class SetUserLessonStudyPlanReq(val lastSelectedPackage: String? = null)
