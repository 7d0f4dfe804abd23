/*
 * Drives Google Play subscription purchases and restores, and mirrors their outcome to the app's
 * server and cache. Server pay info flows through premiumInfo to PurchasePremiumResultCollector,
 * which asks Play for product details. The matched products reach the Callback, buy launches the
 * Play sheet, and a completed purchase is stored, acknowledged and sent to the server, whose reply
 * returns through the subscribe2Server flow. CacheManager's SubscribeState records each step, so a
 * purchase left unacknowledged is resumed on the next successful connection. initClient must run
 * first, and bind should run before server calls, because the MutableSharedFlows have no replay
 * and drop results nobody collects.
 */
package com.solravan.ai.feature.billing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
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
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.common.foundation.utils.expand.toast
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.App
import com.solravan.ai.R
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.CouponCodeReq
import com.solravan.ai.data.bean.FreeQuota
import com.solravan.ai.data.bean.OrderCheckOrRestoreReq
import com.solravan.ai.data.bean.OrderCheckOrRestoreRsp
import com.solravan.ai.data.bean.PurchaseNote
import com.solravan.ai.data.bean.PurchasePremiumInfo
import com.solravan.ai.data.bean.PurchaseProductInfo
import com.solravan.ai.data.bean.RedeemCodeReq
import com.solravan.ai.data.bean.RedeemCodeRsp
import com.solravan.ai.data.bean.SubscribeQueryResult
import com.solravan.ai.data.bean.SubscribeResult
import com.solravan.ai.data.bean.SubscribeState
import com.solravan.ai.data.bean.UserPurchaseInfo
import com.solravan.ai.dialog.RestoreResultDialog
import com.solravan.ai.feature.account.uid
import com.solravan.ai.sdks.AppsFlyerManager
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Picks the base plan: the first entry whose offerId is null or empty, or null when the list is
 * empty or every entry has an offer id. Example: [A(offerId="x"), B(offerId=null)] gives B.
 */
fun getSubscriptionOriginDetail(
    subscriptionOfferDetailList: List<ProductDetails.SubscriptionOfferDetails>
): ProductDetails.SubscriptionOfferDetails? {
    if (subscriptionOfferDetailList.isEmpty()) return null

    return subscriptionOfferDetailList
        .firstOrNull { it.offerId.isNullOrEmpty() }
}

//有优惠使用有优惠，没有优惠使用第一个
fun getSubscriptionOfferDetails(
    subscriptionOfferDetailList: List<ProductDetails.SubscriptionOfferDetails>
): ProductDetails.SubscriptionOfferDetails? {
    // Returns the first entry with a non-empty offerId, else entry 0; e.g. [A(null), B("p")] gives
    // B and [A(null)] gives A. Inside BillingViewModel, unqualified calls with this name bind to
    // its private member instead, since class members take precedence over top-level functions.
    if (subscriptionOfferDetailList.isEmpty()) return null
    subscriptionOfferDetailList.forEach {
        if (!it.offerId.isNullOrEmpty()) {
            return it
        }
    }

    return subscriptionOfferDetailList[0]
}

/**
 * Connection flags, the loaded product list and the Callback live here. They are read by the Play
 * listeners below and by the three collectors that bind starts, which call back into
 * updateSubscribeStatus, updateSubscribeState and queryProductDetails.
 */
