/*
 * Shows a bottom sheet shown when free credits run out. It logs a display event and closes from
 * its close icon. A debounced tap on the action logs a click, opens PremiumPurchaseActivity tagged
 * "GetPhotoPremiumDialog", and dismisses the sheet.
 */
package com.solravan.ai.feature.billing

import android.content.Context
import android.util.Log
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.Tracker
import com.solravan.ai.databinding.DialogGetPhotoPremiumBinding

class GetPhotoPremiumDialog(context: Context) : BaseBottomSheetDialog<DialogGetPhotoPremiumBinding>(context, false, false) {

    override fun initViews() {
        Log.d("GetPremiumDialog", "initViews: $window")
        // These event names are the same ones GetPremiumDialog logs.
        Tracker.track("FreeCreditUsedupPopupDisplay")
        binding.closeImg.setOnClickListener {
            dismiss()
        }

        binding.getPremiumAction.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            Tracker.track("FreeCreditUsedupPopupClick")
            PremiumPurchaseActivity.start(context, "GetPhotoPremiumDialog")
            dismiss()
        }
    }
}
