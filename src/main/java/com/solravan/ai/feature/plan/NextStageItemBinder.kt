/*
 * Binds the next-stage footer row of the plan list. It inflates item_next_stage, then on each bind
 * styles the description, background, button text and lock icon from nextLock, and shows nextGroup
 * only for isMyPersonalPlan. Of NextStageType's fields, bindData reads only nextLock and
 * isMyPersonalPlan. Two listeners hand taps to the constructor callbacks: the background view to
 * nextClick with the bound data, and the switch-plan text to switchPlan.
 */
package com.solravan.ai.feature.plan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R

/**
 * nextClick receives the bound NextStageType; switchPlan takes no argument.
 */
class NextStageItemBinder(
    val nextClick: (NextStageType) -> Unit,
    val switchPlan: () -> Unit,
) :
    ItemViewBinder<NextStageType, NextStageItemBinder.Holder>() {

    companion object {
        const val TAG = "nextStageItem"
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nextGroup: ConstraintLayout = itemView.findViewById(R.id.next_group)
        private val lockDesTv: AppCompatTextView = itemView.findViewById(R.id.lock_des_tv)
        private val nextStageBg: View = itemView.findViewById(R.id.next_stag_bg)
        private val nextStageTv: AppCompatTextView = itemView.findViewById(R.id.next_stag_tv)
        private val lockImg: AppCompatImageView = itemView.findViewById(R.id.lock_img)
        private val switchPlanTv: AppCompatTextView = itemView.findViewById(R.id.switch_plan)

        /**
         * Both branches set the same text, colour, background and icon properties, so a recycled
         * holder is fully restyled. nextLock true gives next_stage_finish, shape_white_16 and a
         * hidden lock icon; false gives next_stage_des, r16_ccffffff and a visible icon.
         */
        fun bindData(data: NextStageType) {
            if (data.nextLock) {
                lockDesTv.text = lockDesTv.context.resources.getString(R.string.next_stage_finish)
                lockDesTv.setTextColor(lockDesTv.context.resources.getColor(R.color._04d187))

                nextStageBg.setBackgroundResource(R.drawable.shape_white_16)


                nextStageTv.text = nextStageTv.context.resources.getString(R.string.next_stage_click)
                nextStageTv.setTextColor(nextStageTv.context.resources.getColor(R.color._3478f6))
                lockImg.visibility = View.GONE
            } else {
                lockDesTv.text = lockDesTv.context.resources.getString(R.string.next_stage_des)
                lockDesTv.setTextColor(lockDesTv.context.resources.getColor(R.color._a8aeba))

                nextStageBg.setBackgroundResource(R.drawable.r16_ccffffff)

                nextStageTv.text = nextStageTv.context.resources.getString(R.string.next_stage)
                nextStageTv.setTextColor(nextStageTv.context.resources.getColor(R.color._6b7486))
                lockImg.visibility = View.VISIBLE
            }


            // Hiding nextGroup does not detach the listeners set below; they are attached on every
            // bind.
            nextGroup.visibility = if (data.isMyPersonalPlan) View.VISIBLE else View.GONE

            // Listeners are replaced on each bind so they capture the current data; fast repeat
            // taps are ignored.
            nextStageBg.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                nextClick(data)
            }

            switchPlanTv.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                switchPlan()
            }
        }

    }

    override fun onBindViewHolder(holder: Holder, item: NextStageType) {
        holder.bindData(item)
    }

    /**
     * Inflated against parent for layout params but not attached, since RecyclerView adds the row
     * itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val root = inflater.inflate(R.layout.item_next_stage, parent, false)
        return Holder(root!!)
    }

}
