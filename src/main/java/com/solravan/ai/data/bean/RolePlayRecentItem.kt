/*
 * Wraps one RolePlayItem so it can appear as a BaseCreateLessonItem entry.
 */
package com.solravan.ai.data.bean

class RolePlayRecentItem(val rolePlayItem: RolePlayItem) : BaseCreateLessonItem()
