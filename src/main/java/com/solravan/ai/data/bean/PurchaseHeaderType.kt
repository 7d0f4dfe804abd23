/*
 * Carries a header's mutable drawable resource id, premium info, and green-card switch visibility
 * and checked state.
 */
package com.solravan.ai.data.bean

class PurchaseHeaderType(
    var bgDrawable: Int? = null,
    var purchasePremiumInfo: PurchasePremiumInfo? = null,
    var isSwitchVisible: Boolean = false,//绿卡是否可见
    var isSwitchChecked: Boolean = false//绿卡是否选中
) : PurchaseBaseType()
