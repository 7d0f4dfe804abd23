/*
 * Shows one PersonalityListWrapper row as a three-column grid of PersonalityWrapper cells, keeping
 * exactly one marked selected once the user taps. Binding hands the row's list to the holder's
 * adapter and records the first selected index. A tap in PersonalityItemBinder moves isSelected
 * from the old bean to the tapped one and redraws both cells. It then passes the tapped bean to
 * onSelectStyle. State lives in the beans, so later binds show the same choice.
 */
package com.solravan.ai.feature.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.data.bean.PersonalityListWrapper
import com.solravan.ai.data.bean.PersonalityWrapper
import com.solravan.ai.widget.DecorationFactory

class StylePersonalityItemBinder(val onSelectStyle: (PersonalityWrapper) -> Unit) :
    ItemViewBinder<PersonalityListWrapper, StylePersonalityItemBinder.Holder>() {

    companion object {
        const val TAG = "StylePersonalityItemBinder"
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): Holder {
        // Reuses the item_style_emotion layout, which supplies the recycler_view this holder looks
        // up.
        val itemView = inflater.inflate(R.layout.item_style_emotion, parent, false)
        return Holder(itemView, onSelectStyle)
    }

    override fun onBindViewHolder(
        holder: Holder,
        item: PersonalityListWrapper
    ) {
        // lastSelected takes the index of the first selected personality. If none is selected, it
        // is -1.
        holder.adapter.items = item.list
        holder.lastSelected = -1
        for (i in 0 until item.list.size) {
            if (item.list[i].isSelected) {
                holder.lastSelected = i
                break
            }
        }
        // The list object was swapped, so every inner cell must redraw.
        holder.adapter.notifyDataSetChanged()
    }

    inner class Holder(
        itemView: View,
        val onSelectStyle: (PersonalityWrapper) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
        val adapter: MultiTypeAdapter = MultiTypeAdapter()

        /**
         * Position of the selected personality in adapter.items, -1 when none is selected. The
         * starting 0 never survives a bind.
         */
        var lastSelected = 0

        init {
            recyclerView.layoutManager = GridLayoutManager(itemView.context, 3)
            recyclerView.addItemDecoration(DecorationFactory.get5_4_5_4Space18_0_18_0())
            recyclerView.adapter = adapter

            val holder = this
            // Example: with lastSelected -1, tapping 4 selects item 4 and redraws it. Nothing is
            // cleared, lastSelected becomes 4, and the callback receives item 4. A second tap on 4
            // returns early and does nothing.
            adapter.register(PersonalityWrapper::class.java, PersonalityItemBinder {
                    pos, bean ->

                if (pos == holder.lastSelected) return@PersonalityItemBinder

                //改变当前选择的，取消之前选择的
                val current = adapter.items[pos] as PersonalityWrapper
                current.isSelected = true
                adapter.notifyItemChanged(pos)
                // Guards the -1 case so no index lookup is made when nothing was selected.
                if (holder.lastSelected >= 0) {
                    val last = adapter.items[holder.lastSelected] as PersonalityWrapper
                    last.isSelected = false
                    adapter.notifyItemChanged(holder.lastSelected)
                }
                holder.lastSelected = pos
                onSelectStyle(bean)

            })
        }
    }

}
