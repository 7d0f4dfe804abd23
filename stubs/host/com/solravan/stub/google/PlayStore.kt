/*
 * STAND-IN for the Play store (the Play Billing service behind com.android.billingclient), which
 * this host (Robolectric) does not have: there the real billing package answers BILLING_UNAVAILABLE.
 * Registered for every run in src/test/resources/robolectric.properties (shadows=), the start
 * command included: [ShadowBillingClientBuilder] hands the app a [PlayStore] in place of the real
 * client.
 *
 * It connects and lists the subscriptions the app asks for (their ids come from the plans the
 * backend answers), each priced from its id: its period (year, quarter, week, else month) sets the
 * base plan and the price, and a yearly plan opens with a free week. It owns nothing: a purchase
 * ends unpaid (USER_CANCELED, as when the user closes Play's sheet) and a restore finds nothing.
 * Only test code replaces [PlayStore.purchase] or adds to [PlayStore.owned]. Listeners are answered on the
 * main looper, as the real package does.
 */
package com.solravan.stub.google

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
import java.lang.reflect.Modifier

class PlayStore(private val purchasesUpdatedListener: PurchasesUpdatedListener) : BillingClient() {

    companion object {
        /** Play's answer to a launched purchase (its purchase JSON): none, the user closes the sheet. Only tests replace it. */
        var purchase: (productId: String) -> String? = { null }

        /** Purchases Play holds for this account (history and current): none unless a test adds one. */
        val owned = mutableListOf<String>()

        /** Product ids whose purchase flow was launched. */
        val launched = mutableListOf<String>()

        fun reset() {
            purchase = { null }
            owned.clear()
            launched.clear()
        }

        private const val MONTH_MICROS = 4_990_000L

        /** Base plan, billing period and price (micros) of a subscription, by the period its id names. */
        private fun plan(id: String) = when {
            "year" in id -> Triple("year", "P1Y", MONTH_MICROS * 8)
            "quarter" in id -> Triple("quarter", "P3M", MONTH_MICROS * 5 / 2)
            "week" in id -> Triple("week", "P1W", MONTH_MICROS / 4)
            else -> Triple("month", "P1M", MONTH_MICROS)
        }

        /** Product JSON as Play sends it for the subscription [id]. */
        private fun subscription(id: String): String {
            val (basePlan, period, micros) = plan(id)
            val price = """{"priceAmountMicros":$micros,"priceCurrencyCode":"USD","formattedPrice":"${'$'}${micros / 1_000_000}.${"%02d".format(micros / 10_000 % 100)}","billingPeriod":"$period","recurrenceMode":1}"""
            val base = """{"offerIdToken":"$id-base","basePlanId":"$basePlan","pricingPhases":[$price],"offerTags":[]}"""
            val trial = """{"offerIdToken":"$id-trial","basePlanId":"$basePlan","offerId":"trial","pricingPhases":[
                {"priceAmountMicros":0,"priceCurrencyCode":"USD","formattedPrice":"Free","billingPeriod":"P7D","recurrenceMode":2,"billingCycleCount":1},$price],"offerTags":[]}"""
            val offers = if (basePlan == "year") "$trial,$base" else base
            return """{"productId":"$id","type":"subs","title":"$id (SolraVan)","name":"$id","description":"$id",
                "skuDetailsToken":"token-$id","subscriptionOfferDetails":[$offers]}"""
        }

        private fun ok() = result(BillingResponseCode.OK)
        fun result(code: Int): BillingResult = BillingResult.newBuilder().setResponseCode(code).build()

        private fun details(json: String): ProductDetails =
            ProductDetails::class.java.getDeclaredConstructor(String::class.java)
                .apply { isAccessible = true }.newInstance(json)

        /** The values of [o]'s own fields (the billing classes keep what they were built with there). */
        private fun fields(o: Any): List<Any?> = o.javaClass.declaredFields
            .filter { !Modifier.isStatic(it.modifiers) }.onEach { it.isAccessible = true }.map { it.get(o) }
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

    /** Lists the subscriptions asked for; this store sells no one-time products. */
    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val asked = fields(params).filterIsInstance<List<*>>().first().map { fields(it!!).filterIsInstance<String>() }
        val list = asked.filter { ProductType.SUBS in it }.map { details(subscription((it - ProductType.SUBS).first())) }
        main.post { listener.onProductDetailsResponse(ok(), list) }
    }

    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val productId = boughtProduct(params)
        launched += productId
        val bought = purchase(productId)
        main.post {
            if (bought != null) {
                owned += bought
                purchasesUpdatedListener.onPurchasesUpdated(ok(), listOf(Purchase(bought, "sig")))
            } else {
                purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null)
            }
        }
        return ok()
    }

    /** The product of the first ProductDetailsParams in the flow parameters. */
    private fun boughtProduct(params: BillingFlowParams): String {
        val list = fields(params).filterIsInstance<List<*>>()
            .firstOrNull { it.firstOrNull() is BillingFlowParams.ProductDetailsParams } ?: return ""
        return fields(list.first()!!).filterIsInstance<ProductDetails>().first().productId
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
 * Hands the app a [PlayStore] (with the purchase listener the app gave the builder) in place of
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
        return PlayStore(listener)
    }
}
