/*
 * Adapts the shared plan card binder to ListenTalkCardType, passing the click callback, per-card
 * bottom padding lookup and optional background drawable straight through.
 */
package com.solravan.ai.feature.home.listen

import com.solravan.ai.data.bean.ListenTalkCardType
import com.solravan.ai.feature.plan.BasePlanItem

class ListenTalkPlanItem(val itemClicka: (ListenTalkCardType) -> Unit,
                         val getItemPaddingBottomBlocka: (ListenTalkCardType) -> Int,
                         val cardBgDrawablea: Int? = null) :
    BasePlanItem<ListenTalkCardType>(itemClicka, getItemPaddingBottomBlocka, cardBgDrawablea)
