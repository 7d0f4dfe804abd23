/*
 * Shows an explore scene in a bottom sheet, with its native title, icon, description and a fixed
 * background image. When the user starts practice, the scene is handed to startPracticeClick.
 */
package com.solravan.ai.dialog

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.solravan.ai.R
import com.solravan.ai.databinding.DialogExploreDetailBinding
import com.solravan.ai.feature.home.Explore

class ExploreDetailDialog(
    mContext: Context,
    val detail: Explore,
    val startPracticeClick:(Explore)->Unit
) :
    BaseBottomSheetDialog<DialogExploreDetailBinding>(mContext, true, true) {

    override fun initViews() {
        binding.titleTv.text = detail.nativeTitle
        // Center crop runs before corner rounding, so the 20dp radius applies to the cropped
        // frame; dip2px converts the radius to pixels for this screen.
        Glide.with(binding.img).load(detail.icon)
            .transform(CenterCrop(), RoundedCorners(mContext.dip2px(20f)))
            .into(binding.img)
        Glide.with(binding.bgImg).load(R.drawable.bg_explore_detail)
            .transform(CenterCrop(), RoundedCorners(mContext.dip2px(36f)))
            .into(binding.bgImg)

        binding.desTv.text = detail.sceneDesc

        binding.startPractice.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            // The callback gets the same Explore that was passed in, and it runs before the sheet
            // is dismissed.
            startPracticeClick(detail)
            dismiss()
        }
    }

}
