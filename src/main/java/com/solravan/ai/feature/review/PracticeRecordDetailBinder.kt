/*
 * Renders the rows of a practice record detail list through the multitype library: each row shows
 * an item's content in a MaskTextView with its translation beneath, and a divider under every row
 * but the last. Taps are debounced before the item reaches the playClick callback.
 */
package com.solravan.ai.feature.review

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.PracticeRecordItem
import com.solravan.ai.widget.MaskTextView

/**
 * Binds one word or sentence of a practice record with its translation. A click reports the item
 * to playClick, which plays its audio.
 */
class PracticeRecordDetailBinder(
    val playClick: (PracticeRecordItem) -> Unit
) : ItemViewBinder<PracticeRecordItem, PracticeRecordDetailBinder.Holder>() {

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val view = inflater.inflate(R.layout.item_practice_record_detail, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, item: PracticeRecordItem) {
        holder.bindData(item)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mOriginTv = itemView.findViewById<MaskTextView>(R.id.tv_origin)
        private val mTranslateTv = itemView.findViewById<AppCompatTextView>(R.id.tv_translate)
        private val mBottomLine = itemView.findViewById<View>(R.id.bottom_line)

        fun bindData(data: PracticeRecordItem) {
            // Only the last row hides its divider; both branches set it because holders are
            // recycled.
            if (layoutPosition == adapterItems.size - 1) {
                // isInvisible keeps the divider's space, so the last row keeps the same height;
                // with 5 items, only layoutPosition 4 reaches this branch.
                mBottomLine.isInvisible = true
            } else {
                mBottomLine.isVisible = true
            }
            mOriginTv.text = data.content
            mTranslateTv.text = data.translateContent
            // A new listener is set on each bind, so a recycled row reports the item it now shows
            // rather than an earlier one.
            itemView.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                playClick(data)
            }
        }
    }
}
