/*
 * Binds HelpItem rows for a MultiTypeAdapter. Each row inflates item_help, shows the item's title,
 * and passes taps to the caller's block with the adapter position and the item.
 */
package com.solravan.ai.feature.about

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.HelpItem

class HelpItemBinder(val block: (Int,HelpItem) -> Unit) : ItemViewBinder<HelpItem, HelpItemBinder.Holder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val view = inflater.inflate(R.layout.item_help, parent, false)
        val holder = Holder(view)
        // The listener is attached once per holder and reads holder.item at tap time, so a
        // recycled row reports its most recently bound item; bindingAdapterPosition can be
        // RecyclerView.NO_POSITION (-1) once the holder is unbound.
        view.setOnClickListener {
            block(holder.bindingAdapterPosition,holder.item)
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, item: HelpItem) {
        holder.item = item
        holder.title.text = item.title
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Set in onBindViewHolder; reading it before the first bind throws.
         */
        lateinit var item: HelpItem
        val context: Context = itemView.context
        val title: TextView = itemView.findViewById(R.id.tv)
    }

    companion object {
        const val TAG = "HelpItemBinder"
    }
}