class BillingViewModel @Inject constructor(private val billingRepository: BillingRepository) :
    BaseViewModel() {
    /**
     * Assigned only by initClient with needInit true; Play calls made before that throw
     * UninitializedPropertyAccessException, and initClient with needInit false keeps whatever
     * client is already here.
     */
    lateinit var billingClient: BillingClient

    /**
     * Set true by startRestore and retry just before startConnection and cleared when setup
     * finishes, so repeated calls do not stack connection attempts; initClient's own connection
     * leaves it false.
     */
    @Volatile
    var isConnecting: Boolean = false

    /**
     * Result codes passed to Callback.onSubscribeResultChanged; SubscribeResultCollector sends the
     * literal 5, the same value as ERROR_SYNC_SERVER.
     */
    companion object {
        const val OK = 0

        const val ERROR_PURCHASE_NOTE = 1
        const val ERROR_ACKNOWLEDGE = 2
        const val ERROR_BUY_CANCELED = 3
        const val ERROR_BUY_FAILED = 4
        const val ERROR_SYNC_SERVER = 5
    }

    /**
     * Set by every initClient call, replacing the previous one; listeners, collectors and
     * updateSubscribeState call it directly, so it must be set before any of them runs.
     */
    lateinit var callback: Callback

    /**
     * Marks a restore that startRestore requested while disconnected, so the next successful setup
     * runs startRestore again. Only a failed setup clears it; after a success it stays true, and
     * later successful setups also restart the restore.
     */
    var isStartRestore: Boolean = false

    /**
     * True only between a successful setup and a failure or disconnect; startRestore and retry use
     * it to choose between acting now and reconnecting.
     */
    var billingSetup: Boolean = false
    /**
     * Written by PurchasePremiumResultCollector from the server's pay info, then filtered in place
     * by the product-details listener.
     */
    var purchaseListInfo: PurchasePremiumInfo? = null
    /**
     * Read by getDetailsString to add product details to the ITEM_UNAVAILABLE report.
     */
    var purchaseItemList: List<PurchaseProductInfo>? = null

    val stateListener = object : BillingClientStateListener {
        override fun onBillingSetupFinished(result: BillingResult) {
            // Cleared before anything else so that, after a failed setup, retry and startRestore
            // are free to try again.
            isConnecting = false
            postClientException("onBillingSetupFinished==" + result)
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                billingSetup = true

                callback.onConnectSuccess()
                // Resumes a restore that was waiting for this connection, since the two Play
                // queries need a ready client.
                if (isStartRestore) {
                    startRestore()
                }
                // A cached PURCHASED state means a purchase was stored but not yet acknowledged;
                // acknowledgedPurchase does nothing while the client is not ready. It is retried
                // with the stored token, and with no stored note the state falls back to INIT.
                val state = CacheManager.getSubscribeState()
                when (state) {
                    SubscribeState.PURCHASED -> {
                        CacheManager.getPurchaseNote()?.let {
                            acknowledgedPurchase(it.purchaseToken)
                        } ?: updateSubscribeState(SubscribeState.INIT)
                    }

                    else -> {}
                }

            } else {
                // On failure both flags drop, so no pending restore fires on a later connection,
                // and the UI is told through onBillingSetupFinishedFaild.
                billingSetup = false
                isStartRestore = false
                callback.onBillingSetupFinishedFaild()
            }
        }

        override fun onBillingServiceDisconnected() {
            // Only the flag changes and nothing reconnects here, so the next retry or startRestore
            // call opens a new connection.
            billingSetup = false
        }

    }

    /**
     * Receives the outcome of the billing flow started in buy. On OK the state becomes PURCHASED
     * before the list is examined, so it is set even when the list is null or holds no PURCHASED
     * entry.
     */
    val purchasesUpdatedListener = object : PurchasesUpdatedListener {
        override fun onPurchasesUpdated(billingResult: BillingResult, pars: List<Purchase>?) {
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    updateSubscribeState(SubscribeState.PURCHASED)
                    pars?.let {
                        for (par in it) {
                            postClientException(
                                "PURCHASED==originalJson==${par.originalJson}",
                            )
                            // Pending purchases are skipped. Each purchased one is cached as the
                            // purchase note before acknowledgement, because the acknowledge
                            // listener reads the note back from the cache rather than from this
                            // purchase.
                            if (par.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                CacheManager.storePurchaseNote(par.originalJson)
                                acknowledgedPurchase(par.purchaseToken)
                            }
                        }
                    }
                }

                // A user cancel is reported with its own code and no message, separately from
                // other failures.
                BillingClient.BillingResponseCode.USER_CANCELED -> {
                    callback.onSubscribeResultChanged(ERROR_BUY_CANCELED, billingResult = billingResult)
                }

                else -> {
                    callback.onSubscribeResultChanged(
                        ERROR_BUY_FAILED,
                        billingResult.toString(),
                        billingResult
                    )
                    // Only ITEM_UNAVAILABLE also reports the currently loaded product details,
                    // built by getDetailsString.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
                        postClientException("ITEM_UNAVAILABLE==${billingResult.toString()}===${getDetailsString()}")
                    }
                }
            }

        }
    }

    /**
     * Appends each item's details text followed by "   next  ", e.g. two items give "d1   next  d2
     * next  "; returns an empty string when purchaseItemList is null or empty.
     */
    private fun getDetailsString(): String {
        val itemList = purchaseItemList
        val sb = StringBuilder("")
        if (itemList != null) {
            for (item in itemList) {
                sb.append(item.details.toString())
                sb.append("   next  ")
            }
        }
        return sb.toString()
    }

    /**
     * Handles the reply to queryProductDetails. Each server item whose gpProductId matches a
     * returned ProductDetails gets those details and the offer picked by
     * getSubscriptionOfferDetails; items with no match or no eligible offer are dropped. Example:
     * items m, y and -1, with details for m and y and no eligible offer on y, leave only m.
     */
    val productDetailsResponseListener = object : ProductDetailsResponseListener {
        override fun onProductDetailsResponse(
            billingResult: BillingResult,
            list: List<ProductDetails>
        ) {
            // Local copy of the property so the null check below holds for the whole callback.
            val purchaseListInfo = purchaseListInfo
            val infoList = mutableListOf<PurchaseProductInfo>()

            // The response code is not checked: a non-OK result that still carries products goes
            // to onListLoaded, and an empty product list goes to onListLoadFailed.
            if (purchaseListInfo != null && list.isNotEmpty()) {
                for (info in purchaseListInfo.singleProperties.orEmpty()) {
                    for (proDet in list) {
                        // A productId appearing twice in the response adds the same item twice,
                        // since the inner loop does not stop at the first match.
                        if (proDet.productId == info.gpProductId) {
                            info.details = proDet
                            val subscriptionOfferDetails =
                                getSubscriptionOfferDetails(proDet.subscriptionOfferDetails)
                            if (subscriptionOfferDetails != null) {
                                info.mSubscriptionOfferDetails = subscriptionOfferDetails
                                infoList.add(info)
                            }
                        }
                    }
                }
                // Replaces the list on the shared PurchasePremiumInfo object, so holders of it see
                // only purchasable items, in the order PurchasePremiumResultCollector sorted them.
                purchaseListInfo.singleProperties = infoList


                callback.onListLoaded(purchaseListInfo)
            } else {
                // Also reached when pay info has not been loaded yet; the message carries the
                // billing result and the product count.
                callback.onListLoadFailed("onProductDetailsResponse: ${billingResult} ${list.size}")
            }

        }
    }

    /**
     * A null list gives null. When no offer passes BillingModel.hasFreeOfferDetails and none lacks
     * an offer id, null is returned and the product-details listener drops that product.
     */
    private fun getSubscriptionOfferDetails(
        subscriptionOfferDetails: List<ProductDetails.SubscriptionOfferDetails>?
    ): ProductDetails.SubscriptionOfferDetails? {
        // Prefer an offer with a free phase, otherwise fall back to the base plan (no offer id)
        var pro: ProductDetails.SubscriptionOfferDetails? =
            subscriptionOfferDetails?.firstOrNull { BillingModel.hasFreeOfferDetails(it) }

        if (pro == null) {
            pro = subscriptionOfferDetails?.firstOrNull { it.offerId.isNullOrEmpty() }
        }

        return pro

    }

    val acknowledgePurchaseResponseListener = object : AcknowledgePurchaseResponseListener {
        override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
            // Follows acknowledgedPurchase. On success the state moves to ACKNOWLEDGED and
            // whatever purchase note is cached at this moment is sent to the server;
            // SubscribeResultCollector then completes the state as SUBSCRIBED.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                updateSubscribeState(SubscribeState.ACKNOWLEDGED)
                CacheManager.getPurchaseNote()?.let {
                    subscribe2Server(it)
                } ?: let {
                    // Without a cached note the server is not contacted: the UI gets
                    // ERROR_PURCHASE_NOTE and the state is still set to SUBSCRIBED.
                    callback.onSubscribeResultChanged(ERROR_PURCHASE_NOTE)
                    updateSubscribeState(SubscribeState.SUBSCRIBED)
                }


            } else {
                // A failed acknowledgement resets the state to INIT, so the next setup does not
                // retry it.
                callback.onSubscribeResultChanged(
                    ERROR_ACKNOWLEDGE,
                    billingResult.toString(),
                    billingResult
                )
                updateSubscribeState(SubscribeState.INIT)
            }
        }


    }


    /**
     * Starts as Init, which PurchasePremiumResultCollector ignores. As a StateFlow it hands its
     * current value to each new collector, so a later bind reprocesses the last pay info and
     * queries product details again.
     */
    private val premiumInfoInternal = MutableStateFlow(
        Result2<PurchasePremiumInfo>(
            ResultType.Init,
            null
        )
    )

    val premiumInfo: StateFlow<Result2<PurchasePremiumInfo>> = premiumInfoInternal


    /**
     * No replay: emit returns at once and the value is lost when nothing collects it. The request
     * travels with its result so compOrderCheckRsp can read its action and resend it.
     */
    private val orderCheckAndRestoreInternal =
        MutableSharedFlow<Pair<OrderCheckOrRestoreReq, Result2<OrderCheckOrRestoreRsp>>>()
    val orderCheckAndRestore: SharedFlow<Pair<OrderCheckOrRestoreReq, Result2<OrderCheckOrRestoreRsp>>> =
        orderCheckAndRestoreInternal


    /**
     * Pairs the request with the converted server result, or with GenericException when the error
     * handler runs.
     */
    fun orderCheckAndRestore(req: OrderCheckOrRestoreReq) = launch<Unit>(
        {
            orderCheckAndRestoreInternal.emit(
                Pair(req, Result2.baseResponse2Result2(billingRepository.googlePayOrderCheckAndRestore(req)))
            )
        }, onError = {
            orderCheckAndRestoreInternal.emit(Pair(req, Result2(ResultType.GenericException)))
        }, onComplete = {}
    )

    /**
     * Emits the server's free-quota result or, from the error handler, a Result2 built from the
     * error; freeQuota collectors receive it only if already subscribed.
     */
    fun getFreeQuota_2() {
        launch<FreeQuota>({
            freeQuotaInternal.emit(Result2.baseResponse2Result2(billingRepository.getAndUpdateFreeQuota()))
        }, onError = {
            freeQuotaInternal.emit(Result2.baseResponse2Result2(it))
        })
    }

    private val freeQuotaInternal = MutableSharedFlow<Result2<FreeQuota>>()
    val freeQuota: SharedFlow<Result2<FreeQuota>> = freeQuotaInternal

    fun redeemCode(code: String) {
        launch<RedeemCodeRsp>(
            {
                val response = billingRepository.redeemCode(RedeemCodeReq(code))
                when (response.errCode) {
                    // These listed error codes become an Exception result that carries the code,
                    // so the UI can tell them apart; any other response is converted as usual.
                    80820047, 80820048, 80820049, 80820050, 80820051 -> {
                        val errRs = Result2<RedeemCodeRsp>(ResultType.Exception, null, response.errCode)
                        redeemCodeInternal.emit(errRs)
                    }

                    else -> {
                        redeemCodeInternal.emit(Result2.baseResponse2Result2(response))
                    }
                }
            }, onError = {
                redeemCodeInternal.emit(Result2.baseResponse2Result2(it))
            }
        )
    }

    private val redeemCodeInternal = MutableSharedFlow<Result2<RedeemCodeRsp>>()
    val redeemCode: SharedFlow<Result2<RedeemCodeRsp>> = redeemCodeInternal

    fun couponCode(code: String) {
        launch<Boolean>(
            {
                val response = billingRepository.couponCode(CouponCodeReq(code))
                when (response.errCode) {
                    // Same mapping as redeemCode, for this pair of codes; other responses go
                    // through baseResponse2Result2.
                    80820078, 80820079 -> {
                        val errRs = Result2<Boolean>(ResultType.Exception, null, response.errCode)
                        couponCodeInternal.emit(errRs)
                    }

                    else -> {
                        couponCodeInternal.emit(Result2.baseResponse2Result2(response))
                    }
                }
            }, onError = {
                couponCodeInternal.emit(Result2.baseResponse2Result2(it))
            }
        )
    }

    private val couponCodeInternal = MutableSharedFlow<Result2<Boolean>>()
    val couponCode: SharedFlow<Result2<Boolean>> = couponCodeInternal

    /**
     * Collected by SubscribeResultCollector once bind has run; results emitted before that are
     * dropped.
     */
    private val subscribe2ServerInternal = MutableSharedFlow<Result2<SubscribeResult>>()
    val subscribe2Server: SharedFlow<Result2<SubscribeResult>> = subscribe2ServerInternal

    /**
     * Sends the purchase note to the server after acknowledgement; success or failure arrives
     * through the subscribe2Server flow.
     */
    fun subscribe2Server(purchaseNote: PurchaseNote) {
        launch<SubscribeResult>({
            subscribe2ServerInternal.emit(Result2.baseResponse2Result2(billingRepository.subscribe(purchaseNote)))
        }, onError = {
            subscribe2ServerInternal.emit(Result2.baseResponse2Result2(it))
        })
    }

    /**
     * Fetches the server's subscription status; SubscribeQueryResultCollector writes it into the
     * cache through updateSubscribeStatus.
     */
    fun getSubscribe() {
        launch<SubscribeQueryResult>(
            {
                subscribeQueryInternal.emit(Result2.baseResponse2Result2(billingRepository.getSubscribe()))
            }, onError = {
                subscribeQueryInternal.emit(Result2.baseResponse2Result2(it))
            }
        )

    }

    private val subscribeQueryInternal = MutableSharedFlow<Result2<SubscribeQueryResult>>()
    val subscribeQuery: SharedFlow<Result2<SubscribeQueryResult>> = subscribeQueryInternal

    /**
     * Writes the subscribed flag, type and deadline to the cache on every call, but broadcasts
     * subscribe_change only when a non-empty stored type differs from the new one.
     */
    internal fun updateSubscribeStatus(expireTime: Long, subscribeType: String?, isSubscribed: Boolean) {
        CacheManager.setSubscribed(isSubscribed)
        val oldType = CacheManager.getSubscribeType()
        CacheManager.getSubscribeDeadlineTs()
        // Only notify when a previously known subscription type changes
        val changed = !oldType.isNullOrEmpty() && oldType != subscribeType
        CacheManager.setSubscribeType(subscribeType.orEmpty())
        CacheManager.setSubscribeDeadlineTs(expireTime)
        // Examples: stored "" and new "month" sends nothing; "month" to "year" broadcasts; "month"
        // to null stores "" and broadcasts. A change of isSubscribed alone broadcasts nothing.
        if (changed) {
            LocalBroadcastManager.getInstance(App.appContext).sendBroadcast(Intent("subscribe_change"))
        }
    }

    /**
     * If the base bind refuses, no collector starts and false is returned. Otherwise three
     * coroutines in the caller's lifecycle scope feed subscribe results, subscription queries and
     * pay info into their collectors for as long as that scope lives.
     */
    override fun bind(lifecycleScope: LifecycleCoroutineScope): Boolean {
        if (!super.bind(lifecycleScope)) {
            return false
        }
        lifecycleScope.launch {
            subscribe2Server.collect(SubscribeResultCollector(this@BillingViewModel))
        }
        lifecycleScope.launch {
            subscribeQuery.collect(SubscribeQueryResultCollector(this@BillingViewModel))
        }
        lifecycleScope.launch {
            premiumInfo.collect(PurchasePremiumResultCollector(this@BillingViewModel))
        }
        return true
    }

    /**
     * needInit false only swaps the callback and reuses the existing client and connection. With
     * needInit true a new client is built and connected, and its setup result reaches
     * stateListener.
     */
    fun initClient(context: Context, callback: Callback, needInit: Boolean = true) {
        this.callback = callback
        if (needInit) {
            billingClient = BillingClient.newBuilder(context)
                .setListener(PurchasesUpdatedListenerC(purchasesUpdatedListener))
                .enablePendingPurchases()
                .build()
            billingClient.startConnection(BillingClientStateListenerC(stateListener))
        }

    }

    /**
     * Closes the Play connection; billingSetup is not changed here.
     */
    fun dumpClient() {
        billingClient.endConnection()
    }

    /**
     * Caches the state before notifying, so a callback that reads CacheManager sees the new value.
     * orderId defaults to empty; SubscribeResultCollector passes the server's order id.
     */
    internal fun updateSubscribeState(
        state: SubscribeState,
        orderId: String = ""
    ) {
        CacheManager.setSubscribeState(state)
        callback.onSubscribeStateChanged(state, orderId)
    }

    /**
     * Current purchases from the last OK queryPurchasesAsync answer, read by checkRestore.
     */
    private var userCurrentPurchas: List<Purchase>? = null

    /**
     * An empty list returns before Play is asked, so neither onListLoaded nor onListLoadFailed
     * fires. Every id is queried as a SUBS product, and the answer goes to
     * productDetailsResponseListener.
     */
    fun queryProductDetails(list: List<String>) {

        if (list.isEmpty()) {
            return
        }

        val productList = mutableListOf<QueryProductDetailsParams.Product>()
        list.forEach {
            productList.add(
                QueryProductDetailsParams.Product.newBuilder().setProductId(it)
                    .setProductType(BillingClient.ProductType.SUBS).build()
            )
        }
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
        billingClient.queryProductDetailsAsync(
            queryProductDetailsParams,
            ProductDetailsResponseListenerC(productDetailsResponseListener)
        )
    }

    /**
     * Opens the Play purchase sheet for a loaded subscription product and logs a checkout event.
     * The purchase outcome is not returned here; it arrives in purchasesUpdatedListener.
     */
    fun buy(activity: Activity, purchaseProductInfo: PurchaseProductInfo) {
        val productDetailsParamsList: MutableList<BillingFlowParams.ProductDetailsParams?> = ArrayList()
        try {
            val details = purchaseProductInfo.details
            // Products without details or of a non-SUBS type are skipped silently, with no
            // callback.
            if (details != null && BillingClient.ProductType.SUBS == details.productType) {
                // Returns without launching when no offer was chosen for this product.
                val subscriptionOfferDetails =
                    purchaseProductInfo.mSubscriptionOfferDetails ?: return
                productDetailsParamsList.add(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details)
                        .setOfferToken(subscriptionOfferDetails.offerToken)
                        .build()
                )
                val flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .setObfuscatedAccountId(uid.toString())
                    .build()

                val pricingPhase = subscriptionOfferDetails.pricingPhases
                var priceText = ""
                var discountPriceText=""
                if (pricingPhase.pricingPhaseList.isNotEmpty()) {
                    val pricingPhaseList = pricingPhase.pricingPhaseList
                    // Uses the last pricing phase; Play lists phases in chronological order, so
                    // for an offer with a free or intro phase this is the recurring price.
                    val cost = pricingPhaseList.last()
                    // priceAmountMicros / 10000 is Long division and truncates to hundredths
                    // before the float step: 9_995_000 micros gives 999, then "9.99".
                    // String.format uses the default locale, so the separator may be a comma.
                    val price = String.format("%.2f", cost.priceAmountMicros / 10000 / 100f)
                    priceText = cost.priceCurrencyCode + " " + price
                    //折扣后价低于原价时才赋值
                    val gpDiscountRate = purchaseProductInfo.gpDiscountRate
                    if (!gpDiscountRate.isNullOrEmpty()) {
                        // A non-numeric rate makes toFloat throw; the catch below records it and
                        // the billing flow is not launched.
                        val rate = gpDiscountRate.toFloat()
                        if (rate > 0 && rate < 1) {
                            // Divides by the rate, so the figure is above the charged price: 999 /
                            // (100 * 0.5) gives "19.98". priceText and discountPriceText feed only
                            // the log line after the launch.
                            discountPriceText =String.format("%.2f", cost.priceAmountMicros / 10000 / (100f * rate))
                        }
                    }
                    // The same checkout data goes to Tracker, AppsFlyer and the Facebook logger:
                    // price as micros / 1_000_000.0 (9_990_000 gives "9.99"), currency and device
                    // country. Nothing is sent when the offer has no pricing phases.
                    Tracker.track("begin_checkout") {
                        it.putString("af_price", "${cost.priceAmountMicros / 1000000.0}")
                        it.putString("af_currency", cost.priceCurrencyCode)
                        it.putString("af_country", Locale.getDefault().country.toString())
                    }
                    val eventValues = HashMap<String, String>()
                    eventValues["af_price"] = "${cost.priceAmountMicros / 1000000.0}"
                    eventValues["af_currency"] = cost.priceCurrencyCode
                    eventValues["af_country"] = Locale.getDefault().country.toString()
                    AppsFlyerManager.logEvent("af_initiated_checkout", eventValues)

                    val logger = AppEventsLogger.newLogger(App.appContext)
                    val params = Bundle()
                    params.putLong("id", uid)
                    params.putString("af_price", "${cost.priceAmountMicros / 1000000.0}")
                    params.putString("af_currency", cost.priceCurrencyCode)
                    params.putString("af_country", Locale.getDefault().country.toString())
                    logger.logEvent("fb_mobile_initiated_checkout", params)
                }


                // The returned result is only logged here; the purchase outcome comes through
                // purchasesUpdatedListener.
                val billingResult = billingClient.launchBillingFlow(activity, flowParams)
                postClientException("billingResult==${billingResult}==price==$priceText==origin==$discountPriceText==offerToken==${purchaseProductInfo.mSubscriptionOfferDetails?.offerToken}")

            }
        } catch (e: Throwable) {
            // Any throwable in this method is recorded to Crashlytics and swallowed, so the caller
            // gets no signal.
            FirebaseCrashlytics.getInstance().recordException(Exception("buy error == ", e))
        }

    }

    fun acknowledgedPurchase(purchaseToken: String) {
        // When the client is not ready nothing is sent and no callback fires; the state stays
        // PURCHASED, which the next successful setup picks up and retries.
        if (billingClient.isReady) {
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
            billingClient.acknowledgePurchase(
                acknowledgePurchaseParams,
                AcknowledgePurchaseResponseListenerC(acknowledgePurchaseResponseListener)
            )
        }
    }

    /**
     * Sets premiumInfo's value rather than emitting, so PurchasePremiumResultCollector still sees
     * the result if it starts collecting later.
     */
    fun getV26PayInfo(payType: String = "googlePay", userType: String = "none") =
        launch<Unit>(
            {
                premiumInfoInternal.value =
                    Result2.baseResponse2Result2(billingRepository.getV26PayInfo(payType, userType))
            }, onError = {
                premiumInfoInternal.value = Result2(ResultType.GenericException)
            },
            onComplete = {}
        )


    /**
     * Five methods have no default body and must be implemented: onConnectSuccess,
     * onBillingSetupFinishedFaild, onRequstServerSuccess, onRestoreSuccess and
     * onRequestServerError; the rest are optional.
     */
    interface Callback {
        fun onConnectSuccess()
        fun onListLoadFailed(err: String) {}

        fun onBillingSetupFinishedFaild()
        fun onListLoaded(purchaseListInfo: PurchasePremiumInfo) {}

        fun onRequstServerSuccess(purchaseListInfo: PurchasePremiumInfo?)

        fun onSubscribeStateChanged(state: SubscribeState, orderId: String) {}
        fun onRestoreSuccess()
        fun onSubscribeResultChanged(result: Int, msg: String = "", billingResult: BillingResult? = null) {}
        fun queryPurchasesAsyncRsp(result: Boolean) {}
        fun queryPurchaseHistoryAsyncRsp(result: Boolean) {}

        fun onRequestServerError()

    }


    /**
     * With a ready client the history and current-purchase queries run in parallel, and
     * checkRestore acts once both have answered.
     */
    fun startRestore() {
        if (billingSetup) {
            queryPurchaseHistoryAsync()
            queryPurchasesAsync()
        } else if (isConnecting) {
            return
        } else {
            // Otherwise it connects and marks the restore pending; stateListener calls
            // startRestore again on success.
            isConnecting = true
            isStartRestore = true
            billingClient.startConnection(BillingClientStateListenerC(stateListener))
        }
    }

    /**
     * With a live connection onConnectSuccess is re-sent at once; otherwise a new connection
     * reports through stateListener, with onConnectSuccess on success or
     * onBillingSetupFinishedFaild on failure.
     */
    fun retry() {
        if (billingSetup) {
            callback.onConnectSuccess()
        } else if (isConnecting) {
            return
        } else {
            isConnecting = true
            billingClient.startConnection(BillingClientStateListenerC(stateListener))
        }
    }

    /**
     * null means the answer for the current restore has not arrived yet; each query function
     * resets its own result, this one or historyAsyncResult, to null first.
     */
    private var currentPurchaseResult: BillingResult? = null
    private var userPurchaseHistoryRecord: List<PurchaseHistoryRecord>? = null

    private var historyAsyncResult: BillingResult? = null

    /**
     * Clearing the old answer makes checkRestore wait for this one; the reply lands in
     * mPurchaseHistoryResponseListener.
     */
    private fun queryPurchaseHistoryAsync() {
        historyAsyncResult = null
        billingClient.queryPurchaseHistoryAsync(
            QueryPurchaseHistoryParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            PurchaseHistoryResponseC(mPurchaseHistoryResponseListener)
        )
    }

    private fun queryPurchasesAsync() {
        currentPurchaseResult = null
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            PurchasesResponseC(mPurchasesResponseListener)
        )
    }

    /**
     * Runs from both query listeners: whichever answers first returns at the null check, and the
     * second one proceeds, in either order.
     */
    private fun checkRestore() {
        if (historyAsyncResult == null || currentPurchaseResult == null) {
            return
        }
        if (historyAsyncResult?.responseCode != BillingClient.BillingResponseCode.OK || currentPurchaseResult?.responseCode != BillingClient.BillingResponseCode.OK) {
            // 当前订阅状态无法检查，直接走客户端流程
            callback.queryPurchasesAsyncRsp(false)
            return
        }

        //所有已经购买订阅信息
        val list= mutableListOf<UserPurchaseInfo>()

        //查询当前购买信息返回结果
        val purchases=userCurrentPurchas
        // Current purchases carry their orderId and the flag false; history records have no
        // orderId and use true. The lists are not de-duplicated, so 1 current purchase and 2
        // history records give 3 entries even if one token repeats.
        purchases?.let {
            for(p in it) {
                list.add(UserPurchaseInfo(p.products,p.purchaseToken,p.orderId,false))
            }
        }

        //查询历史购买订阅结果返回结果
        val purchaseHistory=userPurchaseHistoryRecord
        purchaseHistory?.let {
            for(p in it) {
                list.add(UserPurchaseInfo(p.products,p.purchaseToken,null,true))
            }
        }

        // Any found purchase sends a server "check", whose answer comes back through
        // orderCheckAndRestore for compOrderCheckRsp; no purchases at all shows a toast and
        // reports false.
        if(list.isNotEmpty()){
            orderCheckAndRestore(OrderCheckOrRestoreReq("check",list))
        }else{
            toast(R.string.v_47_121)
            callback.queryPurchasesAsyncRsp(false)
        }
    }

    /**
     * On OK a null list is stored as empty, so a user with no history still reaches checkRestore's
     * list building; on failure the previous list is kept, but checkRestore stops on the failed
     * result.
     */
    var mPurchaseHistoryResponseListener =
        PurchaseHistoryResponseListener { billingResult, list ->
            historyAsyncResult = billingResult
            if (historyAsyncResult?.responseCode == BillingClient.BillingResponseCode.OK) {
                userPurchaseHistoryRecord = if (list == null) {
                    emptyList()
                } else {
                    list
                }
            }
            checkRestore()
        }

    /**
     * Stores the list only on OK; checkRestore is called either way, so a failure ends the restore
     * with queryPurchasesAsyncRsp(false).
     */
    var mPurchasesResponseListener =
        PurchasesResponseListener { billingResult, list ->
            currentPurchaseResult = billingResult
            if (currentPurchaseResult?.responseCode == BillingClient.BillingResponseCode.OK) {
                userCurrentPurchas = list
            }
            checkRestore()
        }

    /**
     * Turns a check or update answer into UI. Only an OK result is handled; errors, including the
     * GenericException from orderCheckAndRestore, and any result value outside 1 to 6 do nothing.
     */
    fun compOrderCheckRsp(context: Context, rsp: Pair<OrderCheckOrRestoreReq, Result2<OrderCheckOrRestoreRsp>>) {
        when (rsp.second.type) {
            ResultType.OK -> {
                val httpRsp=rsp.second.t
                val type=httpRsp?.result
                when (type) {
                    // Results 1, 2 and 5 each show a dialog whose button calls onRestoreSuccess,
                    // and mark the user subscribed with a subscribe_change broadcast unless
                    // CacheManager.isVip() already holds; they differ in strings and in whether
                    // the cache update comes before the dialog.
                    1 -> {
                        val title = context.resources.getString(R.string.v_47_107)
                        val subTitle = context.resources.getString(R.string.v_47_108)
                        val btnTxt = context.resources.getString(R.string.got_it)
                        RestoreResultDialog(context, title, subTitle, btnTxt, false, {
                            callback.onRestoreSuccess()
                        }).show()

                        if (!CacheManager.isVip()) {
                            CacheManager.setSubscribed(true)
                            LocalBroadcastManager.getInstance(App.appContext).sendBroadcast(Intent("subscribe_change"))
                        }
                    }
                    2 -> {
                        if (!CacheManager.isVip()) {
                            CacheManager.setSubscribed(true)
                            LocalBroadcastManager.getInstance(App.appContext).sendBroadcast(Intent("subscribe_change"))
                        }

                        val title = context.resources.getString(R.string.v_47_105)
                        val subTitle = context.resources.getString(R.string.v_47_107)
                        val btnTxt = context.resources.getString(R.string.got_it)
                        RestoreResultDialog(context, title, subTitle, btnTxt, false, {
                            callback.onRestoreSuccess()
                        }).show()
                    }
                    // Results 3 and 6 show the same toast, whatever the request's action.
                    3 -> {
                        when (rsp.first.action) {
                            "check" -> {

                            }
                            "update" -> {
                            }
                            else -> {

                            }
                        }

                        val msg = context.resources.getString(R.string.v_47_121)
                        toast(msg)

                    }
                    // Result 4's dialog button switches this same request object to action
                    // "update" and sends it again, so its answer returns here paired with that
                    // request.
                    4 -> {
                        val title = context.resources.getString(R.string.v_47_105)
                        val subTitle = context.resources.getString(R.string.v_47_106)
                        val btnTxt = context.resources.getString(R.string.v_47_31)
                        RestoreResultDialog(context, title, subTitle, btnTxt, true, {
                            rsp.first.action = "update"
                            orderCheckAndRestore(rsp.first)

                        }).show()
                    }
                    5 -> {
                        if (!CacheManager.isVip()) {
                            CacheManager.setSubscribed(true)
                            LocalBroadcastManager.getInstance(App.appContext).sendBroadcast(Intent("subscribe_change"))
                        }

                        val title = context.resources.getString(R.string.v_47_109)
                        val subTitle = context.resources.getString(R.string.v_47_110)
                        val btnTxt = context.resources.getString(R.string.got_it)
                        RestoreResultDialog(context, title, subTitle, btnTxt, false, {
                            callback.onRestoreSuccess()
                        }).show()
                    }
                    6 -> {
                        val msg = context.resources.getString(R.string.v_47_121)
                        toast(msg)

                    }
                }
            }
            else -> {}
        }

    }


}
