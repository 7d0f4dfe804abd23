/*
 * Entry screen that offers two ways into picture practice. Send-pictures opens the photo screen
 * for a result, and a MediaBean coming back opens the local-practice screen. Generate-pictures
 * asks mPicturesViewModel for a gallery picture. observerData collects the pictureByGallery flow
 * and opens the generated-practice screen on an OK result. initViews starts that collection after
 * wiring the buttons.
 */
package com.solravan.ai.feature.pictures

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.ResultType
import com.solravan.ai.Tracker
import com.solravan.ai.databinding.ActivityPracticePictureBinding
import com.solravan.ai.feature.camera.TakePhotoActivity
import com.solravan.ai.feature.pictures.manage.selector.bean.MediaBean
import com.solravan.ai.feature.router.Launch
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PracticePictureActivity :
    Hilt_PracticePictureActivity<ActivityPracticePictureBinding>() {


    private val mPicturesViewModel by viewModels2<PicturesViewModel>()

    companion object {
        const val TAG = "PracticePictureAc"
    }

    override fun getViewModels(): ArrayList<BaseViewModel> {

        return arrayListOf(mPicturesViewModel)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.sendPictures.setOnClickListener {
            // Ignores rapid repeat taps so the photo screen is not opened twice.
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            Tracker.track("PictureDiscription-SendPic")
            Launch.skipTakePhotoActivity(
                this,
                TakePhotoActivity.TAKE_PHOTO_REQUEST_CODE

            )
        }
        binding.generatePictures.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            Tracker.track("PictureDiscription-GeneratePic")
            // The result arrives through the pictureByGallery flow collected in observerData, not
            // as a return value.
            mPicturesViewModel.getPictureByGallery()

        }
        observerData()

    }

    private fun observerData() {
        // lifecycleScope cancels this collection when the activity is destroyed.
        lifecycleScope.launch {
            mPicturesViewModel.pictureByGallery.collect { result ->
                run {
                    // Non-OK results and OK results with a null payload are ignored here.
                    if (result.type == ResultType.OK) {
                        result.t?.also {
                            Launch.skipGeneratePracticeSelectPictureActivity(
                                this@PracticePictureActivity,
                                it
                            )
                        }

                    }

                }
            }

        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Checks resultCode, not requestCode, against the camera and gallery codes. Any other
        // result code, such as a cancel, is ignored.
        if (resultCode == TakePhotoActivity.TAKE_PHOTO_REQUEST_CODE_CAMER || resultCode == TakePhotoActivity.TAKE_PHOTO_REQUEST_CODE_GRALLERY) {
            val selectMedia =
                data?.getParcelableExtra<MediaBean>(TakePhotoActivity.TAKE_PHOTO_FILE_PATH)
            selectMedia?.let {
                Launch.skipLocalPracticeSelectPictureActivity(this, it)
            }

        }

    }


}
