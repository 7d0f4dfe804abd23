/*
 * Binds knowledge-outline content rows in a MultiType list. Each row shows the item's content in
 * bold, then ": " and the explanation. Taps on the background go to the host's tutorClick
 * callback, filtered against fast double taps. The host's isLastItem callback sets the height of
 * the bottom spacer, leaving a larger gap after the last row.
 */
package com.solravan.ai.feature.preparation

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.legacy.widget.Space
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.KnowledgeOutlineContentItemType

class KnowledgeOutlineContentItemBinder(
    val tutorClick: (item: KnowledgeOutlineContentItemType) -> Unit,
    val isLastItem: (item: KnowledgeOutlineContentItemType) -> Boolean
) :
    ItemViewBinder<KnowledgeOutlineContentItemType, KnowledgeOutlineContentItemBinder.Holder>() {

    override fun onBindViewHolder(holder: Holder, item: KnowledgeOutlineContentItemType) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(inflater.inflate(R.layout.item_outline_content, parent, false))
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mContentTv: AppCompatTextView = itemView.findViewById(R.id.content_tv)
        private val mImg: AppCompatImageView = itemView.findViewById(R.id.img)
        private val mContentBg: View = itemView.findViewById(R.id.bg_view)
        private val bottomSpace: Space = itemView.findViewById(R.id.bottom_space)

        /**
         * The pixel sizes are computed once per holder and reused on every bind.
         */
        private val dp8 = itemView.context.dip2px(8f)
        private val dp42 = itemView.context.dip2px(42f)

        fun bindData(data: KnowledgeOutlineContentItemType) {
            // Null content or explanation becomes empty text; for example, content "Past" and
            // explanation "done before" give "Past: done before", with the bold covering the first
            // 6 characters.
            val title = data.item.content.orEmpty() + ": "
            val ss = SpannableString(title + data.item.explanation.orEmpty())
            // The text starts with title, so start is 0 and end is title.length; the check only
            // keeps setSpan away from an out-of-range span.
            val start = ss.indexOf(title)
            val end = start + title.length
            if (start > -1 && end <= ss.length) {
                val span = StyleSpan(Typeface.BOLD)
                ss.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            mContentTv.text = ss
            // The listener is set again on every bind, so a recycled holder reports its current
            // item and not an earlier one.
            mContentBg.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                tutorClick.invoke(data)
            }
            // Assigning layoutParams back makes the new height take effect: 42dp after the last
            // item, 8dp after every other item.
            bottomSpace.layoutParams = bottomSpace.layoutParams.apply {
                if (isLastItem.invoke(data)) {
                    height = dp42
                } else {
                    height = dp8
                }
            }
        }
    }
}
