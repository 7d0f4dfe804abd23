/*
 * Binds the extra practice card, whose explore and review areas each run their own callback. No
 * per-item data is used: listeners are installed once per holder and the callbacks take no
 * arguments, so every bound row behaves the same.
 */
package com.solravan.ai.feature.home.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.feature.home.ExtraPracticeType

class ExtraPracticeBinder(
    val exploreBlock:()->Unit,
    val reviewBlock:()->Unit
        ) : ItemViewBinder<ExtraPracticeType, ExtraPracticeBinder.Holder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(inflater.inflate(R.layout.item_extra_practice, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, item: ExtraPracticeType) {

    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val extraPracticeCard: AppCompatImageView = itemView.findViewById(R.id.bg_img)
        val exploreCl: ConstraintLayout = itemView.findViewById(R.id.explore_cl)
        val reviewCl: ConstraintLayout = itemView.findViewById(R.id.review_cl)

        init {
            // A click that the double-click check flags as a rapid repeat is dropped before the
            // callback runs; the review area below follows the same rule.
            exploreCl.setOnClickListener {
                if(FastDoubleClickUtils.isFastDoubleClick()){
                    return@setOnClickListener
                }
                exploreBlock.invoke()
            }
            reviewCl.setOnClickListener {
                if(FastDoubleClickUtils.isFastDoubleClick()){
                    return@setOnClickListener
                }
                reviewBlock.invoke()
            }
        }
    }
}
