/*
 * A two-button confirm dialog whose texts come from a SwitchConfirmData; each button calls its
 * listener method, then dismisses the dialog.
 */
package com.solravan.ai.widget.account

import android.content.Context

import com.common.foundation.dialog.AppDialog
import com.solravan.ai.databinding.DialogSwitchConfirmLayoutBinding

class SwitchConfirmDialog(
    context: Context,
    val listener: SwitchConfirmListener,
    private var confirmData: SwitchConfirmData,
    cancelable: Boolean = true
) : AppDialog<DialogSwitchConfirmLayoutBinding>(context, cancelable) {

    override fun initViews() {
        binding.btnLeft.setText(confirmData.leftBtnResId)
        binding.btnRight.setText(confirmData.rightBtnResId)
        // -1 means there is no resource title, so the plain string is shown; any other value takes
        // precedence over titleStr.
        if(confirmData.titleResId == -1){
            binding.tvTitle.text = confirmData.titleStr
        }else{
            binding.tvTitle.setText(confirmData.titleResId)
        }
        binding.btnLeft.setOnClickListener {
            listener.onClickLeftBtn()
            dismiss()
        }
        binding.btnRight.setOnClickListener {
            listener.onClickRightBtn()
            dismiss()
        }
    }

    /**
     * Also stores the title in confirmData, so the data matches what is shown.
     */
    fun setSwitchConfirmTitle(resTitleId: Int){
        confirmData.titleResId = resTitleId
        binding.tvTitle.setText(resTitleId)
    }

    fun setSwitchConfirmTitle(resTitle: String){
        confirmData.titleStr = resTitle
        binding.tvTitle.text = resTitle
    }
}
