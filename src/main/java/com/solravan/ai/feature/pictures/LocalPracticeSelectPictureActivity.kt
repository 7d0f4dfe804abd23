/*
 * Shows a photo the user picked on the device and uploads it before any chat can start. The first
 * click on either button uploads the local path with click type 1 or 2. uploadPictureSuccess then
 * stores the result and either opens the chat (VIP) or requests the status with that click type.
 * Later clicks skip the upload because mUploadAudioRes is already set. The chat screens get the
 * uploaded fileUrl and a null pgId.
 */
package com.solravan.ai.feature.pictures

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.common.foundation.utils.expand.dip2px
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.UploadAudioRes
import com.solravan.ai.feature.pictures.manage.selector.bean.MediaBean
import com.solravan.ai.feature.router.Launch
import dagger.hilt.android.AndroidEntryPoint

//本地练习，选中了图片
@AndroidEntryPoint
class LocalPracticeSelectPictureActivity : Hilt_LocalPracticeSelectPictureActivity() {


    /**
     * Null until the first successful upload. Once set, it stops the click handlers from uploading
     * again.
     */
    private var mUploadAudioRes: UploadAudioRes? = null
    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        binding.changePicture.visibility = View.GONE
        //展示图片
        mLocalMediaBean?.also { localMediaBean ->
            updateImgSize(
                localMediaBean.width,
                localMediaBean.height
            )
            binding.img.scaleType = ImageView.ScaleType.FIT_XY
            // A 12dp corner radius converted to pixels for RoundedCorners.
            val rx =
                dip2px(binding.img.context, 12f)
            // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped
            // bitmap.
            Glide.with(binding.img)
                .load(localMediaBean.path)
                .transform(CenterCrop(), RoundedCorners(rx))
                .into(binding.img)
        }


    }

    override fun onAiSayClick() {
        if (mUploadAudioRes != null) {
            // After an upload, VIP and non-VIP users alike go through the status request on this
            // path.
            mPicturesViewModel.getPictureChatStatus("Aisay", 1)
        } else {
            // Nothing happens when the picked media or its path is null.
            mLocalMediaBean?.path?.apply {
                mSwitchRoleViewModel.uploadFile(this, 1, true)
            }
        }

    }


    override fun onMeTryClick() {
        if (mUploadAudioRes != null) {
            mPicturesViewModel.getPictureChatStatus("Aisay", 2)
        } else {
            mLocalMediaBean?.path?.apply {
                mSwitchRoleViewModel.uploadFile(this, 2, true)
            }
        }

    }




    override fun uploadPictureSuccess(uploadAudioRes: UploadAudioRes, clickType: Int) {
        // Stored before branching, because checkAiSayCanUse and checkMeTryCanUse read it.
        mUploadAudioRes = uploadAudioRes

        if (CacheManager.isVip()) {
            // For a VIP user, a click type other than 1 or 2 does nothing.
            when (clickType) {
                1 -> checkAiSayCanUse()
                2 -> checkMeTryCanUse()
            }
        } else {
            mPicturesViewModel.getPictureChatStatus("Aisay", clickType)
        }



    }

    override fun checkAiSayCanUse() {
        mUploadAudioRes?.also {
            // A missing width or height from the upload response becomes 0.
            val mediaBean = MediaBean(
                width = it.width ?: 0,
                height = it.height ?: 0,
                remoteMediaPath = it.fileUrl
            )

            Launch.skipAiSayPictureChatActivity(this, mediaBean, null)
        }

    }

    override fun checkMeTryCanUse() {
        mUploadAudioRes?.also {
            val mediaBean = MediaBean(
                width = it.width ?: 0,
                height = it.height ?: 0,
                remoteMediaPath = it.fileUrl
            )
            Launch.skipSelfTryPictureChatActivity(this, mediaBean, null)
        }
    }


}
