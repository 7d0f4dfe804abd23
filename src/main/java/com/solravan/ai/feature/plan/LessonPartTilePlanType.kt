/*
 * List row model holding an optional section title, null by default.
 */
package com.solravan.ai.feature.plan

class LessonPartTilePlanType(
    val title: String? = null
) : PlanType()
