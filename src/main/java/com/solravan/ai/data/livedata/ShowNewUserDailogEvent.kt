/*
 * Bundles an Int from, a required SubscribePopInfo, and a dialog flag that defaults to false.
 */
package com.solravan.ai.data.livedata

import com.solravan.ai.data.bean.SubscribePopInfo

class ShowNewUserDailogEvent(
    val from: Int,
    val subscribePopInfo: SubscribePopInfo,
    val needShowNewUserDialog: Boolean = false,
)
