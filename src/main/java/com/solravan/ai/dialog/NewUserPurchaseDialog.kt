/*
 * Shows a non-cancelable bottom sheet whose only exit is its open button. Showing it logs an
 * impression event. The tap logs a click event, opens the new-user purchase screen tagged
 * "new_user_dialog", posts a JoinLeagueGuideEvent and dismisses the sheet.
 */
package com.solravan.ai.dialog

import android.content.Context
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.Tracker
import com.solravan.ai.data.livedata.JoinLeagueGuideEvent
import com.solravan.ai.databinding.DialogNewUserPurchaseBinding
import com.solravan.ai.feature.router.Launch

class NewUserPurchaseDialog(mContext: Context) :
    BaseBottomSheetDialog<DialogNewUserPurchaseBinding>(
        mContext,
        cancelable = false
    ) {

    override fun initViews() {
        Tracker.track("Gift_Sub_window")
        binding.actionOpen.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            Tracker.track("Gift_Sub_window_botton")
            Launch.skipNewUserPurchaseActivity(mContext, "new_user_dialog")
            // Posted right after launching the purchase screen, before anything on that screen can
            // happen.
            LiveDataBus.getLiveData(JoinLeagueGuideEvent::class.java)
                .postValue(JoinLeagueGuideEvent())
            dismiss()
        }
    }
}
