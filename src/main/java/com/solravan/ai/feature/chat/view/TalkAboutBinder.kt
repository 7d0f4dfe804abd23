/*
 * Binds TalkAboutItem entries in a MultiType list. Each row shows the item's title and an image
 * loaded with Glide from its emoji field, and a tap passes the bound item to the callback given at
 * construction. The holder keeps the last bound item, so its single click listener, set once per
 * view, reports whatever item is bound at that moment.
 */
package com.solravan.ai.feature.chat.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.foundation.ui.BaseActivity
import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.TalkAboutItem

class TalkAboutBinder(
    val onItemClickListener: (item: TalkAboutItem) -> Unit,
) : ItemViewBinder<TalkAboutItem, TalkAboutBinder.Holder>() {
    override fun onBindViewHolder(
        holder: Holder,
        item: TalkAboutItem,
    ) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): Holder {
        val view = inflater.inflate(R.layout.item_talk_about, parent, false)
        return Holder(view)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mTitleTv: AppCompatTextView = itemView.findViewById(R.id.title)
        private val mImgView: AppCompatImageView = itemView.findViewById(R.id.img)
        private var mItemData: TalkAboutItem? = null

        init {
            itemView.setOnClickListener {
                // Repeated taps flagged by FastDoubleClickUtils are ignored.
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                // mItemData is null only before the first bind, in which case a tap does nothing.
                mItemData?.let {
                    onItemClickListener.invoke(it)
                }
            }
        }

        fun bindData(item: TalkAboutItem) {
            mItemData = item
            // A null title or emoji becomes an empty string.
            mTitleTv.text = item.title ?: ""
            val activity =
                mImgView.context as? BaseActivity<*>
            // The image is loaded only when the context is a BaseActivity whose UI isn't
            // destroyed; any other context makes the cast yield null, so the load is skipped.
            if (activity?.isUIDestroyed() == false) {
                Glide.with(mImgView).load(item.emoji ?: "")
                    .into(mImgView)
            }
        }
    }
}
