/*
 * Runs the shared purchase-screen flow. It starts the billing client through BillingViewModel and
 * receives its callbacks, passing most of them onto the UI thread into abstract hooks that each
 * screen implements. onCreate records the entry source and a cached popup snapshot. Both feed
 * userType, so they must be set before any product load or tracking reads it. The product list
 * lives in the view model and is fetched on connect only when none is held yet. A successful
 * subscription reports its price to several analytics SDKs, sends a local sync broadcast and then
 * calls the subclass success hook.
 */
package com.solravan.ai.feature.billing

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.bumptech.glide.Glide
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.ui.BaseActivity
import com.common.foundation.utils.expand.toast
import com.facebook.appevents.AppEventsLogger
import com.solravan.ai.App
import com.solravan.ai.R
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.PurchasePremiumInfo
import com.solravan.ai.data.bean.PurchaseProductInfo
import com.solravan.ai.data.bean.SubscribePopInfo
import com.solravan.ai.data.bean.SubscribeState
import com.solravan.ai.feature.GeneralViewModel
import com.solravan.ai.feature.account.uid
import com.solravan.ai.sdks.AppsFlyerManager
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchContentSchema
import io.branch.referral.util.BranchEvent
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.CurrencyType
import java.util.ArrayList
import java.util.LinkedList
import kotlinx.coroutines.launch

/**
 * Subclasses supply the view binding and the UI hooks. Most callback overrides below hop to the UI
 * thread and return early if the screen is already destroyed, so a late billing event does not
 * touch a torn-down view.
 */
