package com.solravan.ai.feature.billing

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ExternalOfferAvailabilityListener
import com.android.billingclient.api.ExternalOfferInformationDialogListener
import com.android.billingclient.api.ExternalOfferReportingDetailsListener
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * Test code only: a Play store for the billing tests. Under Robolectric the real billing package
 * finds no store and answers BILLING_UNAVAILABLE; a test class that lists
 * [ShadowBillingClientBuilder] in its @Config gets this store instead. It lists the products of
 * [catalogue] and owns nothing: a purchase is answered USER_CANCELED unless the test itself sets
 * [paid]. Listeners are answered on the main looper, as the real package does.
 */
class PlayStoreFake(private val purchasesUpdatedListener: PurchasesUpdatedListener) : BillingClient() {

    companion object {
        /** Product JSON as Play sends it, by product id. */
        val catalogue = linkedMapOf<String, String>()

        /** Set by a test to make the next purchases complete. */
        var paid = false

        /** Purchases Play holds for this account (history and current). */
        val owned = mutableListOf<String>()

        /** Product ids whose purchase flow was launched. */
        val launched = mutableListOf<String>()

        var last: PlayStoreFake? = null

        fun reset() {
            catalogue.clear()
            paid = false
            owned.clear()
            launched.clear()
            last = null
        }

        /** A subscription with a base plan and, when [trialDays] > 0, a free-trial offer. */
        fun addSubscription(id: String, basePlan: String, micros: Long, period: String, trialDays: Int = 0) {
            val base = """{"offerIdToken":"$id-base","basePlanId":"$basePlan","pricingPhases":[
                {"priceAmountMicros":$micros,"priceCurrencyCode":"USD","formattedPrice":"${'$'}${micros / 10000 / 100f}","billingPeriod":"$period","recurrenceMode":1}],"offerTags":[]}"""
            val trial = """{"offerIdToken":"$id-trial","basePlanId":"$basePlan","offerId":"trial","pricingPhases":[
                {"priceAmountMicros":0,"priceCurrencyCode":"USD","formattedPrice":"Free","billingPeriod":"P${trialDays}D","recurrenceMode":2,"billingCycleCount":1},
                {"priceAmountMicros":$micros,"priceCurrencyCode":"USD","formattedPrice":"${'$'}${micros / 10000 / 100f}","billingPeriod":"$period","recurrenceMode":1}],"offerTags":[]}"""
            val offers = if (trialDays > 0) "$trial,$base" else base
            catalogue[id] = """{"productId":"$id","type":"subs","title":"$id (SolraVan)","name":"$id","description":"$id",
                "skuDetailsToken":"token-$id","subscriptionOfferDetails":[$offers]}"""
        }

        fun purchaseJson(productId: String, token: String) =
            """{"orderId":"GPA.$token","packageName":"com.solravan.ai.language","productId":"$productId","purchaseTime":1700000000000,"purchaseState":0,"purchaseToken":"$token","quantity":1,"autoRenewing":true,"acknowledged":false}"""

        private fun ok() = result(BillingResponseCode.OK)
        fun result(code: Int): BillingResult = BillingResult.newBuilder().setResponseCode(code).build()

        private fun details(json: String): ProductDetails =
            ProductDetails::class.java.getDeclaredConstructor(String::class.java)
                .apply { isAccessible = true }.newInstance(json)
    }

    private val main = Handler(Looper.getMainLooper())
    private var connected = false

    override fun startConnection(listener: BillingClientStateListener) {
        connected = true
        main.post { listener.onBillingSetupFinished(ok()) }
    }

    override fun endConnection() {
        connected = false
    }

    override fun isReady() = connected

    override fun getConnectionState() = if (connected) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val list = catalogue.values.map { details(it) }
        main.post { listener.onProductDetailsResponse(ok(), list) }
    }

    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val productId = boughtProduct(params)
        launched += productId
        val complete = paid
        main.post {
            if (complete) {
                val token = "token-${launched.size}-$productId"
                owned += purchaseJson(productId, token)
                purchasesUpdatedListener.onPurchasesUpdated(ok(), listOf(Purchase(purchaseJson(productId, token), "sig")))
            } else {
                purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null)
            }
        }
        return ok()
    }

    /** The product of the first ProductDetailsParams in the flow parameters. */
    private fun boughtProduct(params: BillingFlowParams): String {
        val list = BillingFlowParams::class.java.declaredFields
            .onEach { it.isAccessible = true }
            .mapNotNull { it.get(params) as? List<*> }
            .firstOrNull { it.firstOrNull() is BillingFlowParams.ProductDetailsParams } ?: return ""
        val detailsParams = list.first()!!
        val details = detailsParams.javaClass.declaredFields
            .onEach { it.isAccessible = true }
            .firstNotNullOf { it.get(detailsParams) as? ProductDetails }
        return details.productId
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        main.post { listener.onAcknowledgePurchaseResponse(ok()) }
    }

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val list = owned.map { Purchase(it, "sig") }
        main.post { listener.onQueryPurchasesResponse(ok(), list) }
    }

    override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) {
        val list = owned.map { PurchaseHistoryRecord(it, "sig") }
        main.post { listener.onPurchaseHistoryResponse(ok(), list) }
    }

    override fun isFeatureSupported(feature: String) = ok()
    override fun showAlternativeBillingOnlyInformationDialog(activity: Activity, listener: AlternativeBillingOnlyInformationDialogListener) = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)
    override fun showExternalOfferInformationDialog(activity: Activity, listener: ExternalOfferInformationDialogListener) = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)
    override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener) = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)
    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) = throw UnsupportedOperationException()
    override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) = throw UnsupportedOperationException()
    override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) = throw UnsupportedOperationException()
    override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) = throw UnsupportedOperationException()
    override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) = throw UnsupportedOperationException()
    override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) = throw UnsupportedOperationException()
    override fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) = throw UnsupportedOperationException()
    override fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) = throw UnsupportedOperationException()
    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) = throw UnsupportedOperationException()
}

/**
 * Hands the app a [PlayStoreFake] (with the purchase listener the app gave the builder) in place of
 * the real client.
 */
@Implements(className = "com.android.billingclient.api.BillingClient\$Builder", isInAndroidSdk = false)
class ShadowBillingClientBuilder {
    @RealObject
    private lateinit var builder: Any

    @Implementation
    protected fun build(): BillingClient {
        val listener = builder.javaClass.declaredFields
            .filter { PurchasesUpdatedListener::class.java.isAssignableFrom(it.type) }
            .onEach { it.isAccessible = true }
            .firstNotNullOf { it.get(builder) as? PurchasesUpdatedListener }
        return PlayStoreFake(listener).also { PlayStoreFake.last = it }
    }
}
