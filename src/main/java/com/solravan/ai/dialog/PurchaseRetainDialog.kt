/*
 * Bottom sheet that describes the free-trial part of a subscription offer and logs a tracking
 * event on setup and whenever either button is tapped. The try button runs tryForFreeBlock and
 * then dismisses. The maybe-later button dismisses, runs maybeLaterBlock and then logs. getLogType
 * is called at each event, so the Situation value is read fresh every time.
 */
package com.solravan.ai.dialog

import android.content.Context
import com.android.billingclient.api.ProductDetails
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.R
import com.solravan.ai.Tracker
import com.solravan.ai.databinding.DialogPurchaseRetainBinding
import com.solravan.ai.feature.billing.BillingModel
import com.solravan.ai.feature.billing.PurchaseItem

class PurchaseRetainDialog(
    val mConetxt: Context,
    val mSubscriptionOfferDetails: ProductDetails.SubscriptionOfferDetails?,
    val tryForFreeBlock: () -> Unit,
    val maybeLaterBlock: () -> Unit,
    val getLogType: () -> String
) : BaseBottomSheetDialog<DialogPurchaseRetainBinding>(
    mConetxt,
    themeResId = R.style.TranslateDialogStyle
) {
    override fun initViews() {
        Tracker.track("Register_Subscribe_takeback") {
            it.putString("Situation", getLogType())
        }
        // If the offer has no free phase, the description keeps its layout text. Otherwise it
        // shows the number getFreeNumDay derives from the free phase's billing period, followed by
        // the formatted price and the plan label. The price is empty if none is found.
        val freeDetail = BillingModel.getFreeOfferDetail(mSubscriptionOfferDetails)
        freeDetail?.run {
            val formattedPrice = PurchaseItem.getFormattedPrice(
                mSubscriptionOfferDetails
            ) ?: ""
            binding.subscribeDes.text = mConetxt.resources.getString(
                R.string.v_515_13,
                PurchaseItem.getFreeNumDay(freeDetail.billingPeriod).toString(),
                "$formattedPrice ${
                    PurchaseItem.getPlanIdString(
                        mContext,
                        mSubscriptionOfferDetails
                    )
                }"
            )
        }

        binding.getPremiumAction.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            Tracker.track("Register_Subscribe_takeback_continue") {
                it.putString("Situation", getLogType())
            }
            tryForFreeBlock.invoke()
            dismiss()
        }
        binding.maybeLater.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            dismiss()
            maybeLaterBlock.invoke()
            Tracker.track("Register_Subscribe_takeback_refuse") {
                it.putString("Situation", getLogType())
            }
        }
    }
}
