/*
 * Abstract base with no members of its own.
 */
package com.solravan.ai.feature.plan

abstract class PlanType
