/*
 * Binds each sub-menu entry of a horizontal tutor list to a row that shows its title and reports
 * taps through the constructor callback. The holder keeps the item it last bound so that its
 * single click listener always reports the current item. Margins are picked from the holder's
 * position in the binder's adapter list.
 */
package com.solravan.ai.feature.tutor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.TutorMenuSubItem

class TutorSubMenuBinder(val itemClick: (TutorMenuSubItem) -> Unit) :
    ItemViewBinder<TutorMenuSubItem, TutorSubMenuBinder.Holder>() {
    override fun onBindViewHolder(holder: Holder, item: TutorMenuSubItem) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val itemView = inflater.inflate(R.layout.item_tutor_sub_menu, parent, false)
        return Holder(itemView)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mTitle = itemView.findViewById<AppCompatTextView>(R.id.title)
        private val mContentCl = itemView.findViewById<ConstraintLayout>(R.id.content_cl)

        /**
         * This stays null until bindData runs, so a tap on a holder that was never bound reports
         * nothing.
         */
        private var mData:TutorMenuSubItem? = null
        init {
            mContentCl.setOnClickListener {
                // Taps too close together are dropped, so itemClick fires once for a burst of
                // taps.
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                mData?.let { data ->
                    itemClick.invoke(data)
                }
            }
        }

        fun bindData(item: TutorMenuSubItem){
            mData = item
            mTitle.text = item.title
            // Every branch sets both margins because holders are recycled and would otherwise keep
            // an earlier row's margins. With three items, row 0 gets left 24dp; row 1 gets left
            // 12dp; row 2 gets left 12dp and right 24dp. A single item only matches the first
            // branch, so it gets no 24dp right margin.
            if (adapterPosition == 0){
                (mContentCl.layoutParams  as? ViewGroup.MarginLayoutParams)?.apply {
                    leftMargin = dip2px(mContentCl.context, 24F)
                    rightMargin = dip2px(mContentCl.context, 0F)
                }
                // Setting the same params again makes the view lay out with the changed margins.
                mContentCl.layoutParams = mContentCl.layoutParams
            }else if (adapterPosition == adapterItems.size - 1){
                (mContentCl.layoutParams  as? ViewGroup.MarginLayoutParams)?.apply {
                    leftMargin = dip2px(mContentCl.context, 12F)
                    rightMargin = dip2px(mContentCl.context, 24F)
                }
                mContentCl.layoutParams = mContentCl.layoutParams
            }else{
                (mContentCl.layoutParams  as? ViewGroup.MarginLayoutParams)?.apply {
                    leftMargin = dip2px(mContentCl.context, 12F)
                    rightMargin = dip2px(mContentCl.context, 0F)
                }
                mContentCl.layoutParams = mContentCl.layoutParams
            }
        }
    }
}
