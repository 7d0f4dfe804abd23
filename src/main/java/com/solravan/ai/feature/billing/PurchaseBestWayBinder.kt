/*
 * Supplies the row view for PurchaseBestWayType entries in a multi-type RecyclerView adapter. Each
 * row is inflated from one fixed layout, and binding leaves the row exactly as inflated.
 */
package com.solravan.ai.feature.billing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.PurchaseBestWayType

class PurchaseBestWayBinder : ItemViewBinder<PurchaseBestWayType, PurchaseBestWayBinder.Holder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        // attachToRoot is false because RecyclerView attaches the holder's view itself.
        return Holder(inflater.inflate(R.layout.item_purchase_best_way, parent, false))
    }

    override fun onBindViewHolder(
        holder: Holder,
        item: PurchaseBestWayType
    ) {
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
