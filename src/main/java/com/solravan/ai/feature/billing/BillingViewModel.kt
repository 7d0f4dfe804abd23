package com.solravan.ai.feature.billing

import com.android.billingclient.api.ProductDetails

fun getSubscriptionOriginDetail(
    subscriptionOfferDetailList: List<ProductDetails.SubscriptionOfferDetails>
): ProductDetails.SubscriptionOfferDetails? {
    if (subscriptionOfferDetailList.isEmpty()) return null

    // The base plan is the entry with no offer id. Returns null if every entry has one.
    return subscriptionOfferDetailList
        .firstOrNull { it.offerId.isNullOrEmpty() }
}

//有优惠使用有优惠，没有优惠使用第一个
fun getSubscriptionOfferDetails(
    subscriptionOfferDetailList: List<ProductDetails.SubscriptionOfferDetails>
): ProductDetails.SubscriptionOfferDetails? {
    // Without this check, the fallback to index 0 would throw on an empty list.
    if (subscriptionOfferDetailList.isEmpty()) return null
    subscriptionOfferDetailList.forEach {
        if (!it.offerId.isNullOrEmpty()) {
            return it
        }
    }

    return subscriptionOfferDetailList[0]
}
