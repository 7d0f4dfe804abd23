/*
 * Binds Explore items into rows of a MultiType list and hands a tapped row's Explore to the block
 * given to the constructor. onCreateViewHolder inflates each row and registers the binder itself
 * as the click listener. onBindViewHolder stores the bound Explore in the row's tag, and onClick
 * reads it back from there, so a row must be bound before a click on it can be handled.
 */
package com.solravan.ai.feature.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.common.foundation.utils.expand.startVibrator
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.common.foundation.utils.expand.ONE_SHOT_TIME

class ExploreBinder(
        val block: (explore: Explore) -> Unit
    ) : ItemViewBinder<Explore, ExploreBinder.Holder>(), View.OnClickListener {

    companion object {
        const val TAG = "ExploreBinder"
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        // attachToRoot is false so that the RecyclerView, not the inflater, adds the row to
        // parent.
        return inflater.inflate(R.layout.item_explore, parent, false).apply {
            setOnClickListener(this@ExploreBinder)
        }.run(this::Holder)
    }

    override fun onClick(v: View?) {
        v?.let {
            v.context.startVibrator(ONE_SHOT_TIME)
            // This cast works because onBindViewHolder has already set the tag to this row's
            // Explore.
            val explore = v.tag as Explore
            block(explore)
        }
    }

    override fun onBindViewHolder(holder: Holder, item: Explore) {
        holder.itemView.tag = item
        // The row heading shows nativeTitle rather than title.
        holder. title.text = item.nativeTitle
        holder. fgImg.let {
            // Glide loads icon as a bitmap, and the request is tied to the image view's lifecycle.
            Glide.with(it).asBitmap().load(item.icon).into(it)
        }
        holder. introduction.text = item.introduce




    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val context: Context = itemView. context
        val title: TextView = itemView. findViewById(R.id.title)
        val fgImg: ImageView = itemView. findViewById(R.id.foreground_img)
        val introduction: TextView = itemView. findViewById(R.id.introduction)


    }
}
