/*
 * Offers album, camera and cancel choices on the DialogChoosePhotoNewBinding layout. Album and
 * camera run their callbacks before closing the cancelable sheet, and cancel only closes it.
 */
package com.solravan.ai.dialog

import android.content.Context

import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.databinding.DialogChoosePhotoNewBinding

class ChoosePhotoNewDialog(
    mContext: Context,
    val albumClick: () -> Unit,
    val cameraClick: () -> Unit
) : BaseBottomSheetDialog<DialogChoosePhotoNewBinding>(mContext, cancelable = true) {
    override fun initViews() {
        binding.album.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            albumClick.invoke()
            dismiss()
        }
        binding.camera.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            cameraClick.invoke()
            dismiss()
        }
        // Cancel is guarded against fast repeat taps as well, even though it only dismisses.
        binding.cancel.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            dismiss()
        }
    }
}
