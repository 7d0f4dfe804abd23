/*
 * Binds Lesson items into the item_lesson layout for a MultiType list. The holder finds its views
 * once, and each bind fills them from the item and loads the icon with Glide.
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
import com.solravan.ai.data.bean.Lesson

class LessonBinder : ItemViewBinder<Lesson, LessonBinder.Holder>() {

    companion object {
        const val TAG = "LessonBinder"
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val view = inflater.inflate(R.layout.item_lesson, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, item: Lesson) {
        // The lesson code goes in the title view and the lesson title goes in the description
        // view.
        holder.title.text = item.code
        holder.desc.text = item.title
        // Glide is scoped to the image view, so the load follows that view's lifecycle, and
        // asBitmap decodes the icon as a still bitmap.
        Glide.with(holder.img).asBitmap().load(item.icon)
            .into(holder.img)
    }

    /**
     * findViewById runs once per holder rather than on every bind.
     */
    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val img: ImageView = itemView.findViewById(R.id.img)
        val title: TextView = itemView.findViewById(R.id.title)
        val desc: TextView = itemView.findViewById(R.id.desc)
    }
}
