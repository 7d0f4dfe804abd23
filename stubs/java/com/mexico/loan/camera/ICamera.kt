package com.mexico.loan.camera

import android.graphics.SurfaceTexture
import android.hardware.Camera
import kotlin.math.abs

/**
 * Stand-in for another project's camera helper (com.mexico.loan.camera, not published anywhere),
 * written from CameraManager's calls: one android.hardware.Camera at a time, with the preview and
 * picture size choices and the flash switch that CameraManager asks for.
 */
@Suppress("DEPRECATION")
class ICamera {

    private var camera: Camera? = null

    /** Opens the camera with this id; returns the id, or -1 when it cannot be opened. */
    fun open(cameraId: Int): Int {
        close()
        return try {
            camera = Camera.open(cameraId)
            if (camera == null) -1 else cameraId
        } catch (e: RuntimeException) {
            camera = null
            -1
        }
    }

    fun close() {
        camera?.let {
            try {
                it.stopPreview()
            } catch (ignored: RuntimeException) {
            }
            it.release()
        }
        camera = null
    }

    fun setDisplayOrientation(degrees: Int) {
        camera?.setDisplayOrientation(degrees)
    }

    fun getParameters(): Camera.Parameters? = try {
        camera?.parameters
    } catch (e: RuntimeException) {
        null
    }

    fun setParameters(params: Camera.Parameters) {
        try {
            camera?.parameters = params
        } catch (ignored: RuntimeException) {
        }
    }

    /**
     * The preview size whose aspect ratio is nearest to the screen's (the camera's sizes are
     * landscape, so the screen's long side is matched with the width); the larger one on a tie.
     */
    fun getNearestRatioSize(params: Camera.Parameters, screenWidth: Int, screenHeight: Int): Camera.Size? {
        val sizes = params.supportedPreviewSizes ?: return null
        val target = maxOf(screenWidth, screenHeight).toFloat() / maxOf(1, minOf(screenWidth, screenHeight))
        return sizes.minWithOrNull(
            compareBy<Camera.Size> { abs(it.width.toFloat() / maxOf(1, it.height) - target) }
                .thenByDescending { it.width * it.height }
        )
    }

    /** The largest picture size. */
    fun getBestPictureSize(params: Camera.Parameters): Camera.Size? {
        return params.supportedPictureSizes?.maxByOrNull { it.width * it.height }
    }

    fun setPreviewTexture(surface: SurfaceTexture) {
        camera?.setPreviewTexture(surface)
    }

    fun startPreview() {
        camera?.startPreview()
    }

    /** Takes a JPEG picture; the callback gets false and null when there is no camera or it fails. */
    fun take(callback: (success: Boolean, data: ByteArray?) -> Unit) {
        val current = camera
        if (current == null) {
            callback(false, null)
            return
        }
        try {
            current.takePicture(null, null) { data, cam ->
                callback(data != null, data)
                // Taking a picture stops the preview; it is restarted for the next one.
                try {
                    cam.startPreview()
                } catch (ignored: RuntimeException) {
                }
            }
        } catch (e: RuntimeException) {
            callback(false, null)
        }
    }

    fun autoFocus() {
        try {
            camera?.autoFocus(null)
        } catch (ignored: RuntimeException) {
        }
    }

    /**
     * Switches the torch on, or off when it is on; returns whether it is on now (false when the
     * camera has no torch).
     */
    fun openFlash(): Boolean {
        val params = getParameters() ?: return false
        val modes = params.supportedFlashModes ?: return false
        if (!modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) return false
        val on = params.flashMode != Camera.Parameters.FLASH_MODE_TORCH
        params.flashMode = if (on) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
        setParameters(params)
        return on
    }

    companion object {
        @JvmStatic
        fun getNumberOfCameras(): Int = Camera.getNumberOfCameras()
    }
}
