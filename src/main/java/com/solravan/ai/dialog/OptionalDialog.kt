/*
 * A generic cancelable bottom sheet with a continue button that runs continueBlock and closes. The
 * title and description show the layout's text unless string resource ids are supplied.
 */
package com.solravan.ai.dialog

import android.content.Context
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.R
import com.solravan.ai.databinding.DialogOptionalBinding

class OptionalDialog(
    mContext: Context,
    val continueBlock: () -> Unit,
    val titleId: Int? = null,
    val desId: Int? = null
) : BaseBottomSheetDialog<DialogOptionalBinding>(
    mContext,
    cancelable = true,
    themeResId = R.style.TranslateDialogStyle
) {

    override fun initViews() {
        binding.actionContinue.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            continueBlock.invoke()
            dismiss()
        }

        // A null id keeps the layout text. A non-null id must name an existing string resource, or
        // getString throws.
        titleId?.let {
            binding.title.setText(mContext.resources.getString(it))
        }
        desId?.let {
            binding.desTv.setText(mContext.resources.getString(it))
        }
    }
}
