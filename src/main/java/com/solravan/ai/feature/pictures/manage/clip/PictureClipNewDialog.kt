/*
 * Shows a bitmap in a full-screen crop view and, on confirm, writes the cropped region as a JPEG
 * to a new image file, then reports it through the callback. Callers chain newInstance,
 * setBitmapResource and setPictureClipCallback before showing the dialog. The confirm path is
 * guarded by a double-click check and the isSaving flag, and it disables the button while it runs.
 * A failed save re-enables retrying. A successful one dismisses the dialog.
 */
package com.solravan.ai.feature.pictures.manage.clip

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.createImageFile
import com.solravan.ai.databinding.PictureClipNewDialogBinding
import com.solravan.ai.feature.pictures.manage.base.FullDialog
import com.solravan.ai.feature.pictures.manage.selector.bean.MediaBean
import java.io.FileOutputStream

class PictureClipNewDialog : FullDialog() {

    private var _binding: PictureClipNewDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: PictureClipNewDialogBinding get() = _binding!!

    /**
     * Cleared in onDestroyView, so it is not kept past the view's lifetime.
     */
    private var _callback: PictureClipCallback? = null

    /**
     * Must be set through setBitmapResource before the view is created; if it is unset when the
     * view is created (for example after recreation), onViewCreated dismisses the dialog.
     */
    private lateinit var bitmap: Bitmap

    // Guards against saving the crop more than once.
    private var isSaving = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = PictureClipNewDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dim amount of 1 makes the area behind the dialog window fully dark.
        dialog?.window?.setDimAmount(1f)
        if (!::bitmap.isInitialized) {
            dismiss()
            return
        }
        val clip = binding.clip
        clip.setImageBitmap(bitmap)
        binding.cancel.setOnClickListener { dismiss() }
        binding.ivBack.setOnClickListener { dismiss() }
        binding.confirm.setOnClickListener {
            // Rapid repeat taps are dropped before they reach the isSaving check.
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            if (!isSaving) {
                isSaving = true
                val button = binding.confirm
                button.isEnabled = false
                // Clip image.
                val cropBitmap = binding.clip.getCropBitmap(
                    binding.clip.focusWidth,
                    binding.clip.focusHeight,
                    true
                )
                // The file is written only while the fragment has a context; otherwise nothing is
                // saved or reported.
                val context = context
                if (context != null) {
                    try {
                        // build imageFile
                        val imageFile = createImageFile(context)
                        // use closes the stream even if compress or flush throws. If getCropBitmap
                        // returns null, nothing is written and the reported size is 0 by 0.
                        FileOutputStream(imageFile).use { fos ->
                            cropBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                            fos.flush()
                        }
                        // make clip bitmap result
                        _callback?.onFinish(
                            MediaBean(
                                "", Uri.EMPTY, cropBitmap?.width ?: 0, cropBitmap?.height ?: 0, path = imageFile?.absolutePath))
                    } catch (e: Throwable) {
                        // The flag and button are restored and the dialog stays open, so the user
                        // can confirm again.
                        e.printStackTrace()
                        isSaving = false
                        button.isEnabled = true
                        return@setOnClickListener
                    }
                    // Reached only after the file was written and the callback returned without
                    // throwing.
                    dismiss()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _callback = null
        _binding = null
    }

    /**
     * Returns this for chaining; the bitmap is held only in memory, so it is lost if the dialog is
     * recreated.
     */
    fun setBitmapResource(bitmap: Bitmap): PictureClipNewDialog {
        this.bitmap = bitmap
        return this
    }

    fun setPictureClipCallback(callback: PictureClipCallback): PictureClipNewDialog {
        this._callback = callback
        return this
    }

    companion object {

        /**
         * Takes no arguments; all state comes from the chained setters afterwards.
         */
        @JvmStatic fun newInstance(): PictureClipNewDialog = PictureClipNewDialog()
    }
}
