/*
 * Two groups of top-level Int constants, 0 to 4 and then 1 and 2, whose values overlap, so keep
 * the groups apart.
 */
package com.solravan.ai.data.livedata

const val LEARN = 0
const val PRACTICE = 1
const val ACCVOUNT = 2
const val REVIEW = 3
const val PLAN = 4




const val FINISH_SELF_EVENT_STREAK_LESSON_DETAIL = 1
const val FINISH_SELF_EVENT_PRACTICE_HISTORY = 2
