/*
 * Marks the recent-items header as a BaseCreateLessonItem subtype holding no data.
 */
package com.solravan.ai.data.bean

class RolePlayRecentHeaderItem : BaseCreateLessonItem()
