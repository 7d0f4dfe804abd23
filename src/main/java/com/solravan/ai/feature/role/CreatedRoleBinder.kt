/*
 * Binds one RolePlay row in a multi-type RecyclerView list. The holder keeps the bound item so
 * that a tap on the row or on the more button can pass it to the two callbacks given at
 * construction. Binding puts scenes in the title and conversation in the body, then loads the icon
 * with Glide. When the icon is null, it clears any pending load and shows a default drawable
 * instead.
 */
package com.solravan.ai.feature.role

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.RolePlay

class CreatedRoleBinder(
    val clickBlock: (RolePlay) -> Unit,
    val moreBlock: (RolePlay, View) -> Unit,
) :
    ItemViewBinder<RolePlay, CreatedRoleBinder.Holder>() {
    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Set on each bind and read by both click listeners, so clicks that happen before the
         * first bind do nothing.
         */
        var item: RolePlay? = null
        val context: Context = itemView.context
        val icon: ImageView = itemView.findViewById(R.id.icon)
        val title: TextView = itemView.findViewById(R.id.title)
        val content: TextView = itemView.findViewById(R.id.content)
        val moreImg: ImageView = itemView.findViewById(R.id.more)

        init {
            itemView.setOnClickListener {
                item?.let {
                    clickBlock(it)
                }
            }

            moreImg.setOnClickListener {
                item?.let {
                    moreBlock(it, moreImg)
                }
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val view = inflater.inflate(R.layout.item_created_role, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, item: RolePlay) {
        holder.item = item
        holder.title.text = item.scenes
        holder.content.text = item.conversation
        item.icon?.let {
            Glide.with(holder.icon).load(it).into(holder.icon)
        } ?: run {
            // Clearing first stops an earlier load on a recycled view from landing after the
            // default image has been set.
            Glide.with(holder.icon).clear(holder.icon)
            holder.icon.setImageResource(R.drawable.icon_default)
        }
    }

    companion object {
        const val TAG = "CreatedRoleBinder"
    }
}
