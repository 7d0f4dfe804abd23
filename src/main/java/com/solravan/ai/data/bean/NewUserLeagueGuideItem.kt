package com.solravan.ai.data.bean

import android.graphics.drawable.Drawable

/**
 * 新账户联赛指引列表项
 */
class NewUserLeagueGuideItem(
    val image: Drawable?,
    val description: String?
) : LeagueGuideItemType()
