/*
 * Shows a retention subscription offer, with a Lottie intro on the first visit only, remembered
 * through a CacheManager flag. The base activity loads products and reports back through
 * loadProductFinish, loadProductFailed and the other overrides. loadProductFinish builds one
 * PurchaseRetainItem per product inside productLl but leaves only one of them visible. That item
 * is tracked in lastSelectedPurchaseItem and mirrored in selectedProductDetails, and the switch
 * swaps it between free-offer and paid products. The premium button buys whatever
 * selectedProductDetails holds, while close, restore and a successful subscription all leave
 * through checkNeedSkipHome.
 */
package com.solravan.ai.feature.billing

import android.animation.Animator
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import androidx.core.view.children
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.facebook.appevents.AppEventsLogger
import com.solravan.ai.R
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.PurchasePremiumInfo
import com.solravan.ai.data.bean.PurchaseProductInfo
import com.solravan.ai.databinding.ActivityRetainPurchaseBinding
import com.solravan.ai.feature.router.Launch
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RetainPurchaseActivity : Hilt_RetainPurchaseActivity<ActivityRetainPurchaseBinding>() {

    /**
     * Overrides the base user type; the value is sent with the free_trial_click event when a
     * free-offer product is bought.
     */
    override val userType: String
        get() = "luckyDraw"
    /**
     * Analytics "Situation" value: "New_user" when the screen was opened with from ==
     * "new_user_init", "regular" for any other origin.
     */
    private val logType: String
        get() = if (from == "new_user_init") "New_user" else "regular"
    /**
     * The single PurchaseRetainItem currently shown; each new selection hides this one before
     * replacing it, so at most one item stays visible.
     */
    var lastSelectedPurchaseItem: PurchaseRetainItem? = null
    private var mHeaderWebpDrawable: WebpDrawable? = null
    private var mPriceString: String? = null
    private var mSeeMore: Boolean = false

    /**
     * The extras are read before super.onCreate so they are already set for any code that
     * super.onCreate triggers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mSeeMore = intent.getBooleanExtra("extra_see_more", false)
        mPriceString = intent.getStringExtra("extra_price_month")
        super.onCreate(savedInstanceState)
    }

    /**
     * Returns the persisted flag that initViews sets the first time the intro animation runs, so
     * it is true on visits after that first run.
     */
    override fun needShowFirstLoading(): Boolean {
        return CacheManager.isRetainPurchaseAniShow()
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        binding.backImg.setOnClickListener {
            // Each click handler starts with this guard, so rapid repeat taps are ignored.
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            Tracker.track("Register_Subscribe_Spin_Sub_close") { bundle ->
                bundle.putString("Situation", logType)
            }
            // Passing true finishes the screen after the optional jump to home.
            checkNeedSkipHome(true)
        }

        binding.getPremiumAction.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            Tracker.track("Register_Subscribe_Spin_Sub_continue") { bundle ->
                bundle.putString("Situation", logType)
            }

            // Snapshot of the selection; nothing happens when no product has been selected yet.
            val detail = selectedProductDetails
            detail?.let {
                if (BillingModel.hasFreeOfferDetails(it.mSubscriptionOfferDetails)) {
                    Tracker.track("free_trial_click") { bundle ->
                        bundle.putString("from", from)
                        bundle.putString("userType", userType)
                    }
                }
                // The chosen product is stored before the purchase starts.
                boughtProductDetails = selectedProductDetails
                viewModel.buy(this, detail)
                val facebookLogger = AppEventsLogger.newLogger(this@RetainPurchaseActivity)
                facebookLogger.logEvent("solravan_SubmitApplication")
                Tracker.track("add_to_cart") { bundle ->
                    bundle.putString("item_id", detail.gpProductId)
                    detail.mSubscriptionOfferDetails?.let { subscriptionOfferDetails ->
                        val pricingPhase = subscriptionOfferDetails.pricingPhases
                        pricingPhase?.let { pricingPhases ->
                            val phaseList = pricingPhases.pricingPhaseList
                            if (phaseList != null && phaseList.size > 0) {
                                // The last pricing phase is used as the price, so with a free
                                // trial followed by a paid phase the paid price is reported.
                                val lastPriceAmount = phaseList.last().priceAmountMicros
                                // micros to currency units, truncated to whole cents
                                var priceInDollar = (lastPriceAmount / 10000).toFloat() / 100
                                val currentValue = String.format("%.2f", priceInDollar)
                                bundle.putString("price", currentValue)
                                bundle.putString("currency", phaseList.last().priceCurrencyCode)
                                bundle.putString("item_name", detail.details?.name)
                                bundle.putInt("quantity", 1)
                                bundle.putString("value", currentValue)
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
        binding.retryTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            showLoading()
            retry()
        }

        Glide.with(binding.bgImg).load(R.drawable.ic_retain_gift_bg).into(binding.bgImg)
        Glide.with(binding.topImg).load(R.drawable.ic_retain_gift_card).into(binding.topImg)
        // The struck-through original price comes from the extra_price_month extra; when the extra
        // is missing or empty, originPriceTv is left unchanged.
        var originPrice = SpannableString(mPriceString ?: "")
        if (originPrice.isNotEmpty()) {
            originPrice.setSpan(
                StrikethroughSpan(),
                0,
                originPrice.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.originPriceTv.text = originPrice
        }

        // First visit: the flag is saved at once, so a later visit skips the intro even if this
        // one is left before the animations end.
        if (!CacheManager.isRetainPurchaseAniShow()) {
            Tracker.track("Register_Subscribe_Spin") { bundle ->
                bundle.putString("Situation", logType)
            }
            CacheManager.setRetainPurchaseAniShow(true)
            binding.spinnerRetainAnimation.setAnimation("lottie/spinner_retain.json")
            binding.spinnerRetainAnimation.playAnimation()
            binding.streakAnimation.setAnimation("lottie/streak_flower.json")
            // Chains the two Lottie animations: when the spinner ends, the streak plays, and when
            // the streak ends, the continue button fades in.
            binding.spinnerRetainAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.streakAnimation.playAnimation()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            binding.streakAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    showContinueBt()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
        } else {
            // Later visits hide the intro container straight away and log the event that
            // continueTv logs on a first visit.
            binding.animationCl.visibility = View.GONE
            Tracker.track("Register_Subscribe_Spin_Sub") { bundle ->
                bundle.putString("Situation", logType)
            }
        }

        // Dismisses the intro. If the product load has already failed in a state where the retry
        // button is hidden, the loading indicator is shown instead of the bare error container.
        binding.continueTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            binding.animationCl.visibility = View.GONE
            if (binding.errorCl.visibility == View.VISIBLE && binding.retryTv.visibility == View.GONE) {
                showLoading()
            }
            Tracker.track("Register_Subscribe_Spin_Sub") { bundle ->
                bundle.putString("Situation", logType)
            }
        }
        addSwitcherListener()

    }

    /**
     * Switch on selects the first child whose product has a free offer, and switch off selects the
     * first child without one. The handler returns after the first match. When nothing matches,
     * the current selection is kept.
     */
    private fun addSwitcherListener() {
        binding.switchProduct.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                Tracker.track("Register_Subscribe_Spin_Sub_free_on") { bundle ->
                    bundle.putString("Situation", logType)
                }
            } else {
                Tracker.track("Register_Subscribe_Spin_Sub_free_off") { bundle ->
                    bundle.putString("Situation", logType)
                }
            }
            val rootcontainer = binding.productLl
            for (item in rootcontainer.children) {
                // Children that are not PurchaseRetainItem are skipped.
                val cItem = item as? PurchaseRetainItem ?: continue
                if (isChecked) {
                    // The description text is set inside the loop, so it changes only when
                    // productLl holds at least one PurchaseRetainItem.
                    binding.switchDesTv.text = resources.getString(R.string.v_515_2)
                    cItem.run {
                        if (BillingModel.hasFreeOfferDetails(mData?.mSubscriptionOfferDetails)) {
                            // Hides the old selection before this item is shown, so exactly one
                            // item stays visible.
                            lastSelectedPurchaseItem?.visibility = View.GONE
                            visibility = View.VISIBLE
                            lastSelectedPurchaseItem = this
                            selectedProductDetails = mData
                            selectedProductDetails?.let { data ->
                                checkNeedShowFree(data)
                            }
                            selectedProductDetails?.let { data ->
                                data.mSubscriptionOfferDetails?.let {
                                    // The headline price comes from the offer details of the newly
                                    // selected product.
                                    binding.priceMonthTv.text = PurchaseItem.getSubString2(this@RetainPurchaseActivity, it)
                                }
                            }
                            return@setOnCheckedChangeListener
                        }
                    }
                } else {
                    binding.switchDesTv.text = resources.getString(R.string.v_515_1)
                    cItem.run {
                        if (BillingModel.hasFreeOfferDetails(mData?.mSubscriptionOfferDetails)) {
                            // Leaves only the run block, so the loop moves on to look for a
                            // product without a free offer.
                            return@run
                        }
                        lastSelectedPurchaseItem?.visibility = View.GONE
                        visibility = View.VISIBLE
                        lastSelectedPurchaseItem = this
                        selectedProductDetails = mData
                        selectedProductDetails?.let { data ->
                            checkNeedShowFree(data)
                        }
                        selectedProductDetails?.let { data ->
                            data.mSubscriptionOfferDetails?.let {
                                binding.priceMonthTv.text = PurchaseItem.getSubString2(this@RetainPurchaseActivity, it)
                            }
                        }
                        return@setOnCheckedChangeListener
                    }
                }
            }
        }
    }

    /**
     * Fades the continue button in over 500 ms; it is made visible when the fade starts, and
     * fillAfter keeps it fully opaque afterwards.
     */
    private fun showContinueBt() {
        val contentAnimation = AlphaAnimation(0f, 1.0f)
        contentAnimation.fillAfter = true
        contentAnimation.duration = 500
        contentAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding.continueTv.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {

            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })
        binding.continueTv.startAnimation(contentAnimation)
    }

    /**
     * Runs on the UI thread and does nothing if the screen is already destroyed, because the
     * callback may arrive off the main thread or after teardown.
     */
    override fun loadProductFinish(purchaseListInfo: PurchasePremiumInfo) {
        runOnUiThread {
            if (isUIDestroyed()) {
                return@runOnUiThread
            }
            viewModel.purchaseItemList = purchaseListInfo.singleProperties
            var hasFreeOfferDetails = false
            var isSelected = false
            purchaseListInfo.singleProperties?.let {
                // Old items are cleared only when new products arrived, so an empty list keeps the
                // current views.
                if (it.isNotEmpty()) {
                    binding.productLl.removeAllViews()
                }
                it.forEach { info ->
                    val singleItem = PurchaseRetainItem(this@RetainPurchaseActivity)
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    singleItem.bindData(info)
                    // Free-offer items are added hidden. Each paid item hides the previous
                    // selection and becomes the selection, so the last paid product ends up
                    // selected and visible. For example, with [paidA, free, paidB], only paidB is
                    // shown.
                    if (BillingModel.hasFreeOfferDetails(info.mSubscriptionOfferDetails)) {
                        singleItem.visibility = View.GONE
                        hasFreeOfferDetails = true
                    } else {
                        lastSelectedPurchaseItem?.visibility = View.GONE
                        selectedProductDetails = info
                        lastSelectedPurchaseItem = singleItem
                        checkNeedShowFree(info)
                        info.mSubscriptionOfferDetails?.let { data ->
                            binding.priceMonthTv.text = PurchaseItem.getSubString2(this, data)
                        }
                        isSelected = true
                    }
                    binding.productLl.addView(singleItem, layoutParams)
                }
                // When every product has a free offer, the first child is made visible and
                // selected instead.
                if (!isSelected) {
                    // no paid product: fall back to the first item
                    for (item in binding.productLl.children) {
                        val cItem = item as? PurchaseRetainItem ?: continue
                        cItem.run {
                            visibility = View.VISIBLE
                            lastSelectedPurchaseItem?.visibility = View.GONE
                            selectedProductDetails = cItem.mData
                            lastSelectedPurchaseItem = cItem
                            cItem.mData?.run {
                                checkNeedShowFree(this)
                                mSubscriptionOfferDetails?.let { data ->
                                    binding.priceMonthTv.text =
                                        PurchaseItem.getSubString2(this@RetainPurchaseActivity, data)
                                }
                            }
                        }
                        break
                    }
                }
            }
            if (!purchaseListInfo.singleProperties.isNullOrEmpty()) {
                hideErrorView()
                hideLoading()
                binding.bgImg.visibility = View.VISIBLE
                binding.scrollView.visibility = View.VISIBLE
                // The switch row appears only when at least one free-offer product exists and
                // there is more than one product overall; a single product leaves nothing to
                // switch between.
                binding.switchLl.visibility =
                    if (hasFreeOfferDetails && (purchaseListInfo.singleProperties?.size ?: 0) > 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                binding.productLl.visibility = View.VISIBLE
                binding.getPremiumAction.visibility = View.VISIBLE
                binding.cancel.visibility = View.VISIBLE
                // Starts the endless pulse on the premium button once content is shown.
                startBtAnimation()
            } else {
                hideLoading()
                showErrorView()
            }
        }
    }

    /**
     * Fades the top image in over 500 ms, then chains into showBottomAnimation.
     */
    private fun showTopImgAnimation() {
        val topImgAnimation = AlphaAnimation(0f, 1.0f)
        topImgAnimation.fillAfter = true
        topImgAnimation.duration = 500
        topImgAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding.topImg.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
                showBottomAnimation()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        binding.topImg.startAnimation(topImgAnimation)
    }

    /**
     * Slides the title, product list, premium button and cancel view up from 50 dp below, fading
     * them in over 500 ms. One shared AnimationSet drives all four views, and startBtAnimation
     * runs when it ends.
     */
    private fun showBottomAnimation() {
        val alphaAnimation = AlphaAnimation(0f, 1.0f)
        alphaAnimation.fillAfter = true
        alphaAnimation.duration = 500

        // The start Y offset is 50 dp converted to pixels, and the end offset is 0, which is the
        // view's resting position.
        val animation =
            TranslateAnimation(
                0f,
                0f,
                this@RetainPurchaseActivity.dip2px(50f).toFloat(),
                this.dip2px(0f).toFloat()
            )
        animation.duration = 500
        animation.fillAfter = true
        val animationSet = AnimationSet(true)
        animationSet.fillAfter = true
        animationSet.duration = 500
        animationSet.interpolator = AccelerateDecelerateInterpolator()
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding.title.visibility = View.VISIBLE
                binding.productLl.visibility = View.VISIBLE
                binding.getPremiumAction.visibility = View.VISIBLE
                binding.cancel.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
                startBtAnimation()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        animationSet.addAnimation(animation)
        animationSet.addAnimation(alphaAnimation)
        binding.title.startAnimation(animationSet)
        binding.productLl.startAnimation(animationSet)
        binding.getPremiumAction.startAnimation(animationSet)
        binding.cancel.startAnimation(animationSet)

    }

    /**
     * Picks the premium button label from three cases in order. A product with a free offer comes
     * first. Next is a product marked selected while the cached remaining time is above zero, with
     * a missing time treated as 0. Every other product gets the third label.
     */
    private fun checkNeedShowFree(data: PurchaseProductInfo) {
        if (BillingModel.hasFreeOfferDetails(data.mSubscriptionOfferDetails)) {
            binding.getPremiumActionTv.text = resources.getString(R.string.v_47_49)
        } else if (data.selected && (viewModel.purchaseListInfo?.remainingTime
                ?: 0L) > 0L
        ) {
            binding.getPremiumActionTv.text = resources.getString(R.string.v_47_52)
        } else {
            binding.getPremiumActionTv.text = resources.getString(R.string.v_47_54)
        }
    }

    override fun connectBillSuccess() {

    }

    /**
     * A failed request shows the error view, which stays hidden when usable cached products exist.
     */
    override fun requstFailedUpdateUi() {
        showErrorView()
    }

    override fun requstSuccessUpdateUi(purchaseListInfo: PurchasePremiumInfo?) {

    }

    override fun onBillingSetupFaild() {
        showErrorView()
    }

    /**
     * Logged when the user cancels the billing flow; the type_sub_c value tags the event as coming
     * from this retain screen.
     */
    override fun userBillCanceled() {
        Tracker.track("Register_Subscribe_continue_subclose") { bundle ->
            bundle.putString("Situation", logType)
            bundle.putString("type_sub_c", "retain")
        }
    }

    override fun loadProductFailed() {
        showErrorView()
    }

    /**
     * Pulses the button between 95% and 100% around its centre, 1000 ms each way and reversing
     * forever. onDestroy clears it.
     */
    private fun startBtAnimation() {
        val animationScale = ScaleAnimation(
            /*fromX =*/ 0.95f,
            /*toX =*/ 1.0f,
            /*fromY =*/ 0.95f,
            /*toY =*/ 1.0f,
            /*pivotXType =*/ Animation.RELATIVE_TO_SELF,
            /*pivotXValue =*/ 0.5f,
            /*pivotYType =*/ Animation.RELATIVE_TO_SELF,
            /*pivotYValue =*/ 0.5f,
        )
        animationScale.duration = 1000
        animationScale.repeatMode = Animation.REVERSE
        animationScale.repeatCount = Animation.INFINITE
        binding.getPremiumAction.startAnimation(animationScale)
    }

    private fun showErrorView() {
        hideLoading()
        // The error stays hidden when the cached product list is non-empty and its last entry has
        // details, since the screen can still show those products.
        if (viewModel.purchaseListInfo?.singleProperties.isNullOrEmpty()
                .not() && viewModel.purchaseListInfo?.singleProperties?.last()?.details != null
        ) {
            binding.errorCl.visibility = View.GONE
        } else {
            // Otherwise the whole error block is shown, including the retry button that re-shows
            // loading and calls retry.
            binding.errorCl.visibility = View.VISIBLE
            binding.errorDes.visibility = View.VISIBLE
            binding.errorIcon.visibility = View.VISIBLE
            binding.retryTv.visibility = View.VISIBLE
        }
    }

    private fun hideErrorView() {
        binding.errorCl.visibility = View.GONE
    }

    override fun onBackPressed() {
        // Back is ignored while the intro container is visible, so the user must pass through the
        // continue button.
        if (binding.animationCl.visibility == View.VISIBLE) {
            return
        }
        // super.onBackPressed handles the exit itself, so checkNeedSkipHome is called with false
        // here and only adds the jump to home for new users.
        super.onBackPressed()
        checkNeedSkipHome(false)
    }

    override fun onSubscribeSuccess() {
        // Leaving the screen comes first, then the success event is logged with the retain tag.
        checkNeedSkipHome(true)
        Tracker.track("Register_Subscribe_continue_sub_success") { bundle ->
            bundle.putString("Situation", logType)
            bundle.putString("type_sub_c", "retain")
        }
    }

    /**
     * Users who arrived from the new-user flow are sent on to the home screen; any other origin
     * just returns to the previous screen. The screen finishes only when needFinish is true.
     */
    private fun checkNeedSkipHome(needFinish: Boolean = false) {
        if (from == "new_user_init") {
            Launch.skipHomeActivity(this@RetainPurchaseActivity)
        }
        if (needFinish) {
            finish()
        }
    }

    /**
     * A successful restore exits the same way a successful subscription does.
     */
    override fun onCheckRestoreSuccess() {
        checkNeedSkipHome(true)
    }

    override fun finish() {
        super.finish()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Stops the header drawable if one is set and clears the endless button pulse before the base
     * teardown runs.
     */
    override fun onDestroy() {
        mHeaderWebpDrawable?.stop()
        binding.getPremiumAction.clearAnimation()
        super.onDestroy()
    }
}
