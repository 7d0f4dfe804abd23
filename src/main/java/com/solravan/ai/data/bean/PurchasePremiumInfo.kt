/*
 * Groups premium purchase settings: preferences, a replaceable product list, a mutable remaining
 * time starting at 0, and the green-card toggle's product id and style, plus a nullable
 * lucky-member flag.
 */
package com.solravan.ai.data.bean

data class PurchasePremiumInfo(
    val preferences: PremiumpPeferencesInfo? = null,
    var singleProperties: List<PurchaseProductInfo>? = null,
    //剩余时间
    var remainingTime: Long = 0,
    //绿卡选中商品id
    val gpTogglePId: String? = null,
    //绿卡UI样式
    val gpToggleType: String? = null,
    //是否开启幸运会员（false：不开启；true：开启）
    val luckyDrawFlag: Boolean? = null,
){
    /**
     * gpToggleType is a plain String, so these constants name its known styles, but nothing here
     * limits it to them.
     */
    companion object {
        //绿卡状态不展示
       const val SWITCHER_TYPE_NONE = "none"
        //绿卡状态免费试用
        const val SWITCHER_TYPE_FREE = "free"
        //绿卡状态打折
        const val SWITCHER_TYPE_DISCOUNT = "discount"
    }
}
