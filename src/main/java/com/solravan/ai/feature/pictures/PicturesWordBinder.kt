/*
 * Binds word rows in a multitype list: bindData copies the item's fields into the views, and a
 * collect or translate tap sets the item's loading flag, redraws the row at once, then calls the
 * matching constructor callback. The flags live on the item object itself, so they last until the
 * callback's owner changes them and binds the row again.
 */
package com.solravan.ai.feature.pictures

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.data.bean.PicturesWordItem
import com.solravan.ai.databinding.ItemPicturesWordBinding

/**
 * One word found in a picture: the word (a tap plays it), its translation once shown, and the
 * collect and translate buttons, each replaced by its loading view while its request runs.
 */
class PicturesWordBinder(
    val playAudio: (PicturesWordItem) -> Unit,
    val clickCollect: (PicturesWordItem) -> Unit,
    val clickTranslate: (PicturesWordItem) -> Unit,
) : ItemViewBinder<PicturesWordItem, PicturesWordBinder.Holder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(ItemPicturesWordBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: Holder, item: PicturesWordItem) {
        holder.bindData(item)
    }

    inner class Holder(val binding: ItemPicturesWordBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(data: PicturesWordItem) {
            binding.tvOrigin.text = data.sentence
            binding.tvTranslate.text = data.translateText
            // Needs both the flag and non-empty text: translateShow true with null or empty text
            // keeps the translation hidden.
            binding.tvTranslate.visibility =
                if (data.translateShow && !data.translateText.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.collectImg.isSelected = data.collect == true
            // INVISIBLE rather than GONE keeps the icon's space, so the row does not shift while
            // the loading view shows.
            binding.collectImg.visibility = if (data.mCollectLoading) View.INVISIBLE else View.VISIBLE
            binding.collectLoadingView.visibility = if (data.mCollectLoading) View.VISIBLE else View.GONE
            binding.translateImg.visibility = if (data.mTranslationLoading) View.INVISIBLE else View.VISIBLE
            binding.translateLoadingView.visibility = if (data.mTranslationLoading) View.VISIBLE else View.GONE
            // Listeners are set again on every bind, so a recycled holder's clicks always act on
            // the item it now shows.
            binding.tvOrigin.setOnClickListener {
                if (!FastDoubleClickUtils.isFastDoubleClick()) playAudio(data)
            }
            // The screen clears each loading flag when its answer arrives.
            binding.collectImg.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                data.mCollectLoading = true
                // Rebinding before the callback hides the button, so a second tap cannot reach it
                // while the request runs.
                bindData(data)
                clickCollect(data)
            }
            binding.translateImg.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                data.mTranslationLoading = true
                bindData(data)
                clickTranslate(data)
            }
        }
    }
}
