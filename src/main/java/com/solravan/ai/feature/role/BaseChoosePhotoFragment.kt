/*
 * Lets a fragment subclass get a picked or captured photo back as the path of a compressed image
 * file. showChoosePhotoDialog offers gallery or camera. A gallery pick is decoded to a Bitmap,
 * written as a JPEG at quality 80, then compressed again into a second file. The camera writes
 * straight into a file, which is compressed once the result is RESULT_OK. mPhotoPath is shared by
 * both flows: it holds the pending camera file until the result arrives, and then the compressed
 * output path. Each successful flow ends in chooseImageFinished.
 */
package com.solravan.ai.feature.role

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.viewbinding.ViewBinding
import com.common.foundation.permission.PermissionManager
import com.common.foundation.permission.jumpToAppSettingPage
import com.common.foundation.ui.BaseFragment
import com.common.foundation.utils.commonCompressPic
import com.common.foundation.utils.createImageFile
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.dialog.ChoosePhotoDialog
import java.io.File
import java.io.FileOutputStream

abstract class BaseChoosePhotoFragment<VB : ViewBinding> : BaseFragment<VB>() {

    /**
     * Stays null until onCreate runs; while null, openGallery does nothing.
     */
    private var mGallery: ActivityResultLauncher<String>? = null
    private var mCamera: ActivityResultLauncher<Intent>? = null
    private var mPhotoPath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // registerForActivityResult must be called before the fragment is started. That is why
        // both launchers are created here and not when the user picks an option.
        mGallery = registerForActivityResult(ActivityResultContracts.GetContent()) { result ->
            result?.let { uri ->
                activity?.let {
                    try {
                        val bitmap =
                            MediaStore.Images.Media.getBitmap(it.contentResolver, uri)
                        // Cleared so that, if compressPic cannot create its output file, an old
                        // camera path is not used as the output target.
                        mPhotoPath = null
                        compressPic(bitmap)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance()
                            .recordException(java.lang.Exception("choose mGallery error==", e))
                    }
                }
            }
        }
        mCamera = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), mActivityResultCameraCallback
        )
    }

    private val mActivityResultCallback = object : ActivityResultCallback<Uri?> {
        override fun onActivityResult(result: Uri?) {
        }
    }

    private val mActivityResultCameraCallback = object : ActivityResultCallback<ActivityResult?> {
        override fun onActivityResult(result: ActivityResult?) {
            // On RESULT_OK the camera has written to the file at mPhotoPath. That path is taken
            // and the field cleared before compressPic reuses the field for its output.
            if (result?.resultCode == Activity.RESULT_OK) {
                mPhotoPath?.let {
                    mPhotoPath = null
                    compressPic(it)
                }
            }
        }
    }

    /**
     * Needs two fresh image files: the bitmap is written to the first, and commonCompressPic
     * compresses that into the second. chooseImageFinished gets the second path only if both steps
     * report success.
     */
    private fun compressPic(bitmap: Bitmap) {
        activity?.let { context ->
            var success: Boolean
            val file = createImageFile(context)
            val compressFile = createImageFile(context)
            // If this file cannot be created, mPhotoPath stays null (the gallery callback cleared
            // it), so the chain stops without a callback.
            compressFile?.let { mPhotoPath = compressFile.absolutePath }

            file?.let { photoFile ->
                val ostream = FileOutputStream(photoFile)
                success = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, ostream)
                try {
                    ostream.flush()
                    ostream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (success) {
                    mPhotoPath?.let {
                        success = commonCompressPic(photoFile.absolutePath, it)
                        if (success) {
                            chooseImageFinished(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Camera variant: the captured file is compressed into a new image file. If that file cannot
     * be created, mPhotoPath stays null and nothing is reported.
     */
    private fun compressPic(chooseImageUrl: String) {
        activity?.let { context ->
            var success: Boolean
            val compressFile = createImageFile(context)
            compressFile?.let { mPhotoPath = compressFile.absolutePath }

            mPhotoPath?.let {
                success = commonCompressPic(chooseImageUrl, it)
                if (success) {
                    chooseImageFinished(it)
                }
            }
        }
    }

    /**
     * Receives the compressed file's path. The compression runs synchronously inside the result
     * callback, before this call.
     */
    abstract fun chooseImageFinished(imagePath: String)

    // region Choose Picture
    fun showChoosePhotoDialog() {
        activity?.let {
            ChoosePhotoDialog(it, {
                openGallery()
            }, {
                openCarma()
            }).show()
        }
    }

    private fun openGallery() {
        // Accepts any image MIME type. If the user backs out, the callback gets a null Uri and
        // ignores it.
        mGallery?.launch("image/*")
    }

    private fun openCarma() {
        if (mCamera == null) {
            return
        }
        try {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            activity?.let { context ->
                PermissionManager.getInstance().checkCameraPermiss(context) { isAllow ->
                    if (isAllow) {
                        // Ensure that there's a camera activity to handle the intent
                        takePictureIntent.resolveActivity(context.packageManager)
                            ?.also {
                                // Create the File where the photo should go
                                val photoFile: File? = createImageFile(context)
                                // Continue only if the File was successfully created
                                photoFile?.let {
                                    // Stored before launch because the capture result carries no
                                    // image data. The result callback finds the photo through this
                                    // path.
                                    mPhotoPath = photoFile.absolutePath
                                    // The authority must match a FileProvider declared for the
                                    // app, otherwise getUriForFile throws
                                    // IllegalArgumentException.
                                    val photoURI: Uri = FileProvider.getUriForFile(
                                        context,
                                        "com.solravan.ai.language.provider",
                                        photoFile
                                    )
                                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                                    mCamera?.launch(takePictureIntent)
                                }
                            }
                    } else {
                        context.jumpToAppSettingPage()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // endregion

}
