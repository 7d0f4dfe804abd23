/*
 * Bottom sheet offering two choices; tapping either background view runs its callback and then
 * closes the sheet, with rapid repeat taps ignored.
 */
package com.solravan.ai.dialog

import android.content.Context

import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.databinding.DialogSpeakFreeBinding

class SpeakFreeDialog(
    context: Context,
    val friendClick: () -> Unit,
    val tutorClick: () -> Unit,
) : BaseBottomSheetDialog<DialogSpeakFreeBinding>(
    context,
    cancelable = true
) {
    override fun initViews() {
        binding.friendBgView.setOnClickListener {
            // A tap that comes too soon after the previous one is dropped, so the callback cannot
            // fire twice for one choice.
            if (FastDoubleClickUtils.isFastDoubleClick()){

                return@setOnClickListener
            }
            friendClick()
            dismiss()
        }

        binding.tutorBgView.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()){

                return@setOnClickListener
            }
            tutorClick()
            dismiss()
        }

    }

}
