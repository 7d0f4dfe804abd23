/*
 * Renders an EmptyRoles item as a blank spacer row whose height comes from the item's
 * mSpaceHeight.
 */
package com.solravan.ai.feature.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.EmptyRoles

class TutorEmptyItemBinder : ItemViewBinder<EmptyRoles, TutorEmptyItemBinder.Holder>() {

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindData(role: EmptyRoles) {
            // The height is changed on the existing layout params, which are then assigned back to
            // the view so it lays out again at the new size. The value is in pixels; negative
            // values follow the LayoutParams constants.
            itemView.layoutParams = itemView.layoutParams.also { it.height = role.mSpaceHeight }
        }

    }

    override fun onBindViewHolder(holder: Holder, item: EmptyRoles) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val itemView = inflater.inflate(R.layout.item_tutor_empty_layout, parent, false)
        return Holder(itemView)
    }

}
