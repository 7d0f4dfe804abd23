/*
 * Declares a PlanType subclass that adds no fields or behavior.
 */
package com.solravan.ai.feature.plan

class BottomDesType: PlanType()
