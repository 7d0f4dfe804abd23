/*
 * Bottom sheet offering a switch-tutor action and a cancel action; each runs its callback and then
 * dismisses.
 */
package com.solravan.ai.dialog

import android.content.Context
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.databinding.DialogRequireAdvanceTutorBinding

class RequireAdvanceTutorDialog(
    contextT: Context,
    val switchTutorClick: () -> Unit,
    val cancelClick: () -> Unit
) : BaseBottomSheetDialog<DialogRequireAdvanceTutorBinding>(contextT) {
    override fun initViews() {
        binding.switchAdvanceTutorTv.setOnClickListener {
            // Only the switch action filters quick repeat taps; the cancel listener runs its
            // callback on every tap.
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            switchTutorClick.invoke()
            dismiss()
        }
        binding.cancelTv.setOnClickListener {
            cancelClick.invoke()
            dismiss()
        }
    }
}
