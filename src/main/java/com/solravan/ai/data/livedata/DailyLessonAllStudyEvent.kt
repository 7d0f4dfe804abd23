/*
 * Both fields are var, so receivers can change allStudied and lpid after creation.
 */
package com.solravan.ai.data.livedata

class DailyLessonAllStudyEvent(var allStudied: Boolean, var lpid: Long? = null)
