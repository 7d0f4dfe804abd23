/*
 * Binds one lesson card in a MultiType list, showing the icon and title from the item's otherInfo
 * and passing taps to the onItemClick callback. Each Holder sets one click listener when it is
 * created and keeps the last bound item, so every tap reports the card currently shown.
 */
package com.solravan.ai.feature.home.tutor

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
import com.solravan.ai.data.bean.CommonChooseLessonCardType
import com.solravan.ai.data.bean.RolePlayItem

class CommonChooseLessonBinder(
    val onItemClick: (data: CommonChooseLessonCardType) -> Unit
) : ItemViewBinder<CommonChooseLessonCardType, CommonChooseLessonBinder.Holder>() {

    override fun onBindViewHolder(holder: Holder, item: CommonChooseLessonCardType) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val view = inflater.inflate(R.layout.item_common_choose_lesson, parent, false)
        return Holder(view)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mImg = itemView.findViewById<AppCompatImageView>(R.id.img)
        private val mTitle = itemView.findViewById<AppCompatTextView>(R.id.title)
        /**
         * Stays null until bindData runs; the click listener reads it, so a recycled holder
         * reports its newly bound item.
         */
        private var mData: CommonChooseLessonCardType? = null

        init {
            itemView.setOnClickListener {
                // Taps that FastDoubleClickUtils flags as too quick are ignored, and taps before
                // any bind do nothing.
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                val data = mData?:return@setOnClickListener
                onItemClick.invoke(data)
            }
        }

        fun bindData(data: CommonChooseLessonCardType) {
            mData = data
            // When otherInfo is null, Glide gets a null model and the title is set to null, which
            // clears text left over from the previous item.
            Glide.with(mImg)
                .load(data.otherInfo?.icon)
                .into(mImg)
            mTitle.text = data.otherInfo?.title
        }
        fun updateLikeStatus(data: RolePlayItem) {

        }
    }
}
