/*
 * Shows LearnLanguage items as rows with a circular image and text in a MultiType list, and
 * reports taps and the end of the click animation through the constructor callbacks. The binder
 * holds no selection of its own. Each bind compares the item's name with whatever getCurrentSelect
 * returns. After the caller changes the selection, it can notify with the SELECT_STATUS_CHANGE
 * payload to refresh only the selected flag instead of doing a full rebind. One listener is shared
 * by all rows, and it finds the tapped item through the view tag written on each bind.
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
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.drakeet.multitype.ItemViewBinder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.R
import com.solravan.ai.data.bean.LearnLanguage
import com.solravan.ai.widget.ClickAnimationConstraintLayout

/**
 * getCurrentSelect is called on every full and partial bind. animationEnd fires when the row root,
 * if it is a ClickAnimationConstraintLayout, reports that its animation ended.
 */
class LearnLanguageItemBinder(
    val block: (LearnLanguage) -> Unit,
    val getCurrentSelect: () -> LearnLanguage?,
    val animationEnd: (LearnLanguage) -> Unit
) :
    ItemViewBinder<LearnLanguage, LearnLanguageItemBinder.Holder>(), View.OnClickListener {

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val tv: TextView = itemView.findViewById(R.id.tv)
        val img: ImageView = itemView.findViewById(R.id.img)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val v = inflater.inflate(R.layout.item_img44_text, parent, false)
        // The binder itself is the listener for every row, so onClick cannot know which row was
        // tapped except through the tag set in onBindViewHolder.
        v.setOnClickListener(this)
        return Holder(v)
    }

    override fun onBindViewHolder(
        holder: Holder, item: LearnLanguage, payloads: List<Any>
    ) {
        // Empty payloads mean a full bind. Otherwise only the selected flag is recomputed, so the
        // text and the Glide image load are left alone. Payloads other than SELECT_STATUS_CHANGE
        // are ignored.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item)
        } else {
            for (pl in payloads) {
                if (pl == SELECT_STATUS_CHANGE) {
                    // The match is case-sensitive, so "English" against "english" leaves the row
                    // unselected.
                    holder.itemView.isSelected =
                        getCurrentSelect()?.name.equals(item.name, ignoreCase = false)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: Holder, item: LearnLanguage) {
        (holder.itemView as? ClickAnimationConstraintLayout)?.setAnimationEndListener {
            animationEnd.invoke(item)
        }
        holder.itemView.tag = item
        holder.tv.text = item.displayName()
        // An exception thrown while starting the Glide load is wrapped and sent to Crashlytics
        // instead of stopping the bind, so the selected state below is still set.
        try {
            Glide.with(holder.img).load(item.imgUrl)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(holder.img)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("LearnLanguageItemBinder Glide error", e))
        }
        holder.itemView.isSelected =
            getCurrentSelect()?.name.equals(item.name, ignoreCase = false)
    }

    /**
     * A view whose tag is not a LearnLanguage is ignored.
     */
    override fun onClick(v: View?) {
        (v?.tag as? LearnLanguage)?.also {
            block.invoke(it)
        }
    }

    companion object {
        const val TAG = "LearnLanguageItemBinder"
        /**
         * This payload key is also read by LearnPurposeItemBinder.
         */
        const val SELECT_STATUS_CHANGE = "select_status_change"
    }
}
