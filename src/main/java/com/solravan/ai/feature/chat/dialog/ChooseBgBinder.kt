/*
 * Renders one background choice per list row for a multitype RecyclerView adapter. The holder
 * shows the item's preview image, marks the selected item with a background drawable and a check
 * image, and sizes a bottom spacer. Selection state comes from the item's isSelected flag, and
 * list position comes from the isLastPosition callback the owner supplies. Taps are passed back
 * through clickBlock.
 */
package com.solravan.ai.feature.chat.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.legacy.widget.Space
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.expand.dip2px
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.ChooseBgItem

class ChooseBgBinder(
    val clickBlock: (ChooseBgItem) -> Unit,
    val isLastPosition: (ChooseBgItem) -> Boolean
) : ItemViewBinder<ChooseBgItem, ChooseBgBinder.Holder>() {

    override fun onBindViewHolder(holder: Holder, item: ChooseBgItem) = holder.bindData(item)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(inflater.inflate(R.layout.item_choose_bg, parent, false))

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mImgBg = itemView.findViewById<AppCompatImageView>(R.id.img_bg)
        private val mImg = itemView.findViewById<AppCompatImageView>(R.id.img)
        private val mSelectImg = itemView.findViewById<AppCompatImageView>(R.id.img_select)
        private val mBottomSpace = itemView.findViewById<Space>(R.id.bottom_space)

        // Both sizes are converted to pixels once per holder and reused on every bind.
        private val dp8 = mImgBg.context.dip2px(8f)
        private val dp50 = mImgBg.context.dip2px(50f)

        fun bindData(item: ChooseBgItem) {
            mImg.setImageResource(ChooseBgItem.getBgDrawableResource(item.chooseBgId))
            // Both branches set the background and visibility because holders are recycled and
            // would otherwise keep a previous row's selection look.
            if (item.isSelected) {
                mImgBg.background = mImgBg.resources.getDrawable(R.drawable.r16_3478f6_store_1)
                mSelectImg.visibility = View.VISIBLE
            } else {
                mImgBg.background = null
                mSelectImg.visibility = View.GONE
            }

            // The height is reassigned on every bind so that a recycled holder which last showed
            // the final row drops back to 8dp.
            val mBottomSpaceLayoutParams = mBottomSpace.layoutParams
            if (isLastPosition.invoke(item)) {
                // The last item gets a larger bottom spacing
                mBottomSpaceLayoutParams.height = dp50
            } else {
                mBottomSpaceLayoutParams.height = dp8
            }
            mBottomSpace.layoutParams = mBottomSpaceLayoutParams

            // The listener is replaced on each bind so that the lambda captures the item currently
            // shown rather than one from an earlier bind.
            mImgBg.setOnClickListener {
                clickBlock.invoke(item)
            }
        }
    }
}
