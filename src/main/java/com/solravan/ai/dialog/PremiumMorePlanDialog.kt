/*
 * Shows the subscription products of a PurchasePremiumInfo as PurchaseItem rows in a bottom sheet
 * and passes the chosen product to a callback when the buy button is tapped. Tapping a row moves
 * both the highlight and the selection, and the selected product sets the button label through
 * checkShowFree. With no selection, a buy tap does nothing.
 */
package com.solravan.ai.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.solravan.ai.R
import com.solravan.ai.data.bean.PurchasePremiumInfo
import com.solravan.ai.data.bean.PurchaseProductInfo
import com.solravan.ai.databinding.DialogPremiunMorePlanBinding
import com.solravan.ai.feature.billing.BillingModel
import com.solravan.ai.feature.billing.PurchaseItem

class PremiumMorePlanDialog(
    mContext: Context,
    val purchaseListInfo: PurchasePremiumInfo,
    val getPremiumActionClick: (PurchaseProductInfo) -> Unit,
) :
    BaseBottomSheetDialog<DialogPremiunMorePlanBinding>(mContext) {

    /**
     * Set to the product last passed to the purchase callback; stays null until the buy button
     * fires with a selection.
     */
    var boughtProductDetails: PurchaseProductInfo? = null
    var selectedProductDetails: PurchaseProductInfo? = null
    /**
     * The row currently highlighted, kept so that a tap can unhighlight it with
     * updateBodyPadding(false) before highlighting the new row.
     */
    var lastSelectedPurchaseItem: PurchaseItem? = null


    override fun initViews() {
        purchaseListInfo.singleProperties?.let { list ->
            if (list.isNotEmpty()) {
                // Existing children of productLl are cleared only when there is at least one
                // product; an empty or null list leaves them in place.
                binding.productLl.removeAllViews()
            }
            list.forEachIndexed { indexProductInfo, info ->
                val item = PurchaseItem(mContext)

                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Every row except the first gets a 12dp top gap, so rows are spaced without a
                    // leading margin.
                    if (indexProductInfo > 0) {
                        topMargin = dip2px(mContext, 12f)
                    }
                }

                item.bindData(data = info)
                val mLocalSelected = info.mLocalSelected
                // A non-null mLocalSelected overrides the selected flag: null falls back to
                // selected, true forces selection, and false blocks it. If several rows qualify,
                // the last one wins.
                if ((info.selected && mLocalSelected == null) || mLocalSelected == true){
                    info.mLocalSelected = true
                    selectedProductDetails = info
                    lastSelectedPurchaseItem = item
                    checkShowFree(info)
                }


                if (info.selected) {
                    item.setCountDownTime(purchaseListInfo.remainingTime)
                }


                item.setOnClickListener {
                    if (FastDoubleClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    selectedProductDetails = info
                    lastSelectedPurchaseItem?.updateBodyPadding(false)
                    lastSelectedPurchaseItem = item
                    item?.updateBodyPadding(true)
                    checkShowFree(info)
                }
                binding.productLl.addView(item, layoutParams)
            }
        }


        binding.getPremiumAction.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            selectedProductDetails?.let {
                boughtProductDetails = it
                getPremiumActionClick.invoke(it)
            }
        }
    }

    /**
     * The free-trial label is used only for a yearly plan that has a free offer; every other
     * product gets the subscribe label.
     */
    private fun checkShowFree(purchaseProductInfo: PurchaseProductInfo) {
        if (BillingModel.hasFreeOfferDetails(purchaseProductInfo.mSubscriptionOfferDetails)
            && BillingModel.isYearDetails(purchaseProductInfo.mSubscriptionOfferDetails)
        ) {
            showSevenFreeDes()
        } else {
            showSubscribe()
        }
    }


    private fun showSevenFreeDes() {
        binding.actionTv.text = mContext.resources.getString(R.string.v_42_25)
    }

    private fun showSubscribe() {
        binding.actionTv.text = mContext.resources.getString(R.string.subscribe_now)
    }
}
