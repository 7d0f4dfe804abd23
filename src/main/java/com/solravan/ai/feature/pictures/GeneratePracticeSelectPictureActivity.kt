/*
 * Shows a picture that the server picked from its gallery and routes the two chat buttons for it.
 * A VIP user goes straight to checkAiSayCanUse or checkMeTryCanUse. Those methods build a
 * MediaBean from mGetPictureByGalleryRsp and open the matching chat screen. Any other user first
 * gets a status request through mPicturesViewModel, tagged with click type 1 or 2. The picture is
 * already remote, so nothing is uploaded, and uploadPictureSuccess has no body here.
 */
package com.solravan.ai.feature.pictures

import android.os.Bundle
import android.view.View
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.UploadAudioRes
import com.solravan.ai.feature.pictures.manage.selector.bean.MediaBean
import com.solravan.ai.feature.router.Launch
import dagger.hilt.android.AndroidEntryPoint

//生成的练习，选中了图片
@AndroidEntryPoint
class GeneratePracticeSelectPictureActivity : Hilt_GeneratePracticeSelectPictureActivity() {


    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        // The change-picture button is shown on this screen, while the local-photo screen hides
        // it.
        binding.changePicture.visibility = View.VISIBLE
        //展示图片
        mGetPictureByGalleryRsp?.also { pictureByGalleryRsp ->
            setImage(pictureByGalleryRsp)
        }


    }

    override fun onAiSayClick() {
        if (CacheManager.isVip()) {
            checkAiSayCanUse()
        } else {
            // Click type 1 marks the AI-say button and 2 marks me-try, both under the same "Aisay"
            // type string.
            mPicturesViewModel.getPictureChatStatus("Aisay", 1)
        }
    }

    override fun onMeTryClick() {
        if (CacheManager.isVip()) {
            checkMeTryCanUse()
        } else {
            mPicturesViewModel.getPictureChatStatus("Aisay", 2)
        }
    }

    override fun checkAiSayCanUse() {
        // Does nothing while the gallery response is null. A missing width or height becomes 0.
        mGetPictureByGalleryRsp?.also { pictureByGalleryRsp ->
            val mediaBean = MediaBean(
                width = pictureByGalleryRsp.width ?: 0,
                height = pictureByGalleryRsp.height ?: 0,
                remoteMediaPath = pictureByGalleryRsp.url
            )
            // Passes the gallery pgId along, while the local-photo screen passes null because its
            // picture has no gallery entry.
            Launch.skipAiSayPictureChatActivity(this, mediaBean, pictureByGalleryRsp.pgId)
        }
    }

    override fun checkMeTryCanUse() {
        mGetPictureByGalleryRsp?.also { pictureByGalleryRsp ->
            val mediaBean = MediaBean(
                width = pictureByGalleryRsp.width ?: 0,
                height = pictureByGalleryRsp.height ?: 0,
                remoteMediaPath = pictureByGalleryRsp.url
            )
            Launch.skipSelfTryPictureChatActivity(this, mediaBean, pictureByGalleryRsp.pgId)
        }
    }

    override fun uploadPictureSuccess(uploadAudioRes: UploadAudioRes, clickType: Int) {


    }


}
