/*
 * Card view showing one subscription product. Its heading mentions the free-trial length when the
 * product has a free offer. bindData stores the product and fills the texts. updateBodyPadding
 * keeps the panel's selected state and the product's mLocalSelected flag in step. updateTopTitle
 * lets callers overwrite the heading after binding.
 */
package com.solravan.ai.feature.billing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solravan.ai.R
import com.solravan.ai.data.bean.PurchaseProductInfo
import com.solravan.ai.databinding.ItemPurchaseRetainBinding

class PurchaseRetainItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var mData: PurchaseProductInfo? = null

    private lateinit var binding: ItemPurchaseRetainBinding;

    init {
        // Inflating with this as parent adds the binding's views into this layout; init runs
        // before any bindData, so binding is set by then.
        binding = ItemPurchaseRetainBinding.inflate(LayoutInflater.from(context), this);
        setBackgroundResource(R.drawable.gradient_12_7451ff_c_3478f6_left)
    }

    fun bindData(data: PurchaseProductInfo) {
        this.mData = data
        // Without details nothing is filled and the selected state is not applied, so the card
        // keeps whatever it showed before.
        if (data.details != null) {
            val freeOfferDetail =
                BillingModel.getFreeOfferDetail(mData?.mSubscriptionOfferDetails)
            if (freeOfferDetail != null) {
                // The free-day count comes from the free offer's billing period and is inserted
                // into the heading string.
                val freeDay = PurchaseItem.getFreeNumDay(freeOfferDetail.billingPeriod)
                binding.topTitle.text = resources.getString(R.string.v_515_11, freeDay.toString())
            } else {
                binding.topTitle.text = resources.getString(R.string.v_515_9)
            }
            binding.title.text = data.gpTitle
            // mData was assigned on entry to this method, so the non-null assertion holds; with no
            // offer details, both content lines keep their previous text.
            mData!!.mSubscriptionOfferDetails?.let { mSubscriptionOfferDetails ->
                binding.content1.setText(
                    PurchaseItem.getSubString(
                        context,
                        mSubscriptionOfferDetails,
                        data.mustTilte ?: false
                    ),
                    TextView.BufferType.SPANNABLE
                )
                binding.content2.text = PurchaseItem.getSubString2(context, mSubscriptionOfferDetails)
            }

            updateBodyPadding(data.selected)
        }
    }

    /**
     * Sets the panel's selected state, which state-based drawables can react to, and mirrors it on
     * the bound product. Before the first bindData, only the panel changes.
     */
    fun updateBodyPadding(isSelected: Boolean) {
        binding.bodyPanel.isSelected = isSelected
        mData?.mLocalSelected = isSelected
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    fun updateTopTitle(topTitle: String) {
        binding.topTitle.text = topTitle
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
