/*
 * A bottom sheet that offers either a trial or an upgrade, depending on how many free uses remain.
 * When number is above zero, the button shows the try text and runs tryBlock, and the hint under
 * it shows the count with the digits colored. At zero or below, the hint is hidden and the button
 * runs upgradeBlock. Each path dismisses the sheet after its block runs.
 */
package com.solravan.ai.feature.chat.dialog

import android.content.Context
import android.text.Spanned
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.view.isVisible
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.R
import com.solravan.ai.databinding.DialogLimitNumBinding

class LimitNumDialog(
    context: Context,
    val number: Int = 0,
    val tryBlock:()->Unit,
    val upgradeBlock:()->Unit,
) : BaseBottomSheetDialog<DialogLimitNumBinding>(mContext = context) {
    override fun initViews() {
        updateUi()
        binding.actionTv.setOnClickListener {
            // A tap that isFastDoubleClick reports as a rapid repeat returns here, so neither
            // block runs for it.
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            if (number > 0){
                tryBlock.invoke()
                dismiss()
            }else{
                upgradeBlock.invoke()
                dismiss()
            }
        }
    }


    fun updateUi() {
        if (number>0){
            binding.actionTv.text = context.resources.getString(R.string.try_it_now)

            //高亮显示剩余次数
            val text= context.resources.getString(R.string.free_times_left, number.toString())
            val tipStr = SpannableString(text)
            var numStr="$number"
            // This finds the first occurrence of the digits in the formatted text. For example,
            // number 12 found at index 9 gives end 11, so the span colors indices 9 and 10. If the
            // digits are absent, num is -1 and no color is applied.
            var num= tipStr.indexOf(numStr)

            var end= num+numStr.length
            if (num>-1&&end<=tipStr.length){
                tipStr.setSpan(
                    ForegroundColorSpan(context.resources.getColor(R.color._04d187)), num,
                    end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.bottomDes.text = tipStr
            binding.bottomDes.isVisible = true
        }else{
            binding.actionTv.text = context.resources.getString(R.string.upgrade_premium_des)
            binding.bottomDes.isVisible = false
        }
    }
}
