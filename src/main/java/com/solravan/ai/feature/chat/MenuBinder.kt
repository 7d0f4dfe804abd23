/*
 * Shows MenuType entries as list rows with a name and icon through MultiType's ItemViewBinder, and
 * passes taps to the constructor callback. The binder is the one click listener for all rows, so
 * each bind stores the row's item in the view tag.
 */
package com.solravan.ai.feature.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R

/**
 * Menu Item Binder
 */
class MenuBinder(private val clickBlock: (MenuType) -> Unit) :
    ItemViewBinder<MenuType, MenuBinder.Holder>(), View.OnClickListener {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): Holder {
        val itemView = inflater.inflate(R.layout.item_menu, parent, false)
        itemView.setOnClickListener(this)
        return Holder(itemView)
    }

    override fun onBindViewHolder(holder: Holder, item: MenuType) {
        holder.itemView.tag = item
        holder.tv.text = holder.context.getText(item.nameResId)
        holder.img.setImageResource(item.iconResId)
    }

    override fun onClick(v: View?) {
        // Reads back the item stored in the tag at bind time; the cast needs that tag to be a
        // non-null MenuType.
        clickBlock.invoke(v?.tag as MenuType)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val tv: TextView = itemView.findViewById(R.id.tv)
        val img: ImageView = itemView.findViewById(R.id.img)
    }
}
