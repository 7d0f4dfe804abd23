/*
 * Shares one card-style row layout among plan list binders whose items extend BaseAllPlanType. The
 * constructor supplies the click callback, a per-item bottom padding and an optional background
 * resource. onCreateViewHolder inflates the row, and the Holder sets the card background once in
 * init. bindData fills the title, image, ongoing badge and descriptions on every bind.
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
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.BaseAllPlanType
import com.solravan.ai.widget.BgDrawable

/**
 * getItemPaddingBottomBlock is called on each bind, so the padding can differ per item; a non-null
 * cardBgDrawable replaces the default gradient.
 */
abstract class BasePlanItem<T>(
    val itemClick: ((T) -> Unit),
    val getItemPaddingBottomBlock: ((T) -> Int),
    val cardBgDrawable: Int? = null
): ItemViewBinder<T, BasePlanItem<T>.Holder>()
where T: BaseAllPlanType
{
    inner class Holder(itemView: View):
        RecyclerView.ViewHolder(itemView) {
        
        private val dp16 = itemView.context.dip2px(16f)

        private val mCardBg = itemView.findViewById<View>(R.id.card_bg)
        private val mTitleTv = itemView.findViewById<AppCompatTextView>(R.id.title_tv)
        private val mDes1Tv = itemView.findViewById<AppCompatTextView>(R.id.des_tv_1)
        private val mDes2Tv = itemView.findViewById<AppCompatTextView>(R.id.des_tv_2)
        private val mOnGoingTv = itemView.findViewById<AppCompatTextView>(R.id.on_going_tv)
        private val mImg = itemView.findViewById<AppCompatImageView>(R.id.img)

        init {
            // The background depends only on the binder, so it is applied once per holder; without
            // a resource, a BgDrawable built from dp16 and three color stops is used.
            if(cardBgDrawable != null) {
                mCardBg.setBackgroundResource(cardBgDrawable)
            }else{
                mCardBg.background = BgDrawable(
                    dp16.toFloat(),
                    intArrayOf(0xa1dfe8ff.toInt(), 0xfff5fbff.toInt(), 0xffdaebff.toInt()),
                    floatArrayOf(0f, 0.2f, 0.89f),
                    0f, 0f, 1f, 1f)
            }
        }

        fun bindData(data: T){
            mTitleTv.text = data.itemInfo?.typeName

            Glide.with(mImg)
                .load(data.itemInfo?.imageUrl)
                .placeholder(R.drawable.placeholder_grammar)
                .into(mImg)

            // Shown only when onGoing is exactly true and the item is not in switch-lesson mode; a
            // null itemInfo hides it.
            mOnGoingTv.visibility = if (data.itemInfo?.onGoing == true
                && !data.isSwitchLessonModel)
                View.VISIBLE
            else
                View.GONE

            // A missing itemInfo or lessonCount formats as 0 and is passed to the resource format
            // as a string.
            mDes1Tv.text = mDes1Tv.context.resources.getString(R.string.v_48_68, (data.itemInfo?.lessonCount?: 0).toString())
            mDes2Tv.text = data.itemInfo?.difficultyText

            // Only the bottom padding comes from the callback; left, top and right are reset to
            // zero on each bind.
            itemView.setPadding(0, 0, 0, getItemPaddingBottomBlock(data))

            // Rebound each time so the click reports the item now shown, with rapid repeat taps
            // dropped.
            mCardBg.setOnClickListener {
                if(FastDoubleClickUtils.isFastDoubleClick())
                    return@setOnClickListener
                itemClick(data)
            }
        }
    }

    override fun onBindViewHolder(holder: Holder, item: T) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): Holder {
        // The inflated root must be a ConstraintLayout, or this cast throws ClassCastException.
        val root = inflater.inflate(R.layout.item_listen_talk, parent, false) as ConstraintLayout
        return Holder(root)
    }

}
