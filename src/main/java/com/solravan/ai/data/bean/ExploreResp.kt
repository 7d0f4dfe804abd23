/*
 * Gson reads the spaced JSON keys "AI Tools" and "AI Games" into two Explore lists.
 */
package com.solravan.ai.data.bean

import com.google.gson.annotations.SerializedName
import com.solravan.ai.feature.home.Explore

data class ExploreResp(
    @SerializedName("AI Tools")   val aiToolsList: List<Explore>,
    @SerializedName("AI Games") val aiGamesList: List<Explore>
)
