/*
 * Shows voice styles as tappable labels with single selection: a tap clears every item's flag,
 * reports the choice, marks the tapped item and redraws the whole list.
 */
package com.solravan.ai.feature.role

import android.content.Context

import com.common.foundation.widget.BaseRecyclerAdapter
import com.common.foundation.widget.VH
import com.solravan.ai.data.bean.VoiceStyle
import com.solravan.ai.databinding.ItemRoleStyleBinding

import java.util.ArrayList

class RoleStyleAdapter(
    mContext: Context, mData: ArrayList<VoiceStyle>,
    val onSelectStyle: (Int, VoiceStyle) -> Unit
) : BaseRecyclerAdapter<VoiceStyle, ItemRoleStyleBinding>(mContext, mData) {

    override fun bindData(
        holder: VH,
        binding: ItemRoleStyleBinding,
        data: VoiceStyle,
        position: Int
    ) {
        binding.tvStyle.isSelected = data.isSelected
        binding.tvStyle.text = data.value
        binding.tvStyle.setOnClickListener {
            dataList.forEach { it.isSelected = false }
            // The callback runs before the tapped item is flagged, so inside onSelectStyle every
            // item, including this one, still reads as unselected.
            onSelectStyle(holder.layoutPosition, data)
            data.isSelected = true
            notifyDataSetChanged()
        }
    }

}
