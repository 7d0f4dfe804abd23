/*
 * Forwards acknowledge-purchase results to a listener that is held only through a WeakReference,
 * so callbacks are dropped once that listener has been garbage-collected.
 */
package com.solravan.ai.feature.billing

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult

import java.lang.ref.WeakReference

open class AcknowledgePurchaseResponseListenerC(listener: AcknowledgePurchaseResponseListener):AcknowledgePurchaseResponseListener {
    private val weakReference = WeakReference(listener)

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        weakReference.get()?.onAcknowledgePurchaseResponse(billingResult)
    }
}
