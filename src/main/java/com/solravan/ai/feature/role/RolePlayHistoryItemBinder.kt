/*
 * Binds each RolePlayHistoryItem to a row showing its icon, title, a formatted date and a 0–3 star
 * rating. It turns taps and long presses into the two callbacks given to the binder. Holder keeps
 * the bound item in mData, so listeners set once in init always act on the row's current item
 * after recycling. A long press marks the item selected, dims the row and opens a
 * DeleteRedPopupWindow whose delete action goes to onItemDeleteClick. Dismissing the popup clears
 * the selection.
 */
package com.solravan.ai.feature.role

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.ResultDate
import com.common.foundation.utils.expand.getRolyPlayHistoryItemDate
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.RolePlayHistoryItem
import com.solravan.ai.widget.DeleteRedPopupWindow

/**
 * onItemClick receives the bound item on an ordinary tap. onItemDeleteClick receives whatever the
 * delete popup passes to its callback.
 */
class RolePlayHistoryItemBinder(val onItemClick:(RolePlayHistoryItem)->Unit, val onItemDeleteClick:(RolePlayHistoryItem)->Unit): ItemViewBinder<RolePlayHistoryItem, RolePlayHistoryItemBinder.Holder>() {
    override fun onBindViewHolder(
        holder: Holder,
        item: RolePlayHistoryItem
    ) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): Holder {
        val view = inflater.inflate(R.layout.item_role_play_history, parent, false)
        return Holder(view)
    }

    /**
     * The holder is inner so its listeners can reach the binder's two callbacks.
     */
    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mBgView = itemView.findViewById<View>(R.id.bg_view)
        private val mImgView: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.img)
        private val mTitleTv: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.title)
        private val mSubTv = itemView.findViewById<AppCompatTextView>(R.id.sub_des)
        private val mStar0 = itemView.findViewById<AppCompatImageView>(R.id.star0)
        private val mStar1 = itemView.findViewById<AppCompatImageView>(R.id.star1)
        private val mStar2 = itemView.findViewById<AppCompatImageView>(R.id.star2)

        init {
            itemView.setOnClickListener {
                // Taps that FastDoubleClickUtils reports as too quick are ignored, so a rapid
                // second tap does not invoke onItemClick again.
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                mData?.let { onItemClick.invoke(it) }
            }
            itemView.setOnLongClickListener {
                // A long press before any item is bound does nothing, but it is still consumed by
                // the true below.
                mData?.let { data ->
                    data.isSelected = true
                    updateStatus()
                    // The popup is anchored to the date text, offset horizontally by the full row
                    // width.
                    DeleteRedPopupWindow(itemView.context, data, { onItemDeleteClick.invoke(it) }).also {
                        // Selection is cleared on any dismissal, whether or not delete was chosen.
                        it.setOnDismissListener {
                            data.isSelected = false
                            updateStatus()
                        }
                    }.showAsDropDown(mSubTv, itemView.width, 0)
                }
                // Returning true consumes the long press, so a plain click does not also fire.
                true
            }
        }

        /**
         * mData is assigned in bindData and is null until the first bind, so earlier clicks are
         * skipped.
         */
        private var mData: RolePlayHistoryItem? = null
        fun bindData(data: RolePlayHistoryItem) {
            mData = data
            Glide.with(mImgView).load(data.icon).into(mImgView)
            mTitleTv.text = data.title
            // Missing year, month or day become "0" and a missing timestamp becomes 0L. For
            // example, a null dlMonth is passed as "0".
            val date = ResultDate((data.dlYear?:0).toString(), (data.dlMonth?:0).toString(), (data.dlDay?:0).toString(), data.timestamp?:0L)
            mSubTv.text = date.getRolyPlayHistoryItemDate((mSubTv.context))
            // Each star value from 0 to 3 lights that many stars from the left; for example, 2
            // selects star0 and star1. Any other non-null value sets no images, so the views keep
            // whatever they showed before.
            data.star?.let { star ->
                if (star == 0) {
                    mStar0.setImageResource(R.drawable.star_normal)
                    mStar1.setImageResource(R.drawable.star_normal)
                    mStar2.setImageResource(R.drawable.star_normal)
                } else if (star == 1) {
                    mStar0.setImageResource(R.drawable.star_selected)
                    mStar1.setImageResource(R.drawable.star_normal)
                    mStar2.setImageResource(R.drawable.star_normal)
                } else if (star == 2) {
                    mStar0.setImageResource(R.drawable.star_selected)
                    mStar1.setImageResource(R.drawable.star_selected)
                    mStar2.setImageResource(R.drawable.star_normal)
                } else if (star == 3) {
                    mStar0.setImageResource(R.drawable.star_selected)
                    mStar1.setImageResource(R.drawable.star_selected)
                    mStar2.setImageResource(R.drawable.star_selected)
                }
            } ?: kotlin.run {
                mStar0.setImageResource(R.drawable.star_normal)
                mStar1.setImageResource(R.drawable.star_normal)
                mStar2.setImageResource(R.drawable.star_normal)
            }
            // Alpha is reapplied on every bind, so a recycled holder does not keep the dimming of
            // its previous item.
            updateStatus()
        }
        fun updateStatus() {
            // The row is at alpha 0.5 while its item is selected, which lasts from the long press
            // until the popup is dismissed, and at 1 otherwise.
            if (mData?.isSelected == true) {
                mBgView.alpha = 0.5f
            } else {
                mBgView.alpha = 1f
            }
        }
    }
}