abstract class BasePurchaseActivity<VB : ViewBinding> : BaseActivity<VB>(),
    BillingViewModel.Callback {
    val generalViewModel by viewModels2<GeneralViewModel>()
    val viewModel by viewModels2<BillingViewModel>()


    /**
     * Set in onCreate from the launching intent. A missing extra becomes the text "null" through
     * toString(), which matches none of the FROM constants.
     */
    lateinit var from: String

    /**
     * Only read when the state becomes SUBSCRIBED, for its offer details. When it is null, all
     * revenue reporting is skipped, but the sync broadcast and onSubscribeSuccess still run.
     * Nothing in this class assigns it.
     */
    var boughtProductDetails: PurchaseProductInfo? = null
    var selectedProductDetails: PurchaseProductInfo? = null

    /**
     * Called only when billingResult reports USER_CANCELED in onSubscribeResultChanged.
     */
    abstract fun userBillCanceled()

    abstract fun onSubscribeSuccess()
    abstract fun onCheckRestoreSuccess()

    /**
     * Read once in onCreate and never refreshed, so userType reflects the cache as it stood when
     * the screen opened.
     */
    private var mSubscribePopInfo: SubscribePopInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Image memory is cleared before the layout is built.
        Glide.get(this).clearMemory()
        // The source and popup info are read before super.onCreate, so they are already in place
        // for anything the base class runs during creation.
        from = intent.getStringExtra(EXTRA_FROM).toString()
        mSubscribePopInfo = CacheManager.getSubscribePopInfo()
        super.onCreate(savedInstanceState)
        // postClientException serves here as a remote log line recording which entry point opened
        // the screen.
        generalViewModel.postClientException("Premium onCreate===$from")
    }

    /**
     * The optional first loading indicator stays up until the order-check flow first emits. The
     * collector below is what hides it.
     */
    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        if (needShowFirstLoading()) {
            showLoading(true)
        }
        viewModel.initClient(this, this)
        // The collector is tied to lifecycleScope, so it stops with the activity. Each emission
        // hides loading and hands the result to compOrderCheckRsp.
        lifecycleScope.launch {
            viewModel.orderCheckAndRestore.collect {
                hideLoading()
                viewModel.compOrderCheckRsp(this@BasePurchaseActivity, it)
            }
        }
    }

    /**
     * Products are fetched only when the view model holds no list. A reconnect therefore does not
     * refetch a list that already loaded.
     */
    override fun onConnectSuccess() {
        runOnUiThread {
            if (isUIDestroyed()) return@runOnUiThread
            connectBillSuccess()
            if (viewModel.purchaseItemList.isNullOrEmpty()) {
                startLoadData()
            }
        }
    }

    override fun onBillingSetupFinishedFaild() {
        runOnUiThread {
            if (isUIDestroyed()) return@runOnUiThread
            onBillingSetupFaild()
        }
    }

    override fun onRequstServerSuccess(purchaseListInfo: PurchasePremiumInfo?) {
        runOnUiThread {
            if (isUIDestroyed()) return@runOnUiThread
            requstSuccessUpdateUi(purchaseListInfo)
        }
    }

    override fun onRequestServerError() {
        runOnUiThread {
            if (isUIDestroyed()) return@runOnUiThread
            requstFailedUpdateUi()
        }
    }

    /**
     * The error is logged before the thread hop, so it is recorded even when the screen is gone
     * and the UI hook is skipped.
     */
    override fun onListLoadFailed(err: String) {
        generalViewModel.postClientException(err)
        runOnUiThread {
            if (isUIDestroyed()) return@runOnUiThread
            loadProductFailed()
        }
    }

    override fun onListLoaded(purchaseListInfo: PurchasePremiumInfo) {
        runOnUiThread {
            if (isUIDestroyed()) return@runOnUiThread
            // This stored list is what onConnectSuccess checks and what purchase reporting
            // iterates. Its size is logged as 0 when singleProperties is null.
            viewModel.purchaseItemList = purchaseListInfo.singleProperties
            generalViewModel.postClientException("onListLoaded: ${purchaseListInfo.singleProperties?.size ?: 0}")
            loadProductFinish(purchaseListInfo)
        }
    }


    /**
     * Runs on the caller's thread with no destroyed check. A null billingResult falls to the else
     * branch, which shows the generic error with the raw result and message.
     */
    override fun onSubscribeResultChanged(
        result: Int,
        msg: String,
        billingResult: BillingResult?
    ) {
        when (billingResult?.responseCode) {
            BillingClient.BillingResponseCode.USER_CANCELED -> userBillCanceled()

            // An already-owned item starts the restore flow instead of showing an error.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> startRestore()
            else -> {
                val text = resources.getString(R.string.err_generic, "$result $msg")
                toast(text)
            }
        }
        generalViewModel.postClientException("onSubscribeResultChanged $result $msg")
        // This check uses the separate result argument, not billingResult's code. The error toast
        // from the else branch can therefore already have shown before the fail screen opens and
        // this activity finishes.
        if (result == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
            //参数错误，无意义
            PurchaseFailActivity.start(this)
            this@BasePurchaseActivity.finish()
        }
    }

    /**
     * Only SUBSCRIBED acts; every other state is just logged. The toast hops to the UI thread,
     * while tracking, the broadcast and onSubscribeSuccess run on the calling thread.
     */
    override fun onSubscribeStateChanged(state: SubscribeState, orderId: String) {
        generalViewModel.postClientException("onSubscribeStateChanged: $state $orderId")
        when (state) {
            SubscribeState.SUBSCRIBED -> {
                runOnUiThread {
                    if (isUIDestroyed()) return@runOnUiThread
                    toast(R.string.subscribe_succ)
                }

                Tracker.track("PaidSuccess")
                // Extra events depend on the entry source. Any other value of from gets only
                // PaidSuccess.
                if (from == FROM_THEME_COURSE_DIALOG) {
                    //主题课弹窗/主题课详情页-购买价格弹窗-订阅成功
                    Tracker.track("ThemeCourseSubscriptionSuccessful")

                } else if (from == EXTRA_FROM_NEW_USER_INIT || from == EXTRA_FROM_USER_LIMIT_FREE) {
                    //GooglePay订阅结果返回成功
                    Tracker.track("FreeTrialSuccess")
                }

                AppEventsLogger.newLogger(this).logEvent("solravan_Subscribe")

                //上报付费相关数据
                boughtProductDetails?.mSubscriptionOfferDetails?.let { offerDetails ->
                    //利润跟踪相关
                    val pricingPhases =
                        offerDetails.pricingPhases
                    val pricingPhaseList =
                        pricingPhases.pricingPhaseList
                    // Reporting needs both the bought offer details and a loaded product list. If
                    // either is null, none of the revenue events below are sent.
                    viewModel.purchaseItemList?.let {
                        Log.d(TAG, "here2")
                        // Both lists describe every loaded product, not just the one bought. They
                        // are filled in the same order, one entry per product.
                        val products: MutableList<BoostTracker.Sku> = LinkedList()
                        val buoObjects = ArrayList<BranchUniversalObject>()
                        for (purchaseProductInfo in it) {
                            products.add(
                                BoostTracker.Sku(
                                    purchaseProductInfo.gpProductId,
                                    purchaseProductInfo.details?.name.toString()
                                )
                            )
                            buoObjects.add(
                                createBUOWithSubsProductDetails(purchaseProductInfo.details)
                            )
                        }

                        // Report the cheaper of the first two pricing phases
                        var firstContent = pricingPhaseList[0]
                        // For example, phases of 0 then 9,990,000 micros keep phase 0 (a free
                        // trial). Phases of 9,990,000 then 4,990,000 pick phase 1. Only the first
                        // two phases are compared.
                        if (pricingPhaseList.size > 1 && pricingPhaseList[0].priceAmountMicros > pricingPhaseList[1].priceAmountMicros) {
                            firstContent = pricingPhaseList[1]
                        }
                        // Integer division drops to whole cents before the float step. For
                        // example, 12,345,678 micros / 10000 gives 1234, and / 100 gives 12.34, so
                        // fractions of a cent are truncated rather than rounded.
                        val purchaseValue =
                            (firstContent.priceAmountMicros / 10000).toFloat() / 100
                        val purchaseCurrencyCode = firstContent.priceCurrencyCode
                        BoostTracker.purchase(
                            products,
                            String.format("%.2f", purchaseValue),
                            purchaseCurrencyCode,
                            orderId
                        )

                        /*
                         * Branch 需要单独来组装相关信息
                         */
                        val valueToSum =
                            firstContent.priceAmountMicros / 1E6
                        // Branch gets revenue in whole currency units as a double: 9,990,000
                        // micros becomes 9.99. The currency enum is looked up by the phase's ISO
                        // code.
                        BranchEvent(BRANCH_STANDARD_EVENT.SUBSCRIBE)
                            .setCurrency(CurrencyType.valueOf(firstContent.priceCurrencyCode))
                            .setDescription(orderId)
                            .setCustomerEventAlias("subs")
                            .setRevenue(valueToSum)
                            .addCustomDataProperty("package_name", "com.solravan.ai.language")
                            .addCustomDataProperty("order_id", orderId)
                            .addCustomDataProperty("logged_from_IAP", "true")
                            .addContentItems(buoObjects)
                            .logEvent(App.appContext)

                        // This decides between trial events, which carry no revenue, and paid
                        // purchase events, which carry the chosen phase's amount and currency on
                        // all three SDKs.
                        if (BillingModel.hasFreeOfferDetails(offerDetails)) {
                            Tracker.track("free_trial_start") {
                                it.putString("from", from)
                                // userType is computed at this moment from from and the cached
                                // popup info.
                                it.putString("userType", userType)
                                it.putString("af_subscription_id", orderId)
                            }
                            AppsFlyerManager.logEvent(
                                "af_start_trial",
                                mapOf("af_subscription_id" to orderId)
                            )
                            AppEventsLogger.newLogger(App.appContext)
                                .logEvent(
                                    "StartTrial",
                                    Bundle().apply {
                                        putLong("id", uid)
                                        putString(
                                            "af_subscription_id",
                                            orderId
                                        )
                                    })
                        } else {
                            // Revenue here is the chosen phase's micros / 1E6 as a string, so
                            // 9,990,000 becomes "9.99".
                            Tracker.track("purchase") {
                                it.putString("from", from)
                                it.putString("userType", userType)
                                it.putString(
                                    "af_revenue",
                                    (firstContent.priceAmountMicros / 1E6).toString()
                                )
                                it.putString(
                                    "af_currency",
                                    firstContent.priceCurrencyCode
                                )
                                it.putString("af_subscription_id", orderId)
                            }
                            AppsFlyerManager.logEvent(
                                "af_purchase",
                                mapOf(
                                    "af_revenue" to (firstContent.priceAmountMicros / 1E6).toString(),
                                    "af_currency" to firstContent.priceCurrencyCode,
                                    "af_subscription_id" to orderId
                                )
                            )

                            AppEventsLogger.newLogger(App.appContext)
                                .logEvent(
                                    "fb_mobile_purchase",
                                    Bundle().apply {
                                        putLong("id", uid)
                                        putString(
                                            "af_revenue",
                                            (firstContent.priceAmountMicros / 1E6).toString()
                                        )
                                        putString(
                                            "af_currency",
                                            firstContent.priceCurrencyCode
                                        )
                                        putString(
                                            "af_subscription_id",
                                            orderId
                                        )
                                    })
                        }
                    }
                }

                // The broadcast action text must match whatever receiver listens for it. It is
                // sent whether or not reporting ran.
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(Intent("subscribe_sync_server"))
                onSubscribeSuccess()
            }

            else -> {}
        }
    }

    /**
     * A successful restore goes straight to the subclass hook with no thread hop.
     */
    override fun onRestoreSuccess() {
        onCheckRestoreSuccess()
    }

    /**
     * Branches are checked in order, so the new-user-init source wins over any popup flags, and
     * oldPop wins over the new-user flags. For example, with oldPop false, newPop_1 false and
     * newPop_2 true, the result is newUser for any source. With newPop_1 true, it is newUser only
     * when from is the new-user dialog. Subclasses may override it.
     */
    open val userType: String
        get() {
            return if (from == EXTRA_FROM_NEW_USER_INIT) {
                //注册引导流程
                USER_TYPE_INIT
            } else if (mSubscribePopInfo != null && mSubscribePopInfo!!.oldPop) {
                //旧用户
                USER_TYPE_OLD
            } else if (mSubscribePopInfo != null && ((mSubscribePopInfo!!.newPop_1 && from == EXTRA_FROM_NEW_USER_DIALOG) || (!mSubscribePopInfo!!.newPop_1 && mSubscribePopInfo!!.newPop_2))) {
                //新用户
                USER_TYPE_NEW
            } else {
                USER_TYPE_NONE
            }
        }

    private val payType: String
        get() {
            return PAY_TYPE
        }

    private fun startLoadData() {
        // The current userType is sent with the request, so the server sees the classification
        // made from the cached popup info.
        viewModel.getV26PayInfo(payType, userType)
    }

    /**
     * A null product still yields an empty object, so the Branch item list stays the same length
     * as the tracker product list.
     */
    private fun createBUOWithSubsProductDetails(product: ProductDetails?): BranchUniversalObject {
        return if (product != null) {
            // The price comes from the first offer's first phase only. If any level is missing,
            // price is null and the object is built without a price.
            val price =
                product.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(
                    0
                )
            val currencyType = price?.priceCurrencyCode?.let { CurrencyType.valueOf(it) }
            // Micros are converted to units, so 4,990,000 becomes 4.99.
            val amount = price?.priceAmountMicros?.let { it / 1000000.0 }
            BranchUniversalObject()
                .setCanonicalIdentifier(product.productId)
                .setTitle(product.title)
                .setContentMetadata(
                    ContentMetadata().addCustomMetadata("product_type", product.productType)
                        .setProductName(product.name)
                        .setQuantity(1.0)
                        .setContentSchema(BranchContentSchema.COMMERCE_PRODUCT)
                        .apply {
                            // A price is attached only when both amount and currency resolved.
                            if (amount != null && currencyType != null) {
                                this.setPrice(amount, currencyType)
                            }
                        })
        } else BranchUniversalObject()
    }

    abstract fun needShowFirstLoading(): Boolean
    abstract fun connectBillSuccess()
    abstract fun onBillingSetupFaild()
    abstract fun requstSuccessUpdateUi(purchaseListInfo: PurchasePremiumInfo?)
    abstract fun requstFailedUpdateUi()
    abstract fun loadProductFinish(purchaseListInfo: PurchasePremiumInfo)
    abstract fun loadProductFailed()
    fun retry() {
        viewModel.retry()
    }

    /**
     * This can be reached from a billing callback, so the loading indicator and the restore
     * request are both posted to the UI thread.
     */
    fun startRestore() {
        runOnUiThread {
            if (isUIDestroyed()) return@runOnUiThread
            showLoading()
            viewModel.startRestore()
        }
    }

    /**
     * Loading is hidden here only when the query fails. On success it is left showing, and the
     * collector in initViews hides it on each emission.
     */
    override fun queryPurchasesAsyncRsp(result: Boolean) {
        super.queryPurchasesAsyncRsp(result)
        if (!result) {
            runOnUiThread {
                if (isUIDestroyed()) return@runOnUiThread
                hideLoading()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model's client is released after the base teardown.
        viewModel.dumpClient()
    }

    companion object {
        const val TAG = "BasePurchaseActivity"
        /**
         * The intent key read in onCreate. The FROM values below are what from is compared
         * against.
         */
        const val EXTRA_FROM = "from"
        const val FROM_CREATE_ROLE_PLAY = "create_role_play"
        const val EXTRA_FROM_TALK = "talk"
        const val EXTRA_FROM_HOME_POP = "home_pop"
        const val EXTRA_FROM_ME = "me"
        const val EXTRA_FROM_NEW_USER_DIALOG = "new_user_dialog"
        const val EXTRA_FROM_NEW_USER_INIT = "new_user_init"
        const val EXTRA_FROM_NEW_USER_INIT_SECOND = "new_user_init_second"
        const val  EXTRA_FROM_USER_LIMIT_FREE = "user_limit_free"
        const val  FROM_THEME_COURSE_DIALOG = "theme_course_dialog"
        const val  FROM_CREATE_TUTOR_LESSON = "create_tutor_lesson"
        const val  EXTRA_FROM_THEME_LESSON_DETAIL = "theme_lesson_detail"
        const val  EXTRA_FROM_PERSON_PLAN_AC = "person_plan_ac"

        const val SKIP_NEXT_NORMAL = 0x0
        const val SKIP_NEXT_RETAIN_DIALOG = 0x1
        const val  SKIP_NEXT_RETAIN_PURCHASE = 0x2

        /**
         * These are the values userType returns and sends to tracking and the pay-info request.
         * The base getter never returns USER_TYPE_LUCKY_DRAW.
         */
        const val USER_TYPE_INIT = "initUser"
        const val USER_TYPE_OLD = "oldUser"
        const val USER_TYPE_NEW = "newUser"
        const val USER_TYPE_NONE = "none"
        const val USER_TYPE_LUCKY_DRAW = "luckyDraw"

        /**
         * The fixed pay type sent by startLoadData.
         */
        const val PAY_TYPE = "googlePay"

        const val  EXTRA_SEE_MORE = "extra_see_more"

        const val  EXTRA_PRICE_MONTH = "extra_price_month"

    }
}
