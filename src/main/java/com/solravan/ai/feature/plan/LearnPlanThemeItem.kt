/*
 * Binds one plan theme card in a horizontal list: its image with rounded corners, title, lesson
 * count, difficulty text and an ongoing badge. The outer margins depend on the isFirstItem and
 * isLastItem callbacks supplied by the owning list, so the cards sit 20dp from the list edges and
 * 12dp apart. The Holder's init puts a gradient BgDrawable on the mask view once, while bindData
 * reruns on every bind. A tap on the image passes a repeated-tap check before reaching clickBlock.
 */
package com.solravan.ai.feature.plan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.PlanPartItemInfo
import com.solravan.ai.widget.BgDrawable

class LearnPlanThemeItem(
    val isFirstItem: (PlanPartItemInfo) -> Boolean,
    val isLastItem: (PlanPartItemInfo) -> Boolean,
    val clickBlock: (PlanPartItemInfo) -> Unit
) : ItemViewBinder<PlanPartItemInfo, LearnPlanThemeItem.Holder>() {


    override fun onBindViewHolder(holder: Holder, item: PlanPartItemInfo) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val view = inflater.inflate(R.layout.item_learn_plan_theme, parent, false) as ConstraintLayout
        return Holder(view)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Pixel sizes are computed once per holder. dp12 serves as the gap between cards, as the
         * image corner radius and as the first argument of the mask drawable.
         */
        private val dp20 = itemView.context.dip2px(20f)
        private val dp12 = itemView.context.dip2px(12f)
        private val bgImg: AppCompatImageView = itemView.findViewById(R.id.bg_img)
        private val titleTv: AppCompatTextView = itemView.findViewById(R.id.title_tv)
        private val desTv1: AppCompatTextView = itemView.findViewById(R.id.des_tv_1)
        private val desTv2: AppCompatTextView = itemView.findViewById(R.id.des_tv_2)
        private val onGoTv: AppCompatTextView = itemView.findViewById(R.id.on_going_tv)
        private val mMaskView: View = itemView.findViewById(R.id.mask_view)

        fun bindData(data: PlanPartItemInfo) {
            titleTv.text = data.typeName
            (bgImg.layoutParams as? ViewGroup.MarginLayoutParams)?.let { param ->
                if (isFirstItem(data)) {
                    param.leftMargin = dp20
                    param.rightMargin = 0
                } else if (isLastItem(data)) {
                    param.leftMargin = dp12
                    param.rightMargin = dp20
                } else {
                    param.leftMargin = dp12
                    param.rightMargin = 0
                }
                // Assigning layoutParams again requests a layout, so the changed margins take
                // effect; editing the object in place alone does not.
                bgImg.layoutParams = param
            }

            bgImg.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                clickBlock(data)
            }

            Glide.with(bgImg)
                .load(data.imageUrl)
                .transform(CenterCrop(), RoundedCorners(dp12))
                .into(bgImg)
            // The badge shows only when onGoing is exactly true and isSwitchLessonModel is false;
            // a null onGoing hides it.
            onGoTv.visibility = if ((data.onGoing == true)
                && !data.isSwitchLessonModel
            ) View.VISIBLE else View.GONE
            // A null lessonCount is shown as 0 in the formatted text.
            desTv1.text =
                desTv1.context.resources.getString(R.string.v_48_68, (data.lessonCount ?: 0).toString())
            desTv2.text = data.difficultyText
        }

        init {
            // colors and positions both have three entries, paired by index.
            val colors = intArrayOf(
                0x0005142F,
                0x0F05142F,
                0x8005142F.toInt()
            )//分别为开始颜色，中间颜色，结束颜色
            val positions = floatArrayOf(0f, 0.25f, 1f)//三个位置分别对应三种颜色
            val gradientDrawable = BgDrawable(
                dp12.toFloat(),
                colors,
                positions,
                0f,
                0f,
                0f,
                1f
            )
            mMaskView.background = gradientDrawable
        }
    }

}
