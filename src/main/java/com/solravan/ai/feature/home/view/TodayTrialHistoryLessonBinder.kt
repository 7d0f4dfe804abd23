/*
 * Shows one past lesson as a RecyclerView row in a MultiType list and reports taps on it.
 * onCreateViewHolder inflates the row, and the Holder looks up its child views once.
 * onBindViewHolder passes each item to Holder.onBindData, which fills in the round image, the
 * title, two optional subtitles, a full progress ring and the star row. It then sets a click
 * listener that hands the item to the block given to the constructor.
 */
package com.solravan.ai.feature.home.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.TodayTrialHistoryType
import com.solravan.ai.widget.CircleProgressBar

/**
 * block receives the bound TodayTrialHistoryType when its row is tapped.
 */
class TodayTrialHistoryLessonBinder(val block: (TodayTrialHistoryType) -> Unit) :
    ItemViewBinder<TodayTrialHistoryType, TodayTrialHistoryLessonBinder.Holder>() {

    override fun onBindViewHolder(
        holder: Holder,
        item: TodayTrialHistoryType
    ) {
        holder.onBindData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        // The parent is passed so the layout's params are resolved, but attachToRoot is false
        // because RecyclerView attaches the row itself.
        val view = inflater.inflate(R.layout.item_today_trial_history_lesson, parent, false)
        return Holder(view)
    }

    /**
     * Declared inner so its click listener can reach the outer binder's block.
     */
    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val avatar: AppCompatImageView = itemView.findViewById(R.id.avatar)
        val titleTv: AppCompatTextView = itemView.findViewById(R.id.tv_title)

        val startGourp: LinearLayout = itemView.findViewById(R.id.layout_star)
        val imgStar1: AppCompatImageView = itemView.findViewById(R.id.img_star_1)
        val imgStar2: AppCompatImageView = itemView.findViewById(R.id.img_star_2)
        val imgStar3: AppCompatImageView = itemView.findViewById(R.id.img_star_3)

        val progressBar: CircleProgressBar = itemView.findViewById(R.id.today_progress_bar)
        val avatarBottomIc: AppCompatImageView = itemView.findViewById(R.id.avatar_bottom_ic)
        val tvSubDesTv1 = itemView.findViewById<AppCompatTextView>(R.id.tv_sub_des_1)
        val tvSubDesTv2 = itemView.findViewById<AppCompatTextView>(R.id.tv_sub_des_2)

        fun onBindData(item: TodayTrialHistoryType) {

            // The image is cropped to a circle. Glide.with(avatar) ties the request to the view,
            // so a recycled row's new load replaces the old one.
            Glide.with(avatar).asBitmap().load(item.historyLessonItem.image)
                .apply(RequestOptions.bitmapTransform(CircleCrop())).into(avatar)

            titleTv.text = item.historyLessonItem.title

            tvSubDesTv1.text = item.historyLessonItem?.transletName
            // An empty or null value hides the subtitle with GONE, so it takes no space in the
            // layout.
            tvSubDesTv1.visibility = if (item.historyLessonItem?.transletName.isNullOrEmpty()) View.GONE else View.VISIBLE

            tvSubDesTv2.visibility = if (item.historyLessonItem?.difficulty.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvSubDesTv2.text = item.historyLessonItem?.difficulty
            // The ring is set to 100 for every item, whatever its content.
            progressBar.progress = 100
            // A missing star count leaves the star images unchanged
            when (item.historyLessonItem.star) {
                // Each branch sets all three images, with the count filling stars from the left.
                // For example, star 2 gives selected, selected, normal.
                0 -> {
                    imgStar1.setImageResource(R.drawable.star_normal)
                    imgStar2.setImageResource(R.drawable.star_normal)
                    imgStar3.setImageResource(R.drawable.star_normal)
                }

                1 -> {
                    imgStar1.setImageResource(R.drawable.star_selected)
                    imgStar2.setImageResource(R.drawable.star_normal)
                    imgStar3.setImageResource(R.drawable.star_normal)
                }

                2 -> {
                    imgStar1.setImageResource(R.drawable.star_selected)
                    imgStar2.setImageResource(R.drawable.star_selected)
                    imgStar3.setImageResource(R.drawable.star_normal)
                }

                3 -> {
                    imgStar1.setImageResource(R.drawable.star_selected)
                    imgStar2.setImageResource(R.drawable.star_selected)
                    imgStar3.setImageResource(R.drawable.star_selected)
                }
            }

            // The listener is replaced on every bind, so a recycled row reports its current item,
            // not an earlier one.
            itemView.setOnClickListener {
                // Taps that isFastDoubleClick reports as a fast repeat return before block runs.
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                block.invoke(item)
            }
        }
    }
}
