/*
 * Renders a GenderItem as a selectable card showing an icon loaded with Glide, a title and an
 * emoji that is hidden when absent. The card's selected state is computed at bind time by
 * comparing CacheManager.getGender() with the item's generId. A tap is debounced and handed to
 * clickBlock; the binder does not update the cache. Selection changes therefore become visible
 * only when the list rebinds these items.
 */
package com.solravan.ai.feature.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.GenderItem

class ChooseGenderItemBinder(
    val clickBlock: (GenderItem) -> Unit
) : ItemViewBinder<GenderItem, ChooseGenderItemBinder.Holder>() {

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val card: ConstraintLayout = itemView.findViewById(R.id.content_cl)
        private val icon: AppCompatImageView = itemView.findViewById(R.id.icon)
        private val titleTv: AppCompatTextView = itemView.findViewById(R.id.title)
        private val emojTv: AppCompatTextView = itemView.findViewById(R.id.emoj_tv)

        fun bindData(data: GenderItem) {
            Glide.with(icon).load(data.icon).into(icon)
            // Selection comes from the cache rather than from the item, so every card whose
            // generId matches the cached gender appears selected.
            card.isSelected = CacheManager.getGender() == data.generId
            titleTv.text = data.title
            emojTv.text = data.emoji
            // The emoji view is hidden when emoji is null or empty.
            emojTv.isVisible = !data.emoji.isNullOrEmpty()
            // The listener is set again on every bind, so it always captures the item the recycled
            // card currently shows.
            card.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                clickBlock(data)
            }
        }
    }

    override fun onBindViewHolder(holder: Holder, item: GenderItem) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val view = inflater.inflate(R.layout.item_choose_gender_layout, parent, false)
        return Holder(view)
    }
}
