/*
 * Shows a bottom sheet that can be swiped closed; initViews sets nothing, so all content comes
 * from the bound layout.
 */
package com.solravan.ai.dialog

import android.content.Context
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.solravan.ai.databinding.DialogReviewExplanationBinding

class ReviewExplanationDialog(context: Context) :
    BaseBottomSheetDialog<DialogReviewExplanationBinding>(context, slideToClose = true) {
    override fun initViews() {

    }
}
