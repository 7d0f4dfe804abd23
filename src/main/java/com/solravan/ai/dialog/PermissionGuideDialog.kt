/*
 * Shows a dialog with caller-supplied styled text and two buttons. Each button dismisses the
 * dialog first and then runs its own callback, so a callback that opens another dialog runs after
 * this one has closed.
 */
package com.solravan.ai.dialog

import android.content.Context
import android.text.Spanned
import com.common.foundation.dialog.AppDialog
import com.solravan.ai.databinding.DialogPermissionGuideLayoutBinding

class PermissionGuideDialog(
    context: Context,
    val content: Spanned,
    val leftListener: () -> Unit = {},
    val rightListener: () -> Unit = {}
) : AppDialog<DialogPermissionGuideLayoutBinding>(context, false) {

    override fun initViews() {
        binding.tvContent.text = content
        binding.btnLeft.setOnClickListener {
            dismiss()
            leftListener()
        }
        binding.btnRight.setOnClickListener {
            dismiss()
            rightListener()
        }
    }
}
