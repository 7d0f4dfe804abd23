/*
 * Shows VoiceStyle rows as text that can be selected, and reports a tap on a row to block along
 * with its position. The binder itself is the one click listener for all rows. Each bind stores
 * the holder in its view's tag, so onClick can find the item and the current layout position.
 */
package com.solravan.ai.feature.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.VoiceStyle

class VoiceStyleItemBinder(
    val block: (Int, VoiceStyle) -> Unit
) : ItemViewBinder<VoiceStyle, VoiceStyleItemBinder.Holder>(), View.OnClickListener {

    companion object {
        const val TAG = "VoiceStyleItemBinder"
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val itemView = inflater.inflate(R.layout.item_role_style, parent, false)
        itemView.setOnClickListener(this)
        return Holder(itemView)
    }

    override fun onBindViewHolder(holder: Holder, item: VoiceStyle) {
        holder.item = item
        holder.itemView.tag = holder
        // The selected state comes from the VoiceStyle, so the layout can style the chosen row.
        holder.itemView.isSelected = item.isSelected
        holder.tv.text = item.value
    }

    override fun onClick(v: View?) {
        // The tag set in onBindViewHolder links the clicked view back to its holder.
        val h = v?.tag as Holder
        block(h.layoutPosition, h.item)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Set on every bind, before any click on the row can reach onClick.
         */
        lateinit var item: VoiceStyle

        val context = itemView.context
        val tv: TextView = itemView.findViewById(R.id.tvStyle)

    }

}
