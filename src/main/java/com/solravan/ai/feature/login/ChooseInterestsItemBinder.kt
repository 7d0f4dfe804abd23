/*
 * Shows each interest choice in a multitype RecyclerView list as an icon and a title, and toggles
 * its selection on tap. onCreateViewHolder inflates the row and onBindViewHolder hands the item to
 * Holder.bindData. bindData loads the icon with Glide, sets the click listener and applies the
 * current state through updateSelectStatus. The selected flag is changed on the item itself, so
 * the list data and the row's look agree, and itemClick tells the owner after each toggle.
 * Disabled items are dimmed and ignore taps.
 */
package com.solravan.ai.feature.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.foundation.utils.expand.startBtScaleAnimation
import com.common.foundation.utils.expand.startVibrator
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.App
import com.solravan.ai.R
import com.solravan.ai.data.bean.ChooseInteresItem
import com.common.foundation.utils.expand.ONE_SHOT_TIME

class ChooseInterestsItemBinder(
    val itemClick: (item: ChooseInteresItem) -> Unit
) : ItemViewBinder<ChooseInteresItem, ChooseInterestsItemBinder.Holder>() {
    override fun onBindViewHolder(holder: Holder, item: ChooseInteresItem) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(
            inflater.inflate(
                R.layout.item_choose_interests_layout, parent, false
            )
        )
    }

    inner class Holder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val mImg = itemView.findViewById<AppCompatImageView>(R.id.ic_img)
        private val mTitle = itemView.findViewById<AppCompatTextView>(R.id.title)

        fun bindData(
            item: ChooseInteresItem,
        ) {
            mTitle.text = item.title
            Glide.with(mImg).load(item.icon).into(mImg)
            itemView.setOnClickListener {
                if (!item.isEnable) {
                    return@setOnClickListener
                }
                // The row's selected look flips at once, before the callback below flips
                // item.selected; a null selected counts as false, so the first tap selects.
                itemView.isSelected = !(item.selected ?: false)
                // The toggle, the restyle and itemClick all run in the callback passed to
                // startBtScaleAnimation, not directly in the tap handler.
                itemView.startBtScaleAnimation({
                    item.selected = !(item.selected ?: false)
                    updateSelectStatus(item)
                    itemClick(item)
                })
                App.appContext.startVibrator(ONE_SHOT_TIME, true)
            }
            // State is applied on every bind because a recycled row may still show the previous
            // item's selection or alpha.
            updateSelectStatus(item)
        }

        fun updateSelectStatus(item: ChooseInteresItem) {
            itemView.isSelected = item.selected ?: false
            mTitle.isSelected = item.selected ?: false
            // Disabled items are drawn at half opacity; the click handler above also returns early
            // for them.
            itemView.alpha = if (item.isEnable) 1f else 0.5f
        }
    }
}
