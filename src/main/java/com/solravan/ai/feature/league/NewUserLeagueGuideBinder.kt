/*
 * Binds new-user league guide items into a multitype RecyclerView list: onCreateViewHolder
 * inflates the guide item layout, and the holder fills its image and description from each item.
 */
package com.solravan.ai.feature.league

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.NewUserLeagueGuideItem

class NewUserLeagueGuideBinder: ItemViewBinder<NewUserLeagueGuideItem, NewUserLeagueGuideBinder.Holder>() {
    override fun onBindViewHolder(holder: Holder, item: NewUserLeagueGuideItem) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return Holder(inflater.inflate(R.layout.item_league_guide, parent, false));
    }

    inner class Holder(itemView: View): RecyclerView.ViewHolder(itemView) {

        /**
         * Views are looked up once per holder and reused on every rebind, so bindData does no
         * lookups.
         */
        private val mImage = itemView.findViewById<AppCompatImageView>(R.id.league_img)
        private val mDes = itemView.findViewById<AppCompatTextView>(R.id.league_des)

        fun bindData(item: NewUserLeagueGuideItem) {
            mImage.setImageDrawable(item.image)
            mDes.text = item.description
        }
    }
}
