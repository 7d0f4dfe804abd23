/*
 * Binds each EnglishLevel to a row showing its icon, level label and description, and hands the
 * tapped item to a caller-supplied callback.
 */
package com.solravan.ai.feature.preferences.adapter

import android.content.Context
import com.common.foundation.widget.BaseRecyclerAdapter
import com.common.foundation.widget.VH
import com.solravan.ai.data.bean.EnglishLevel
import com.solravan.ai.databinding.ItemSelectEnglishLevelBinding

class EnglishLevelAdapter(
    mContext: Context,
    mData: ArrayList<EnglishLevel>,
    var onItemClick: (data: EnglishLevel) -> Unit,
) : BaseRecyclerAdapter<EnglishLevel, ItemSelectEnglishLevelBinding>(mContext, mData) {

    override fun bindData(
        holder: VH,
        binding: ItemSelectEnglishLevelBinding,
        data: EnglishLevel,
        position: Int,
    ) {
        // resId must be a drawable resource; the fragment's local list passes the
        // svg_english_level_* drawables.
        binding.ivIcon.setImageResource(data.resId)

        binding.tvLevel.text = data.level
        binding.tvLevelDesc.text = data.desc

        // The listener is set on every bind, so a recycled row reports the item it currently
        // shows.
        binding.clContainer.setOnClickListener {
            onItemClick.invoke(data)
        }
    }
}
