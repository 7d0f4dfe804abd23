/*
 * BaseCreateLessonItem subtype carrying one UCLCreateHistoryInfo record as info.
 */
package com.solravan.ai.data.bean

class TutorTalkRecentItem(val info: UCLCreateHistoryInfo): BaseCreateLessonItem()
