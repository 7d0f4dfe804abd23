/*
 * Binds DisplayLang items into a MultiType list, showing each name and marking a row as selected
 * when its code equals the cached display language's code. Clicks report the adapter position and
 * item through block, and the end of the row's click animation reports through animationEnd. A
 * select_status_change payload refreshes only the selected state, without rebinding the text.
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
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.widget.ClickAnimationConstraintLayout

class DisplayLangBinder(val block: (position: Int, item: DisplayLang) -> Unit, val animationEnd : (item :DisplayLang)->Unit) :
    ItemViewBinder<DisplayLang, DisplayLangBinder.Holder>() {
    companion object {
        const val TAG = "DisplayLangBinder"
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var item: DisplayLang
        val context: Context = itemView.context
        val title: TextView = itemView.findViewById<TextView>(R.id.tv)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val view = inflater.inflate(R.layout.item_learn_aspect_option, parent, false)
        val holder = Holder(view)
        // The listener is created once per holder but reads holder.item at click time, so it
        // reports whichever item is currently bound. bindingAdapterPosition can be NO_POSITION
        // while the row is being removed.
        view.setOnClickListener {
            block.invoke(holder.bindingAdapterPosition, holder.item)
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, item: DisplayLang, payloads: List<Any>) {
        // Empty payloads mean a full bind. Any payload other than select_status_change is ignored.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item)
        } else {
            for (payload in payloads) {
                /**
                 * 这个数据，用来处理更新被勾选效果
                 */
                if (payload == "select_status_change") {
                    // This is a case-sensitive match. With no cached language, the null receiver
                    // compares unequal to the non-null item.code, so the row is deselected.
                    holder.itemView.isSelected =
                        CacheManager.getDisplayLanguage()?.code.equals(item.code, false)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: Holder, item: DisplayLang) {
        (holder.itemView as? ClickAnimationConstraintLayout)?.setAnimationEndListener{
            animationEnd.invoke(item)
        }
        holder.item = item
        holder.title.text = item.name
        // This is the same selection rule as the payload path, so a full bind and a partial
        // refresh agree on which row is selected.
        holder.itemView.isSelected =
            CacheManager.getDisplayLanguage()?.code.equals(item.code, false)
    }
}
