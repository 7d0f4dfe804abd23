/*
 * Binds each LessonLevel to a row showing its level text and icon, and highlights the row whose
 * type matches the value CacheManager returns. A single click listener, the binder itself, serves
 * every row: each bind stores the item in the row's tag, and onClick reads it back and passes it
 * to block.
 */
package com.solravan.ai.feature.lesson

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
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.LessonLevel

class LessonLevelBinder(val block: (LessonLevel) -> Unit) :
    ItemViewBinder<LessonLevel, LessonLevelBinder.Holder>(), View.OnClickListener {

    companion object {
        const val TAG = "LessonLevelBinder"
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        // The listener is attached once per holder; because the tag is reset on every bind, a
        // recycled row reports its current item.
        val holder = Holder(inflater.inflate(R.layout.item_lesson_level, parent, false))
        holder.itemView.setOnClickListener(this)
        return holder
    }

    override fun onBindViewHolder(holder: Holder, item: LessonLevel) {
        holder.title.text = item.level
        Glide.with(holder.img)
            .asBitmap()
            .load(item.icon)
            .into(holder.img)
        holder.itemView.tag = item

        // Both branches set the image background, row background and text color, so a recycled row
        // never keeps the other branch's styling.
        if (CacheManager.getLessonLevelValue() == item.type) {
            holder.img.setBackgroundResource(R.drawable.r12_ffffff)
            holder.itemView.setBackgroundResource(R.drawable.r16_3478f6)
            holder.title.setTextColor(holder.context.resources.getColor(R.color.c_ffffff))
        } else {
            holder.img.setBackgroundColor(holder.context.resources.getColor(android.R.color.transparent))
            holder.itemView.setBackgroundResource(R.drawable.r16_f6f8f9)
            holder.title.setTextColor(holder.context.resources.getColor(R.color._323c50))
        }
    }

    override fun onClick(v: View?) {
        // Relies on onBindViewHolder having stored a LessonLevel in the tag.
        v?.let { block(it.tag as LessonLevel) }
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val img: ImageView = itemView.findViewById(R.id.img)
        val title: TextView = itemView.findViewById(R.id.title)
    }
}
