/*
 * Shows each ExploreCommonItem as a row in a MultiType RecyclerView list and passes taps to the
 * callback given to the constructor. The binder inflates the row layout and wraps it in a Holder,
 * which looks up its four views once. On every bind, the Holder loads the icon with rounded
 * corners and sets the title and description text. It also replaces the background's click
 * listener with one tied to the item being bound.
 */
package com.solravan.ai.feature.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.ExploreCommonItem

class ExproleCommonItemBinder(val itemClick: (exploreCommonItem: ExploreCommonItem) -> Unit) :
    ItemViewBinder<ExploreCommonItem, ExproleCommonItemBinder.Holder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still lets the layout's params resolve.
        val view = inflater.inflate(R.layout.item_practice_tools_common, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, item: ExploreCommonItem) {
        holder.bindData(item)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mbgView = itemView.findViewById<View>(R.id.bg_view)
        private val img: AppCompatImageView = itemView.findViewById(R.id.img)
        private val title: AppCompatTextView = itemView.findViewById(R.id.title)
        private val des: AppCompatTextView = itemView.findViewById(R.id.des)
        fun bindData(data: ExploreCommonItem) {
            // CenterCrop runs before RoundedCorners, so the corners are cut from the
            // already-cropped image; the 12 dp radius is converted to pixels using the view's
            // context.
            Glide.with(img)
                .load(data.explore.icon)
                .transform(
                    CenterCrop(),
                    RoundedCorners(img.context.dip2px(12f))
                )
                .into(img)
            title.text = data.explore.nativeTitle
            des.text = data.explore.introduce
            // The listener is set again on each bind, so a recycled row reports the item it shows
            // now rather than an earlier one.
            mbgView.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                itemClick.invoke(data)
            }
        }
    }

}
