/*
 * Binds section-heading rows of the session history list, setting the heading text and showing or
 * hiding a top divider line. Whether the line shows is left entirely to the canShowLine predicate
 * supplied by the binder's owner.
 */
package com.solravan.ai.feature.tutor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.TutorSessionHistoryTitleItem

class AiTutorHistoryTitleBinder(
    val canShowLine: (TutorSessionHistoryTitleItem) -> Boolean
) : ItemViewBinder<TutorSessionHistoryTitleItem, AiTutorHistoryTitleBinder.Holder>() {

    override fun onBindViewHolder(
        holder: Holder,
        item: TutorSessionHistoryTitleItem
    ) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): Holder {
        val root = inflater.inflate(R.layout.item_tutor_session_history_title, parent, false)

        return Holder(root)
    }

    inner class Holder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        private lateinit var mTitleTv: AppCompatTextView

        private val mLineView: View

        init {
            // Both views are looked up once per holder, not on every bind.
            mTitleTv = itemView.findViewById(R.id.title)
            mLineView = itemView.findViewById(R.id.top_line_view)
        }

        fun bindData(item: TutorSessionHistoryTitleItem) {
            mTitleTv.text = item.title
            // Visibility is set on each bind in both branches so a recycled holder never keeps the
            // previous row's line, and GONE also removes the line's space from the layout.
            mLineView.visibility = if (canShowLine.invoke(item)) View.VISIBLE else View.GONE
        }
    }
}
