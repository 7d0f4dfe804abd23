/*
 * Multitype binder that renders one month per list row: each StreakPanelInfoWrapper's year, month
 * and monthly streak entries are handed to the row's CalendarView, which does the drawing.
 */
package com.solravan.ai.feature.streak

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.StreakPanelInfoWrapper

class CalendarItemBinder : ItemViewBinder<StreakPanelInfoWrapper, CalendarItemBinder.Holder>() {
    companion object {
        const val TAG = "CalendarItemBinder"
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val view = inflater.inflate(R.layout.item_calendar, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(
        holder: Holder,
        item: StreakPanelInfoWrapper
    ) {
        // monthList is null when streakPanelInfo is absent, and that null is passed straight to
        // updateData.
        holder.calendarView.updateData(item.year, item.month, item.streakPanelInfo?.monthList)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        /**
         * The view is looked up once per holder, so each bind only pushes new data.
         */
        val calendarView: CalendarView = itemView.findViewById(R.id.calendar_view)
    }
}
