/*
 * Runs a custom camera screen that hands the caller one MediaBean, either from a new capture or
 * from the gallery, under TAKE_PHOTO_FILE_PATH. onStart checks camera permission each time the
 * screen starts, switching between the capture layout and the access-denied layout. It creates the
 * CameraManager once permission is granted. A capture is saved to a new image file and opened in
 * PictureEditorDialog, and the editor's result ends the activity; a gallery pick goes through
 * PictureSelectorDialog instead. The preview TextureView is hidden while either dialog is open and
 * shown again on dismiss, and onDestroy releases the camera.
 */
package com.solravan.ai.feature.camera

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.common.foundation.permission.PermissionManager
import com.common.foundation.permission.jumpToAppSettingPage
import com.common.foundation.ui.BaseActivity
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.UriUtils
import com.common.foundation.utils.createImageFile
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.databinding.ActivityTakePhotoBinding
import com.solravan.ai.feature.pictures.manage.editor.dialog.PictureEditorCallback
import com.solravan.ai.feature.pictures.manage.editor.dialog.PictureEditorDialog
import com.solravan.ai.feature.pictures.manage.selector.bean.MediaBean
import com.solravan.ai.feature.pictures.manage.selector.dialog.PictureSelectorCallback
import com.solravan.ai.feature.pictures.manage.selector.dialog.PictureSelectorDialog

class TakePhotoActivity : BaseActivity<ActivityTakePhotoBinding>() {

    // 自定义相机管理类
    private var cameraManager: CameraManager? = null

    companion object{
        const val TAKE_PHOTO_FILE_PATH = "take_photo_file_path"
        const val TAKE_PHOTO_REQUEST_CODE = 10010
        /**
         * Passed to setResult as the result code, so the caller tells a capture (10011) from a
         * gallery pick (10012) by this value rather than by RESULT_OK.
         */
        const val TAKE_PHOTO_REQUEST_CODE_CAMER = 10011
        const val TAKE_PHOTO_REQUEST_CODE_GRALLERY = 10012

        const val TAG = "TakePhotoAy"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.takePhoto.setOnClickListener {
            // Without this check a quick second tap would call takePicture again on the same
            // camera.
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // 创建相机保存照片文件
            val imageFile = this.createImageFile()
            // If no file can be created the tap does nothing and the user sees no error.
            if (imageFile != null) {
                // The callback's imageFile hides the outer one. Only the success case is handled,
                // so a failed capture leaves the preview as it was.
                cameraManager?.takePicture(imageFile) { isSuccess, imageFile ->
                    if (isSuccess) {
                        val dialog = PictureEditorDialog.newInstance()
                            .setBitmapPathOrUri(imageFile.absolutePath, null)
                            .setPictureEditorCallback(object :
                                PictureEditorCallback {
                                override fun onFinish(mediaBean: MediaBean) {
                                    val intent = Intent()
                                    intent.putExtra(TAKE_PHOTO_FILE_PATH, mediaBean)
                                    // The caller gets the edited MediaBean from the editor, not
                                    // the raw captured file.
                                    setResult(TAKE_PHOTO_REQUEST_CODE_CAMER, intent)
                                    finish()
                                }
                            })
                        dialog.setCustomDismissListener {
                            binding.textureView.visibility = View.VISIBLE
                        }
                        dialog.show(this.supportFragmentManager)
                        // Hidden after the dialog is shown; the dismiss listener above makes the
                        // preview visible again.
                        binding.textureView.visibility = View.GONE
                    }

                }
            }
        }

        binding.icFlash.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // The icon's selected state follows openFlash's result, and falls back to false when
            // no camera exists yet.
            binding.icFlash.isSelected = cameraManager?.openFlash() ?: false // 打开闪光灯
        }

        binding.icClose.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            finish()
        }

        binding.icGrallery.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // On denial the user is sent to the app settings page instead of the selector.
            PermissionManager.getInstance().checkGralleryPermiss(this) {
                if (it) {
                    val dialog = PictureSelectorDialog.newInstance()
                        .setPictureSelectorCallback(
                            object : PictureSelectorCallback {
                                override fun onSelectedData(data: MediaBean) {
                                    val intent = Intent()
                                    // When the picked item has only a uri, its path is resolved
                                    // from that uri. If resolution throws, the uri is reported to
                                    // Crashlytics and the bean is still returned with its path
                                    // unchanged.
                                    if (data.path.isNullOrEmpty()) {
                                        try {
                                            data.path = UriUtils.getPathFromUri(this@TakePhotoActivity, data.uri)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            FirebaseCrashlytics.getInstance()
                                                .recordException(Exception("getPathFromUri error==${data.uri}"))
                                        }
                                        intent.putExtra(TAKE_PHOTO_FILE_PATH, data)
                                    }else{
                                        intent.putExtra(TAKE_PHOTO_FILE_PATH, data)
                                    }
                                    setResult(TAKE_PHOTO_REQUEST_CODE_GRALLERY, intent)
                                    finish()
                                }
                            }
                        )
                    dialog.setCustomDismissListener {
                        binding.textureView.visibility = View.VISIBLE
                    }
                    dialog.show(supportFragmentManager)
                } else {
                    this@TakePhotoActivity.jumpToAppSettingPage()
                }
            }
            // This runs right after the permission request whatever its outcome. On denial the
            // preview stays hidden until the next onStart.
            binding.textureView.visibility = View.GONE
        }

        binding.icSwitchCamera.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // The switch result is ignored; the callback body is empty.
            cameraManager?.switchCamera { _, _ ->
            }
        }

        binding.accessDeniedClose.setOnClickListener { this@TakePhotoActivity.finish() }
        binding.accessDeniedSettings.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            this@TakePhotoActivity.jumpToAppSettingPage()
        }
    }

    override fun onStart() {
        super.onStart()
        // Checked on every onStart, so coming back from the settings page updates the layout.
        PermissionManager.getInstance().checkCameraPermiss(this){
            if (it){
                binding.accessDeniedCl.visibility = View.GONE
                binding.takePhotoCl.visibility = View.VISIBLE
                // Prevents a second CameraManager on the same TextureView when the activity
                // restarts.
                if (cameraManager == null){
                    startCamera()
                }
                binding.textureView.visibility = View.VISIBLE
            }else{
                binding.accessDeniedCl.visibility = View.VISIBLE
                binding.takePhotoCl.visibility = View.GONE
                binding.textureView.visibility = View.GONE
            }
        }
    }

    // 启动相机
    private fun startCamera() {
        //正后摄像头+竖屏
        cameraManager = CameraManager(
            this,
            binding.textureView,
            CameraManager.CAMERA_BACK,
            CameraManager.SCREEN_PORTRAIT
        )
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
    }

    override fun onDestroy() {
        if (cameraManager != null) {
            // Called before super.onDestroy so the camera is freed while the activity still
            // exists.
            cameraManager!!.release()
        }
        super.onDestroy()
    }
}
