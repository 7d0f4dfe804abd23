/*
 * Bottom sheet offering two actions, vocabulary and speaking, each running its caller-supplied
 * callback and then dismissing. setUiDes fills in the title and both items' labels and icons.
 */
package com.solravan.ai.dialog

import android.content.Context
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.databinding.DialogPreparationBinding

class PreparationDialog(
    mContext: Context, val vocabularyClick: () -> Unit, val speakClick: () -> Unit
) : BaseBottomSheetDialog<DialogPreparationBinding>(mContext, true, true) {

    override fun initViews() {
        binding.itemVocabulary.setOnClickListener {
            // Quick repeat taps are ignored, so the callback runs once per deliberate tap.
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            vocabularyClick.invoke()
            dismiss()
        }

        binding.itemSpeak.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            speakClick.invoke()
            dismiss()
        }
    }

    /**
     * Lets one dialog class serve different screens. The caller supplies the title plus each
     * item's label and icon resource id, and these are passed unchanged to the item views.
     */
    fun setUiDes(
        title: String,
        vocabularyIcon: Int,
        vocabularyTitle: String,
        speakIcon: Int,
        speakTitle: String
    ) {
        binding.title.text = title
        binding.itemVocabulary.setText(vocabularyTitle)
        binding.itemVocabulary.setIcon(vocabularyIcon)
        binding.itemSpeak.setText(speakTitle)
        binding.itemSpeak.setIcon(speakIcon)
    }
}
