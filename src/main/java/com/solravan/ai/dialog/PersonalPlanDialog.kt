/*
 * Shows a bottom sheet from its layout binding alone; initViews binds no data and sets no
 * listeners.
 */
package com.solravan.ai.dialog

import android.content.Context
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.solravan.ai.databinding.DialogPersonalPlanBinding

class PersonalPlanDialog(mContext: Context) :
    BaseBottomSheetDialog<DialogPersonalPlanBinding>(mContext, true, true) {

    override fun initViews() {
    }
}
