/*
 * Full-screen picture picker: onViewCreated loads every MediaStore image into pictures, and an
 * inner adapter draws them four per row. selected is the one index shared by the adapter and the
 * confirm button: a tap moves it and redraws the old and new cells, and confirm reads it. The
 * callback must be set before confirm is tapped, or the picture is dropped while the dialog still
 * closes.
 */
package com.solravan.ai.feature.pictures.manage.selector.dialog

import android.content.ContentUris
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solravan.ai.databinding.PictureSelectorDialogBinding
import com.solravan.ai.databinding.PictureSelectorItemBinding
import com.solravan.ai.feature.pictures.manage.base.FullDialog
import com.solravan.ai.feature.pictures.manage.selector.bean.MediaBean

/**
 * Lists the device's pictures (newest first) in a grid. Tapping one selects it (its serial shows 1);
 * the confirm button hands the selected picture to the callback and closes the dialog. Back closes
 * it without a result.
 */
class PictureSelectorDialog : FullDialog() {

    private var _binding: PictureSelectorDialogBinding? = null
    private val binding get() = _binding!!
    private var callback: PictureSelectorCallback? = null
    private val pictures = mutableListOf<MediaBean>()
    /**
     * Index into pictures; -1 means nothing is selected yet.
     */
    private var selected = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PictureSelectorDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared first so a recreated view does not list each picture twice.
        pictures.clear()
        pictures.addAll(queryPictures())
        binding.list.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.list.adapter = PictureAdapter()
        binding.back.setOnClickListener { dismiss() }
        binding.config.setOnClickListener {
            // getOrNull turns -1 into null, so confirm with no selection leaves the dialog open.
            val picture = pictures.getOrNull(selected) ?: return@setOnClickListener
            callback?.onSelectedData(picture)
            dismiss()
        }
    }

    private fun queryPictures(): List<MediaBean> {
        val result = mutableListOf<MediaBean>()
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val columns = arrayOf(
            MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.DATA
        )
        // A null cursor yields an empty list. The indexes read below follow the columns array: 0
        // id, 1 name, 2 width, 3 height, 4 file path.
        requireContext().contentResolver.query(uri, columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")
            ?.use { c ->
                while (c.moveToNext()) {
                    result.add(
                        MediaBean(
                            c.getString(1) ?: "", ContentUris.withAppendedId(uri, c.getLong(0)),
                            c.getInt(2), c.getInt(3), path = c.getString(4)
                        )
                    )
                }
            }
        return result
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun setPictureSelectorCallback(callback: PictureSelectorCallback): PictureSelectorDialog {
        this.callback = callback
        return this
    }

    private inner class PictureAdapter : RecyclerView.Adapter<PictureAdapter.Holder>() {
        inner class Holder(val item: PictureSelectorItemBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(PictureSelectorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = pictures.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            Glide.with(holder.item.image).load(pictures[position].uri).into(holder.item.image)
            holder.item.serial.text = if (position == selected) "1" else ""
            holder.item.dim.visibility = if (position == selected) View.VISIBLE else View.GONE
            holder.item.root.setOnClickListener {
                val old = selected
                // Read from the holder at tap time, since the position captured at bind time can
                // be stale after the list changes.
                selected = holder.bindingAdapterPosition
                // Only the old and new cells redraw; moving from 2 to 5 notifies 2 then 5. Tapping
                // the selected cell again keeps it selected.
                if (old >= 0) notifyItemChanged(old)
                notifyItemChanged(selected)
            }
        }
    }

    companion object {
        @JvmStatic fun newInstance(): PictureSelectorDialog = PictureSelectorDialog()
    }
}
