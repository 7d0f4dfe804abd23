/*
 * Full-screen dialog that loads one bitmap when its view is created and, on complete, writes it to
 * a new image file and reports it. The path or uri and the callback must be set through the
 * chained setters before the view is created, since loadBitmap reads them only once.
 */
package com.solravan.ai.feature.pictures.manage.editor.dialog

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.foundation.utils.createImageFile
import com.solravan.ai.databinding.PictureEditorDialogBinding
import com.solravan.ai.feature.pictures.manage.base.FullDialog
import com.solravan.ai.feature.pictures.manage.selector.bean.MediaBean
import java.io.FileOutputStream

/**
 * Shows a taken picture (from a file path or a uri). "Complete" saves it as a new JPEG and hands it
 * to the callback as a MediaBean, then closes; back closes without a result.
 */
class PictureEditorDialog : FullDialog() {

    private var _binding: PictureEditorDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!
    private var callback: PictureEditorCallback? = null
    private var bitmapPath: String? = null
    private var bitmapUri: Uri? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PictureEditorDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bitmap = loadBitmap()
        binding.picEditor.setImageBitmap(bitmap)
        binding.back.setOnClickListener { dismiss() }
        binding.complete.setOnClickListener {
            // Without a bitmap, or when createImageFile gives null, the tap does nothing and the
            // dialog stays open.
            val picture = bitmap ?: return@setOnClickListener
            val file = createImageFile(requireContext()) ?: return@setOnClickListener
            FileOutputStream(file).use { picture.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            // Width and height come from the decoded bitmap; path is the new file's absolute path,
            // and the uri is a file uri for it.
            callback?.onFinish(MediaBean(file.name, Uri.fromFile(file), picture.width, picture.height, path = file.absolutePath))
            dismiss()
        }
    }

    private fun loadBitmap(): Bitmap? {
        // A set path wins: if decoding it fails the result is null and the uri is never tried.
        bitmapPath?.let { return BitmapFactory.decodeFile(it) }
        return bitmapUri?.let { uri ->
            requireContext().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun setBitmapPathOrUri(path: String?, uri: Uri?): PictureEditorDialog {
        bitmapPath = path
        bitmapUri = uri
        return this
    }

    fun setPictureEditorCallback(callback: PictureEditorCallback): PictureEditorDialog {
        this.callback = callback
        return this
    }

    companion object {
        @JvmStatic fun newInstance(): PictureEditorDialog = PictureEditorDialog()
    }
}
