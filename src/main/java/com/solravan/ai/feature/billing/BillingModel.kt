/*
 * Keeps one Google Play Billing connection and works out whether the current user may still be
 * offered a free subscription trial. Once the connection reports OK and the user is not VIP, it
 * fetches the trial product ids from the business server and then asks Play for those products'
 * details; alongside that it reads the user's active subscriptions and their subscription purchase
 * history. Each step stores its last BillingResult and data in shared fields of this object and
 * retries itself on failure using its own counter. isUserSuportFree combines those cached fields,
 * and checkNeedRequestAgain and requestAgain re-run whatever has not yet succeeded.
 */
package com.solravan.ai.feature.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.common.foundation.net.ApiManager
import com.common.foundation.utils.MainHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.App
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.PurchaseListInfo
import com.solravan.ai.feature.account.uid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

object BillingModel {
    const val TAG = "BillingModel"
    /**
     * 连接Google Play的尝试次数
     */
    private var gpServerTryCount = 0
    /**
     * mGpFreeProduct is set from the product details callback.
     */
    private var mGpFreeProduct = false
    private var mGpHistoryFree = false

    /**
     * The next four fields are written only by the query callbacks and stay null until the
     * matching query first succeeds; isUserSuportFree and the uploaded log read them.
     */
    internal var mProductDetailsList: List<ProductDetails>? = null

    internal var serverPurchaseListInfo: PurchaseListInfo? = null

    internal var userCurrentPurchas: List<Purchase>? = null

    internal var userPurchaseHistoryRecord: List<PurchaseHistoryRecord>? = null

    private val purchasesUpdatedListener= object : PurchasesUpdatedListener{
        override fun onPurchasesUpdated(p0: BillingResult, p1: MutableList<Purchase>?) {
            val responseCode = p0.responseCode
        }
    }

    /**
     * Each query retries up to RETRY_COUNT times, 5000 ms apart, so a query that keeps failing
     * stops after about 30 seconds of extra attempts.
     */
    const val RETRY_COUNT = 6
    const val RETRY_TIME = 5000L



    // 从业务服务器请求商品列表失败次数
    internal var serverTryCount = 0

    // 查询gp商品列表失败次数
    private var gpProductTryCount = 0

    // 查询gp支付历史记录失败次数
    internal var historyRecordTryCount = 0

    // 查询当前支付失败次数
    internal var currentProductTryCount = 0

    /**
     * These hold the last BillingResult of each query, whether it succeeded or failed;
     * checkNeedRequestAgain compares their response codes with OK.
     */
    private var stateResult: BillingResult? = null
    internal var productDetailsResult: BillingResult? = null
    internal var queryPurchaseHistoryResult: BillingResult? = null
    internal var queryCurrentPurchasesResult: BillingResult?=null


