package com.solravan.ai.data.bean

import android.text.SpannableString

/**
 * 老账户联赛指引列表项
 */
class OldUserLeagueGuideItem(
    val joinOrSettlement: Int? = null,
    var imageUrl: String?,
    var ranking: Int?,
    var title: String?,
    var description: SpannableString?,
    val width: Int? = null,
    val height: Int? = null
) : LeagueGuideItemType()
