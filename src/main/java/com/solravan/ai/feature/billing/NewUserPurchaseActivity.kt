/*
 * Shows a single-offer subscription screen. When product loading finishes, the first product
 * flagged selected becomes the offer, its price is styled into a headline, and the buy button
 * starts the purchase through the view model. The overridden billing callbacks choose between the
 * content and an error panel, and the error panel shows only while no product is selected. Server
 * preferences tint the text and button and supply the seconds left for a countdown. A looping WebP
 * animation loads at the same time, and it starts only once the drawable is ready and the error
 * panel is hidden.
 */
package com.solravan.ai.feature.billing

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.utils.CountDownUtil
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.UIHelper
import com.common.foundation.utils.expand.ToString
import com.common.foundation.utils.expand.dip2px
import com.facebook.appevents.AppEventsLogger
import com.solravan.ai.R
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.PurchasePremiumInfo
import com.solravan.ai.data.bean.PurchaseProductInfo
import com.solravan.ai.data.livedata.JoinLeagueGuideEvent
import com.solravan.ai.databinding.ActivityPurchaseNewUserBinding
import com.solravan.ai.widget.BgDrawable
import com.solravan.ai.widget.CenterVerticalSpan
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewUserPurchaseActivity :
    Hilt_NewUserPurchaseActivity<ActivityPurchaseNewUserBinding>() {

    /**
     * Created lazily, so a timer object exists only once requstSuccessUpdateUi asks for a
     * countdown.
     */
    private val mCountDownUtil: CountDownUtil by lazy { CountDownUtil(this) }
    /**
     * Stays null until Glide delivers a WebP drawable, and checkNeedStartAnimation uses it as one
     * of its two start conditions.
     */
    private var mBgWebpDrawable: WebpDrawable? = null

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        Tracker.track("New_Sub_window") {
            it.putString("from", from)
            it.putString("userType", userType)
        }
        // Moves the plan-guide flag from 0 to 1 only; any other stored value is left unchanged.
        if (CacheManager.getPlanGuideNeedShow() == 0) {
            CacheManager.setPlanGuideNeedShow(1)
        }
        binding.backImg.setOnClickListener { finish() }

        // Does nothing when the tap is a fast double click or no product has been selected yet.
        // The first tracking event depends on whether the selected offer has a free phase.
        binding.getPremiumAction.setOnClickListener {
            if (!FastDoubleClickUtils.isFastDoubleClick()) {
                selectedProductDetails?.let {
                    if (BillingModel.hasFreeOfferDetails(it.mSubscriptionOfferDetails)) {
                        Tracker.track("free_trial_click") {
                            it.putString("from", from)
                            it.putString("userType", userType)
                        }
                    } else {
                        Tracker.track("New_Sub_botton") {
                            it.putString("from", from)
                            it.putString("userType", userType)
                        }
                    }
                    // Records the product being bought before the purchase flow is started for it.
                    boughtProductDetails = selectedProductDetails
                    viewModel.buy(this, it)
                    AppEventsLogger.newLogger(this)
                        .logEvent("solravan_SubmitApplication")
                    // Here `it` is the selected product, not the bundle, so the item fields come
                    // from the product.
                    Tracker.track("add_to_cart") { bundle ->
                        bundle.putString("item_id", it.gpProductId)
                        // Price fields are added only when the offer has at least one pricing
                        // phase, and they come from the last phase.
                        it.mSubscriptionOfferDetails?.pricingPhases?.pricingPhaseList?.let { list ->
                            if (list.isNotEmpty()) {
                                // Micros are cut to whole cents with integer division, then
                                // scaled: 9,990,000 / 10000 = 999, and 999 / 100 = 9.99, formatted
                                // as "9.99". Any fraction below a cent is dropped.
                                val price = (list.last().priceAmountMicros / 10000).toFloat() / 100
                                val priceString = String.format("%.2f", price)
                                bundle.putString("price", priceString)
                                bundle.putString("currency", list.last().priceCurrencyCode)
                                bundle.putString("item_name", it.details?.name)
                                bundle.putInt("quantity", 1)
                                bundle.putString("value", priceString)
                            }
                        }
                    }
                }
            }
        }
        binding.seeAllPlanTv.setOnClickListener {
            if (!FastDoubleClickUtils.isFastDoubleClick()) {
                Tracker.track("New_Sub_more_botton") {
                    it.putString("from", from)
                    it.putString("userType", userType)
                }
                // Opens the full plan list with the same source, then closes this screen so it
                // does not stay beneath it.
                PremiumPurchaseActivity.start(this, from, true)
                finish()
            }
        }
        binding.retryTv.setOnClickListener {
            if (!FastDoubleClickUtils.isFastDoubleClick()) {
                // Shows the loading state before retry() runs the load again.
                showLoading(false)
                retry()
            }
        }

        // Started here in parallel with product loading, so the animation does not wait on
        // billing.
        loadWebpAnimation()
        LiveDataBus.getLiveData(JoinLeagueGuideEvent::class.java).postValue(JoinLeagueGuideEvent())
        // Both arrays have five entries, one gradient stop per colour, from 0 to 1.
        binding.productBg.background = BgDrawable(
            UIHelper.dp2pxF(16),
            intArrayOf(
                -0x1,
                -0x405,
                -0x90301,
                -0xa0b01,
                -0x1
            ),
            floatArrayOf(
                0.0f,
                0.25f,
                0.5f,
                0.75f,
                1f
            )
        )
    }

    override fun connectBillSuccess() {}

    override fun loadProductFinish(purchaseListInfo: PurchasePremiumInfo) {
        // Runs on the UI thread because it writes to views, and it stops quietly if the screen has
        // already been destroyed.
        runOnUiThread {
            if (isUIDestroyed()) {
                return@runOnUiThread
            }
            // The view model takes the list even when it is null, before the early return below.
            viewModel.purchaseItemList = purchaseListInfo.singleProperties
            hideLoading()
            val singleProperties = purchaseListInfo.singleProperties ?: return@runOnUiThread
            // Only the first product flagged selected is shown, because the return after it ends
            // the loop.
            singleProperties.forEach {
                if (it.selected) {
                    selectedProductDetails = it
                    val purchaseOfferDetails = it.mSubscriptionOfferDetails
                    checkShowFree(it)  // 有免费试用的选项使用免费试用的按钮文案

                    //check Free offer
                    val freeOffer = BillingModel.getFreeOfferDetail(it.mSubscriptionOfferDetails)

                    val formatPrice=PurchaseItem.getFormattedPrice(purchaseOfferDetails)
                    val formatPirceString=formatPrice?:""
                    // The trailing space makes this key the exact slice that gets styled below.
                    val priceKey = "$formatPirceString "
                    val intervalKey = PurchaseItem.getPlanIdString(
                        this@NewUserPurchaseActivity,
                        purchaseOfferDetails
                    )

                    // A free offer changes the title to the free-day count, unless mustTilte is
                    // true, in which case the product's own title and the plain price text are
                    // used.
                    val str = if (freeOffer != null && it.mustTilte != true) {
                        val freeDays = PurchaseItem.getFreeNumDay(freeOffer.billingPeriod)
                        binding.productTitle.text =
                            resources.getString(R.string.v_47_53, freeDays.toString())
                        resources.getString(
                            R.string.v_47_50,
                            priceKey + intervalKey
                        )
                    } else {
                        binding.productTitle.text = it.gpTitle
                        resources.getString(R.string.v_47_51, priceKey + intervalKey)
                    }

                    val priceSpanStr = SpannableString(str)
                    // indexOf finds the first match of the key in the localized sentence. If the
                    // key is not found, the text stays unstyled.
                    val startIndex = str.indexOf(priceKey)
                    if (startIndex > -1) {
                        // Text before the price is centred vertically, the price itself is 23dp,
                        // coloured and bold italic, and the text after it is centred again.
                        priceSpanStr.setSpan(
                            CenterVerticalSpan(), 0, startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        priceSpanStr.setSpan(
                            AbsoluteSizeSpan(23, true),
                            startIndex,
                            startIndex + priceKey.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                        priceSpanStr.setSpan(
                            ForegroundColorSpan(resources.getColor(R.color.color_7452FF)),
                            startIndex,
                            startIndex + priceKey.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                        priceSpanStr.setSpan(
                            StyleSpan(Typeface.BOLD_ITALIC),
                            startIndex,
                            startIndex + priceKey.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                        priceSpanStr.setSpan(
                            CenterVerticalSpan(), startIndex + priceKey.length,
                            priceSpanStr.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    binding.productPrice.text = priceSpanStr

                    // The error panel is hidden first so that checkNeedStartAnimation sees it as
                    // GONE.
                    hideErrorView()
                    showContentView()
                    checkNeedStartAnimation()
                    return@runOnUiThread
                }
            }
            // Reached only when no product is flagged selected. The error panel shows if no
            // earlier load chose one.
            if (selectedProductDetails == null) {
                showErrorView()
            }
        }
    }

    /**
     * Picks one of three button labels: free-trial text, countdown text when the product is
     * selected and time remains, or the default text.
     */
    private fun checkShowFree(productInfo: PurchaseProductInfo) {
        if (BillingModel.hasFreeOfferDetails(productInfo.mSubscriptionOfferDetails))
            binding.getPremiumActionTv.text = resources.getString(R.string.v_47_49)
        else {
            //没有免费试用时：选中且倒计时未结束用倒计时文案，其他情况用默认文案
            val showFreeBtn = productInfo.selected
                    && (viewModel.purchaseListInfo?.remainingTime ?: 0L) > 0L
            if (showFreeBtn)
                binding.getPremiumActionTv.text =
                    resources.getString(R.string.v_47_52)
            else
                binding.getPremiumActionTv.text = resources.getString(R.string.v_47_54)
        }
    }

    /**
     * Does nothing for zero or negative input, so the timer views keep their existing text.
     */
    private fun startCountDown(remainTimeSecond: Long) {
        if (remainTimeSecond < 1) {
            return
        }
        val remainTime = remainTimeSecond * 1000
        mCountDownUtil.start(
            remainTime,
            onFinish = {
                //CountDown finish
                binding.hourTv.text = "00"
                binding.minTv.text = "00"
                binding.secTv.text = "00"
            },
            onTick = { millisUntilFinished ->
                val leftSecond = millisUntilFinished / 1000
                val leftHour = leftSecond / 3600
                val leftMin = leftSecond / 60 % 60
                val leftSec = leftSecond % 60
                binding.hourTv.setText("${leftHour.ToString()}")
                binding.minTv.setText("${leftMin.ToString()}")
                binding.secTv.setText("${leftSec.ToString()}")
            }
        )
    }

    override fun requstSuccessUpdateUi(purchaseListInfo: PurchasePremiumInfo?) {
        if (isUIDestroyed()) {
            return
        }
        // The background image and colours apply only when preferences are present. The countdown
        // below runs either way.
        purchaseListInfo?.preferences?.let {
            Glide.with(this)
                .asBitmap()
                .centerCrop()
                .load(R.drawable.ic_new_user_bg)
                .into(binding.bgImg)
            if (userType == "oldUser") {
                binding.newUserOnlyTv.text = resources.getString(R.string.v_42_27)
            } else {
                binding.newUserOnlyTv.text = resources.getString(R.string.v_42_26)
            }
            // A non-empty colour must be in a format Color.parseColor accepts, or it throws.
            if (it.descColor.isNotEmpty()) {
                binding.newUserOnlyTv.setTextColor(Color.parseColor(it.descColor))
            }
            // The gradient is set only when both end colours are given. The 100dp radius rounds
            // the button ends.
            if (it.buttonBeginColor.isNotEmpty() && it.buttonEndColor.isNotEmpty()) {
                var gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                        Color.parseColor(it.buttonBeginColor), Color.parseColor(it.buttonEndColor)
                    )
                )
                gradientDrawable.cornerRadius = dip2px(100F).toFloat();
                binding.getPremiumAction.setBackgroundDrawable(gradientDrawable)
            }
        }

        // A null response gives 0, which startCountDown ignores.
        val remainTime: Long = purchaseListInfo?.remainingTime ?: 0
        startCountDown(remainTime)
    }

    override fun requstFailedUpdateUi() {
        showErrorView()
    }

    override fun onSubscribeSuccess() {
        finish()
    }

    override fun onCheckRestoreSuccess() {}

    override fun onBillingSetupFaild() {
        showErrorView()
    }

    override fun userBillCanceled() {}

    override fun needShowFirstLoading(): Boolean {
        return true
    }

    override fun loadProductFailed() {
        showErrorView()
    }

    /**
     * Failures that arrive after a product is already shown keep the content visible and only
     * clear the loading state.
     */
    private fun showErrorView() {
        hideLoading()
        //只有在没有选中商品的情况下才显示错误页
        if (selectedProductDetails == null) {
            binding.errorCl.visibility = View.VISIBLE
        } else {
            binding.errorCl.visibility = View.GONE
        }
    }

    private fun hideErrorView() {
        binding.errorCl.visibility = View.GONE
    }

    private fun showContentView() {
        binding.bgImg.visibility = View.VISIBLE
        binding.container.visibility = View.VISIBLE
        binding.getPremiumAction.visibility = View.VISIBLE
        binding.seeAllPlanTv.visibility = View.VISIBLE
    }

    /**
     * The memory cache is skipped for this animation. A resource that is not a WebP leaves
     * mBgWebpDrawable null, so the animation never starts.
     */
    private fun loadWebpAnimation() {
        Glide.with(binding.bigWebpImg)
            .load(R.drawable.new_user_animation)
            .skipMemoryCache(true)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    if (isUIDestroyed()) {
                        return
                    }
                    mBgWebpDrawable = (resource as? WebpDrawable)?.also {
                        // loop forever
                        it.setLoopCount(-1)
                        binding.bigWebpImg.setImageDrawable(resource)
                    }
                    checkNeedStartAnimation()
                }
            })
    }

    /**
     * Called from both the product path and the image path, so the animation starts from whichever
     * finishes last. It needs the error panel GONE and the drawable loaded.
     */
    private fun checkNeedStartAnimation() {
        if (binding.errorCl.visibility == View.GONE && mBgWebpDrawable != null) {
            mBgWebpDrawable?.start()
            binding.offIcon.playAnimation()
        }
    }
}
