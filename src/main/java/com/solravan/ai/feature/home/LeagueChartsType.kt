/*
 * League list entry holding optional rank info, a self flag and an animation flag that can be
 * changed later.
 */
package com.solravan.ai.feature.home

import com.solravan.ai.data.bean.UseRankItemInfo

class LeagueChartsType(
    val isSelf: Boolean = false,
    val useRankItemInfo: UseRankItemInfo? = null,
    var isAnimation: Boolean = false
) : LeagueType()
