/*
 * Renders one day of a streak history as a row: a date title built from the item's timestamp and
 * three star images filled to match the day's star count. Each bind resets all three stars, then
 * attaches a click listener. The listener skips rapid repeat taps and passes the bound day to the
 * callback given at construction.
 */
package com.solravan.ai.feature.streak

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.getLessonHistoryItemDataString
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.StreakDay

/**
 * The block callback is shared by every row; it receives the exact StreakDay bound to the row that
 * was tapped.
 */
class StreakDayBinder(val block: (StreakDay) -> Unit) :
    ItemViewBinder<StreakDay, StreakDayBinder.Holder>() {

    companion object {
        const val TAG = "StreakDayBinder"
    }

    /**
     * The views are looked up once, when the holder is created, so that each rebind only sets
     * values instead of searching the view tree again.
     */
    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val title: TextView = itemView.findViewById(R.id.title)
        val star0Img: ImageView = itemView.findViewById(R.id.star0)
        val star1Img: ImageView = itemView.findViewById(R.id.star1)
        val star2Img: ImageView = itemView.findViewById(R.id.star2)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the layout params resolve.
        val itemView = inflater.inflate(R.layout.item_streak_day, parent, false)
        return Holder(itemView)
    }

    override fun onBindViewHolder(holder: Holder, item: StreakDay) {
        holder.title.text = getLessonHistoryItemDataString(item.timestamp, holder.context)
        // Stars fill from the left, so a star value of 2 selects star0 and star1 and leaves star2
        // normal. Every branch sets all three images because holders are recycled, and an image
        // left unset would keep an earlier row's state.
        when (item.star) {
            1 -> {
                holder.star0Img.setImageResource(R.drawable.star_selected)
                holder.star1Img.setImageResource(R.drawable.star_normal)
                holder.star2Img.setImageResource(R.drawable.star_normal)
            }
            2 -> {
                holder.star0Img.setImageResource(R.drawable.star_selected)
                holder.star1Img.setImageResource(R.drawable.star_selected)
                holder.star2Img.setImageResource(R.drawable.star_normal)
            }
            3 -> {
                holder.star0Img.setImageResource(R.drawable.star_selected)
                holder.star1Img.setImageResource(R.drawable.star_selected)
                holder.star2Img.setImageResource(R.drawable.star_selected)
            }
            else -> {
                holder.star0Img.setImageResource(R.drawable.star_normal)
                holder.star1Img.setImageResource(R.drawable.star_normal)
                holder.star2Img.setImageResource(R.drawable.star_normal)
            }
        }

        // The listener is replaced on every bind so it captures this item, not the item of
        // whatever row the holder showed before.
        holder.itemView.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }

            block.invoke(item)
        }
    }
}
