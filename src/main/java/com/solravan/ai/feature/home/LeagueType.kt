/*
 * Sealed base for league list entries, of which LeagueChartsType is one subtype.
 */
package com.solravan.ai.feature.home

sealed class LeagueType {
}
