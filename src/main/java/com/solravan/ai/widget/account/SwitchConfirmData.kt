/*
 * Confirm dialog texts; a titleResId of -1 selects titleStr instead.
 */
package com.solravan.ai.widget.account

import com.solravan.ai.R

data class SwitchConfirmData(
    var titleResId: Int = -1,
    var titleStr: String = "",
    var leftBtnResId: Int = R.string.cancel,
    var rightBtnResId: Int = R.string.confirm
)
