/*
 * Binds past lesson entries into rows with a title, a subtitle chosen by chat type, an optional
 * difficulty label, up to three stars and a divider. The owner supplies a predicate that hides the
 * divider on the last row and a callback for taps. Each bind rewrites the views and replaces the
 * click listener, so a recycled holder reports the item it currently shows.
 */
package com.solravan.ai.feature.home.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.NormalHistoryType

class HistoryLessonBinder(
    val block:(NormalHistoryType)->Unit,
    val isLastRow:(NormalHistoryType)->Boolean,
        ) : ItemViewBinder<NormalHistoryType, HistoryLessonBinder.Holder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(inflater.inflate(R.layout.item_history_lesson, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, item: NormalHistoryType) {
        holder.onBindData(item)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleTv: AppCompatTextView = itemView.findViewById(R.id.tv_title)
        val imgStar1: AppCompatImageView = itemView.findViewById(R.id.img_star_1)
        val imgStar2: AppCompatImageView = itemView.findViewById(R.id.img_star_2)
        val imgStar3: AppCompatImageView = itemView.findViewById(R.id.img_star_3)
        private val mLineView: View = itemView.findViewById(R.id.line_view)

        val desTv1: AppCompatTextView = itemView.findViewById(R.id.tv_sub_des_1)
        val desTv2: AppCompatTextView = itemView.findViewById(R.id.tv_sub_des_2)

        fun onBindData(item: NormalHistoryType) {
            // Type 12 and the pair 13 and 14 each get their own subtitle string; every other type
            // shares a default one.
            when(item.historyLessonItem.chatType){
                12->{
                    desTv1.text = desTv1.resources.getString(R.string.v_51_1)
                }
                13, 14 ->{
                    desTv1.text = desTv1.resources.getString(R.string.v_53_6)
                }
                else ->{
                    desTv1.text = desTv1.resources.getString(R.string.v_51_2)
                }
            }

            // The difficulty label is hidden when the value is null or empty, leaving only the
            // first subtitle.
            desTv2.isVisible = !item.historyLessonItem?.difficulty.isNullOrEmpty()
            desTv2.text = item.historyLessonItem?.difficulty
            titleTv.text = item.historyLessonItem.title
            // The star count fills images from the left, e.g. star 2 marks the first two selected
            // and the third normal.
            when(item.historyLessonItem.star){
                0->{
                    imgStar1.setImageResource(R.drawable.star_normal)
                    imgStar2.setImageResource(R.drawable.star_normal)
                    imgStar3.setImageResource(R.drawable.star_normal)
                }
                1->{
                    imgStar1.setImageResource(R.drawable.star_selected)
                    imgStar2.setImageResource(R.drawable.star_normal)
                    imgStar3.setImageResource(R.drawable.star_normal)
                }
                2->{
                    imgStar1.setImageResource(R.drawable.star_selected)
                    imgStar2.setImageResource(R.drawable.star_selected)
                    imgStar3.setImageResource(R.drawable.star_normal)
                }
                3->{
                    imgStar1.setImageResource(R.drawable.star_selected)
                    imgStar2.setImageResource(R.drawable.star_selected)
                    imgStar3.setImageResource(R.drawable.star_selected)
                }
            }
            mLineView.isVisible = !isLastRow(item)
            // Set on each bind rather than in init, so the lambda captures the item now bound.
            itemView.setOnClickListener {
                if(FastDoubleClickUtils.isFastDoubleClick()){
                    return@setOnClickListener
                }
                block(item)
            }
        }
    }
}
