/*
 * Builds and binds the title row for LessonPartTilePlanType items in a multitype RecyclerView
 * adapter; a full bind shows the item title and sets the top padding from the caller's
 * getPaddingTop function.
 */
package com.solravan.ai.feature.plan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R

class LessonPartTitlePlanItemBinder(
    val getPaddingTop: (LessonPartTilePlanType) -> Int,
) :
    ItemViewBinder<LessonPartTilePlanType, LessonPartTitlePlanItemBinder.Holder>() {
    companion object {
        const val TAG = "LessonPartTitlePlanItem"
    }

    override fun onBindViewHolder(
        holder: Holder,
        item: LessonPartTilePlanType,
        payloads: List<Any>,
    ) {
        // Non-empty payloads are ignored, so partial change notifications leave the row untouched.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item)
        }
    }

    override fun onBindViewHolder(
        holder: Holder,
        item: LessonPartTilePlanType,
    ) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): Holder {
        val itemView =
            inflater.inflate(
                R.layout.item_lesson_part_title_plan,
                parent,
                false,
            )


        return Holder(itemView)
    }

    inner class Holder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Throws at holder creation unless the layout's root view is an AppCompatTextView.
         */
        private val titleTv = itemView as AppCompatTextView

        fun bindData(data: LessonPartTilePlanType) {
            // Top padding is reset on every bind because holders are recycled; the other paddings
            // keep their current values.
            titleTv.setPadding(titleTv.paddingLeft, getPaddingTop(data), titleTv.paddingRight, titleTv.paddingBottom)
            titleTv.text = data.title
        }
    }
}
