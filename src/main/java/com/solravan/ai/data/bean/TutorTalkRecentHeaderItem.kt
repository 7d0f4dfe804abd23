/*
 * Memberless BaseCreateLessonItem subtype, told apart from other items only by its type.
 */
package com.solravan.ai.data.bean

class TutorTalkRecentHeaderItem: BaseCreateLessonItem()
