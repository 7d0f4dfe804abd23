/*
 * Holds a level type, defaulting to LEVEL_TYPE_UP, and an optional number as a LeagueType
 * subclass.
 */
package com.solravan.ai.feature.home

class ChartTpisType(
    val levelType: Int = LEVEL_TYPE_UP,
    val upNumber: Int? = null
) : LeagueType() {

    companion object {
        const val LEVEL_TYPE_UP = 1
        const val LEVEL_TYPE_DOWN = 2
        const val LEVEL_TYPE_UP_TOP = 3
    }
}
