/*
 * Shows a non-cancelable time-error notice whose confirm button runs the caller's callback and
 * then dismisses the dialog.
 */
package com.solravan.ai.dialog

import android.content.Context

import com.common.foundation.dialog.AppDialog
import com.solravan.ai.R
import com.solravan.ai.databinding.DialogCheckTimeErrorBinding

class CheckTimeErrorDialog(
    context: Context,
    val block: () -> Unit
) : AppDialog<DialogCheckTimeErrorBinding>(context, cancelable = false, styleId = R.style.App_LoadingDialog) {
    override fun initViews() {
        binding.errorSure.setOnClickListener {
            block.invoke()
            dismiss()
        }
    }
}
