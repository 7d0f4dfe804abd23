/*
 * Abstract type with no members or constructor parameters, only for subclassing.
 */
package com.solravan.ai.data.bean

abstract class LeagueGuideItemType
