/*
 * Binds each YouLanguageLevel to a list row showing its title and image, and marks the row
 * selected when its value equals what getCurrentSelect returns. All rows share one click listener,
 * the binder itself, which reads the item from the row's tag and passes it to block. A
 * "select_status_change" payload refreshes only the selected state, without reloading the text or
 * image. When the row is a ClickAnimationConstraintLayout, the end of its animation reports the
 * bound item to animationEnd.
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
import com.drakeet.multitype.ItemViewBinder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.R
import com.solravan.ai.data.bean.YouLanguageLevel
import com.solravan.ai.widget.ClickAnimationConstraintLayout

class YouCurrentLevelItemBinder(
    val block: (YouLanguageLevel) -> Unit,
    val getCurrentSelect: () -> String?,
    val animationEnd: (YouLanguageLevel) -> Unit
) : ItemViewBinder<YouLanguageLevel, YouCurrentLevelItemBinder.Holder>(), View.OnClickListener {

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val tv: TextView = itemView.findViewById(R.id.tv)
        val img: ImageView = itemView.findViewById(R.id.img)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val itemView = inflater.inflate(R.layout.item_current_level, parent, false)
        // Every row shares this one listener, so the clicked item is recovered from the view tag
        // set in onBindViewHolder.
        itemView.setOnClickListener(this)
        return Holder(itemView)
    }

    /**
     * With payloads, only the string "select_status_change" is acted on and any other payload is
     * ignored. An empty list falls back to a full bind.
     */
    override fun onBindViewHolder(holder: Holder, item: YouLanguageLevel, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item)
        } else {
            payloads.forEach {
                if (it is String) {
                    if (it == "select_status_change") {
                        holder.itemView.isSelected = getCurrentSelect().equals(item.value)
                    }
                }
            }
        }
    }


    override fun onBindViewHolder(holder: Holder, item: YouLanguageLevel) {
        (holder.itemView as? ClickAnimationConstraintLayout)?.setAnimationEndListener {
            animationEnd.invoke(item)
        }
        // onClick ignores any view whose tag is not a YouLanguageLevel, so the tag is what links a
        // click to its item.
        holder.itemView.tag = item
        holder.tv.text = item.title

        try {
            Glide.with(holder.img).load(item.imgResource).into(holder.img)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception("$TAG Glide error", e))
        }
        holder.itemView.isSelected = getCurrentSelect().equals(item.value)
    }

    override fun onClick(v: View?) {
        (v?.tag as? YouLanguageLevel)?.let {
            block.invoke(it)
        }
    }

    companion object {
        const val TAG = "YouCurrentLevelItemBinder"
    }
}
