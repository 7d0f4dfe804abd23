/*
 * Shows a subscription purchase screen as a RecyclerView holding a header with the product
 * choices, benefit and best-way sections and a fixed set of feedback cards, with buy, restore,
 * terms and close controls below. The screen starts in a loading state. When loadProductFinish
 * delivers products, the items are added, the adapter is notified and a one-shot layout listener
 * starts the entry animation: visible rows are hidden, the header is asked to show its top image,
 * and rows and bottom buttons then slide in. The current choice lives in selectedProductDetails,
 * which the header binder reads and changes through callbacks; it sets the button text and what
 * the buy button purchases. Closing may open a retain dialog for the free-trial product, a
 * follow-up retain screen or the home screen, depending on the product data and from.
 */
package com.solravan.ai.feature.billing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.common.foundation.mvvm.launch
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.web.WebViewActivity
import com.drakeet.multitype.MultiTypeAdapter
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.R
import com.solravan.ai.Tracker
import com.solravan.ai.data.bean.PurchaseBaseType
import com.solravan.ai.data.bean.PurchaseBenefitsType
import com.solravan.ai.data.bean.PurchaseBestWayType
import com.solravan.ai.data.bean.PurchaseHeaderType
import com.solravan.ai.data.bean.PurchasePremiumInfo
import com.solravan.ai.data.bean.PurchaseProductInfo
import com.solravan.ai.data.bean.PurchaseUserFeedBackType
import com.solravan.ai.databinding.ActivityPremiumPurchaseBinding
import com.solravan.ai.dialog.PurchaseRetainDialog
import com.solravan.ai.feature.router.Launch

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Purchase screen whose base class supplies viewModel, binding, from, the selection fields and the
 * billing callbacks overridden below.
 */
@AndroidEntryPoint
class PremiumPurchaseActivity : Hilt_PremiumPurchaseActivity<ActivityPremiumPurchaseBinding>() {

    private var mHeaderWebpDrawable: WebpDrawable? = null
    /**
     * Set from extra_see_more; it chooses between tracking events when the screen opens and when
     * the buy button is pressed.
     */
    private var mSeeMore = false

    companion object {
        /**
         * isSeeMore defaults to false and is read back from extra_see_more in onCreate.
         */
        fun start(context: Context, from: String, isSeeMore: Boolean = false) {
            val intent = Intent(context, PremiumPurchaseActivity::class.java)
            intent.putExtra("from", from)
            intent.putExtra("extra_see_more", isSeeMore)
            context.startActivity(intent)
        }
    }

    /**
     * One header object is kept for the screen's whole life, so its background, switch state and
     * product info can be changed in place and refreshed by position.
     */
    private val mHeaderType: PurchaseHeaderType by lazy {
        PurchaseHeaderType()
    }

    private val mBenefitsType: PurchaseBenefitsType by lazy {
        PurchaseBenefitsType()
    }

    private val mBestWayType: PurchaseBestWayType by lazy {
        PurchaseBestWayType()
    }

