/*
 * Purchase feedback option with title, description and an optional tip flag.
 */
package com.solravan.ai.data.bean

class PurchaseUserFeedBackType(
    val title: String, val des: String, val needShowTip: Boolean = false
) : PurchaseBaseType()
