/*
 * Shows a list of native-language choices, each row with the language's name and its translated
 * name, and marks one row as selected. The binder creates and fills the rows and is also the
 * single click listener for all of them. Each row carries its bound item in its view tag, which is
 * how a click reaches block with the right language. A row counts as selected when its name
 * matches the native language in CacheManager's cache. Rows whose root is a
 * ClickAnimationConstraintLayout also call animationEnd with their item.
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
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.NativeLanguage2
import com.solravan.ai.widget.ClickAnimationConstraintLayout

class NativeLanguageItemBinder(
    val block: (NativeLanguage2) -> Unit,
    val animationEnd: (NativeLanguage2) -> Unit
) : ItemViewBinder<NativeLanguage2, NativeLanguageItemBinder.Holder>(), View.OnClickListener {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(
            inflater.inflate(R.layout.item_native_language, parent, false).also {
                // The binder listens for every row, so onClick can only find the tapped item
                // through the view tag that onBindViewHolder sets.
                it.setOnClickListener(this)
            }
        )
    }

    override fun onBindViewHolder(holder: Holder, item: NativeLanguage2) {
        (holder.itemView as? ClickAnimationConstraintLayout)?.setAnimationEndListener {
            animationEnd(item)
        }
        holder.itemView.tag = item
        holder.title.text = item.name
        holder.content.text = item.translationName
        // When nothing is cached, the left side is null and equals returns false, so no row is
        // selected.
        holder.itemView.isSelected = CacheManager.getNativeLanguage2()?.name.equals(item.name)
    }

    /**
     * Empty payloads run a full bind. The "select_status_change" payload only re-checks selection
     * against the cache and leaves the texts as they are. Other payloads do nothing.
     */
    override fun onBindViewHolder(holder: Holder, item: NativeLanguage2, payloads: List<Any>) {
        when {
            payloads.isEmpty() -> {
                onBindViewHolder(holder, item)
            }
            else -> payloads.forEach { any ->
                when(any) {
                    "select_status_change" -> {
                        holder.itemView.isSelected = CacheManager.getNativeLanguage2()?.name.equals(item.name)
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // The tag is the item from the latest bind of this row.
        block(v?.tag as NativeLanguage2)
    }

    companion object {
        const val TAG = "NativeLanguageItemBinder"
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val context: Context = itemView.context

        val title = itemView.findViewById<TextView>(R.id.title)
        val content = itemView.findViewById<TextView>(R.id.content)
    }
}
