/*
 * Binds each OldUserLeagueGuideItem into an item_old_league_guide row for a MultiType adapter. It
 * loads the image with Glide, sizes it from dp values, sets the description, and shows or hides
 * the ranking badge and title based on which fields are present.
 */
package com.solravan.ai.feature.league

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.foundation.utils.expand.dip2px
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.OldUserLeagueGuideItem

class OldUserLeagueGuideBinder : ItemViewBinder<OldUserLeagueGuideItem, OldUserLeagueGuideBinder.Holder>() {
    override fun onBindViewHolder(holder: Holder, item: OldUserLeagueGuideItem) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(inflater.inflate(R.layout.item_old_league_guide,parent,false))
    }

    /**
     * Looks up the row's views once, when the holder is created, and reuses them on every bind.
     */
    inner class Holder(itemView: View):RecyclerView.ViewHolder(itemView){
        private val mImage = itemView.findViewById<AppCompatImageView>(R.id.league_img)
        private val mDes = itemView.findViewById<AppCompatTextView>(R.id.league_des)
        private val mNumImg = itemView.findViewById<AppCompatImageView>(R.id.num_img)
        private val mNumTv = itemView.findViewById<AppCompatTextView>(R.id.num_tv)
        private val mTitle = itemView.findViewById<AppCompatTextView>(R.id.league_title)

        fun bindData(item: OldUserLeagueGuideItem){
            Glide.with(mImage).load(item.imageUrl).into(mImage)
            // The size is applied only when the image's parent is a ConstraintLayout. A missing
            // width or height defaults to 160dp; for example, a width of 120 becomes dip2px(120f)
            // pixels.
            val layoutParams = mImage.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams){
                layoutParams.width = mImage.context.dip2px((item.width?:160)*1.0f)
                layoutParams.height = mImage.context.dip2px((item.height?:160)*1.0f)
                mImage.layoutParams = layoutParams
            }
            mDes.text = item.description
            // The number text and its badge image are shown or hidden together. Both branches set
            // visibility, so a recycled row never keeps a badge from an earlier item.
            if (item.ranking != null){
                mNumTv.text = item.ranking.toString()
                mNumTv.visibility = View.VISIBLE
                mNumImg.visibility = View.VISIBLE
            }else{
                mNumTv.visibility = View.GONE
                mNumImg.visibility = View.GONE
            }
            // A null or empty title hides the title view and enlarges the description to 20sp;
            // otherwise it uses 18sp. Both sizes are set explicitly because holders are reused.
            if (item.title.isNullOrEmpty()){
                mTitle.visibility = View.GONE
                mDes.textSize = 20f
            }else{
                mTitle.visibility = View.VISIBLE
                mDes.textSize = 18f
                mTitle.text = item.title
            }
            // Assigns the same description as the earlier assignment, this time after the text
            // size has been chosen.
            mDes.text = item.description
        }
    }
}
