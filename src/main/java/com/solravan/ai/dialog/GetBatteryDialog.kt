/*
 * Shows a battery reward amount and a subtitle. The close icon and the claim button both only
 * dismiss the dialog and report nothing back.
 */
package com.solravan.ai.dialog

import android.content.Context
import com.common.foundation.dialog.AppDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.databinding.DialogGetBatteryBinding

class GetBatteryDialog(context: Context,  val plusNum:Int, val subTitle:String) : AppDialog<DialogGetBatteryBinding>(context, false){
    override fun initViews() {
        // A plusNum of 5 is shown as "+5".
        binding.plusNum.text = "+${plusNum}"
        binding.subDes.text = subTitle
        binding.closeImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            dismiss()
        }

        binding.claimIt.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            dismiss()
        }
    }
}
