/*
 * Renders the banner rows that separate zones of the league chart. onCreateViewHolder inflates
 * item_charts_tips into a Holder, and bindData styles its title by the item's levelType. The
 * advancement banner shows a green title with up arrows on both sides, plus a description carrying
 * the advancement count. The demotion and top-ten banners show only a title: red with down arrows,
 * or green with up arrows.
 */
package com.solravan.ai.feature.league

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.feature.home.ChartTpisType

class ChartsTipBinder : ItemViewBinder<ChartTpisType, ChartsTipBinder.Holder>() {

    override fun onBindViewHolder(holder: Holder, item: ChartTpisType) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val root = inflater.inflate(R.layout.item_charts_tips, parent, false)
        return Holder(root)
    }

    inner class Holder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {

        private val mTipTitleTv: AppCompatTextView = itemView.findViewById(R.id.charts_tips_title)
        private val mTipDesTv: AppCompatTextView = itemView.findViewById(R.id.charts_tips_des)

        fun bindData(item: ChartTpisType) {
            // UP: advancement, DOWN: demotion zone, UP_TOP: top ten
            when (item.levelType) {
                // Each branch sets description visibility, icons, color, size and text, so a
                // recycled holder is fully restyled. A levelType matching none of the three
                // constants leaves the previous row's styling and text in place.
                ChartTpisType.LEVEL_TYPE_UP -> {
                    mTipDesTv.visibility = View.VISIBLE
                    // The same drawable fills the left and right slots, framing the title at the
                    // drawable's intrinsic size.
                    mTipTitleTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.charts_up, 0, R.drawable.charts_up, 0)
                    mTipTitleTv.setTextColor(mTipTitleTv.context.resources.getColor(R.color._04d187))
                    // The float overload of setTextSize takes the size in sp.
                    mTipTitleTv.setTextSize(18f)
                    mTipTitleTv.text = mTipTitleTv.context.resources.getString(R.string.advancement)
                    // A null upNumber is formatted as "0" into the charts_tips string.
                    mTipDesTv.text =
                        mTipDesTv.context.resources.getString(R.string.charts_tips, "${item.upNumber ?: 0}")
                }
                ChartTpisType.LEVEL_TYPE_DOWN -> {
                    mTipDesTv.visibility = View.GONE
                    mTipTitleTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.charts_down, 0, R.drawable.charts_down, 0)
                    mTipTitleTv.setTextColor(mTipTitleTv.context.resources.getColor(R.color._ff5a5a))
                    mTipTitleTv.setTextSize(18f)
                    mTipTitleTv.text = mTipTitleTv.context.resources.getString(R.string.demotion_zone)
                }
                ChartTpisType.LEVEL_TYPE_UP_TOP -> {
                    mTipDesTv.visibility = View.GONE
                    mTipTitleTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.charts_up, 0, R.drawable.charts_up, 0)
                    mTipTitleTv.setTextColor(mTipTitleTv.context.resources.getColor(R.color._04d187))
                    mTipTitleTv.setTextSize(18f)
                    mTipTitleTv.text = mTipTitleTv.context.resources.getString(R.string.top_ten_win)
                }
            }
        }
    }


}
