/*
 * Shows personality styles as selectable rows and reports taps with the row's position and item.
 * Each row's view tag holds its Holder, so a single shared click listener can get both values. A
 * row's selected look comes from the item's own isSelected flag.
 */
package com.solravan.ai.feature.login

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.PersonalityWrapper

class PersonalityItemBinder(
    val block: (Int, PersonalityWrapper) -> Unit
) : ItemViewBinder<PersonalityWrapper, PersonalityItemBinder.Holder>(), View.OnClickListener {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(
            inflater.inflate(R.layout.item_role_style, parent, false).also {
                it.setOnClickListener(this)
            }
        )
    }

    override fun onBindViewHolder(holder: Holder, item: PersonalityWrapper) {
        holder.item = item
        // Tagging the holder, not the item, lets onClick read both layoutPosition and the bound
        // item.
        holder.itemView.tag = holder
        holder.itemView.isSelected = item.isSelected
        holder.tv.text = item.name
    }

    override fun onClick(v: View?) {
        (v?.tag as Holder).run {
            // layoutPosition is where the row is laid out at the moment of the tap.
            block(layoutPosition, item)
        }
    }

    companion object {
        const val TAG = "PersonalityItemBinder"
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val context: Context = itemView.context
        /**
         * Set in onBindViewHolder; reading it before the first bind throws.
         */
        lateinit var item: PersonalityWrapper

        val tv = itemView.findViewById<TextView>(R.id.tvStyle)
    }
}
