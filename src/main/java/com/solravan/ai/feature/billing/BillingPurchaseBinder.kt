/*
 * Binds Play Billing subscription products into list rows. The first subscription offer of each
 * PurchaseProductInfo becomes a bold price line, an optional struck-through original price and an
 * optional per-month price. The row's selected flag sets its padding and triggers an auto-select
 * callback. The string builders share one pricing rule: micros are integer-divided by 10000 and
 * then by 100, so sub-cent amounts are cut off before formatting. Clicks reach clickBlock after a
 * double-click guard, and the ProductDetails is stored in the row's tag.
 */
package com.solravan.ai.feature.billing

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.ProductDetails
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.PurchaseProductInfo
import com.solravan.ai.widget.CustomTypefaceSpan

/**
 * clickBlock receives the tapped item, and autoSelectBlock receives items whose selected flag is
 * true, once per bind.
 */
class BillingPurchaseBinder(
    private val clickBlock: (PurchaseProductInfo) -> Unit,
    private val autoSelectBlock: (PurchaseProductInfo) -> Unit,
) :
    ItemViewBinder<PurchaseProductInfo, BillingPurchaseBinder.Holder>() {

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context = itemView.context
        val tv = itemView.findViewById<TextView>(R.id.title)
        /**
         * LinkMovementMethod lets any clickable spans in content1's text respond to taps.
         */
        val content1 = itemView.findViewById<TextView>(R.id.content1).apply {
            movementMethod = LinkMovementMethod.getInstance()
        }
        val content2 = itemView.findViewById<TextView>(R.id.content2)
        val sloganTv = itemView.findViewById<TextView>(R.id.slogan_tv)
        val originPrice = itemView.findViewById<TextView>(R.id.origin_price_tv)
        val bodyPanel = itemView.findViewById<View>(R.id.body_panel)
        /**
         * Selected rows get 3dp of inner padding and unselected rows 2dp, converted to pixels once
         * per holder.
         */
        val selectedPadding = dip2px(context, 3f)
        val unSelectPadding = dip2px(context, 2f)

        /**
         * Sets the panel's selected state, which selector drawables can react to, along with the
         * matching padding; because it runs on every bind, recycled rows drop stale selection.
         */
        fun updateBodyPadding(isSelected: Boolean) {
            bodyPanel.isSelected = isSelected
            if (isSelected) {
                bodyPanel.setPadding(
                    selectedPadding,
                    selectedPadding,
                    selectedPadding,
                    selectedPadding
                )
            } else {
                bodyPanel.setPadding(
                    unSelectPadding,
                    unSelectPadding,
                    unSelectPadding,
                    unSelectPadding
                )
            }
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(inflater.inflate(R.layout.item_purchase, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, item: PurchaseProductInfo) {
        // The listener is set before the details check, so rows without ProductDetails stay
        // clickable; a click that isFastDoubleClick flags is ignored.
        holder.itemView.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            clickBlock(item)
        }

        // With null details the method returns here, so the price views, padding and slogan keep
        // whatever a recycled row last showed.
        val rsp = item.details ?: return
        Log.d(TAG, "onBindViewHolder: ${rsp.productId}")

        holder.itemView.tag = rsp
        holder.tv.text = rsp.name
        val subscriptionOfferDetails = rsp.subscriptionOfferDetails
        // Only the first offer is shown, and products without subscription offers get no price
        // text.
        if (subscriptionOfferDetails != null) {
            val offerDetails = subscriptionOfferDetails[0]
            if (offerDetails != null) {
                holder.content1.setText(
                    getContent1Str(holder, offerDetails),
                    TextView.BufferType.SPANNABLE
                )
                holder.originPrice.setText(
                    getOriginPriceStr(offerDetails),
                    TextView.BufferType.SPANNABLE
                )

                // A null result, from an empty or unhandled basePlanId, hides the per-month line.
                val para2Str = getContent2Str(holder, offerDetails)
                if (para2Str == null) {
                    holder.content2.visibility = View.GONE
                } else {
                    holder.content2.visibility = View.VISIBLE
                    holder.content2.text = para2Str
                }
            }
        }

        // This runs on every bind of a selected item, so scrolling a selected row back into view
        // calls autoSelectBlock again.
        if (item.selected) {
            autoSelectBlock(item)
        }
        holder.updateBodyPadding(item.selected)

        if (item.slogan.isNullOrEmpty()) {
            holder.sloganTv.visibility = View.GONE
        } else {
            holder.sloganTv.visibility = View.VISIBLE
            holder.sloganTv.text = item.slogan
        }
    }

    /**
     * Formats the first pricing phase as the currency code plus the price and applies the bundled
     * extra-bold font to the number only; if the font does not load, the text comes back unstyled.
     */
    fun getContent1Str(
        holder: Holder,
        details: ProductDetails.SubscriptionOfferDetails,
    ): SpannableString {
        val pricingPhase = details.pricingPhases.pricingPhaseList[0]
        // Example: 4990000 micros / 10000 = 499 (Long division), and 499 / 100f = 4.99, formatted
        // as 4.99 with the default locale's decimal separator; 4995000 micros also gives 4.99
        // because the remainder is dropped.
        val price =
            ((pricingPhase.priceAmountMicros / 10000).toFloat() / 100).let { String.format("%.2f", it) }
        val para1Str = pricingPhase.priceCurrencyCode + " " + price
        val spannableString = SpannableString(para1Str)
        ResourcesCompat.getFont(holder.context, R.font.honor_sans_extra_bold)?.let {
            spannableString.setSpan(
                CustomTypefaceSpan(it),
                para1Str.indexOf(price),
                para1Str.indexOf(price) + price.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    /**
     * Builds per-month price text for the base plan ids year, month and quarter by dividing the
     * first phase's price by the number of months in its billing period; any other id yields null.
     */
    fun getContent2Str(
        holder: Holder,
        details: ProductDetails.SubscriptionOfferDetails,
    ): String? {
        val basePlanId = details.basePlanId
        if (basePlanId.isNullOrEmpty()) {
            return null
        }

        if (basePlanId == "year") {
            val pricingPhase = details.pricingPhases.pricingPhaseList[0]
            // Example: 59990000 micros with billingPeriod P1Y gives yearNum 1, so 59.99 / 12 =
            // 4.999…, which formats as 5.00.
            val yearNum = getYearNum(pricingPhase.billingPeriod)
            val price =
                (((pricingPhase.priceAmountMicros / 10000).toFloat() / 100) / (yearNum * 12)).let {
                    String.format("%.2f", it)
                }
            return holder.context.resources.getString(
                R.string.per_month,
                pricingPhase.priceCurrencyCode + " " + price
            )
        } else if (basePlanId == "month") {
            // For P1M the divisor is 1, so the full phase price is shown as the monthly price.
            val pricingPhase = details.pricingPhases.pricingPhaseList[0]
            val monthNum = getMonthNum(pricingPhase.billingPeriod)
            val price =
                (((pricingPhase.priceAmountMicros / 10000).toFloat() / 100) / monthNum).let {
                    String.format("%.2f", it)
                }
            return holder.context.resources.getString(
                R.string.per_month,
                pricingPhase.priceCurrencyCode + " " + price
            )
        } else if (basePlanId == "quarter") {
            // Example: 14990000 micros with P3M gives monthNum 3, so 14.99 / 3 = 4.996…, formatted
            // as 5.00; a period such as P1Y parses to 1 here and leaves the price undivided.
            val pricingPhase = details.pricingPhases.pricingPhaseList[0]
            val monthNum = getMonthNum(pricingPhase.billingPeriod)
            val price =
                (((pricingPhase.priceAmountMicros / 10000).toFloat() / 100) / monthNum).let {
                    String.format("%.2f", it)
                }
            return holder.context.resources.getString(
                R.string.per_month,
                pricingPhase.priceCurrencyCode + " " + price
            )
        }
        return null
    }

    /**
     * Returns the last pricing phase's price, struck through and wrapped in parentheses, when the
     * offer has no offerId and more than one phase; otherwise it returns an empty SpannableString,
     * so binding clears the view.
     */
    fun getOriginPriceStr(details: ProductDetails.SubscriptionOfferDetails): SpannableString {
        val offerId = details.offerId
        val pricingPhases = details.pricingPhases.pricingPhaseList
        if (offerId.isNullOrEmpty() && pricingPhases.size > 1) {
            val pricingPhase = pricingPhases.last()
            val price =
                ((pricingPhase.priceAmountMicros / 10000).toFloat() / 100).let { String.format("%.2f", it) }
            // Example: USD 9.99 becomes " (USD 9.99)", and the strikethrough runs from index 2,
            // after the leading space and parenthesis, up to the closing parenthesis.
            val originPriceStr = " (${pricingPhase.priceCurrencyCode + " " + price})"
            val spannableString = SpannableString(originPriceStr).apply {
                val span = StrikethroughSpan()
                val start = indexOf(
                    (pricingPhase.priceCurrencyCode + " " + price)
                )    //计算文字开始的位置
                val end =
                    start + (pricingPhase.priceCurrencyCode + " " + price).length   //计算文字结束的位置
                setSpan(
                    span,
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )  //将这个Span应用于已有的文本
            }
            return spannableString
        }
        return SpannableString("")
    }

    //3月
    private fun getMonthNum(billingPeriod: String): Int {
        // Parses the digits between P and M, so P3M gives 3; an empty string, a period ending in
        // another unit such as P1Y, or a period with no digits all fall back to 1.
        if (billingPeriod.isEmpty()) {
            return 1
        }
        if (billingPeriod.startsWith("P", true)) {
            if (billingPeriod.endsWith("M")) {
                // The P check ignores case, but the M suffix must be uppercase; the
                // NumberFormatException that toInt throws for input like PM is caught and mapped
                // to 1.
                return try {
                    billingPeriod.subSequence(1, billingPeriod.length - 1).toString().toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                    1
                }
            }
            return 1
        }
        return 1
    }

    //1年
    private fun getYearNum(billingPeriod: String): Int {
        // Uses the same parsing as getMonthNum but with a Y suffix: P1Y gives 1, P2Y gives 2, and
        // any other shape gives 1.
        if (billingPeriod.isEmpty()) {
            return 1
        }
        if (billingPeriod.startsWith("P", true)) {
            if (billingPeriod.endsWith("Y")) {
                return try {
                    billingPeriod.subSequence(1, billingPeriod.length - 1).toString().toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                    1
                }
            }
            return 1
        }
        return 1
    }

    companion object {
        const val TAG = "BillingPurchaseBinder"
    }
}
