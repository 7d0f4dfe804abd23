/*
 * Binds one day's block in the lesson history list: a date heading above a nested list of that
 * day's lessons. Each holder owns its own MultiTypeAdapter and inner RecyclerView, wired once in
 * init. onBindData styles the date, darker and larger when it is today, then replaces the nested
 * items with the day's non-null lessons. Taps on nested rows are passed up to block with the
 * lesson's HistoryLessonItem.
 */
package com.solravan.ai.feature.home.view

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.expand.ResultDate
import com.common.foundation.utils.expand.getDailyLessonItemDateDes
import com.common.foundation.utils.expand.isToday
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.data.bean.HistoryLessonItem
import com.solravan.ai.data.bean.NormalHistoryType
import com.solravan.ai.data.bean.TodayTrialHistoryType
import com.solravan.ai.feature.home.HistoryLessonType
import com.solravan.ai.widget.CustomTypefaceSpan

/**
 * block is shared by every holder this binder creates and receives the HistoryLessonItem of
 * whichever nested row was tapped.
 */
class HistoryLessonNewBinder(val block: (item: HistoryLessonItem) -> Unit) :
    ItemViewBinder<HistoryLessonType, HistoryLessonNewBinder.Holder>() {
    override fun onBindViewHolder(
        holder: HistoryLessonNewBinder.Holder,
        item: HistoryLessonType
    ) {
        holder.onBindData(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): HistoryLessonNewBinder.Holder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return Holder(inflater.inflate(R.layout.item_history_lesson_new, parent, false))
    }

    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Lazy, so it is first built when init assigns it. Because it belongs to the holder, a
         * recycled holder keeps its adapter and only its items change.
         */
        val adapter by lazy {
            MultiTypeAdapter().apply {
                // The second lambda runs for each nested row. indexOf uses equals against the
                // current items, so with three lessons only the row at index 2 gets true.
                this.register(
                    NormalHistoryType::class.java,
                    HistoryLessonBinder(
                        { block(it.historyLessonItem) },
                        // true for the last item in the list
                        { this.items.indexOf(it) == this.items.size - 1 })
                )
                this.register(
                    TodayTrialHistoryType::class.java,
                    TodayTrialHistoryLessonBinder { block(it.historyLessonItem) })
            }
        }
        private val dateTv = view.findViewById<AppCompatTextView>(R.id.tv_date_des)
        private val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)

        /**
         * Adapter and layout manager are set once here, so rebinding only swaps items and never
         * rebuilds the nested list.
         */
        init {
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }

        fun onBindData(item: HistoryLessonType) {
            val date = ResultDate(
                item.historyLessonItem.dlYear.toString(),
                item.historyLessonItem.dlMonth.toString(),
                item.historyLessonItem.dlDay.toString())

            val dailyLessonItemDateDes = date.getDailyLessonItemDateDes(dateTv.context)
            val string = SpannableString(dailyLessonItemDateDes)
            // Today gets colour _323c50 at 12sp and other days get _8e95a3 at 11sp. Both branches
            // set colour and size because holders are reused, and a today style would otherwise
            // carry over to a later day.
            if (ResultDate(
                    item.historyLessonItem.dlYear.toString(),
                    item.historyLessonItem.dlMonth.toString(),
                    item.historyLessonItem.dlDay.toString()
                ).isToday
            ) {
                dateTv.setTextColor(dateTv.context.resources.getColor(R.color._323c50))
                dateTv.textSize = 12f
                // getFont may return null; the text then keeps the view's own typeface and gets no
                // span.
                val font: Typeface? =
                    ResourcesCompat.getFont(dateTv.context, R.font.honor_sans_bold)
                if (font != null) {
                    // The span covers the whole date string, so the entire heading is drawn in the
                    // bold font.
                    string.setSpan(
                        CustomTypefaceSpan(font),
                        0,
                        string.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                dateTv.setTextColor(dateTv.context.resources.getColor(R.color._8e95a3))
                dateTv.textSize = 11f
            }
            val list = mutableListOf<NormalHistoryType>()
            // A null list leaves the nested list empty. A null entry hits return@forEach, which
            // skips only that entry and moves on to the next.
            item.historyLessonItem.list?.forEach {
                list.add(NormalHistoryType(it ?: return@forEach))
            }
            adapter.items = list
            // All rows are redrawn because the list is replaced wholesale. This also makes each
            // row re-run the last-item check against the new items.
            adapter.notifyDataSetChanged()
            // For a day other than today this is a SpannableString with no span, so the view's
            // default typeface shows.
            dateTv.text = string
        }

    }


}
