package com.mexico.loan.camera

import android.graphics.SurfaceTexture
import android.hardware.Camera
import kotlin.math.abs

/**
 * Thin wrapper around one android.hardware.Camera: opens and closes it, picks preview and picture
 * sizes, previews on a texture, takes a JPEG and toggles the torch. Every call on a closed camera
 * does nothing (or returns null/false).
 */
@Suppress("DEPRECATION")
class ICamera {

    private var camera: Camera? = null
    private var flashOn = false

    /** Opens [cameraId] (closing any open camera); returns the id, or -1 when it can't be opened. */
    fun open(cameraId: Int): Int {
        close()
        return try {
            camera = Camera.open(cameraId)
            flashOn = false
            cameraId
        } catch (e: RuntimeException) {
            e.printStackTrace()
            -1
        }
    }

    fun close() {
        camera?.let {
            it.stopPreview()
            it.release()
        }
        camera = null
    }

    fun setDisplayOrientation(degrees: Int) {
        camera?.setDisplayOrientation(degrees)
    }

    fun getParameters(): Camera.Parameters? = camera?.parameters

    fun setParameters(params: Camera.Parameters) {
        camera?.parameters = params
    }

    /**
     * The preview size whose aspect ratio is nearest to width:height (compared long side over short
     * side); among equal ratios the larger one.
     */
    fun getNearestRatioSize(params: Camera.Parameters, width: Int, height: Int): Camera.Size? {
        val target = maxOf(width, height).toFloat() / maxOf(1, minOf(width, height))
        return params.supportedPreviewSizes?.minWithOrNull(
            compareBy<Camera.Size> { abs(maxOf(it.width, it.height).toFloat() / maxOf(1, minOf(it.width, it.height)) - target) }
                .thenByDescending { it.width * it.height }
        )
    }

    /** The largest supported picture size. */
    fun getBestPictureSize(params: Camera.Parameters): Camera.Size? =
        params.supportedPictureSizes?.maxByOrNull { it.width * it.height }

    fun setPreviewTexture(surface: SurfaceTexture) {
        camera?.setPreviewTexture(surface)
    }

    fun startPreview() {
        camera?.startPreview()
    }

    /** Takes a JPEG; [callback] gets false and null when no camera is open. */
    fun take(callback: (success: Boolean, data: ByteArray?) -> Unit) {
        val c = camera
        if (c == null) {
            callback(false, null)
            return
        }
        c.takePicture(null, null) { data, cam ->
            callback(data != null, data)
            cam?.startPreview()
        }
    }

    fun autoFocus() {
        camera?.autoFocus(null)
    }

    /** Toggles the torch; returns whether it is on now (false without a camera or flash). */
    fun openFlash(): Boolean {
        val c = camera ?: return false
        val params = c.parameters
        val modes = params.supportedFlashModes ?: return false
        val next = if (flashOn) Camera.Parameters.FLASH_MODE_OFF else Camera.Parameters.FLASH_MODE_TORCH
        if (!modes.contains(next)) return false
        params.flashMode = next
        c.parameters = params
        flashOn = !flashOn
        return flashOn
    }

    companion object {
        @JvmStatic
        fun getNumberOfCameras(): Int = Camera.getNumberOfCameras()
    }
}
