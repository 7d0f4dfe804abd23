/*
 * Shows a bottom sheet with a newly created lesson's title and image, the user's nickname and a
 * like button. A like tap turns on the loading view and passes mData and the current selection to
 * likeBlock. The dialog never changes the like state itself: the caller reports the result through
 * updateFavorite and stopLoading, and can show another lesson with updateData.
 */
package com.solravan.ai.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import com.bumptech.glide.Glide
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.CreateLessonRsp
import com.solravan.ai.databinding.DialogCreateLessonResultBinding

class CreateLessonResultDialog(
    mContext: Context,
    val likeBlock: (CreateLessonRsp,Boolean)->Unit,
    var mData: CreateLessonRsp
) : BaseBottomSheetDialog<DialogCreateLessonResultBinding>(mContext, true,true) {

    override fun initViews() {
        binding.nameTv.text = "@${CacheManager.getNickName()}"

        binding.likeImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            // While the loading view is visible, further like taps are ignored, so only one like
            // request is outstanding until stopLoading hides it.
            if (binding.loadingView.visibility != View.VISIBLE){
                startLoading()
                likeBlock(mData,binding.likeImg.isSelected)
            }
        }

        binding.continueTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            dismiss()
        }
        setInfo()
    }

    fun updateData(data:CreateLessonRsp){
        binding.likeImg.isSelected = false
        mData = data
        setInfo()
    }

    private fun setInfo(){
        binding.lessonTitle.text = mData.title
        Glide.with(binding.lessonTitle).load(mData.icon).into(binding.img)
    }

    fun startLoading(){
        binding.loadingView.visibility = View.VISIBLE
    }
    fun stopLoading(){
        binding.loadingView.visibility = View.GONE
    }

    fun updateFavorite(favorite:Boolean){
        binding.likeImg.isSelected = favorite
        // The tint follows the flag: one color resource when favorite, the other when not.
        binding.likeImg.imageTintList = ColorStateList.valueOf(mContext.resources.getColor(if (favorite) R.color._3478f6 else R.color._05142f))
    }

}
