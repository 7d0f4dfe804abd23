/*
 * Binds the header row of the dialogue-examples list. onCreateViewHolder inflates the header
 * layout and the Holder looks up its views once. bindData then writes the title and description
 * before update applies the item's alpha.
 */
package com.solravan.ai.feature.preparation.examples

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.HeaderDialogueExamplesItemType

class HeaderDialogueExamplesItemBinder :
    ItemViewBinder<HeaderDialogueExamplesItemType, HeaderDialogueExamplesItemBinder.Holder>() {

    override fun onBindViewHolder(
        holder: Holder,
        item: HeaderDialogueExamplesItemType
    ) {
        holder.bindData(item)
    }

    override fun onBindViewHolder(
        holder: Holder,
        item: HeaderDialogueExamplesItemType,
        payloads: List<Any>
    ) {
        // Partial updates are ignored; only a full bind refreshes the header
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val root = inflater.inflate(R.layout.item_dialog_examples_header, parent, false)
        return Holder(root)
    }

    /**
     * Declared inner, so each Holder keeps a reference to its binder instance.
     */
    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mTitleTv: AppCompatTextView
        private val mDesTv: AppCompatTextView
        private val mBottomView: View
        private val mTexTviewLl: LinearLayout

        init {
            mTitleTv = itemView.findViewById(R.id.title)
            mDesTv = itemView.findViewById(R.id.des)
            mBottomView = itemView.findViewById(R.id.bottom_view)
            mTexTviewLl = itemView.findViewById(R.id.text_view_ll)
        }

        fun bindData(data: HeaderDialogueExamplesItemType) {
            mTitleTv.text = data.title
            mDesTv.text = data.des
            update(data)
        }

        /**
         * Alpha is set on the LinearLayout, so every child inside it fades together. Being
         * separate from bindData, it can be called alone to change only the transparency.
         */
        fun update(data: HeaderDialogueExamplesItemType) {
            mTexTviewLl.alpha = data.alpha
        }
    }
}
