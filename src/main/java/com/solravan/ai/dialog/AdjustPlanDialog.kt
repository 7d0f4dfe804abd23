/*
 * Shows a bottom sheet with plan-adjustment options. The learning and interests rows each run
 * their caller-supplied callback and then close the sheet. Tapping the space above the content
 * closes it without running any callback.
 */
package com.solravan.ai.dialog

import android.content.Context

import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.databinding.DialogAdjustPlanBinding

class AdjustPlanDialog(
    context: Context,
    val smartAdviser: Boolean? = null,
    val adjustLeanBlock: () -> Unit,
    val adjusInterestsBlock: () -> Unit,
    val adjusCourseDiffBlock: () -> Unit,
    val smartAdviserBlock: (Boolean) -> Unit
) : BaseBottomSheetDialog<DialogAdjustPlanBinding>(context) {

    private var isUserSwitch = false

    override fun initViews() {
        binding.topSpace.setOnClickListener {
            dismiss()
        }
        binding.adjusLearnView.setOnClickListener {
            // A tap that FastDoubleClickUtils.isFastDoubleClick() flags returns early, so neither
            // the callback nor dismiss() runs for it.
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            adjustLeanBlock.invoke()
            dismiss()
        }
        binding.adjusInterestsView.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener

            adjusInterestsBlock.invoke()
            dismiss()
        }

        setSwitchListener()
    }

    private fun setSwitchListener() {

    }

    fun updateSmartAdviserSwitch(smartAdviser: Boolean? = null) {
    }
}
