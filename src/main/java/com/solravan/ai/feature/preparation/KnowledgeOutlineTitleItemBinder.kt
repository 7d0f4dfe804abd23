/*
 * Binds outline section titles in a MultiType list by inflating item_outline_title and writing
 * each item's title into the row's root view.
 */
package com.solravan.ai.feature.preparation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.KnowledgeOutlineTitleItemType

class KnowledgeOutlineTitleItemBinder :
    ItemViewBinder<KnowledgeOutlineTitleItemType, KnowledgeOutlineTitleItemBinder.Holder>() {

    override fun onBindViewHolder(holder: Holder, item: KnowledgeOutlineTitleItemType) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(inflater.inflate(R.layout.item_outline_title, parent, false))
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The root view itself is used as the text view; if the layout root is not an
         * AppCompatTextView, this is null and bindData shows nothing.
         */
        private var mTitleTv: AppCompatTextView? = itemView as? AppCompatTextView

        fun bindData(data: KnowledgeOutlineTitleItemType) {
            mTitleTv?.text = data.title
        }
    }
}
