/*
 * Passes query-purchases results on to a listener that it holds only weakly. After that listener
 * is garbage collected, responses are silently ignored.
 */
package com.solravan.ai.feature.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import java.lang.ref.WeakReference

open class PurchasesResponseC(listener: PurchasesResponseListener) :
    PurchasesResponseListener {
    private val weakReference: WeakReference<PurchasesResponseListener>

    init {
        weakReference = WeakReference(listener)
    }

    override fun onQueryPurchasesResponse(p0: BillingResult, p1: List<Purchase>) {
        weakReference.get()?.onQueryPurchasesResponse(p0, p1)
    }

}
