/*
 * Shows a dialog with an icon resource and a message, then dismisses itself after a fixed delay
 * posted on MainHandler.
 */
package com.solravan.ai.dialog

import android.content.Context
import android.view.WindowManager
import com.common.foundation.dialog.AppDialog
import com.common.foundation.utils.MainHandler
import com.solravan.ai.R
import com.solravan.ai.databinding.DialogResultBinding

class ResultDialog(
    context: Context,
    val resultIc: Int,
    val resultDes: String,
    ) : AppDialog<DialogResultBinding>(context, false, true, -2, R.style.App_Dialog) {

    override fun initViews() {
        val attributes = window?.attributes?.apply {
            // The dim amount is zero but FLAG_DIM_BEHIND stays set, so the window is flagged for
            // dimming while the background looks undimmed.
            dimAmount = 0f
            flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        }
        window?.attributes = attributes

        binding.resultIc.setImageResource(resultIc)
        binding.resultDes.text = resultDes
        // The 3000 ms delay starts when initViews runs, not when the user first sees the content.
        MainHandler.postDelay({
            dismiss()
        }, 3000)
    }
}
