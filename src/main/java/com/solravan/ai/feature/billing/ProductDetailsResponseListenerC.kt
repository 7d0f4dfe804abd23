/*
 * Passes product detail query results on to a listener that it holds only weakly. Once that
 * listener has been garbage collected, results are dropped with no error.
 */
package com.solravan.ai.feature.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import java.lang.ref.WeakReference

open class ProductDetailsResponseListenerC(listener: ProductDetailsResponseListener) :
    ProductDetailsResponseListener {

    private val weakReference = WeakReference(listener)

    override fun onProductDetailsResponse(
        p0: BillingResult,
        p1: MutableList<ProductDetails>
    ) {
        weakReference.get()?.onProductDetailsResponse(p0, p1)
    }
}
