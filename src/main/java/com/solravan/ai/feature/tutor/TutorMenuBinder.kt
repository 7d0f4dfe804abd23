/*
 * Binds TutorMenuItem rows for a horizontal multitype list, filling title and detail text and
 * forwarding taps on the content area through itemClick. Spacing depends on the row's position:
 * the first row gets a wider 24dp left margin, and only the last row shows the trailing Space.
 * Every branch sets both the margin and the space visibility, so a recycled holder keeps no
 * spacing from its previous position.
 */
package com.solravan.ai.feature.tutor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.legacy.widget.Space
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.TutorMenuItem

class TutorMenuBinder(val itemClick: (TutorMenuItem) -> Unit) :
    ItemViewBinder<TutorMenuItem, TutorMenuBinder.Holder>() {
    override fun onBindViewHolder(holder: Holder, item: TutorMenuItem) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(inflater.inflate(R.layout.item_tutor_menu, parent, false))
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mTitleTv = itemView.findViewById<AppCompatTextView>(R.id.title)
        private val mContentTv = itemView.findViewById<AppCompatTextView>(R.id.sub_des)
        private val mContentCl = itemView.findViewById<ConstraintLayout>(R.id.content_cl)
        private val mRightSpace = itemView.findViewById<Space>(R.id.right_space)
        /**
         * Kept so the click listener set once in init reports whichever item is currently bound.
         */
        private var mData: TutorMenuItem? = null


        init {
            mContentCl.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                mData?.let { it -> itemClick(it) }
            }
        }

        fun bindData(item: TutorMenuItem) {
            this.mData = item
            mTitleTv.text = item.title
            mContentTv.text = item.detail

            // With a single item, position 0 is also the last, but this branch runs first, so the
            // right space stays hidden. Example with three items: position 0 gets 24dp, position 2
            // gets 12dp plus the right space, and position 1 gets 12dp alone.
            if (adapterPosition == 0) {
                val layoutParams = mContentCl.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.leftMargin = mContentCl.context.dip2px(24f)
                }
                // The layout params are assigned back even when they are not margin params, so the
                // view is asked to lay out again with the new margin.
                mContentCl.layoutParams = layoutParams
                mRightSpace.visibility = View.GONE

            } else if (adapterPosition == adapterItems.size - 1) {

                val layoutParams = mContentCl.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.leftMargin = mContentCl.context.dip2px(12f)
                }
                mContentCl.layoutParams = layoutParams
                mRightSpace.visibility = View.VISIBLE
            } else {
                val layoutParams = mContentCl.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.leftMargin = mContentCl.context.dip2px(12f)
                }
                mContentCl.layoutParams = layoutParams
                mRightSpace.visibility = View.GONE
            }
        }
    }
}
