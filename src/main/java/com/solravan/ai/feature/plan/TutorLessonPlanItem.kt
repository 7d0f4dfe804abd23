/*
 * Binds BasePlanItem to TutorLessonCardType cards, passing the click handler, bottom padding
 * function and optional background drawable through unchanged.
 */
package com.solravan.ai.feature.plan

import com.solravan.ai.data.bean.TutorLessonCardType

class TutorLessonPlanItem(
    val itemClicka: ((TutorLessonCardType) -> Unit),
    val getItemPaddingBottomBlocka: ((TutorLessonCardType) -> Int),
    val cardBgDrawablea: Int? = null
) : BasePlanItem<TutorLessonCardType>(itemClicka, getItemPaddingBottomBlocka, cardBgDrawablea)
