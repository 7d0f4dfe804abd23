/*
 * Shows LearnLanguageLevel rows, each with an icon, a title and a description, and passes the
 * tapped level's type to block. Selection is not held here. Each bind compares item.type with
 * CacheManager.getLearnLevel(), so the highlighted row changes only after that cached value
 * changes and the row is bound again. There is no payload path, so any refresh is a full bind.
 */
package com.solravan.ai.feature.login

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.LearnLanguageLevel

/**
 * block receives the level's type value, not the LearnLanguageLevel object.
 */
class LearnLevelItemBinder(val block: (Int) -> Unit) :
    ItemViewBinder<LearnLanguageLevel, LearnLevelItemBinder.Holder>(), View.OnClickListener {

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val img: ImageView = itemView.findViewById(R.id.img)
        val title: TextView = itemView.findViewById(R.id.title)
        val desc: TextView = itemView.findViewById(R.id.desc)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val v = inflater.inflate(R.layout.item_learn_level, parent, false)
        // One listener serves every row. The item comes from the tag written in onBindViewHolder.
        v.setOnClickListener(this)
        return Holder(v)
    }

    override fun onBindViewHolder(holder: Holder, item: LearnLanguageLevel) {
        holder.itemView.tag = item
        holder.title.text = item.level
        holder.desc.text = item.detail
        // asBitmap makes Glide decode the icon as a still bitmap, so an animated image shows only
        // its first frame.
        Glide.with(holder.img).asBitmap().load(item.icon).into(holder.img)
        holder.itemView.isSelected = CacheManager.getLearnLevel() == item.type
    }

    override fun onClick(v: View?) {
        // A tap for which isFastDoubleClick() returns true is dropped before block runs.
        if(FastDoubleClickUtils.isFastDoubleClick()) return
        block.invoke((v?.tag as LearnLanguageLevel).type)
    }

    companion object {
        const val TAG = "LearnLevelItemBinder"
    }
}
