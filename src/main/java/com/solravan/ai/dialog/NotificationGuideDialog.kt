/*
 * Asks the user to go to notification settings. Confirm runs goBlock and then dismisses, while
 * cancel only dismisses.
 */
package com.solravan.ai.dialog

import android.content.Context
import com.common.foundation.dialog.AppDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.R
import com.solravan.ai.databinding.DialogNotificationSettingGuideBinding

class NotificationGuideDialog(context: Context, val goBlock: () -> Unit) :
    AppDialog<DialogNotificationSettingGuideBinding>(
        context,
        false,
        false,
        -1
        , R.style.App_LoadingDialog
    ) {
    override fun initViews() {
        binding.confirm.setOnClickListener {
            // Only confirm is guarded against fast double taps, since a repeat would run goBlock
            // twice.
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            goBlock()
            dismiss()
        }

        binding.cancel.setOnClickListener {
            dismiss()
        }
    }

}
