/*
 * Binds each SceneItem to a topic card: the icon goes to the image view through Glide, the two
 * text views show the formatted and native titles, and a tap on the card hands that item to the
 * owner's onItemClick callback.
 */
package com.solravan.ai.feature.home.adapter

import android.content.Context
import com.bumptech.glide.Glide
import com.common.foundation.widget.BaseRecyclerAdapter
import com.common.foundation.widget.VH
import com.solravan.ai.data.bean.SceneItem
import com.solravan.ai.databinding.ItemTopicDetailBinding

class SceneTopicAdapter(
    mContext: Context,
    var mDates: ArrayList<SceneItem>,
    var onItemClick: (SceneItem) -> Unit
) :
    BaseRecyclerAdapter<SceneItem, ItemTopicDetailBinding>(mContext, mDates) {

    override fun bindData(
        holder: VH,
        binding: ItemTopicDetailBinding,
        data: SceneItem,
        position: Int
    ) {
        Glide.with(binding.ivTopic)
            .load(data.icon)
            .into(binding.ivTopic)
        binding.tvTopicName.text = data.formatTitle
        binding.tvNativeTopicName.text = data.nativeTitle
        // A fresh listener replaces the previous one on every bind, so a recycled card always
        // reports its current item.
        binding.cvContainer.setOnClickListener {
            onItemClick(data)
        }
    }

}
