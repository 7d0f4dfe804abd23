/*
 * Makes lesson cards a kind of BaseAllPlanType without adding any members.
 */
package com.solravan.ai.data.bean

class TutorLessonCardType:BaseAllPlanType()
