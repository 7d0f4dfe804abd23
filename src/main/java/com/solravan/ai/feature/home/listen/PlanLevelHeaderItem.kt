/*
 * Binds a list header row that shows a horizontal strip of difficulty-level tabs.
 * onCreateViewHolder inflates the row, and onBindViewHolder hands each PlanLevelHeaderCardType to
 * Holder.bindData. bindData clears the strip and rebuilds one TextView tab per level, or hides the
 * strip when there are fewer than two levels. The bound card's currentSelectItem is the selection
 * state shared by binding and the tab click handlers. Selection changes reach the owner through
 * itemClick, both during binding when a level flagged selected is found and on every tap.
 */
package com.solravan.ai.feature.home.listen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.common.foundation.utils.expand.dip2px
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.DifficultyItemInfo
import com.solravan.ai.data.bean.PlanLevelHeaderCardType
import com.solravan.ai.feature.chat.view.TabScrollViewH

class PlanLevelHeaderItem(val itemClick: (DifficultyItemInfo) -> Unit) : ItemViewBinder<PlanLevelHeaderCardType, PlanLevelHeaderItem.Holder>() {

    override fun onBindViewHolder(holder: Holder, item: PlanLevelHeaderCardType) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val root: ConstraintLayout = inflater.inflate(R.layout.item_plan_level_header, parent, false) as ConstraintLayout
        return Holder(root)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mTabScrollViewH: TabScrollViewH
        /**
         * Kept so that tab click listeners created in addTap can update the card's
         * currentSelectItem after binding.
         */
        private var mData: PlanLevelHeaderCardType? = null

        private val dp16 = itemView.context.dip2px(16f)

        init {
            mTabScrollViewH = itemView.findViewById(R.id.tab_scroll_view)
        }

        fun bindData(data: PlanLevelHeaderCardType) {
            mData = data
            // A recycled holder still has the previous card's tabs, so they are removed before new
            // ones are added.
            mTabScrollViewH.cleanAllTab()
            val levels = data.list
            // A null list or one level hides the strip, and no itemClick fires. For example, size
            // 1 gives GONE.
            if (levels != null && levels.size > 1) {
                mTabScrollViewH.visibility = View.VISIBLE
                addTap(levels)
            } else {
                mTabScrollViewH.visibility = View.GONE
            }
        }

        private fun addTap(arrayList: List<DifficultyItemInfo>) {
            arrayList.forEachIndexed { index, difficultyItemInfo ->
                val inflater = LayoutInflater.from(itemView.context)
                // With a null parent, the root's XML layout params are not applied, so params are
                // built below. If the root is not a TextView, the tab is skipped.
                val titleTV = inflater.inflate(R.layout.learn_plan_tab_title, null) as? TextView
                titleTV?.apply {
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // The first tab gets 20dp start and the last gets 20dp end, while the inner
                    // sides get 6dp each. With three tabs, neighbours are 12dp apart.
                    if (index == 0) {
                        params.marginStart = mTabScrollViewH.context.dip2px(20f)
                    } else {
                        params.marginStart = mTabScrollViewH.context.dip2px(6f)
                    }

                    if (index == arrayList.size - 1) {
                        params.marginEnd = mTabScrollViewH.context.dip2px(20f)
                    } else {
                        params.marginEnd = mTabScrollViewH.context.dip2px(6f)
                    }

                    text = difficultyItemInfo.transletName
                    layoutParams = params
                    mTabScrollViewH.addTab(this)
                    // If this level is already the card's current selection, as on a rebind, it is
                    // only highlighted. Otherwise a level with selected == true becomes current
                    // and triggers itemClick while binding.
                    if (difficultyItemInfo == mData?.currentSelectItem) {
                        mTabScrollViewH.setTapSelected(index)
                    } else {
                        if (difficultyItemInfo.selected == true) {
                            mTabScrollViewH.setTapSelected(index)
                            mData?.currentSelectItem = difficultyItemInfo
                            itemClick(difficultyItemInfo)
                        }
                    }
                    setOnClickListener {
                        // The previous level's selected flag is cleared first, so only the tapped
                        // level stays flagged in the data. Tapping the current tab again still
                        // calls itemClick.
                        mData?.currentSelectItem?.selected = false
                        mTabScrollViewH.setTapSelected(index)
                        difficultyItemInfo.selected = true
                        mData?.currentSelectItem = difficultyItemInfo
                        itemClick(difficultyItemInfo)
                    }
                }
            }
        }
    }
}
