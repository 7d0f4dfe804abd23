/*
 * Binds Option rows that show an icon beside a title in a multitype RecyclerView list. Taps go to
 * the block passed in with code 3, which lets a shared callback tell them apart from
 * LearnAspectItemBinder's code 2.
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
import com.solravan.ai.data.bean.Option

class LearnChannelItemBinder(val block: (code: Int, item: Option) -> Unit) :
    ItemViewBinder<Option, LearnChannelItemBinder.Holder>(), View.OnClickListener {
    companion object {
        const val TAG = "LearnPurposeItemBinder"
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(
            inflater.inflate(R.layout.item_img32_text, parent, false).apply {
                // The binder itself listens on every inflated row, and the tapped Option is read
                // back from the view tag set in onBindViewHolder.
                setOnClickListener(this@LearnChannelItemBinder)
            }
        )
    }

    override fun onBindViewHolder(holder: Holder, item: Option) {
        holder.itemView.tag = item
        holder.tv.text = item.title
        // Glide ties the request to the image view. When a recycled row is bound again, the new
        // icon load replaces any earlier one still running for that view.
        Glide.with(holder.img).asBitmap().load(item.icon).into(holder.img)

    }

    override fun onClick(v: View?) {
        // Repeated taps that FastDoubleClickUtils flags are ignored before the callback runs.
        if (FastDoubleClickUtils.isFastDoubleClick()) return
        block.invoke(3, v?.tag as Option)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val tv: TextView = itemView.findViewById(R.id.tv)
        val img: ImageView = itemView.findViewById(R.id.img)

    }
}
