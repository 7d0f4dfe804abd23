/*
 * Runs a legacy android.hardware.Camera preview on a TextureView and saves rotated JPEG snapshots.
 * The surface callbacks record the SurfaceTexture and its size, and the first time the surface
 * becomes available they open the requested camera through ICamera. openCamera sets the
 * orientation, preview and picture sizes and focus mode, resizes the view on the UI thread so it
 * covers the screen, and starts the preview. The rotation chosen there is kept in mSaveRotate, and
 * takePicture rotates the captured bitmap by the same angle. switchCamera closes and reopens the
 * camera on a pool thread, and release or surface destruction closes it.
 */
package com.solravan.ai.feature.camera

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.util.Log
import android.view.Surface
import android.view.TextureView
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.foundation.utils.DisplayUtils
import com.common.foundation.utils.ThreadPoolUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mexico.loan.camera.ICamera
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * cameraOrientation is compared with CAMERA_BACK to pick the first camera, and screenOrientation
 * with SCREEN_PORTRAIT to decide the front-camera margin and rotation adjustments.
 */
class CameraManager(
    private val activity: Activity,
    private val textureView: TextureView,
    private val cameraOrientation: Int,
    private val screenOrientation: Int

) : TextureView.SurfaceTextureListener {

    companion object {
        const val DEBUG = true
        const val TAG = "CameraManager"
        /**
         * These are passed to ICamera.open as requested ids and also compared with the ids it
         * returns, so isFront and switchCamera take the back camera as 0 and the front camera as
         * 1.
         */
        val CAMERA_BACK = 0
        val CAMERA_FRONT = 1

        /**
         * Only SCREEN_PORTRAIT is ever compared here; any other value takes the non-portrait
         * branches.
         */
        val SCREEN_PORTRAIT = 16
        val SCREEN_LANDSCAPE = 17
    }

    /**
     * Holds the size and texture from the latest callback; openCamera refuses to run while either
     * size is 0 or the texture is null.
     */
    private var mWidth = 0
    private var mHeight = 0
    private var mSurface: SurfaceTexture? = null
    /**
     * Stays -1 until a camera opens, and a failed reopen in switchCamera sets it back to -1.
     */
    private var mCameraId = -1
    private var mCamera = ICamera()

    /**
     * Registering in init means the callbacks fire as soon as the view's texture exists, so no
     * separate start call is needed.
     */
    init {
        textureView.surfaceTextureListener = this
    }

    /**
     * Holds the display rotation in degrees from the last successful open, and takePicture reuses
     * it so the saved image matches the preview.
     */
    internal var mSaveRotate = 0

    override fun onSurfaceTextureAvailable(st: SurfaceTexture, width: Int, height: Int) {
        mSurface = st
        mWidth = width
        mHeight = height
        // Any value other than CAMERA_BACK falls back to the front camera.
        val cameraId = if (cameraOrientation == CAMERA_BACK) CAMERA_BACK else CAMERA_FRONT
        mCameraId = openCamera(cameraId, true)
    }

    override fun onSurfaceTextureSizeChanged(st: SurfaceTexture, width: Int, height: Int) {
        mSurface = st
        mWidth = width
        mHeight = height
    }

    override fun onSurfaceTextureUpdated(st: SurfaceTexture) {
        mSurface = st
    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself after the camera is
     * closed.
     */
    override fun onSurfaceTextureDestroyed(st: SurfaceTexture): Boolean {
        mCamera.close()
        return true
    }

    /**
     * Returns the opened id, or -1 after finishing the activity when the surface is not ready or
     * the open fails. It also runs on a pool thread from switchCamera, so all view changes are
     * posted to the UI thread.
     */
    private fun openCamera(targetCameraId: Int, fail: Boolean): Int {
        val surfaceWidth = mWidth
        val surfaceHeight = mHeight
        val surface = mSurface
        if (surfaceWidth == 0 || surfaceHeight == 0 || surface == null) {
            activity.finish()
            return -1
        }
        val screenWidth = DisplayUtils.getRealScreenWidth()
        val screenHeight = DisplayUtils.getRealScreenHeight()
        val cameraId = mCamera.open(targetCameraId)
        if (cameraId == -1) {
            activity.finish()
            return -1
        }
        setCurrentCameraId(cameraId)
        val rotate = getCameraDegrees(activity, cameraId)
        mSaveRotate = rotate
        mCamera.setDisplayOrientation(rotate)
        val params = mCamera.getParameters()
        if (params != null) {
            // The preview size is matched to the full physical screen ratio, not the TextureView
            // size, because the view is later resized to cover the screen.
            val bestSize = mCamera.getNearestRatioSize(params, screenWidth, screenHeight)
            if (bestSize != null) {
                if (DEBUG) {
                    Log.i(
                        TAG, "104 set preview size:"
                                + bestSize.width + "," + bestSize.height
                    )
                }
                params
                    .setPreviewSize(bestSize.width, bestSize.height)
            }

            val bestPictureSize = mCamera.getBestPictureSize(params)
            if (bestPictureSize != null) {
                params
                    .setPictureSize(bestPictureSize.width, bestPictureSize.height)
            }
            if (DEBUG) {
                Log.i(
                    TAG, "set picture size:"
                            + (bestPictureSize?.width ?: 0) + ","
                            + (bestPictureSize?.height ?: 0)
                )
            }
            val modes = params.getSupportedFocusModes()
            if (modes != null && modes.contains("continuous-video")) {
                params.setFocusMode("continuous-video")
            }
            // The parameters are applied once, after all three settings; when getParameters
            // returns null, the whole configuration is skipped.
            mCamera.setParameters(params)
        }
        if (DEBUG) {
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(0, info)
            Log.i(TAG, "default display orientation:" + info.orientation)
        }

        // scale the preview so that it covers the whole screen
        val previewSize = params?.getPreviewSize()
        // Example with a 1080x2340 screen and a 1920x1080 preview: the first fit gives 1080x608,
        // which is too short. The 0.5625 ratio then gives 1080x1920, which is still short of 2340.
        // The last branch scales by 1.21875 to 1316x2340, so the view overflows the screen width.
        if (previewSize != null) {
            val width = previewSize.width
            val height = previewSize.height
            var showWidth: Int
            var showHeight: Int
            var scale = screenWidth * 1.0f / width
            showWidth = screenWidth
            showHeight = (scale * height + 0.5f).toInt()
            if (showHeight < screenHeight) {
                // Takes the short side over the long side, so a preview reported as landscape is
                // treated as portrait; an exact match with the screen ratio uses the screen size
                // directly.
                scale = if (height < width) {
                    height * 1.0f / width
                } else {
                    width * 1.0f / height
                }
                if (scale == screenWidth * 1.0f / screenHeight) {
                    showHeight = screenHeight
                    showWidth = screenWidth
                } else {
                    showWidth = screenWidth
                    showHeight = (showWidth / scale).toInt()
                }
            }
            if (DEBUG) {
                Log.i(TAG, "surface size - width:$surfaceWidth,height:$surfaceHeight")
                Log.i(TAG, "preview size - width:$width,height:$height")
                Log.i(TAG, "screen size - width:$screenWidth,height:$screenHeight")
                Log.i(TAG, "last size - width:$showWidth,height:$showHeight")
            }
            // If both sides overshoot, the view shrinks by the larger of the two ratios; otherwise
            // it grows to close whichever side falls short. Both branches keep the aspect ratio.
            if (showWidth > screenWidth && showHeight > screenHeight) {
                scale = Math.max(screenWidth * 1.0f / showWidth, screenHeight * 1.0f / showHeight)
                showHeight = (showHeight * scale).toInt()
                showWidth = (showWidth * scale).toInt()
            } else if (showWidth < screenWidth) {
                scale = screenWidth * 1.0f / showWidth
                showHeight = (showHeight * scale).toInt()
                showWidth = (showWidth * scale).toInt()
            } else if (showHeight < screenHeight) {
                scale = screenHeight * 1.0f / showHeight
                showHeight = (showHeight * scale).toInt()
                showWidth = (showWidth * scale).toInt()
            }
            // Copied into vals so the posted lambda captures fixed values.
            val showWidth1 = showWidth
            val showHeight1 = showHeight
            activity.runOnUiThread {
                val layoutParams =
                    ConstraintLayout.LayoutParams(showWidth1, showHeight1)
                // Half the width difference, which is negative when the preview is wider than the
                // screen: -118 in the 1316-wide example.
                if (screenOrientation == SCREEN_PORTRAIT && cameraId == CAMERA_FRONT) {
                    layoutParams.leftMargin = (screenWidth - showWidth1) / 2
                } else {
                    layoutParams.rightMargin = (screenWidth - showWidth1) / 2
                }
                // This is zero whenever the preview height equals the screen height, as in the
                // example.
                layoutParams.bottomMargin = screenHeight - showHeight1
                textureView.setLayoutParams(layoutParams)


                // This 180 degree view rotation for the portrait front camera pairs with the extra
                // 180 degrees added in getCameraDegrees under the same condition.
                if (screenOrientation == SCREEN_PORTRAIT) {
                    if (cameraId == CAMERA_FRONT) {
                        textureView.setRotation(180f)
                    } else if (textureView.getRotation() != 0f) {
                        textureView.setRotation(360f)
                    }
                }
            }
        }
        // The preview starts on the calling thread, possibly before the posted layout change has
        // run.
        mCamera.setPreviewTexture(surface)
        mCamera.startPreview()
        return cameraId
    }

    /**
     * Combines the sensor mounting angle with the current display rotation; for front-facing
     * cameras the result is mirrored by subtracting it from 360.
     */
    private fun getCameraDegrees(activity: Activity, cameraId: Int): Int {
        var degrees = 0
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, info)
        when (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            Surface.ROTATION_0 -> degrees = 0
            Surface.ROTATION_90 -> degrees = 90
            Surface.ROTATION_180 -> degrees = 180
            Surface.ROTATION_270 -> degrees = 270
        }
        var rotation: Int
        // Example: a front sensor at 270 with display rotation 0 gives 270, which mirrors to 90;
        // in portrait the extra 180 for the front id makes it 270. A back sensor at 90 with
        // rotation 0 gives 90.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            rotation = (info.orientation + degrees) % 360
            rotation = (360 - rotation) % 360
        } else {
            rotation = (info.orientation - degrees + 360) % 360
        }
        if ((screenOrientation == SCREEN_PORTRAIT) && (cameraId == CAMERA_FRONT)) {
            rotation = (rotation + 180) % 360
        }
        return rotation
    }

    /**
     * On a successful capture, decodes the JPEG, rotates it by mSaveRotate and writes it to dst at
     * quality 100 on the IO dispatcher, then reports the result on the main thread.
     */
    @JvmOverloads
    fun takePicture(dst: File, callback: (success: Boolean, file: File) -> Unit = { _, _ -> }) {
        mCamera.take { success, data ->
            if (success && data != null) {
                GlobalScope.launch(Dispatchers.Main) {
                    val saved = withContext(Dispatchers.IO) {
                        try {
                            dst.createNewFile()
                            val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
                            val matrix = Matrix()
                            matrix.setRotate(mSaveRotate.toFloat())
                            val os = FileOutputStream(dst)
                            // The try block's value is the result of compress, so saved is also
                            // false when encoding fails without throwing.
                            os.use {
                                val newBitmap = Bitmap.createBitmap(
                                    bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                                    matrix, true
                                )
                                newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(
                                Exception(
                                    "takePicture==mSaveRotate" + mSaveRotate + "==size==" + data.size,
                                    e
                                )
                            )
                            false
                        } catch (e: OutOfMemoryError) {
                            e.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(
                                Exception(
                                    "takePicture==mSaveRotate2" + mSaveRotate + "==size==" + data.size,
                                    e
                                )
                            )
                            false
                        }
                    }
                    callback(saved, dst)
                }
            } else {
                // A failed or empty capture reports false at once, without touching dst, on
                // whichever thread ICamera runs the callback.
                callback(false, dst)
            }
        }
    }

    fun autoFocus() {
        mCamera.autoFocus()
    }

    /**
     * The count comes from ICamera and does not depend on which camera is open.
     */
    val numberOfCameras: Int
        get() = ICamera.getNumberOfCameras()

    /**
     * Checks only that the device declares a flash feature, not that the current camera has a
     * flash.
     */
    fun hasFlash(): Boolean {
        val pm: PackageManager = activity.getPackageManager()
        return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }

    /**
     * Synchronized because both openCamera and the switchCamera task write mCameraId from a pool
     * thread.
     */
    @Synchronized
    private fun setCurrentCameraId(id: Int) {
        mCameraId = id
    }


    /**
     * 切换摄像头在非UI线程操作
     */
    @JvmOverloads
    fun switchCamera(callback: (oldcameraId: Int, newcameraId: Int) -> Unit = { _, _ -> }) {
        // The callback is posted to the UI thread with the old id and the id returned by
        // openCamera, which is -1 if the open failed and the activity is finishing.
        ThreadPoolUtil.executor("switchCamera") {
            val cameraId: Int = this@CameraManager.mCameraId
            mCamera.close()
            val newcameraId: Int
            // Any id other than the back camera, including -1, switches to the back camera.
            if (cameraId == CAMERA_BACK) {
                newcameraId = openCamera(CAMERA_FRONT, true)
            } else {
                newcameraId = openCamera(CAMERA_BACK, true)
            }
            setCurrentCameraId(newcameraId)
            activity.runOnUiThread {
                callback(cameraId, newcameraId)
            }
        }
    }

    fun openFlash(): Boolean {
        return mCamera.openFlash()
    }

    /**
     * False while no camera is open, because mCameraId is then -1.
     */
    fun isFront(): Boolean {
        return mCameraId == CAMERA_FRONT
    }

    /**
     * Performs the same close as onSurfaceTextureDestroyed; a camera opens again only through
     * onSurfaceTextureAvailable or switchCamera.
     */
    fun release() {
        mCamera.close()
    }

}
