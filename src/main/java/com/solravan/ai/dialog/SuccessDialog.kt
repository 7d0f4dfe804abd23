/*
 * Builds a dialog from the DialogSuccessBinding layout. Both the close image and the ok button
 * only dismiss it; there is no other result or callback.
 */
package com.solravan.ai.dialog

import android.content.Context
import com.common.foundation.dialog.AppDialog
import com.solravan.ai.R
import com.solravan.ai.databinding.DialogSuccessBinding

class SuccessDialog(mContext: Context) : AppDialog<DialogSuccessBinding>(mContext, false, styleId = R.style.App_NormalDialog) {

    override fun initViews() {
        binding.closeImg.setOnClickListener {
            dismiss()
        }

        binding.ok.setOnClickListener {
            dismiss()
        }

    }

}
