/*
 * Binds BottomSeesionItem entries in a multitype list to a fixed footer row inflated from
 * item_tutor_session_bottom. The row shows no item data, so binding does nothing.
 */
package com.solravan.ai.feature.tutor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.BottomSeesionItem

class BottomBinder : ItemViewBinder<BottomSeesionItem, BottomBinder.Holder>() {
    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        /**
         * Passing the parent gives correct layout params, and attachToRoot false leaves adding the
         * view to RecyclerView.
         */
        val itemView = inflater.inflate(R.layout.item_tutor_session_bottom, parent, false)
        return Holder(itemView)
    }

    override fun onBindViewHolder(holder: Holder, item: BottomSeesionItem) {

    }
}
