/*
 * Creates the row for BottomDesType items in a multitype RecyclerView adapter by inflating
 * item_lesson_plan_detail_bottom without attaching it to the parent, and passes every bind to the
 * holder's bindData.
 */
package com.solravan.ai.feature.plan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R

class LessonPlanDetailBottomBinder :
    ItemViewBinder<BottomDesType, LessonPlanDetailBottomBinder.Holder>() {

    override fun onBindViewHolder(
        holder: Holder,
        item: BottomDesType
    ) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): Holder {
        val itemView =
            inflater.inflate(
                R.layout.item_lesson_plan_detail_bottom,
                parent,
                false,
            )


        return Holder(itemView)
    }

    inner class Holder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Resolved once per holder; if the layout has no title_tv, the null result fails here
         * because the property type is non-null.
         */
        private val mTitleTv: AppCompatTextView = itemView.findViewById(R.id.title_tv)

        fun bindData(data: BottomDesType) {

        }
    }
}
