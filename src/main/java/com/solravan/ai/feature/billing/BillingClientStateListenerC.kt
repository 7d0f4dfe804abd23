/*
 * Wraps a billing client connection listener in a WeakReference and forwards both the
 * setup-finished and the disconnected events, dropping them once the wrapped listener has been
 * garbage-collected.
 */
package com.solravan.ai.feature.billing

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

import java.lang.ref.WeakReference

open class BillingClientStateListenerC(listener: BillingClientStateListener) :
    BillingClientStateListener {

    private val weakReference = WeakReference(listener)

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        weakReference.get()?.onBillingSetupFinished(billingResult)
    }

    override fun onBillingServiceDisconnected() {
        weakReference.get()?.onBillingServiceDisconnected()
    }
}
