/*
 * Binds Option rows in a multitype RecyclerView list, showing each option's title and reporting
 * taps to the block passed in, with code 2.
 */
package com.solravan.ai.feature.login

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.Option

/**
 * One binder instance is the click listener for every row it inflates, so it finds the tapped
 * option through the view's tag rather than the holder.
 */
class LearnAspectItemBinder(val block: (code: Int, item: Option) -> Unit) :
    ItemViewBinder<Option, LearnAspectItemBinder.Holder>(), View.OnClickListener {
    companion object {
        const val TAG = "LearnAspectItemBinder"
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(
            inflater.inflate(R.layout.item_learn_aspect_option, parent, false).apply {
                setOnClickListener(this@LearnAspectItemBinder)
            }
        )
    }

    override fun onBindViewHolder(holder: Holder, item: Option) {
        // Rebinding a recycled row overwrites the tag, which keeps onClick in step with the row's
        // current Option.
        holder.itemView.tag = item
        holder.tv.text = item.title
    }

    override fun onClick(v: View?) {
        // Taps that FastDoubleClickUtils reports as a fast repeat are dropped. Other taps pass
        // code 2 and the bound Option to the block.
        if (FastDoubleClickUtils.isFastDoubleClick()) return
        block.invoke(2, v?.tag as Option)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val tv: TextView = itemView.findViewById(R.id.tv)

    }
}
