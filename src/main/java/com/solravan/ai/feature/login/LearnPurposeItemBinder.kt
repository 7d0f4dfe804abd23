/*
 * Binds Option rows for a choice list: an optional icon, a translated name, and a hint panel with
 * the translated description. The hint panel shows only when the option is selected and has a
 * description. Selection lives on the Option itself, with a null selected treated as false. The
 * caller flips it and can notify with LearnLanguageItemBinder.SELECT_STATUS_CHANGE to refresh only
 * the selection and the hint. Click handling is attached on each bind to the inner content_cl
 * layout rather than to the row root, and only when that layout is a
 * ClickAnimationConstraintLayout.
 */
package com.solravan.ai.feature.login

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.Option
import com.solravan.ai.widget.ClickAnimationConstraintLayout

/**
 * block receives a fixed 1 plus the tapped Option. When needCheckDouble is given, its result is
 * pushed to the layout on every bind, so the caller can change it between binds.
 */
class LearnPurposeItemBinder(
    val block: (Int, Option) -> Unit,
    val animationEnd: (item: Option) -> Unit,
    val needCheckDouble: (() -> Boolean)? = null
) : ItemViewBinder<Option, LearnPurposeItemBinder.Holder>(), View.OnClickListener {

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val tv: TextView = itemView.findViewById(R.id.tv)
        val img: ImageView = itemView.findViewById(R.id.img)
        val contentCl: ConstraintLayout = itemView.findViewById(R.id.content_cl)
        val hintCl: ConstraintLayout = itemView.findViewById(R.id.hint_cl)
        val hintTv: AppCompatTextView = itemView.findViewById(R.id.hint_tv)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val v = inflater.inflate(R.layout.item_learn_purpose, parent, false)
        // No listener is set here. It is attached in onBindViewHolder together with the animation
        // listener.
        return Holder(v)
    }

    override fun onBindViewHolder(holder: Holder, item: Option) {
        (holder.contentCl as? ClickAnimationConstraintLayout)?.also { layout ->
            needCheckDouble?.also { check ->
                layout.setNeedFastDoubleCheck(check.invoke())
            }
            // If content_cl is not a ClickAnimationConstraintLayout, this binder gives the row no
            // click or animation listener at all.
            layout.setOnClickListener(this)
            layout.setAnimationEndListener {
                animationEnd.invoke(item)
            }
        }
        // The tag goes on contentCl because that is the view passed to onClick.
        holder.contentCl.tag = item
        holder.contentCl.isSelected = item.selected ?: false
        holder.hintCl.isVisible = isHintVisible(item)
        holder.tv.text = item.transletNameDisplay
        holder.hintTv.text = item.transletDescriptionDisplay
        // When iconRes is null, the image is hidden explicitly, because a recycled view would
        // otherwise still show the icon from an earlier item.
        if (item.iconRes != null) {
            Glide.with(holder.img).asBitmap().load(item.iconRes).into(holder.img)
            holder.img.isVisible = true
        } else {
            holder.img.isVisible = false
        }

    }

    /**
     * A partial bind refreshes only the selected state and the hint visibility. The name, hint
     * text and icon keep their last full-bind values.
     */
    override fun onBindViewHolder(holder: Holder, item: Option, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item)
        } else {
            for (pl in payloads) {
                if (pl == LearnLanguageItemBinder.SELECT_STATUS_CHANGE) {
                    holder.contentCl.isSelected = item.selected ?: false
                    holder.hintCl.isVisible = isHintVisible(item)
                }
            }
        }
    }

    /**
     * For example, a description with selected == null gives false, and selected == true with a
     * null description also gives false.
     */
    private fun isHintVisible(item: Option) =
        item.transletDescriptionDisplay != null && (item.selected ?: false)

    override fun onClick(v: View?) {
        block.invoke(1, v?.tag as Option)
    }

    companion object {
        const val TAG = "LearnPurposeItemBinder"
    }
}
