/*
 * Bottom sheet with a caller-supplied title and two exits, finishing or quitting now; each button
 * runs its callback and then dismisses.
 */
package com.solravan.ai.dialog

import android.content.Context

import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.databinding.DialogTalkTimeFinishBinding

class TalkTimeFinishDialog(
    mContext: Context,
    val title: String,
    val finishBlock: () -> Unit,
    val quitBlock: () -> Unit,
) : BaseBottomSheetDialog<DialogTalkTimeFinishBinding>(
    mContext,
    cancelable = true
) {
    override fun initViews() {
        // The title text comes from the constructor, not from the layout.
        binding.title.text = title

        binding.finishAction.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            finishBlock()
            dismiss()
        }

        // Uses the same debounce as the finish button; quitBlock runs before dismiss.
        binding.quitNow.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            quitBlock()
            dismiss()
        }
    }
}
