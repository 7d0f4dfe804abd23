/*
 * Supplies the row view for PurchaseBenefitsType entries in a multi-type RecyclerView adapter.
 * Every row is inflated from one fixed layout, and binding sets no views, so the row content comes
 * from the layout alone.
 */
package com.solravan.ai.feature.billing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.PurchaseBenefitsType

class PurchaseBenefitsBinder : ItemViewBinder<PurchaseBenefitsType, PurchaseBenefitsBinder.Holder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val day_streak = R.string.day_streak
        // attachToRoot is false because the RecyclerView attaches the row itself; passing parent
        // still lets the layout params resolve.
        return Holder(inflater.inflate(R.layout.item_purchase_benefits, parent, false))
    }

    override fun onBindViewHolder(
        holder: Holder,
        item: PurchaseBenefitsType
    ) {
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
