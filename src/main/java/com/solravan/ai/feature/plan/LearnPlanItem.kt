/*
 * Shows one plan section as a title above a horizontal list of its cards. Each Holder owns a
 * MultiTypeAdapter, wired in init to the holder's own arrayList; bindData refills that list and
 * notifies the adapter. LearnPlanThemeItem decides whether a card is first or last by looking it
 * up in arrayList. Its taps are forwarded to clickBlock together with whichever section is bound
 * at that moment.
 */
package com.solravan.ai.feature.plan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.data.bean.AllPlanLessonCardType
import com.solravan.ai.data.bean.PlanPartItemInfo

class LearnPlanItem(
    val clickBlock: (AllPlanLessonCardType, PlanPartItemInfo) -> Unit
) : ItemViewBinder<AllPlanLessonCardType, LearnPlanItem.Holder>() {


    override fun onBindViewHolder(holder: Holder, item: AllPlanLessonCardType) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val view = inflater.inflate(R.layout.item_learn_plan, parent, false) as ConstraintLayout
        return Holder(view)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This is the section bound last. The card click lambda reads it at tap time, so a
         * recycled holder reports its current section; before the first bind, taps are dropped.
         */
        private var mData: AllPlanLessonCardType? = null

        private val arrayList = arrayListOf<PlanPartItemInfo>()

        private val adapter = MultiTypeAdapter(
        ).apply {
            // Positions come from indexOf, which compares by equals and returns the first match,
            // so a card equal to an earlier one gets the earlier index.
            register(
                PlanPartItemInfo::class.java,
                LearnPlanThemeItem(
                    isFirstItem = {
                        arrayList.indexOf(it) == 0
                    },
                    isLastItem = {
                        arrayList.indexOf(it) == arrayList.size - 1
                    },
                    clickBlock = {
                        mData?.let { data ->
                            clickBlock(data, it)
                        }
                    }
                )
            )
        }

        private val titleTV: AppCompatTextView = itemView.findViewById(R.id.title)
        private val recyclerView: RecyclerView =
            itemView.findViewById(R.id.recyclerView)

        fun bindData(data: AllPlanLessonCardType) {
            mData = data
            titleTV.text = data.allPlanItemInfo?.typeName
            // The same list instance is cleared and refilled because adapter.items points at it
            // from init. Assigning a new list to the field would leave the adapter showing the old
            // one.
            arrayList.clear()
            data.allPlanItemInfo?.cardList?.let {
                arrayList.addAll(it)
            }
            adapter.notifyDataSetChanged()
            // isFirst is cleared on the item itself, so the scroll goes back to the start only on
            // the first bind of a section. Later binds leave the horizontal offset as it is.
            if (data.isFirst) {
                if (arrayList.isNotEmpty()) {
                    recyclerView.scrollToPosition(0)
                }
                data.isFirst = false
            }
        }

        /**
         * init comes after the view lookups in source order, so recyclerView is already assigned
         * when the adapter and layout manager are attached.
         */
        init {
            adapter.items = arrayList
            recyclerView.adapter = adapter
            recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        }

    }

}
