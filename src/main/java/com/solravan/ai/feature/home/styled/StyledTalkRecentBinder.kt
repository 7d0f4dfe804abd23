/*
 * Binds the rows of the recent styled-talk list for a MultiType adapter. Each row shows the talk's
 * title and its reply style. The list owner passes in two callbacks: one says whether an item is
 * the last row, and one handles a tap. The last row gets a rounded-bottom drawable and two extra
 * bottom spaces, while every other row gets a plain white background with those spaces gone. A tap
 * on the background passes a fast-double-click check before the tap callback runs.
 */
package com.solravan.ai.feature.home.styled

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.legacy.widget.Space
import androidx.recyclerview.widget.RecyclerView

import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.StyleTalkRecentItem

/**
 * isLastItem is asked again on every bind, so its answer has to match the list as it is now;
 * itemClick receives the item that was bound.
 */
class StyledTalkRecentBinder(
    val isLastItem: (StyleTalkRecentItem) -> Boolean,
    val itemClick: (StyleTalkRecentItem) -> Unit
) : ItemViewBinder<StyleTalkRecentItem, StyledTalkRecentBinder.Holder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val root = inflater.inflate(R.layout.item_styled_talk_recent, parent, false)
        return Holder(root)
    }

    override fun onBindViewHolder(holder: Holder, item: StyleTalkRecentItem) {
        holder.bindData(item)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val mBgView: View = itemView.findViewById(R.id.bg_view)
        private val titleTv = itemView.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.title)
        private val subDesTv = itemView.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.sub_des)
        private val editImg = itemView.findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.edit_img)
        private val mBottomSpace2 = itemView.findViewById<Space>(R.id.bottom_space_2)
        private val mBottomSpace3 = itemView.findViewById<Space>(R.id.bottom_space_3)

        fun bindData(data: StyleTalkRecentItem) {

            titleTv.text = data.userFreeTalkInfo.title

            subDesTv.text = data.userFreeTalkInfo.replyStyle

            //最后一个不根据背景色
            if (isLastItem(data)) {
                mBottomSpace2.visibility = View.VISIBLE
                mBgView.setBackgroundResource(R.drawable.shape_white_no_stroke_bottom_16)
                mBottomSpace3.visibility = View.VISIBLE
            } else {
                // This branch resets everything the last-row branch changes, because holders are
                // recycled: a holder that once showed the last row would otherwise keep the
                // rounded bottom and the visible spaces.
                mBottomSpace2.visibility = View.GONE
                mBgView.setBackgroundColor(mBgView.context.getColor(R.color.white))
                mBottomSpace3.visibility = View.GONE
            }


            // The listener is replaced on each bind and captures the current item, so a recycled
            // holder reports the item it now shows; taps the guard flags as a fast repeat are
            // dropped.
            mBgView.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }

                itemClick.invoke(data)
            }
        }
    }
}
