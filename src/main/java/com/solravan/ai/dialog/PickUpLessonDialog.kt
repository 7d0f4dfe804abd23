/*
 * Bottom sheet offering two choices, start over or continue, each forwarding to its own
 * caller-supplied block and then dismissing.
 */
package com.solravan.ai.dialog

import android.content.Context
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.databinding.DialogPickUpLessonLeftBinding

class PickUpLessonDialog(
    mContext: Context,
    val startOverBlock: () -> Unit,
    val continueBlock: () -> Unit
) : BaseBottomSheetDialog<DialogPickUpLessonLeftBinding>(mContext, true, true) {
    override fun initViews() {
        binding.startOver.setOnClickListener {
            // Taps that come too soon after the previous one are dropped, so a block cannot fire
            // twice before the dismiss takes effect.
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            startOverBlock.invoke()
            dismiss()
        }
        binding.actionContinue.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            continueBlock.invoke()
            dismiss()
        }
    }
}
