/*
 * Binds saved role-play items into a multitype list. onCreateViewHolder inflates the row, and
 * onBindViewHolder hands the item to the Holder, which stores it and fills in the image, title and
 * subtitle. A tap sends the stored item to onItemClick and ignores rapid repeats. A long press
 * marks the item selected, dims the row and opens a delete popup whose callback goes to
 * onItemDeleteClick. Dismissing the popup clears the flag and restores the row, so the highlight
 * lasts only while the popup is open.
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
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.RolePlayItem
import com.solravan.ai.widget.DeleteRedPopupWindow

class RolePlaySavedItemBinder(
    val onItemClick: (RolePlayItem) -> Unit,
    val onItemDeleteClick: (RolePlayItem) -> Unit
) : ItemViewBinder<RolePlayItem, RolePlaySavedItemBinder.Holder>() {

    override fun onBindViewHolder(holder: Holder, item: RolePlayItem) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val root = inflater.inflate(R.layout.item_role_play_saved, parent, false)
        return Holder(root)
    }


    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mBgView: View = itemView.findViewById(R.id.bg_view)
        private val mImgView: AppCompatImageView = itemView.findViewById(R.id.img)
        private val mTitleTv: AppCompatTextView = itemView.findViewById(R.id.title)
        private val mSubTv: AppCompatTextView = itemView.findViewById(R.id.sub_des)

        /**
         * Set by bindData and read by the listeners registered once in init, so a recycled holder
         * acts on the item it currently shows; before the first bind it is null and both listeners
         * do nothing.
         */
        private var mData: RolePlayItem? = null

        init {
            itemView.setOnClickListener {
                // Drops a tap that FastDoubleClickUtils reports as too close to the previous one.
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                mData?.let {
                    onItemClick.invoke(it)
                }
            }
            itemView.setOnLongClickListener {
                mData?.let {
                    // The flag lives on the item itself, so if the row is rebound while the popup
                    // is open, bindData's updateStatus call keeps it dimmed.
                    it.isSelected = true
                    updateStatus()
                    DeleteRedPopupWindow(itemView.context, it) { newData ->
                        onItemDeleteClick.invoke(newData)
                    }.apply {
                        // Clears the flag on the item captured at long press rather than on mData,
                        // which may point to another item if the holder was rebound meanwhile.
                        setOnDismissListener {
                            it.isSelected = false
                            updateStatus()
                        }
                    }.also { popup ->
                        popup.showAsDropDown(mSubTv, itemView.width, 0)
                    }
                }

                // Returning true consumes the long press, so the ordinary click listener does not
                // also fire.
                return@setOnLongClickListener true
            }
        }

        fun bindData(data: RolePlayItem) {
            mData = data
            Glide.with(mImgView).load(data.icon).into(mImgView)
            mTitleTv.text = data.title
            mSubTv.text = data.conversation
            updateStatus()
        }

        fun updateStatus() {
            // A null mData counts as not selected, so the row is fully opaque; selected rows drop
            // to half opacity.
            if (mData?.isSelected == true) {
                mBgView.alpha = 0.5f
            } else {
                mBgView.alpha = 1.0f
            }
        }
    }

}
