/*
 * Passes purchase updates on to a weakly held listener, forwarding a null purchase list as is.
 * Once the listener is collected, updates are silently ignored.
 */
package com.solravan.ai.feature.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import java.lang.ref.WeakReference

open class PurchasesUpdatedListenerC(listener: PurchasesUpdatedListener) :
    PurchasesUpdatedListener {
    private val weakReference: WeakReference<PurchasesUpdatedListener>

    init {
        weakReference = WeakReference(listener)
    }


    override fun onPurchasesUpdated(p0: BillingResult, p1: List<Purchase>?) {
        weakReference.get()?.onPurchasesUpdated(p0, p1)
    }

}
