/*
 * A plain class rather than a data class, so equals compares references; favorite and isSelected
 * are vars that can change after construction, while all other fields stay fixed.
 */
package com.solravan.ai.data.bean

import java.util.ArrayList

class UserCustomLessonInfo(
    val uclId: Long? = null,
    val udlmdId: Long? = null,
    val lessonGoal: String? = null,
    val title: String? = null,
    val icon: String? = null,
    val overviewList: ArrayList<OverViewItem>? = null,
    var favorite: Boolean? = null,
    val timestamp: Long? = null,
    val star: Int? = null,
    val chatType: String? = null,
    var isSelected: Boolean? = null
)