    /**
     * Registers one binder per item class; the header binder holds no selection of its own and
     * works through callbacks into this activity.
     */
    private val mAdapter: MultiTypeAdapter by lazy {
        val adapter = MultiTypeAdapter()

        // Callbacks in order: read the current selection, change it through changeSelectItem,
        // change it inline with the same steps and text update, read logType, and start the bottom
        // entry animation.
        val headerBinder = PurchaseHeaderBinder(viewModel,
            {
                selectedProductDetails
            }, { purchaseProductInfo, purchaseItem ->
                changeSelectItem(purchaseProductInfo, purchaseItem)
            }, { productInfo, _ ->
                selectedProductDetails?.mLocalSelected = false
                // The old item's flag is cleared before it is replaced, so at most one product is
                // marked mLocalSelected.
                selectedProductDetails = productInfo
                selectedProductDetails?.mLocalSelected = true

                checkNeedShowFree(productInfo)
            }, {
                logType
            },
            {
                val layoutManager = mLinearLayoutManager
                var firstItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastItemPosition = layoutManager.findLastVisibleItemPosition()

                val viewList = arrayListOf<View>()
                // Runs only when at least two rows are visible; with one or none visible, only the
                // three bottom views are animated.
                if (firstItemPosition > -1 && lastItemPosition > -1 && lastItemPosition > firstItemPosition) {
                    if (firstItemPosition <= lastItemPosition) {
                        while (true) {
                            // Index 0 is skipped, leaving the header out of the slide-in; e.g.
                            // with positions 0 to 3 visible, children 1, 2 and 3 are collected.
                            if (firstItemPosition > 0) {
                                val view = binding.recyclerView.getChildAt(firstItemPosition)
                                if (view != null) {
                                    viewList.add(view)
                                }
                            }
                            if (firstItemPosition == lastItemPosition) {
                                break
                            }
                            firstItemPosition++
                        }
                    }
                }

                // The bottom buttons join the row list so they appear together with the rows.
                viewList.add(binding.getPremiumAction)
                viewList.add(binding.cancel)
                viewList.add(binding.privacyTv)
                showBottomAnimation(viewList)
            }
        )

        adapter.register(PurchaseHeaderType::class.java, headerBinder)
        adapter.register(PurchaseBenefitsType::class.java, PurchaseBenefitsBinder())
        adapter.register(PurchaseBestWayType::class.java, PurchaseBestWayBinder())
        adapter.register(PurchaseUserFeedBackType::class.java, PurchaseUserFeedbackBinder())
        adapter
    }
    private val mLinearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this)
    }
    /**
     * Handed to the adapter in initViews and filled only in loadProductFinish, in the order
     * header, benefits, best way, then feedback cards.
     */
    private val mItemList = arrayListOf<PurchaseBaseType>()

    /**
     * Waits for the first layout in which the list has a height, then schedules the entry
     * animation once.
     */
    private val mGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (binding.recyclerView.height > 0) {
                // The 100 ms delay lets that layout settle; the destroyed check keeps the
                // animation from touching views after the screen has gone.
                binding.recyclerView.postDelayed({
                    if (isUIDestroyed()) {
                        return@postDelayed
                    }
                    showAnimation()
                }, 100)
                // Removed at once so later layout passes do not start the animation again.
                removeGlobalLayoutListener()
            }
        }
    }


    /**
     * Hides the visible rows so they can be revealed later, refreshes the header with the
     * show_top_img payload, then makes the list visible.
     */
    private fun showAnimation() {
        val layoutManager = mLinearLayoutManager
        var firstItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastItemPosition = layoutManager.findLastVisibleItemPosition()
        if (firstItemPosition > -1 && lastItemPosition > -1 && lastItemPosition > firstItemPosition) {
            if (firstItemPosition <= lastItemPosition) {
                while (true) {
                    val view = binding.recyclerView.getChildAt(firstItemPosition)
                    view?.visibility = View.INVISIBLE
                    if (firstItemPosition == lastItemPosition) {
                        break
                    }
                    firstItemPosition++
                }
            }
        }

        // Position 0 is the header because loadProductFinish always adds it first.
        mAdapter.notifyItemChanged(0, "show_top_img")

        binding.recyclerView.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so the flag is already set for any code the base onCreate
        // runs.
        mSeeMore = intent.getBooleanExtra("extra_see_more", false)
        super.onCreate(savedInstanceState)
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)

        // One open event per case: new_user_init wins over the see-more flag, and any other source
        // falls back to New_User_Sub.
        if (from == "new_user_init") {
            Tracker.track("Register_Subscribe") { it.putString("from", from) }
        } else if (mSeeMore) {
            Tracker.track("Sub_more_window") { it.putString("from", from) }
        } else {
            Tracker.track("New_User_Sub") { it.putString("from", from) }
        }

        // The adapter holds a reference to mItemList, so adding to it later and notifying is
        // enough to show the items.
        mAdapter.items = mItemList
        binding.recyclerView.layoutManager = mLinearLayoutManager
        binding.recyclerView.adapter = mAdapter

        // Runs before any items exist, so the header carries its chosen background from its first
        // bind.
        loadTopImg()


        Glide.with(binding.bgImg).load(R.drawable.product_new_bg).into(binding.bgImg)

        // The double-click guard drops rapid repeat taps; checkCloseType then chooses between the
        // retain dialog and a plain close.
        binding.backImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            Tracker.track("Register_Subscribe_close") { bundle -> bundle.putString("Situation", logType) }
            when (checkCloseType()) {
                1 -> {
                    showPurchaseRetainDialog()
                }

                2 -> {
                    skipRetainPurchase()
                    finish()
                }

                else -> {
                    // A plain close always finishes the screen, and new_user_init users are also
                    // sent to home.
                    checkNeedSkipHome(true)
                }
            }
        }

        binding.privacyTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Opens the terms_url string in the in-app web view.
            val privacyPolicyUrl = resources.getString(R.string.terms_url)
            WebViewActivity.start(this, privacyPolicyUrl)
        }

        binding.getPremiumAction.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // A free-trial offer logs free_trial_click. Otherwise see-more screens from sources
            // other than new_user_init and user_limit_free log Subscribe_botton, and every other
            // case logs New_User_Sub_Offer.
            Tracker.track("Register_Subscribe_continue") { bundle -> bundle.putString("Situation", logType) }
            // Without a selection, the tap only logs the continue event.
            selectedProductDetails?.let {
                if (BillingModel.hasFreeOfferDetails(it.mSubscriptionOfferDetails)) {
                    Tracker.track("free_trial_click") { bundle ->
                        bundle.putString("from", from)
                        bundle.putString("userType", userType)
                    }
                } else {
                    if (from == "new_user_init" || from == "user_limit_free") {
                        Tracker.track("New_User_Sub_Offer") { bundle -> bundle.putString("from", from) }
                    } else {
                        if (mSeeMore) {
                            Tracker.track("Subscribe_botton") { bundle -> bundle.putString("from", from) }
                        } else {
                            Tracker.track("New_User_Sub_Offer") { bundle -> bundle.putString("from", from) }
                        }
                    }
                }
                // The product is recorded before viewModel.buy starts the purchase flow.
                boughtProductDetails = selectedProductDetails
                viewModel.buy(this, it)

                AppEventsLogger.newLogger(this).logEvent("solravan_SubmitApplication")
                Tracker.track("add_to_cart") { bundle ->
                    bundle.putString("item_id", it.gpProductId)
                    val offerDetails = it.mSubscriptionOfferDetails
                    if (offerDetails != null) {
                        offerDetails.pricingPhases?.pricingPhaseList?.let { pricingPhase ->
                            if (pricingPhase.size > 0) {
                                // The last pricing phase is reported. Play Billing lists phases in
                                // order, so this is the price after any trial or intro phases.
                                val price = pricingPhase.last().priceAmountMicros
                                // Converts micros to a two-decimal string: integer division by
                                // 10000 gives cents, then dividing by 100 gives units. For example
                                // 4990000 gives 499, then 4.99, then "4.99"; any fraction of a
                                // cent is dropped.
                                val priceStr = String.format("%.2f", (((price / 10000).toFloat()) / 100))
                                bundle.putString("price", priceStr)
                                bundle.putString("currency", pricingPhase.last().priceCurrencyCode)
                                bundle.putString("item_name", it.details?.name)
                                bundle.putInt("quantity", 1)
                                bundle.putString("value", priceStr)
                            }
                        }
                    }
                }
            }

        }

        binding.restoreTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            startRestore()
        }

        // Loading is shown only if the error panel is not already up.
        if (binding.errorCl.visibility != View.VISIBLE) {
            showLoading(true)
        }

        // Retry shows loading again and calls the base retry.
        binding.retryTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            showLoading()
            retry()
        }

    }


    /**
     * Moves the selection to the tapped product and updates the button text for it.
     */
    private fun changeSelectItem(purchaseProductInfo: PurchaseProductInfo, purchaseItem: PurchaseItem) {
        selectedProductDetails?.mLocalSelected = false
        selectedProductDetails = purchaseProductInfo
        selectedProductDetails?.mLocalSelected = true

        // 文案变更
        checkNeedShowFree(purchaseProductInfo)
    }

    /**
     * Picks one of seven header images at random; if random() throws, the failure is reported and
     * image 1 is used.
     */
    private fun loadTopImg(){
        var randomwNum = 1
        try {
            randomwNum = (1..7).random()
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(Exception("randomwNum error==", e))
        }
        val img: Int = when (randomwNum) {
            1 -> R.drawable.ic_premium_1
            2 -> R.drawable.ic_premium_2
            3 -> R.drawable.ic_premium_3
            4 -> R.drawable.ic_premium_4
            5 -> R.drawable.ic_premium_5
            6 -> R.drawable.ic_premium_6
            7 -> R.drawable.ic_premium_7
            else -> R.drawable.ic_premium_1
        }

        mHeaderType.bgDrawable = img

    }

    /**
     * Slides each view up from 50dp below into place while fading it in over 500 ms. The views
     * become visible when the animation starts, because showAnimation had hidden the rows.
     */
    private fun showBottomAnimation(view: List<View>) {
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.fillAfter = true
        alphaAnimation.duration = 500
        val translateAnimation = TranslateAnimation(0f, 0f, dip2px(this, 50f).toFloat(), dip2px(this, 0f).toFloat())
        translateAnimation.duration = 500
        translateAnimation.fillAfter = true
        // Passing true makes both child animations use the set's accelerate-decelerate
        // interpolator.
        val animationSet = AnimationSet(true)
        animationSet.fillAfter = true
        animationSet.duration = 500
        animationSet.interpolator = AccelerateDecelerateInterpolator()
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                view.forEach {
                    it.visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animation?) {
                // The buy button starts its pulse once the entry animation ends.
                startBtAnimation()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        animationSet.addAnimation(translateAnimation)
        animationSet.addAnimation(alphaAnimation)
        // The same AnimationSet instance is started on every view, so all of them move in step.
        view.forEach {
            it.startAnimation(animationSet)
        }
    }


    /**
     * The header toggle never shows with more than two products. Otherwise it needs gpToggleType
     * other than none and a non-empty gpTogglePId, and type free also needs that product to carry
     * a free offer. For example: two products, type free, and the toggle id matching an item with
     * a free offer gives true.
     */
    private fun isSwitchVisible(): Boolean {
        // A null product list counts as zero items.
        if (viewModel.purchaseItemList?.size ?: 0 > 2) {
            return false
        }
        val gpToggleType = viewModel.purchaseListInfo?.gpToggleType ?: "none"
        if (gpToggleType != "none" && !viewModel.purchaseListInfo?.gpTogglePId.isNullOrEmpty()) {
            val gpToggleType = viewModel.purchaseListInfo?.gpToggleType ?: "none"
            return if ("free" == gpToggleType) {
                checkPurchaseListHasFree()
            } else {
                true
            }
        }
        return false
    }

    /**
     * True when any product both has a free offer and matches gpTogglePId.
     */
    private fun checkPurchaseListHasFree(): Boolean {
        var hasFree = false
        viewModel.purchaseItemList?.forEach {
            if (BillingModel.hasFreeOfferDetails(it.mSubscriptionOfferDetails)) {
                if (it.gpProductId == viewModel.purchaseListInfo?.gpTogglePId) {
                    hasFree = true
                }
            }
        }
        return hasFree
    }

    /**
     * Uses the same test as checkPurchaseListHasFree, so it is non-null exactly when that check is
     * true.
     */
    private fun getFreeSubscriptionOfferDetails(): PurchaseProductInfo? {
        return viewModel.purchaseItemList?.find {
            BillingModel.hasFreeOfferDetails(it.mSubscriptionOfferDetails) && it.gpProductId == viewModel.purchaseListInfo?.gpTogglePId
        }
    }

    private fun getNotFreeSubscriptionOfferDetails(): PurchaseProductInfo? {
        return viewModel.purchaseItemList?.find {
            !BillingModel.hasFreeOfferDetails(it.mSubscriptionOfferDetails) && it.gpProductId == viewModel.purchaseListInfo?.gpTogglePId
        }
    }

    /**
     * Finds the month plan by basePlanId alone, ignoring the toggle settings.
     */
    private fun getMonthSubscriptionOfferDetails(): PurchaseProductInfo? {
        return viewModel.purchaseItemList?.find {
            it.mSubscriptionOfferDetails?.basePlanId == "month"
        }
    }

    /**
     * Button text order: a free offer first, then a product whose own selected flag is set while
     * remainingTime is positive, else the default text; mLocalSelected plays no part here.
     */
    private fun checkNeedShowFree(purchaseProductInfo: PurchaseProductInfo) {
        if (BillingModel.hasFreeOfferDetails(purchaseProductInfo.mSubscriptionOfferDetails)) {
            binding.getPremiumActionTv.text = resources.getString(R.string.v_47_49)
        } else if (purchaseProductInfo.selected && viewModel.purchaseListInfo?.remainingTime ?: 0L > 0L) {
            binding.getPremiumActionTv.text = resources.getString(R.string.v_47_52)
        } else {
            binding.getPremiumActionTv.text = resources.getString(R.string.v_47_54)
        }
    }
    private fun changeSevenDayFreeStatus(purchaseProductInfo: PurchaseProductInfo) {
    }

    private fun changeNormalStatus() {
        binding.getPremiumActionTv.text = resources.getString(R.string.subscribe_now)
    }

    // 1.需求更新UI（获取到产品列表失败）
    override fun requstFailedUpdateUi() {
        // Request failures, billing setup failures and load failures all end in showErrorView,
        // which can still keep the panel hidden if product details are already present.
        showErrorView()
    }

    // 2.需求更新UI（获取到产品列表成功）
    override fun requstSuccessUpdateUi(purchaseListInfo: PurchasePremiumInfo?) {
    }

    // 4.支付链接失败
    override fun onBillingSetupFaild() {
        showErrorView()
    }

    // 5.需要第一时间加载进度框
    override fun needShowFirstLoading(): Boolean {
        return true
    }

    // 6.加载产品成功【用于展示UI】
    override fun loadProductFinish(purchaseListInfo: PurchasePremiumInfo) {
        // Moves to the main thread because this callback may arrive on another thread, and drops
        // the result if the screen is already destroyed.
        runOnUiThread {
            if (isUIDestroyed()) {
                return@runOnUiThread
            }
            // Stored first so isSwitchVisible and the free-offer lookups below see the new
            // products.
            viewModel.purchaseItemList = purchaseListInfo.singleProperties
            viewModel.launch({
                val list = arrayListOf<PurchaseUserFeedBackType>()
                // The feedback cards are built from string resources on the IO dispatcher. The
                // destroyed check after this step is needed because the screen may close while the
                // coroutine is away.
                withContext(Dispatchers.IO) {
                    list.add(PurchaseUserFeedBackType("Alana Brook", resources.getString(R.string.v_52_21)))
                    list.add(PurchaseUserFeedBackType("Paola Verdi", resources.getString(R.string.v_52_22)))
                    list.add(PurchaseUserFeedBackType("Marine T", resources.getString(R.string.v_52_23)))
                    list.add(PurchaseUserFeedBackType("Oren Dalton", resources.getString(R.string.v_52_24)))
                    list.add(PurchaseUserFeedBackType("Tessa", resources.getString(R.string.v_52_25)))
                    list.add(PurchaseUserFeedBackType("Renee", resources.getString(R.string.v_52_26)))
                    list.add(PurchaseUserFeedBackType("Lan yu", resources.getString(R.string.v_52_27)))
                    list.add(PurchaseUserFeedBackType("王小明", resources.getString(R.string.v_52_28)))
                    list.add(PurchaseUserFeedBackType("KK Park", resources.getString(R.string.v_52_29)))
                    list.add(PurchaseUserFeedBackType("Morgan", resources.getString(R.string.v_52_30)))
                }
                if (isUIDestroyed()) {
                    return@launch
                }

                mHeaderType.purchasePremiumInfo = purchaseListInfo
                mHeaderType.isSwitchVisible = isSwitchVisible()

                // The header goes in first because showAnimation refreshes position 0 as the
                // header.
                mItemList.add(mHeaderType)
                mItemList.add(mBenefitsType)
                mItemList.add(mBestWayType)
                mItemList.addAll(list)
                // An empty product list takes the error path even though the items were added; the
                // adapter is not notified.
                if (purchaseListInfo.singleProperties.isNullOrEmpty()) {
                    hideLoading()
                    showErrorView()
                } else {
                    hideErrorView()
                    hideLoading()

                    mAdapter.notifyDataSetChanged()
                    // Added after notify, so the next layout that gives the list a height triggers
                    // the entry animation.
                    addGlobalLayoutListener()
                }
            })
        }
    }

    /**
     * 加载产品失败
     */
    override fun loadProductFailed() {
        showErrorView()
    }

    /**
     * 已关闭或取消订阅
     */
    override fun userBillCanceled() {
        // After a cancelled purchase, only luckyDrawFlag leads onward: the retain screen opens and
        // this one closes. Otherwise the paywall stays open.
        Tracker.track("Register_Subscribe_continue_subclose") { bundle -> bundle.putString("Situation", logType) }
        val luckyDrawFlag = viewModel.purchaseListInfo?.luckyDrawFlag ?: false
        if (luckyDrawFlag) {
            skipRetainPurchase()
            finish()
        }
    }

    /**
     * 连接成功
     */
    override fun connectBillSuccess() {

    }

    fun startBtAnimation() {
        // Scales from 95% to full size around the centre, 1 s each way, reversing until the
        // animation is cleared in onDestroy.
        val scale = ScaleAnimation(0.95f, 1f, 0.95f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scale.duration = 1000
        scale.repeatMode = Animation.REVERSE
        scale.repeatCount = Animation.INFINITE
        binding.getPremiumAction.startAnimation(scale)
    }

    fun showErrorView() {
        hideLoading()

        // The error panel stays hidden when products are loaded and the last one has details, even
        // when called from a failure callback.
        if (!viewModel.purchaseListInfo?.singleProperties.isNullOrEmpty() && viewModel.purchaseListInfo?.singleProperties?.last()?.details != null) {
            binding.errorCl.visibility = View.GONE
        } else {
            binding.errorCl.visibility = View.VISIBLE
        }
    }

    fun hideErrorView() {
        binding.errorCl.visibility = View.GONE
    }

    override fun onBackPressed() {
        // Follows the same checkCloseType choice as the close button, but the default case lets
        // the system close the screen rather than calling finish.
        when (checkCloseType()) {
            1 -> {
                showPurchaseRetainDialog()
            }

            2 -> {
                super.onBackPressed()
                skipRetainPurchase()
            }

            else -> {
                super.onBackPressed()
                checkNeedSkipHome()
            }
        }
    }

    override fun finish() {
        super.finish()

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Also removed here in case the listener never fired.
        removeGlobalLayoutListener()
    }

    override fun onSubscribeSuccess() {
        // New users go to home; in every case the screen finishes.
        checkNeedSkipHome(true)
        Tracker.track("Register_Subscribe_continue_sub_success") { bundle -> bundle.putString("Situation", logType) }

    }

    /**
     * New_user 新用户
     * regular 普通用户
     */
    private val logType
        get() = if (from == "new_user_init") "New_user" else "regular"

    /**
     * 0 正常关闭
     * 1 显示切换至免费试用弹窗
     */
    private fun checkCloseType(): Int {
        // Returns 1 only when the toggle product has a free offer, a product is selected, that
        // selection has no free offer, and luckyDrawFlag is true. A paid plan selected with the
        // flag set gives 1; selecting the free-trial product gives 0.
        if (!checkPurchaseListHasFree()) {
            return 0
        }

        if (selectedProductDetails == null) {
            return 0
        }
        if (BillingModel.hasFreeOfferDetails(selectedProductDetails?.mSubscriptionOfferDetails) == true) {
            return 0
        }

        return if (viewModel.purchaseListInfo?.luckyDrawFlag == true) {
            1
        } else {
            0
        }
    }

    override fun onCheckRestoreSuccess() {
        checkNeedSkipHome(true)
    }

    /**
     * new_user_init sources are sent to home first; the screen finishes only when needFinish is
     * true.
     */
    private fun checkNeedSkipHome(needFinish: Boolean = false) {
        if (from == "new_user_init") {
            Launch.skipHomeActivity(this)
        }
        if (needFinish) {
            finish()
        }
    }


    private fun showPurchaseRetainDialog() {
        // The header switch is turned on and refreshed with the switch_check payload before the
        // dialog appears; the index check covers the case where items were never added.
        mHeaderType.isSwitchChecked = true
        val index = mItemList.indexOf(mHeaderType)
        if (index > -1) {
            mAdapter.notifyItemChanged(index, "switch_check")
        }

        val freeSubscriptionOfferDetails = getFreeSubscriptionOfferDetails()
        // checkCloseType returns 1 only when this lookup succeeds, so the dialog shows on that
        // path.
        if (freeSubscriptionOfferDetails != null) {
            PurchaseRetainDialog(this,
                freeSubscriptionOfferDetails.mSubscriptionOfferDetails,
                {

                    // Buying from the dialog purchases the free-trial product and logs the same
                    // events as the main buy button.
                    boughtProductDetails = freeSubscriptionOfferDetails
                    viewModel.buy(this, freeSubscriptionOfferDetails)

                    AppEventsLogger.newLogger(this).logEvent("solravan_SubmitApplication")
                    Tracker.track("add_to_cart") {
                        it.putString("item_id", freeSubscriptionOfferDetails.gpProductId)
                        val offerDetails = freeSubscriptionOfferDetails.mSubscriptionOfferDetails
                        if (offerDetails != null) {
                            offerDetails.pricingPhases?.pricingPhaseList?.let { pricingPhase ->
                                if (pricingPhase.size > 0) {
                                    val price = pricingPhase.last().priceAmountMicros
                                    val priceStr = String.format("%.2f", (((price / 10000).toFloat()) / 100))
                                    it.putString("price", priceStr)
                                    it.putString("currency", pricingPhase.last().priceCurrencyCode)
                                    it.putString("item_name", freeSubscriptionOfferDetails.details?.name)
                                    it.putInt("quantity", 1)
                                    it.putString("value", priceStr)
                                }
                            }
                        }
                    }
                },
                {
                    // Declining the dialog closes the screen the way a plain close does.
                    checkNeedSkipHome(true)
                }, {
                    logType
                }
            ).show()
        }
    }

    private fun skipRetainPurchase() {
        // Only with luckyDrawFlag: opens the retain purchase screen with from and a text built
        // from the month plan's offer, or null when no month plan has offer details.
        val luckyDrawFlag = viewModel.purchaseListInfo?.luckyDrawFlag ?: false
        if (luckyDrawFlag) {
            val product = getMonthSubscriptionOfferDetails()
            val mSubscriptionOfferDetails = product?.mSubscriptionOfferDetails
            Launch.skipRetainPurchaseActivity(this, from, mSubscriptionOfferDetails?.let {
                PurchaseItem.getSubString2(this, mSubscriptionOfferDetails)
            })
        }
    }

    private fun removeGlobalLayoutListener() {
        binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(mGlobalLayoutListener)
    }

    fun addGlobalLayoutListener() {
        binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener)
    }


    override fun onDestroy() {

        // Stops each product's countdown so none keeps running after the screen is gone.
        viewModel.purchaseItemList?.forEach {
            it.stopCountDown()
        }

        mHeaderWebpDrawable?.stop()

        // Ends the repeating pulse from startBtAnimation.
        binding.getPremiumAction.clearAnimation()

        removeGlobalLayoutListener()
        super.onDestroy()

    }
}
