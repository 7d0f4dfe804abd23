/*
 * Confirmation dialog whose action button only dismisses it; cancelable defaults to true and goes
 * to AppDialog with a fixed false third argument.
 */
package com.solravan.ai.feature.about

import android.content.Context

import com.common.foundation.dialog.AppDialog
import com.solravan.ai.databinding.DialogFeedbackSuccBinding

class FeedbackSuccDialog(context: Context, cancelable: Boolean = true) :
    AppDialog<DialogFeedbackSuccBinding>(context, cancelable, false) {
    override fun initViews() {
        binding.action.setOnClickListener {
            dismiss()
        }
    }
}
