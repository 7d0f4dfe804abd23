/*
 * Supplies feedback rows for PurchaseUserFeedBackType entries in a multi-type RecyclerView
 * adapter. onBindViewHolder hands each item to its holder. The holder looks up its three text
 * views once at creation and reuses them on every bind.
 */
package com.solravan.ai.feature.billing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.PurchaseUserFeedBackType

class PurchaseUserFeedbackBinder :
    ItemViewBinder<PurchaseUserFeedBackType, PurchaseUserFeedbackBinder.Holder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(inflater.inflate(R.layout.item_purchase_user_feedback, parent, false))
    }

    override fun onBindViewHolder(
        holder: Holder,
        item: PurchaseUserFeedBackType
    ) {
        holder.bindData(item)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Lookups run once per holder, not per bind, so recycled rows skip findViewById.
         */
        private val mTitleTv: AppCompatTextView = itemView.findViewById(R.id.title_tv)
        private val mDesTv: AppCompatTextView = itemView.findViewById(R.id.des_tv)
        private var mTranlateTv: AppCompatTextView = itemView.findViewById(R.id.bottom_tv)

        fun bindData(dataType: PurchaseUserFeedBackType) {
            mTitleTv.setText(dataType.title)
            mDesTv.setText(dataType.des)
            // GONE removes the tip's space entirely. It is reset on every bind, so a recycled row
            // never keeps a tip from an earlier item.
            mTranlateTv.visibility = if (dataType.needShowTip) View.VISIBLE else View.GONE
        }
    }
}
