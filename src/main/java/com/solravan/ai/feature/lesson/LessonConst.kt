/*
 * Keys for lesson, unit and next-lesson extras, plus a lesson-finish action name, shared as
 * compile-time constants.
 */
package com.solravan.ai.feature.lesson

class LessonConst {

    companion object {
        const val EXTRA_LESSON_ID = "lesson_id"
        const val EXTRA_UNIT_ID = "unit_id"
        const val EXTRA_NEXT_UNIT_ID = "next_unit_id"
        const val EXTRA_NEXT_LESSON_ID = "next_lesson_id"
        const val ACTION_LESSON_FINISH = "lesson_finish"
    }
}
