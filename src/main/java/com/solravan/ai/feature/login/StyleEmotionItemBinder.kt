/*
 * Renders one EmotionListWrapper row as a nested three-column grid of VoiceStyle cells with single
 * selection. On bind, the row's list goes into the holder's own adapter and the index of the
 * selected entry is found. A tap in VoiceStyleItemBinder sets isSelected on the tapped bean and
 * clears it on the old one. It refreshes just those two cells and reports the new bean through
 * onSelectStyle. Selection lives in the beans themselves, so rebinding the row restores it.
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
import com.solravan.ai.data.bean.EmotionListWrapper
import com.solravan.ai.data.bean.VoiceStyle
import com.solravan.ai.widget.DecorationFactory

class StyleEmotionItemBinder(val onSelectStyle: (VoiceStyle) -> Unit) : ItemViewBinder<EmotionListWrapper, StyleEmotionItemBinder.Holder>() {

    companion object{
        const val TAG = "StyleEmotionItemBinder"
    }
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): Holder {
        // Each holder gets the binder's callback, so every row reports to the same listener.
        val itemView = inflater.inflate(R.layout.item_style_emotion, parent, false)
        return Holder(itemView, onSelectStyle)
    }

    override fun onBindViewHolder(
        holder: Holder,
        item: EmotionListWrapper
    ) {
        // lastSelected takes the index of the first selected style. If none is selected, it is -1.
        holder.adapter.items = item.list
        holder.lastSelected = -1
        for (i in 0 until item.list.size) {
            if (item.list[i].isSelected) {
                holder.lastSelected = i
                break
            }
        }
        // A full refresh is needed because the whole items list was just replaced.
        holder.adapter.notifyDataSetChanged()
    }

    /**
     * Each holder builds its inner adapter and grid once, then reuses them for every row it binds.
     */
    inner class Holder(itemView: View, val onSelectStyle: (VoiceStyle) -> Unit) : RecyclerView.ViewHolder(itemView) {

        val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
        val adapter: MultiTypeAdapter = MultiTypeAdapter()

        /**
         * Index in adapter.items of the selected style, or -1 for none. The initial 0 is replaced
         * on every bind.
         */
        var lastSelected = 0

        init {
            recyclerView.layoutManager = GridLayoutManager(itemView.context, 3)
            recyclerView.addItemDecoration(DecorationFactory.get5_4_5_4Space18_0_18_0())
            recyclerView.adapter = adapter

            val holder = this
            // Example: lastSelected is 2 and the user taps 0. Item 0 becomes selected and item 2
            // is cleared, both cells redraw, lastSelected becomes 0, and the callback gets item 0.
            // Tapping the cell that is already selected returns early, so a tap never clears the
            // selection or repeats the callback.
            adapter.register(VoiceStyle::class.java, VoiceStyleItemBinder {
                pos,bean ->
                if (pos==holder.lastSelected) return@VoiceStyleItemBinder
                //改变当前选择的，取消之前选择的
                val current = adapter.items[pos] as VoiceStyle
                current.isSelected=true
                adapter.notifyItemChanged(pos)
                // Skipped when lastSelected is -1, since no earlier cell needs clearing.
                if (holder.lastSelected >= 0) {
                    val last = adapter.items[holder.lastSelected] as VoiceStyle
                    last.isSelected=false
                    adapter.notifyItemChanged(holder.lastSelected)
                }
                holder.lastSelected = pos
                onSelectStyle(bean)

            })
        }
    }

}
