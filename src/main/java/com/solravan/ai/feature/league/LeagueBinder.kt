/*
 * Binds UserRankIcon items into a horizontal strip of league icons. The owner supplies three
 * lambdas that decide each item's edge position and whether it is highlighted. Each item pads 10dp
 * on inner sides and 24dp on the outer edge of the strip. The current level's icon is drawn at
 * 88dp and the others at 72dp.
 */
package com.solravan.ai.feature.league

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.foundation.utils.expand.dip2px
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.UserRankIcon

class LeagueBinder(
    val isFirst: (model: UserRankIcon) -> Boolean,
    val isLast: (model: UserRankIcon) -> Boolean,
    val isCurrentLevel: (model: UserRankIcon) -> Boolean
) : ItemViewBinder<UserRankIcon, LeagueBinder.Holder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(inflater.inflate(R.layout.item_league, parent, false))
    }
    override fun onBindViewHolder(holder: Holder, item: UserRankIcon) {
        holder.bindData(item)
    }

    inner class Holder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val mRootView = itemView.findViewById<ConstraintLayout>(R.id.root_view)
        private val mImage = itemView.findViewById<AppCompatImageView>(R.id.league_img)
        /**
         * Pixel sizes are converted once per holder rather than on every bind.
         */
        private val dp20 = dip2px(mRootView.context, 20f)
        private val dp24 = dip2px(mRootView.context, 24f)
        private val dp88 = dip2px(mRootView.context, 88f)
        private val dp72 = dip2px(mRootView.context, 72f)

        fun bindData(item: UserRankIcon) {
            Glide.with(mImage).load(item.icon).into(mImage)
            val imgLayoutParams = mImage.layoutParams as? ConstraintLayout.LayoutParams
            //第一个
            if (isFirst(item)) {
                mRootView.setPadding(dp24, 0, dp20 / 2, 0)
            }
            //最后一个
            else if (isLast(item)) {
                mRootView.setPadding(dp20 / 2, 0, dp24, 0)
            }
            //中间
            else {
                mRootView.setPadding(dp20 / 2, 0, dp20 / 2, 0)
            }
            //当前等级
            if (isCurrentLevel(item)) {
                imgLayoutParams?.width = dp88
                imgLayoutParams?.height = dp88
            } else {
                imgLayoutParams?.width = dp72
                imgLayoutParams?.height = dp72
            }
            mImage.layoutParams = imgLayoutParams
        }
    }
}
