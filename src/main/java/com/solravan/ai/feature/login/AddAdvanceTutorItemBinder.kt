/*
 * Binds an AddAdvanceRole to a fixed "add" tile that shows no per-item content and only forwards
 * taps. onCreateViewHolder inflates the tile, and Holder attaches one click listener to its
 * background view. That listener drops taps that FastDoubleClickUtils flags as fast double clicks,
 * then vibrates and calls onAddClick.
 */
package com.solravan.ai.feature.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.startVibrator
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.App
import com.solravan.ai.R
import com.solravan.ai.data.bean.AddAdvanceRole
import com.common.foundation.utils.expand.ONE_SHOT_TIME

/**
 * onAddClick takes no argument, because the tile's listener never reads the bound item.
 */
class AddAdvanceTutorItemBinder(
    val onAddClick: () -> Unit
) : ItemViewBinder<AddAdvanceRole, AddAdvanceTutorItemBinder.Holder>() {

    companion object {
        const val TAG = "AddAdvanceTutorItemBinder"
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val mBgView: View = itemView.findViewById(R.id.bg_view)

        init {
            // Registered once per holder in init rather than on each bind, so the same listener
            // stays in place through every rebind of a recycled holder.
            mBgView.setOnClickListener {
                // The check runs before the vibration, so a rejected tap neither vibrates nor
                // calls onAddClick.
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                App.appContext.startVibrator(ONE_SHOT_TIME, true)
                onAddClick()
            }

        }

        fun bindData(role: AddAdvanceRole) {

        }
    }

    override fun onBindViewHolder(
        holder: Holder,
        item: AddAdvanceRole,
        payloads: List<Any>
    ) {
        // An empty payload list means a full bind, which is handed to the two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item)
        } else {
            for (pl in payloads) {
            }
        }
    }

    override fun onBindViewHolder(holder: Holder, item: AddAdvanceRole) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        // attachToRoot is false because RecyclerView attaches the view itself; parent is still
        // passed so the root's layout params resolve against it.
        val layout = inflater.inflate(R.layout.item_add_advance_tutor_layout, parent, false)
        return Holder(layout)
    }
}
