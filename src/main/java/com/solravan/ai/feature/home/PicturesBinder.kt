/*
 * Binds PictureExplore entries to the item_explore layout in a multitype list and reports taps
 * through the block callback. The binder itself is the one click listener for every view it
 * creates. Each bound view keeps its current entry in its tag, so on a tap the listener reads the
 * entry back from the tag, vibrates once and passes the entry to block.
 */
package com.solravan.ai.feature.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.expand.startVibrator
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.common.foundation.utils.expand.ONE_SHOT_TIME

class PicturesBinder(val block: (PictureExplore) -> Unit) :
    ItemViewBinder<PictureExplore, PicturesBinder.Holder>(), View.OnClickListener {

    companion object {
        const val TAG = "ExploreBinder"
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val view = inflater.inflate(R.layout.item_explore, parent, false)
        view.setOnClickListener(this)
        return Holder(view)
    }

    override fun onClick(v: View?) {
        v?.let {
            it.context.startVibrator(ONE_SHOT_TIME)
            // The tag is set in onBindViewHolder, so it holds the entry this recycled view shows
            // right now.
            block(it.tag as PictureExplore)
        }
    }

    override fun onBindViewHolder(holder: Holder, item: PictureExplore) {
        holder.itemView.tag = item
        holder.title.text = item.title
        holder.fgImg.setImageResource(item.icon)
        holder.introduction.text = item.subDes
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val title: TextView = itemView.findViewById(R.id.title)
        val fgImg: ImageView = itemView.findViewById(R.id.foreground_img)
        val introduction: TextView = itemView.findViewById(R.id.introduction)
    }
}
