/*
 * Binds each NativeLanguage to a cell showing its icon and title, and hands the tapped item to a
 * caller-supplied callback.
 */
package com.solravan.ai.feature.preferences.adapter

import android.content.Context
import com.common.foundation.widget.BaseRecyclerAdapter
import com.common.foundation.widget.VH
import com.solravan.ai.data.bean.NativeLanguage
import com.solravan.ai.databinding.ItemSelectNativeLanguageBinding

class NativeLanguageAdapter(
    mContext: Context,
    mData: ArrayList<NativeLanguage>,
    var onItemClick: (data: NativeLanguage) -> Unit,
) : BaseRecyclerAdapter<NativeLanguage, ItemSelectNativeLanguageBinding>(mContext, mData) {

    override fun bindData(
        holder: VH,
        binding: ItemSelectNativeLanguageBinding,
        data: NativeLanguage,
        position: Int,
    ) {
        binding.ivIcon.setImageResource(data.resId)
        binding.tvTitle.text = data.title

        // The listener is set on every bind, so a recycled cell reports the language it currently
        // shows rather than an earlier one.
        binding.clContainer.setOnClickListener {
            onItemClick.invoke(data)
        }
    }
}
