/*
 * Binds plain String items to the item_title layout, writing each string into its title TextView.
 * The view is looked up once per holder and reused across binds.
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

class TitleItemBinder : ItemViewBinder<String,TitleItemBinder.Holder>(){
     override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): TitleItemBinder.Holder {
        val itemView = inflater.inflate(R.layout.item_title, parent, false)
        return Holder(itemView)
    }

    override fun onBindViewHolder(holder: TitleItemBinder.Holder, item: String) {
        // The string is shown as-is; an empty string yields a blank title rather than hiding the
        // row.
        holder.title.text=item
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
         val context: Context = itemView.context
         val title: TextView = itemView.findViewById(R.id.title)
    }

    companion object{
        const val TAG = "TitleItemBinder"
    }

}
