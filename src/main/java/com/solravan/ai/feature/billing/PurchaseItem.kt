/*
 * Renders one subscription option card from a PurchaseProductInfo and holds the Play Billing
 * price-formatting helpers that the card uses. bindData is the entry point. It chooses title and
 * background styling from mustTilte and any free offer, then fills the price, the slogan and a
 * struck-through reference price derived from monthPrice, and finally applies the selection state.
 * The companion functions turn ISO 8601 billing periods such as "P3M" into counts and
 * priceAmountMicros into hundredths. They also split the currency symbol out of formattedPrice so
 * that computed per-month amounts keep the store's symbol placement. The countdown row is shown
 * only if setCountDownTime runs before the view is attached; its hour, minute and second TextViews
 * are handed out through getters.
 */
package com.solravan.ai.feature.billing

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.android.billingclient.api.ProductDetails
import com.solravan.ai.R
import com.solravan.ai.data.bean.PurchaseProductInfo
import com.solravan.ai.databinding.ItemPurchaseBinding
import com.solravan.ai.widget.CustomTypefaceSpan

/**
 * Card view that inflates ItemPurchaseBinding into itself and keeps the last bound product in
 * mData.
 */
class PurchaseItem(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * Assigned in init; every method below reads it, so none of them may run before construction
     * finishes.
     */
    private lateinit var binding: ItemPurchaseBinding

    /**
     * Countdown length supplied by callers; only its sign is read, in onAttachedToWindow.
     */
    private var mCountDownTime = 0L

    /**
     * Takes effect at the next attach; calling it after the view is already attached does not
     * reveal the countdown row.
     */
    fun setCountDownTime(countDown: Long) {
        mCountDownTime = countDown
    }

    constructor(context: Context) : this(context, null)


    /**
     * Last product passed to bindData; null until the first bind.
     */
    var mData: PurchaseProductInfo? = null


    init {
        // Passing this as the parent inflates the layout's views directly into the card, so the
        // binding's views are children of this ConstraintLayout.
        binding = ItemPurchaseBinding.inflate(LayoutInflater.from(context), this)
    }


    /**
     * monthPrice is in hundredths of the currency unit and drives the struck-through reference
     * price; 0 hides it. Products with null details are stored in mData but leave the view
     * untouched, including the selection state.
     */
    fun bindData(data: PurchaseProductInfo, monthPrice: Long = 0L, monthFomatter:String = "") {
        this.mData = data

        if (data.details != null) {

            // mustTilte == true covers only true, so null takes the else path. In this branch the
            // card drops its own background and relies on bgView.
            if (data.mustTilte == true) {
                binding.title.setText(data.gpTitle)
                binding.topTitle.visibility = View.GONE
                binding.topTitle.setText(data.gpTitle)
                setBackground(null)
                binding.bgView.visibility = View.VISIBLE
                binding.bodyPanel.setBackground(null)
                binding.countDownLl.setBackgroundResource(R.drawable.shape_count_down_bottom)
            } else {
                binding.countDownLl.setBackgroundResource(R.drawable.shape_count_down_bottom_12)
                // The free offer lookup is on the same offer details that later supply the price,
                // so the trial length shown here matches the offer being priced.
                val freeOfferDetails = BillingModel.getFreeOfferDetail(data.mSubscriptionOfferDetails)
                setBackgroundResource(R.drawable.shape_purchas_item_bg)
                binding.bgView.visibility = View.GONE
                binding.topTitle.visibility = View.VISIBLE
                if (freeOfferDetails != null) {
                    // billingPeriod "P1W" gives 7 and "P14D" gives 14; an unparsable period gives
                    // 0.
                    val numDay = getFreeNumDay(freeOfferDetails.billingPeriod)
                    binding.topTitle.setText(context.resources.getString(R.string.v_515_14, numDay.toString()))
                    binding.title.setText(data.gpTitle)
                } else {
                    binding.topTitle.setText(context.resources.getString(R.string.v_515_15))
                    binding.title.setText(data.gpTitle)
                }
            }
            // Without offer details, the price, slogan and reference-price views keep whatever an
            // earlier bind put in them.
            val subscriptionOfferDetails = data.mSubscriptionOfferDetails

            if (subscriptionOfferDetails != null) {
                // Shows the store's own formattedPrice of the last pricing phase unchanged.
                binding.content1.setText(getFormattedPrice(subscriptionOfferDetails))
                binding.sloganTv.setText(getSubString2(context, subscriptionOfferDetails))
                // If basePlanId is none of the three ids below, originPriceTv keeps its previous
                // visibility.
                if (monthPrice > 0L) {
                    when (subscriptionOfferDetails.basePlanId) {
                        "year" -> {
                            // The monthly price multiplied by months in the plan. monthPrice 999
                            // with "P1Y" gives 9.99 * 12 = 119.88, formatted with the symbol taken
                            // from the plan's formattedPrice.
                            val price = monthPrice.toFloat() / 100 * (getYearNum(
                                subscriptionOfferDetails.pricingPhases.pricingPhaseList.last().billingPeriod) * 12)
                            val format = getLocalFormatePrice(price,
                                subscriptionOfferDetails.pricingPhases.pricingPhaseList.last().priceCurrencyCode,
                                subscriptionOfferDetails.pricingPhases.pricingPhaseList.last().formattedPrice)
                            var content1SS = SpannableString(format)
                            // An empty formatted string leaves the old text in place, but the view
                            // is still made visible.
                            if (content1SS.length > 0) {
                                content1SS.setSpan(StrikethroughSpan(), 0, content1SS.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                binding.originPriceTv.setText(content1SS)
                            }
                            binding.originPriceTv.visibility = View.VISIBLE
                        }

                        "quarter" -> {
                            // For "P3M", 999 becomes 9.99 * 3 = 29.97. A period that does not end
                            // in M counts as 1 month.
                            val price = monthPrice.toFloat() / 100 * getMonthNum(
                                subscriptionOfferDetails.pricingPhases.pricingPhaseList.last().billingPeriod)
                            val format = getLocalFormatePrice(price,
                                subscriptionOfferDetails.pricingPhases.pricingPhaseList.last().priceCurrencyCode,
                                subscriptionOfferDetails.pricingPhases.pricingPhaseList.last().formattedPrice)
                            var content1SS = SpannableString(format)
                            if (content1SS.length > 0) {
                                content1SS.setSpan(StrikethroughSpan(), 0, content1SS.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                binding.originPriceTv.setText(content1SS)
                            }
                            binding.originPriceTv.visibility = View.VISIBLE
                        }

                        "month" -> {
                            binding.originPriceTv.visibility = View.GONE
                        }
                    }

                } else {
                    binding.originPriceTv.visibility = View.GONE
                }

            }

            // A null mLocalSelected counts as not selected.
            val isSelect = data.mLocalSelected ?: false
            updateBodyPadding(isSelect)
        }


    }

    /**
     * Returns "<currencyCode> <amount>", for example "USD 9.99" from 9,990,000 micros, with the
     * medium font applied only to the amount. An empty phase list gives an empty string.
     */
    fun getContent1Str(details: ProductDetails.SubscriptionOfferDetails): SpannableString {
        if (details.pricingPhases.pricingPhaseList.size > 0) {
            val pricingPhase = details.pricingPhases.pricingPhaseList.last()
            // Integer division to hundredths comes first (9,990,000 / 10,000 = 999), then / 100
            // gives 9.99; digits below a hundredth are dropped before formatting.
            val price = (pricingPhase.priceAmountMicros / 10_000).toFloat() / 100
            // String.format uses the default locale, so the decimal separator can be a comma.
            val priceStr = String.format("%.2f", price)
            val str = "${pricingPhase.priceCurrencyCode} $priceStr"
            val content = SpannableString(str)
            val typeFace = ResourcesCompat.getFont(context, R.font.honor_sans_medium)
            typeFace?.let {
                val priceIndex = str.indexOf(priceStr)
                val typeFaceSpan = CustomTypefaceSpan(typeFace)
                content.setSpan(typeFaceSpan, priceIndex, priceIndex + priceStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return content
        } else {
            return SpannableString("")
        }
    }

    /**
     * Builds the per_month resource text around "<code> <monthly amount>" and styles the text
     * after the amount with a color, a regular font and a 14dp size. Returns null for an empty or
     * unknown plan id, for no pricing phases, or when nothing follows the amount.
     */
    fun getContent2Str(details: ProductDetails.SubscriptionOfferDetails): SpannableString? {
        if (details.basePlanId.isNullOrEmpty()) {
            return null
        } else {
            if (details.basePlanId == "year") {
                if (details.pricingPhases.pricingPhaseList.isEmpty()) {
                    return null
                }
                val numYear = getYearNum(details.pricingPhases.pricingPhaseList.last().billingPeriod)
                // 119.88 a year ("P1Y", amount 11988) gives 119.88 / 12 = 9.99 per month.
                val price = (details.pricingPhases.pricingPhaseList.last().priceAmountMicros / 10_000).toFloat() / 100 / (numYear * 12)
                val priceStr = String.format("%.2f", price)
                val str = "${details.pricingPhases.pricingPhaseList.last().priceCurrencyCode} $priceStr"
                val monthText = resources.getString(R.string.per_month, str)

                val content = SpannableString(monthText)
                // Styling starts right after the inserted amount, so only the trailing part of the
                // resource text is restyled.
                val targetIndex = content.toString().indexOf(str) + str.length
                if (targetIndex > -1 && targetIndex < content.length) {
                    val color = resources.getColor(R.color._8e95a3)
                    val colorSpan = ForegroundColorSpan(color)
                    content.setSpan(colorSpan, targetIndex, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    val typeFace = ResourcesCompat.getFont(context, R.font.honor_sans_regular)
                    typeFace?.let {
                        val typeFaceSpan = CustomTypefaceSpan(typeFace)
                        content.setSpan(typeFaceSpan, targetIndex, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    // The true flag makes 14 a dp size rather than pixels.
                    val absoluteSizeSpan = AbsoluteSizeSpan(14, true)
                    content.setSpan(absoluteSizeSpan, targetIndex, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    return content
                }
                return null
            } else if (details.basePlanId == "month" || details.basePlanId == "quarter") {
                if (details.pricingPhases.pricingPhaseList.isEmpty()) {
                    return null
                }
                val numMouth = getMonthNum(details.pricingPhases.pricingPhaseList.last().billingPeriod)
                // A "P3M" quarter at 29.97 gives 9.99; a plain month "P1M" divides by 1.
                val price = (details.pricingPhases.pricingPhaseList.last().priceAmountMicros / 10_000).toFloat() / 100 / numMouth
                val priceStr = String.format("%.2f", price)
                val str = "${details.pricingPhases.pricingPhaseList.last().priceCurrencyCode} $priceStr"
                val monthText = resources.getString(R.string.per_month, str)

                val content = SpannableString(monthText)
                val targetIndex = content.toString().indexOf(str) + str.length
                if (targetIndex > -1 && targetIndex < content.length) {
                    val color = resources.getColor(R.color._8e95a3)
                    val colorSpan = ForegroundColorSpan(color)
                    content.setSpan(colorSpan, targetIndex, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    val typeFace = ResourcesCompat.getFont(context, R.font.honor_sans_regular)
                    typeFace?.let {
                        val typeFaceSpan = CustomTypefaceSpan(typeFace)
                        content.setSpan(typeFaceSpan, targetIndex, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    val absoluteSizeSpan = AbsoluteSizeSpan(14, true)
                    content.setSpan(absoluteSizeSpan, targetIndex, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    return content
                }
            }
        }

        return null
    }

    /**
     * Sets the selected state on the card, bodyPanel and bgView together so that selector
     * drawables on all three switch at once.
     */
    fun updateBodyPadding(isSelect: Boolean) {
        isSelected = isSelect
        binding.bodyPanel.isSelected = isSelect
        binding.bgView.isSelected = isSelect
    }


    /**
     * Builds " (<code> <amount>)" with the code and amount struck through, treating
     * discountPercent as a fraction strictly between 0 and 1. With 999 hundredths and "0.5", 999 /
     * (0.5 * 100) = 19.98, which is price / fraction. Other fractions, or no phases, give an empty
     * string.
     */
    fun getOriginPriceStr(details: ProductDetails.SubscriptionOfferDetails, discountPercent: String?): SpannableString {

        if (details.pricingPhases.pricingPhaseList.size > 0) {
            val lastPhase = details.pricingPhases.pricingPhaseList.last()
            val originPriceAmount = lastPhase.priceAmountMicros / 10000
            // A non-numeric discountPercent throws NumberFormatException from toFloat rather than
            // returning empty.
            if (!discountPercent.isNullOrEmpty() && discountPercent.toFloat() > 0 && discountPercent.toFloat() < 1) {
                val originPrice = originPriceAmount.toFloat() / (discountPercent.toFloat() * 100)
                val price = String.format("%.2f", originPrice)
                val originPriceStr = "${lastPhase.priceCurrencyCode} $price"
                val content = " (${originPriceStr})"
                val spannableString = SpannableString(content)
                val strikethroughSpan = StrikethroughSpan()
                // The strike covers just the code and amount, not the surrounding space and
                // parentheses.
                spannableString.setSpan(strikethroughSpan, spannableString.toString().indexOf(originPriceStr), spannableString.toString().indexOf(originPriceStr) + originPriceStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return spannableString


            } else {
                return SpannableString("")
            }

        } else {
            return SpannableString("")
        }
    }

    /**
     * These three getters hand out the countdown digit views so that code outside the card can
     * write the remaining time.
     */
    fun getHourTv(): AppCompatTextView {
        return binding.countDownHour
    }

    fun getMinTv(): AppCompatTextView {
        return binding.countDownMin
    }

    fun getSecTv(): AppCompatTextView {
        return binding.countDownSec
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The row is only ever made visible here. Nothing in this class hides it again, and it
        // stays as the layout set it when the time is 0 or less.
        if (mCountDownTime > 0) {
            binding.countDownLl.visibility = View.VISIBLE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Overrides the bodyPanel background that bindData may have cleared in the mustTilte branch.
     */
    fun setBodyPanelBg(bgRes: Int) {
        binding.bodyPanel.setBackgroundResource(bgRes)
    }


    companion object {
        /**
         * Reads the count of an ISO 8601 month period such as "P3M" as 3. Null, empty, another
         * unit or a non-numeric middle all give 1, so callers can divide by the result without
         * hitting zero.
         */
        fun getMonthNum(resStr: String?): Int {
            if (resStr.isNullOrEmpty()) return 1
            var num = 1
            // The "P" check ignores case but the unit letter must be uppercase.
            if (resStr.startsWith("P", true) && resStr.endsWith("M")) {
                try {
                    // Only a single-unit period parses; "P1Y6M" leaves "1Y6" and falls back to 1.
                    num = resStr.subSequence(1, resStr.length - 1).toString().toInt()
                } catch (error: Exception) {
                    error.printStackTrace()
                }
            }
            return num
        }

        /**
         * Same rule as getMonthNum for years: "P2Y" gives 2, anything else gives 1.
         */
        fun getYearNum(resStr: String?): Int {
            if (resStr.isNullOrEmpty()) return 1
            var num = 1
            if (resStr.startsWith("P", true) && resStr.endsWith("Y")) {
                try {
                    num = resStr.subSequence(1, resStr.length - 1).toString().toInt()
                } catch (error: Exception) {
                    error.printStackTrace()
                }
            }
            return num
        }

        /**
         * Same rule for weeks: "P2W" gives 2, anything else gives 1.
         */
        fun getWeekNum(resStr: String?): Int {
            if (resStr.isNullOrEmpty()) return 1
            var num = 1
            if (resStr.startsWith("P", true) && resStr.endsWith("W")) {
                try {
                    num = resStr.subSequence(1, resStr.length - 1).toString().toInt()
                } catch (error: Exception) {
                    error.printStackTrace()
                }
            }
            return num
        }

        /**
         * Same rule for days: "P7D" gives 7, anything else gives 1.
         */
        fun getDayNum(resStr: String?): Int {
            if (resStr.isNullOrEmpty()) return 1
            var num = 1
            if (resStr.startsWith("P", true) && resStr.endsWith("D")) {
                try {
                    num = resStr.subSequence(1, resStr.length - 1).toString().toInt()
                } catch (error: Exception) {
                    error.printStackTrace()
                }
            }
            return num
        }

        /**
         * Converts a free-trial period into days, with 0 as the fallback instead of 1. "P3D" gives
         * 3, "P2W" gives 14, "P1M" gives 30 (a month counted as 30 days), and years or unparsable
         * input give 0.
         */
        fun getFreeNumDay(resStr: String?): Int {
            if (resStr.isNullOrEmpty()) return 0

            var num = 0
            if (resStr.startsWith("P", true)) {
                if (resStr.endsWith("D")) {

                    try {
                        num = resStr.subSequence(1, resStr.length - 1).toString().toInt()
                    } catch (error: Exception) {
                        error.printStackTrace()
                    }

                } else if (resStr.endsWith("W")) {
                    try {
                        num = resStr.subSequence(1, resStr.length - 1).toString().toInt() * 7
                    } catch (error: Exception) {
                        error.printStackTrace()
                    }
                } else if (resStr.endsWith("M")) {
                    try {
                        num = resStr.subSequence(1, resStr.length - 1).toString().toInt() * 30
                    } catch (error: Exception) {
                        error.printStackTrace()
                    }
                }

            }
            return num
        }

        /**
         * Builds a price line from the last phase's formattedPrice plus a unit string per plan id.
         * When a free offer exists and mustTitle is false, it wraps the line in v_47_50. Otherwise
         * year and quarter plans add a derived per-month price through v_47_149. Week and month
         * plans get only the optional wrap, and unknown ids give null.
         */
        fun getSubString(context: Context, details: ProductDetails.SubscriptionOfferDetails, mustTitle: Boolean): String? {
            if (details.basePlanId.isNullOrEmpty()) {
                return null
            } else {
                if (details.pricingPhases.pricingPhaseList.isEmpty()) {
                    return null
                }
                val lastPhase = details.pricingPhases.pricingPhaseList.last()
                val price = (lastPhase.priceAmountMicros / 10_000).toFloat() / 100
                val priceStr = lastPhase.formattedPrice
                // Decides between the free-offer wording and the per-month breakdown; it does not
                // change the price shown.
                val withFreeDetails = BillingModel.hasFreeOfferDetails(details)

                when (details.basePlanId) {
                    "year" -> {
                        var yearStr = "$priceStr/${context.resources.getString(R.string.v_47_102)}"
                        if (withFreeDetails && !mustTitle) {
                            yearStr = context.resources.getString(R.string.v_47_50, yearStr)
                        } else {
                            // A yearly 119.88 with "P1Y" gives 9.99, formatted as "$9.99" when
                            // formattedPrice is "$119.88".
                            val numYear = getYearNum(details.pricingPhases.pricingPhaseList.last().billingPeriod)
                            val price = price / (numYear * 12)
                            var formatPrice = getLocalFormatePrice(price, details.pricingPhases.pricingPhaseList.last().priceCurrencyCode, details.pricingPhases.pricingPhaseList.last().formattedPrice)
                            formatPrice = "$formatPrice/${context.resources.getString(R.string.v_47_101)}"
                            yearStr = context.resources.getString(R.string.v_47_149, yearStr, formatPrice)
                        }
                        return yearStr

                    }

                    "month" -> {
                        var mouthStr = "$priceStr/${context.resources.getString(R.string.v_47_101)}"
                        if (withFreeDetails && !mustTitle) {
                            mouthStr = context.resources.getString(R.string.v_47_50, mouthStr)
                        }
                        return mouthStr

                    }

                    "quarter" -> {
                        var quarterStr = "$priceStr/${context.resources.getString(R.string.v_47_82)}"
                        if (withFreeDetails && !mustTitle) {
                            quarterStr = context.resources.getString(R.string.v_47_50, quarterStr)
                        } else {
                            // A quarter "P3M" at 29.97 gives 9.99, placed into v_47_149 without a
                            // unit suffix, unlike the year branch.
                            val numMonth = getMonthNum(
                                details.pricingPhases.pricingPhaseList.last().billingPeriod)
                            val price = price / (numMonth)
                            val formatPrice = getLocalFormatePrice(price, details.pricingPhases.pricingPhaseList.last().priceCurrencyCode, details.pricingPhases.pricingPhaseList.last().formattedPrice)
                            quarterStr = context.resources.getString(R.string.v_47_149, quarterStr, formatPrice)
                        }

                        return quarterStr
                    }

                    "week" -> {
                        var weekStr = "$priceStr/${context.resources.getString(R.string.v_47_104)}"
                        if (withFreeDetails && !mustTitle) {
                            weekStr = context.resources.getString(R.string.v_47_50, weekStr)
                        }

                        return weekStr
                    }

                }
            }
            return null
        }


        /**
         * Extracts the currency text around the number in a store-formatted price. For "$9.99" the
         * leading scan stops at the first digit and returns "$". For "9,99 €" the trailing scan
         * returns " €". A string with no digits returns empty.
         */
        fun getPriceCodeString(formatPrice: String): String {
            var codeString = ""
            if (formatPrice.length > 0) {
                if (isPriceCodeStart(formatPrice)) {
                    for (index in formatPrice.indices) {
                        val char = formatPrice[index]
                        if (Character.isDigit(char) || Character.valueOf(char).equals(".") || Character.valueOf(char).equals(",")) {
                            // index > 0 keeps a leading digit from yielding an empty prefix,
                            // although isPriceCodeStart already rules that case out.
                            if (index > 0) {
                                codeString = formatPrice.substring(0, index)
                                break
                            }
                        }
                    }
                } else {
                    for (index in formatPrice.indices) {
                        val char = formatPrice[index]
                        // Walks from the last character backward; index counts how many trailing
                        // characters were passed before reaching a digit.
                        val charEnd = formatPrice[formatPrice.length - 1 - index]
                        if (Character.isDigit(charEnd) || Character.valueOf(charEnd).equals(".") || Character.valueOf(charEnd).equals(",")) {
                            if (formatPrice.length - index > -1) {
                                // With "9,99 €" (length 6), index 2 lands on the final '9', so
                                // substring(4, 6) gives " €".
                                codeString = formatPrice.substring(formatPrice.length - index, formatPrice.length)
                                break
                            }
                        }
                    }
                }

            }
            return codeString
        }

        /**
         * A price whose first character is not a digit is treated as symbol-first. An empty string
         * also counts as symbol-first.
         */
        fun isPriceCodeStart(formatPrice: String): Boolean {
            var isStart = true
            if (formatPrice.length > 0) {
                isStart = !Character.isDigit(formatPrice[0])
            }
            return isStart
        }

        // The currency symbol is taken from formatPrice; currencyCode is not used.
        fun getLocalFormatePrice(price: Float, currencyCode: String, formatPrice: String): String {
            val localPriceStr: String
            // Reuses the store's symbol and its position, so "$119.88" produces "$0.83" for 0.8325
            // and "119,88 €" produces "0.83 €". The number itself is formatted in the default
            // locale.
            val code = getPriceCodeString(formatPrice)
            if (isPriceCodeStart(formatPrice)) {
                val formatFloat = String.format("%.2f", price)
                localPriceStr = "$code${formatFloat}"
            } else {
                val formatFloat = String.format("%.2f", price)
                localPriceStr = "${formatFloat}$code"
            }

            return localPriceStr
        }

        /**
         * Returns the currency text of the last phase's formattedPrice, or null when the plan id
         * is empty or there are no phases.
         */
        fun getPriceCodeStringBySubscriptionOfferDetails(details: ProductDetails.SubscriptionOfferDetails): String? {
            if (details.basePlanId.isNullOrEmpty()) {
                return null
            } else {
                if (details.pricingPhases.pricingPhaseList.isEmpty()) {
                    return null
                }
                return getPriceCodeString(details.pricingPhases.pricingPhaseList.last().formattedPrice)
            }
        }


        /**
         * Builds the slogan line for bindData. Week and month plans show formattedPrice with their
         * unit. Year and quarter plans show a derived per-month amount followed by the same unit
         * string the month branch uses. Unknown plan ids give null.
         */
        fun getSubString2(context: Context, details: ProductDetails.SubscriptionOfferDetails): String? {
            if (details.basePlanId.isNullOrEmpty()) {
                return null
            } else {
                if (details.pricingPhases.pricingPhaseList.isEmpty()) {
                    return null
                }
                val lastPhase = details.pricingPhases.pricingPhaseList.last()
                // Whole hundredths (11988 for 119.88); the year and quarter branches divide by 100
                // afterwards.
                val price = lastPhase.priceAmountMicros / 10_000
                val priceStr = lastPhase.formattedPrice

                when (details.basePlanId) {

                    "week" -> {
                        return "$priceStr/${context.resources.getString(R.string.v_47_104)}"
                    }

                    "year" -> {
                        // "P1Y" at 11988 gives 119.88 / 12 = 9.99.
                        val numYear = getYearNum(details.pricingPhases.pricingPhaseList.last().billingPeriod)
                        val price1 = price.toFloat() / 100 / (numYear * 12)
                        var formatPrice = getLocalFormatePrice(price1, details.pricingPhases.pricingPhaseList.last().priceCurrencyCode, details.pricingPhases.pricingPhaseList.last().formattedPrice)
                        formatPrice = "$formatPrice/${context.resources.getString(R.string.v_47_101)}"
                        return formatPrice

                    }

                    "month" -> {
                        var mouthStr = "$priceStr/${context.resources.getString(R.string.v_47_101)}"

                        return mouthStr

                    }

                    "quarter" -> {
                        // "P3M" at 2997 gives 29.97 / 3 = 9.99; a period that is not in months
                        // divides by 1 and shows the full quarter price.
                        val numMonth = getMonthNum(
                            details.pricingPhases.pricingPhaseList.last().billingPeriod)
                        val price1 = price.toFloat() / 100 / numMonth
                        val formatPrice = getLocalFormatePrice(price1, details.pricingPhases.pricingPhaseList.last().priceCurrencyCode, details.pricingPhases.pricingPhaseList[details.pricingPhases.pricingPhaseList.size - 1].formattedPrice)

                        val quarterStr = "${formatPrice}/${context.resources.getString(R.string.v_47_101)}"

                        return quarterStr
                    }

                }
            }
            return null
        }

        /**
         * Returns the last phase price in hundredths, for example 999 for 9,990,000 micros. It
         * returns null when details is null, the plan id is empty or there are no phases.
         */
        fun getPrice(details: ProductDetails.SubscriptionOfferDetails?): Long? {
            val pricingPhaseList = details?.pricingPhases?.pricingPhaseList
            if (!details?.basePlanId.isNullOrEmpty() && !pricingPhaseList.isNullOrEmpty()) {
                return pricingPhaseList.last().priceAmountMicros / 10_000
            } else {
                return null
            }
        }

        /**
         * Same guards as getPrice, but returns the store's display string unchanged.
         */
        fun getFormattedPrice(details: ProductDetails.SubscriptionOfferDetails?): String? {
            val pricingPhaseList = details?.pricingPhases?.pricingPhaseList
            if (!details?.basePlanId.isNullOrEmpty() && !pricingPhaseList.isNullOrEmpty()) {
                return pricingPhaseList.last().formattedPrice
            } else {
                return null
            }
        }

        /**
         * Maps a plan id to "/" followed by its unit resource. A null or empty id, or an id
         * outside the four handled here, gives null.
         */
        fun getPlanIdString(context: Context, details: ProductDetails.SubscriptionOfferDetails?): String? {
            if (details?.basePlanId.isNullOrEmpty() == false) {
                var unitStr: String? = null
                when (details?.basePlanId) {
                    "week" -> {
                        unitStr = "/" + context.resources.getString(R.string.v_47_104)
                    }

                    "year" -> {
                        unitStr = "/" + context.resources.getString(R.string.v_47_102)
                    }

                    "month" -> {
                        unitStr = "/" + context.resources.getString(R.string.v_47_101)
                    }

                    "quarter" -> {
                        unitStr = "/" + context.resources.getString(R.string.v_47_82)
                    }
                }
                return unitStr
            } else {
                return null
            }
        }


    }
}
