/*
 * Collects an invitation code and passes it to submitBlock. The submit button is enabled only
 * while the field has text, and submitting leaves the dialog open, so after a submit it closes
 * only through the close icon or the caller.
 */
package com.solravan.ai.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.common.foundation.dialog.AppDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.getContent
import com.solravan.ai.databinding.DialogInvitationCodeBinding

class InvitationCodeDialog(context: Context, val submitBlock: (String) -> Unit) : AppDialog<DialogInvitationCodeBinding>(context, true){

    override fun initViews() {
        // Focus changes on the field are forwarded to the field's own dispatchWindowFocusChanged.
        binding.editCode.setOnFocusChangeListener { v, hasFocus ->
            v.dispatchWindowFocusChanged(hasFocus)
        }
        binding.editCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.submitBt.isEnabled = !s.isNullOrEmpty()
            }

        })
        binding.ivClose.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            dismiss()
        }
        binding.submitBt.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            val code = binding.editCode.getContent()
            // Checked again here because the getContent result, not the raw editable, is what gets
            // submitted.
            if (code.isNotEmpty()){
                submitBlock(code)
            }
        }
    }
}
