/*
 * Holds a lesson level together with its study units; either may be null.
 */
package com.solravan.ai.data.bean

data class LessonLevelDetails(
    val studyUnitList: List<StudyUnit>?,
    val lessonLevel: LessonLevel?
)