    /**
     * Blocks connectToGp from starting a second connection while one is still pending;
     * onBillingSetupFinished clears it.
     */
    private var isConnecting = false
    private val stateListener = object :BillingClientStateListener{
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            isConnecting = false
            stateResult=billingResult
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // The BillingClient is ready. You can query purchases here.
                billingSetup=true
                // The three queries start only for non-VIP users, and getProductType chains into
                // requestProductDetails once the server list arrives.
                if (!CacheManager.isVip()){
                    getProductType()
                    queryPurchaseHistoryAsync()
                    queryPurchasesAsync()
                }

            } else {
                // gpServerTryCount is only ever incremented, so reconnecting continues while it is
                // at most RETRY_COUNT. For example, a failure at count 6 still schedules
                // connectToGp, which raises it to 7, and the next failure stops retrying.
                if (gpServerTryCount>RETRY_COUNT){

                }else{
                    MainHandler.postDelay({
                        connectToGp()
                    }, RETRY_TIME)
                }
            }
        }

        override fun onBillingServiceDisconnected() {
            // The connection is restarted on the next request via requestAgain().
            billingSetup = false
        }
    }


    /**
     * True only between a setup that returned OK and the next disconnect; requestAgain uses it to
     * choose between querying and reconnecting.
     */
    private var billingSetup = false

    /**
     * The client is built on first access, and that first access also starts the connection with
     * stateListener.
     */
    val billingClient by lazy {
        BillingClient.newBuilder(App.appContext)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
            .apply { startConnection(stateListener) }
    }

    /**
     * Each call counts one attempt in gpServerTryCount, which the setup callback uses to cap
     * reconnects.
     */
    private fun connectToGp() {
        if (isConnecting) return
        isConnecting = true
        gpServerTryCount++
        billingClient.startConnection(stateListener)
    }

    private val acknowledgePurchaseResponseListener= object :AcknowledgePurchaseResponseListener{
        override fun onAcknowledgePurchaseResponse(p0: BillingResult) {
            if (p0.responseCode == BillingClient.BillingResponseCode.OK) {
                CacheManager.getPurchaseNote()
            }
        }

    }

    /**
     * queryPurchasesAsync：用于处理所有活动购买的异步读取请求。在调用 queryPurchasesAsync 时，您需要指定购买类型，
     * 无论是订阅还是一次性购买。
     */
    private fun queryPurchasesAsync(): Unit {
        // Only subscription purchases are read, so one-time products never affect hasCurrentFree.
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS).build()
        ) { p0, p1 ->
            queryCurrentPurchasesResult=p0
            // A successful result replaces the cached list and resets the counter, so a later
            // failure gets a fresh set of retries.
            if (p0.responseCode==BillingClient.BillingResponseCode.OK){
                userCurrentPurchas=p1
                currentProductTryCount=0
            }else{
                if (currentProductTryCount < RETRY_COUNT) {
                    currentProductTryCount++
                    MainHandler.postDelay({
                        queryPurchasesAsync()
                    }, RETRY_TIME)
                }
            }
        }
    }

    /**
     *
     *  queryPurchaseHistoryAsync：用于查询新发起的购买以及之前已完成购买所生成的历史记录
     */
    private fun queryPurchaseHistoryAsync(): Unit {
        // Only subscription history is read, matching the product type used for the trial product
        // ids.
        billingClient.queryPurchaseHistoryAsync(
            QueryPurchaseHistoryParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS).build()
        ) { p0, p1 ->
            queryPurchaseHistoryResult=p0
            if (p0.responseCode==BillingClient.BillingResponseCode.OK){
                // A null list on success is stored as empty, so hasFreeHistory treats it as "no
                // history" rather than "not loaded".
                userPurchaseHistoryRecord= p1 ?: listOf()
                historyRecordTryCount=0
            }else{
            if (historyRecordTryCount < RETRY_COUNT) {
                historyRecordTryCount++
                MainHandler.postDelay({
                    queryPurchaseHistoryAsync()
                }, RETRY_TIME)
            }
            }

        }
    }


    private fun acknowledgedPurchase(purchaseToken: String){
        // When the client is not ready, nothing is sent and no retry is scheduled.
        if (billingClient.isReady){
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build()
            billingClient.acknowledgePurchase(acknowledgePurchaseParams,acknowledgePurchaseResponseListener)
        }
    }

    /**
     * 调用业务服务器拉取市场品类和商品列表
     */
    private fun getProductType() {
        // The network call runs on IO and the result is handled back on Main, where it may trigger
        // the Play query.
        GlobalScope.launch(Dispatchers.Main) {
            var result: Result2<PurchaseListInfo>? = null
            withContext(Dispatchers.IO) {
                 // Any exception is reported to Crashlytics and becomes null, which then takes the
                 // same retry path as a non-OK result.
                 result = try {
                    Result2.baseResponse2Result2(
                        ApiManager.instance.getApiDefaultService().productList()
                    )
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(Exception("productList error ",e))
                    e.printStackTrace()
                    null
                }
            }
            if (result?.type == ResultType.OK) {
                serverPurchaseListInfo=result?.t
                requestProductDetails()
                serverTryCount = 0
            } else {
                // The counter rises inside the delayed block, so it counts retries that have
                // actually started rather than ones that are only scheduled.
                if (serverTryCount < RETRY_COUNT) {
                    MainHandler.postDelay({
                        serverTryCount++
                        getProductType()
                    }, RETRY_TIME)
                }
            }
        }
    }

    /**
     *   queryProductDetailsAsync：用于查询定义的应用内商品详情
     * */
    internal fun requestProductDetails() {
        // Nothing is queried when the server list is missing or has no trial ids. In that case
        // productDetailsResult stays null, so checkNeedRequestAgain keeps asking for a new
        // request.
        serverPurchaseListInfo?.let {
           val productIds= it.freeTrialProductIds
           if (!productIds.isNullOrEmpty()){
               val productList = ArrayList<QueryProductDetailsParams.Product>()
               // Null or empty ids are skipped; every remaining id is queried as a subscription.
               productIds.forEach { id->
                   if (!id.isNullOrEmpty()){
                       productList.add(
                           QueryProductDetailsParams.Product.newBuilder()
                               .setProductId(id).setProductType(
                                   BillingClient.ProductType.SUBS
                               ).build()
                       )
                   }
               }
               val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                   .setProductList(productList)
                   .build()
               billingClient.queryProductDetailsAsync(queryProductDetailsParams,productDetailsResponseListener)
           }
        }
    }

    private val productDetailsResponseListener= object :ProductDetailsResponseListener{
        override fun onProductDetailsResponse(p0: BillingResult, p1: MutableList<ProductDetails>) {
            productDetailsResult=p0
                if (p0.responseCode == BillingClient.BillingResponseCode.OK) {
                    mProductDetailsList = p1
                    // The free-trial flag is worked out once per successful response from the full
                    // returned list.
                    mGpFreeProduct = hasGpFreeProduct(p1)
                    gpProductTryCount=0
                } else {
                    if (gpProductTryCount<RETRY_COUNT) {
                        gpProductTryCount++
                        MainHandler.postDelay({
                            requestProductDetails()
                        }, RETRY_TIME)
                    }

                }
        }

    }

    /**
     * 判断gp提供的免费试用商品列表里是否有免费试用权益
     */
    private fun hasGpFreeProduct(productDetails: List<ProductDetails>): Boolean {
        // The non-local return inside forEach exits the whole function at the first product with a
        // free offer.
        productDetails.forEach {
           val offerList=  it.subscriptionOfferDetails
            offerList?.let {
                it.forEach {detail->
                    if (hasFreeOfferDetails(detail)){
                        return true
                    }
                }
            }
        }
      return false
    }

    /**
     * 判断gp提交的购买记录里是否包含免费权益
     */
    private fun hasFreeHistory(): Boolean {
        // Returns true as soon as any history record lists any of the server's trial product ids;
        // with no server list or no history it returns false.
        serverPurchaseListInfo?.let {
           val freedList=it.freeTrialProductIds
            freedList?.forEach {freeProduct->
                userPurchaseHistoryRecord?.forEach { history->
                   if (history.products.contains(freeProduct)){
                       return true
                   }
                }
            }
        }
        return false
    }

    /**
     * 判断当前用户是否有为消耗掉的免费权益
     */
    private fun hasCurrentFree(): Boolean {
        // Works the same way as hasFreeHistory, but checks the active subscriptions instead of the
        // history records.
        serverPurchaseListInfo?.let {
            val freedList=it.freeTrialProductIds
            freedList?.forEach { freeProduct->
                userCurrentPurchas?.forEach { purchase ->
                    if (purchase.products.contains(freeProduct)){
                        return true
                    }
                }
            }
        }
        return false
    }

    fun isUserSuportFree(uploadLog:Boolean=true): Boolean {
        if (uploadLog){
            // The log upload runs in the background and does not delay the return value; failures
            // are only printed.
            GlobalScope.launch {
                withContext(Dispatchers.IO){
                    runCatching {
                        var postContent="==serverData==${serverPurchaseListInfo}"
                        postContent +="==userCurrentFree == code==$queryCurrentPurchasesResult==data==$userCurrentPurchas"
                        postContent+="==userHistoryFree == code==$queryPurchaseHistoryResult==data==$userPurchaseHistoryRecord"
                        postContent+="==gpProductDetails ==code==$productDetailsResult==data==$mProductDetailsList"

                        val fromDataBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
                        fromDataBuilder.addFormDataPart("userId", uid.toString())
                        fromDataBuilder.addFormDataPart("content","$postContent=time=${System.currentTimeMillis()}")

                        ApiManager.instance.getApiDefaultService().postClientException(fromDataBuilder.build())
                    }.onFailure { it.printStackTrace() }
                }

            }
        }

        // Example: with server trial ids [a, b], an active purchase or history record containing b
        // gives false. With neither, the answer depends on whether any Play product detail has a
        // free offer, and a null details list counts as empty, which gives false.
        return  if (serverPurchaseListInfo!=null&&!hasCurrentFree() &&!hasFreeHistory()){
            hasGpFreeProduct(mProductDetailsList ?: listOf())
        }else{
            false
        }

    }

    fun hasFreeOfferDetails(subscriptionOfferDetails: ProductDetails.SubscriptionOfferDetails?):Boolean{

       // An offer counts as free only when it has a non-empty offerId and at least one pricing
       // phase priced at 0 micros; a null offer gives false.
       return !(subscriptionOfferDetails?.offerId.isNullOrEmpty() ||
                subscriptionOfferDetails?.pricingPhases?.pricingPhaseList?.find { pricingPhase-> pricingPhase.priceAmountMicros == 0.toLong() }==null)
    }

    /**
     * Uses the same test as hasFreeOfferDetails and returns the first zero-priced phase, or null
     * if there is none.
     */
    fun getFreeOfferDetail(subscriptionOfferDetails:ProductDetails.SubscriptionOfferDetails?): ProductDetails.PricingPhase? {
        if (
                subscriptionOfferDetails?.offerId.isNullOrEmpty() ||
                subscriptionOfferDetails?.pricingPhases?.pricingPhaseList?.find { pricingPhase-> pricingPhase.priceAmountMicros == 0.toLong() }==null
        ){
            return null
        }else{
            // This branch is reached only when the offer and its phase list are non-null, which is
            // what allows the direct property access here.
            return subscriptionOfferDetails.pricingPhases.pricingPhaseList.find {
                it.priceAmountMicros==0.toLong()
            }
        }
    }

    fun isYearDetails(subscriptionOfferDetails: ProductDetails.SubscriptionOfferDetails?):Boolean{
        // A null offer or null basePlanId gives false, because a null receiver compared with a
        // non-null string is not equal.
        return subscriptionOfferDetails?.basePlanId.equals("year")
    }


    fun checkNeedRequestAgain() {
        // Does nothing only when the client is connected, the server list is loaded and all three
        // Play queries last returned OK; otherwise everything is re-run.
        if (billingSetup&&serverPurchaseListInfo!=null && productDetailsResult?.responseCode == BillingClient.BillingResponseCode.OK && queryCurrentPurchasesResult?.responseCode == BillingClient.BillingResponseCode.OK && queryPurchaseHistoryResult?.responseCode == BillingClient.BillingResponseCode.OK) {
        }else{
            requestAgain()
        }
    }

    fun requestAgain() {
        // While connected, the server list is fetched again only if it is missing, and both
        // purchase queries always re-run; when not connected, a successful setup starts the
        // queries itself.
        if (billingSetup){
            if (serverPurchaseListInfo==null){
                getProductType()
            }else{
                requestProductDetails()
            }
            queryPurchaseHistoryAsync()
            queryPurchasesAsync()
        }else{
            connectToGp()
        }
    }


}
