/*
 * Bottom sheet with two options, each drawn over a rounded gradient background and each running
 * its own callback before the sheet closes. Both gradients use the same stop positions and differ
 * only in their first three colors.
 */
package com.solravan.ai.dialog

import android.content.Context

import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.solravan.ai.R
import com.solravan.ai.databinding.DialogSwitchLessonBinding
import com.solravan.ai.widget.BgDrawable

class SwitchLessonDialog(
    val tContext: Context,
    val libraryBlock: () -> Unit,
    val randomBlock: () -> Unit
) : BaseBottomSheetDialog<DialogSwitchLessonBinding>(
    tContext,
    cancelable = true,
    themeResId = R.style.TranslateDialogStyle
) {


    override fun initViews() {
        // The 16dp corner radius is converted to pixels, so the rounding scales with screen
        // density.
        val radius = tContext.dip2px(16f)


        // colorArr and colorPosArr each hold five entries, paired by index, with positions rising
        // from 0 to 1. Keep the two arrays the same length when editing either one.
        binding.libraryBgView.background = BgDrawable(
            radius.toFloat(),
            colorArr = intArrayOf(
                0xB3EFF5FF.toInt(),
                0xB3EFF5FF.toInt(),
                0xB3F7F8FF.toInt(),
                0xFFFFFFFF.toInt(),
                0xFFFFFFFF.toInt()
            ),
            colorPosArr = floatArrayOf(0f, 0.096f, 0.249f, 0.404f, 1f),
            -1f, -1f, 1f, -1f
        )

        binding.randomBgView.background = BgDrawable(
            radius.toFloat(),
            colorArr = intArrayOf(
                0xB3F3F4FF.toInt(),
                0xB3F3F4FF.toInt(),
                0xB3F7F8FF.toInt(),
                0xFFFFFFFF.toInt(),
                0xFFFFFFFF.toInt()
            ),
            colorPosArr = floatArrayOf(0f, 0.096f, 0.249f, 0.404f, 1f),
            -1f, -1f, 1f, -1f
        )

        // Taps that come too soon are ignored; otherwise the caller's block runs before the sheet
        // dismisses.
        binding.libraryCl.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {

                return@setOnClickListener
            }
            libraryBlock()
            dismiss()
        }

        binding.randomCl.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {

                return@setOnClickListener
            }
            randomBlock()
            dismiss()
        }
    }
}
