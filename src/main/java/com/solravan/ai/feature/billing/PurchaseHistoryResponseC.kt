/*
 * Passes purchase history results on to a weakly held listener. Once that listener is collected,
 * results are silently dropped; a null record list is passed on unchanged.
 */
package com.solravan.ai.feature.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import java.lang.ref.WeakReference

open class PurchaseHistoryResponseC(listener: PurchaseHistoryResponseListener) :
    PurchaseHistoryResponseListener {
    private val weakReference = WeakReference(listener)

    override fun onPurchaseHistoryResponse(p0: BillingResult, p1: List<PurchaseHistoryRecord>?) {
        weakReference.get()?.onPurchaseHistoryResponse(p0, p1)
    }

}
