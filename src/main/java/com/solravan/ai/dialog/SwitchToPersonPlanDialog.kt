/*
 * Single-action bottom sheet: a rounded gradient background is built when the views are set up,
 * and tapping the action row runs the caller's switch callback and then dismisses.
 */
package com.solravan.ai.dialog

import android.content.Context

import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.solravan.ai.R
import com.solravan.ai.databinding.DialogSwitchPersonPlanBinding
import com.solravan.ai.widget.BgDrawable

class SwitchToPersonPlanDialog(
    val tContext: Context,
    val switchBlock: () -> Unit
) :
    BaseBottomSheetDialog<DialogSwitchPersonPlanBinding>(
        tContext,
        cancelable = true,
        themeResId = R.style.TranslateDialogStyle
    ) {
    override fun initViews() {
        val radius = tContext.dip2px(16f)

        // Uses the same radius and stop positions as SwitchLessonDialog, but every color here
        // starts with an FF alpha instead of B3.
        binding.switchBgView.background = BgDrawable(
            radius.toFloat(),
            colorArr = intArrayOf(
                0xFFEFF5FF.toInt(),
                0xFFEFF5FF.toInt(),
                0xFFF7F8FF.toInt(),
                0xFFFFFFFF.toInt(),
                0xFFFFFFFF.toInt()
            ),
            colorPosArr = floatArrayOf(0f, 0.096f, 0.249f, 0.404f, 1f),
            -1f, -1f, 1f, -1f
        )

        binding.switchCl.setOnClickListener {
            // Quick repeat taps are swallowed, so switchBlock runs once for each accepted tap.
            if (FastDoubleClickUtils.isFastDoubleClick()) {

                return@setOnClickListener
            }
            switchBlock()
            dismiss()
        }
    }
}
