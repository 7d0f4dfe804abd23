/*
 * Turns a StudyUnit into a card with a coloured title over seven lesson rows and passes taps on
 * unlocked lessons to block. Holder construction inflates seven rows and records each row's view,
 * icon, title and description at the same list index. onBindViewHolder then writes lesson i into
 * row i and stores the Lesson as the row tag. The shared click handler reads that tag, so a row's
 * click result always reflects its most recent bind.
 */
package com.solravan.ai.feature.lesson

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.common.foundation.utils.UIHelper
import com.common.foundation.utils.expand.toast
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.Lesson
import com.solravan.ai.data.bean.StudyUnit

class StudyUnitBinder7(val block: (Lesson) -> Unit) :
    ItemViewBinder<StudyUnit, StudyUnitBinder7.Holder>(),
    View.OnClickListener {

    companion object {
        const val TAG = "StudyUnitBinder"
        const val NUM = 7

        /**
         * Only five backgrounds exist, so the colour repeats every five cards: position 11 uses
         * index 11 % 5 = 1.
         */
        val titleBgArr = intArrayOf(
            R.drawable.r20_20_0_0_7351ed_987bf7,
            R.drawable.r20_20_0_0_267ced_3a8cf0,
            R.drawable.r20_20_0_0_f76081_fc6f8e,
            R.drawable.r20_20_0_0_5b72f7_5e76ed,
            R.drawable.r20_20_0_0_00c7a2_22e1be
        )
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val title: TextView = itemView.findViewById(R.id.title)
        val parent: LinearLayout = itemView.findViewById(R.id.body)
        val viewList = ArrayList<View>()
        val imgList = ArrayList<LessonIconView>()
        val titleList = ArrayList<TextView>()
        val descList = ArrayList<TextView>()

        init {
            // Build a fixed number of lesson rows once per holder
            for (index in 0 until NUM) {
                // A null parent means the row's root layout params are discarded, so match-parent
                // width and wrap-content height are supplied here.
                val view = LayoutInflater.from(context).inflate(R.layout.item_lesson, null)
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Skipping the margin for index 0 keeps the 20 dp gaps strictly between the seven
                // rows.
                if (index > 0) {
                    params.topMargin = UIHelper.dp2px(20)
                }
                imgList.add(view.findViewById(R.id.img))
                titleList.add(view.findViewById(R.id.title))
                descList.add(view.findViewById(R.id.desc))
                parent.addView(view, params)
                viewList.add(view)
            }

        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(inflater.inflate(R.layout.item_study_unit, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, item: StudyUnit) {
        holder.title.text = item.title
        // Chosen by layoutPosition rather than by unit, so a unit that moves in the list can
        // change colour.
        holder.title.setBackgroundResource(titleBgArr[holder.layoutPosition % titleBgArr.size])

        for (index in 0 until NUM) {
            // Each unit must supply at least seven lessons or this lookup throws; extra lessons
            // are not rendered.
            val data = item.lessons[index]
            holder.viewList[index].tag = data
            holder.viewList[index].setOnClickListener(this)
            val img = holder.imgList[index]
            // Checked in order, so a lesson that is both locked and finished is drawn as locked.
            when (true) {
                data.isLocked -> {
                    img.setLocked(data.icon)
                }

                item.lessons[index].isFinished -> {
                    img.setFinished(data.icon)
                }

                else -> {
                    img.setUnlocked(data.icon)
                }
            }
            holder.titleList[index].text = item.lessons[index].code
            holder.descList[index].text = item.lessons[index].title
        }
    }

    override fun onClick(v: View?) {
        v ?: return
        val lesson = v.tag as Lesson
        // A locked lesson only shows the toast; every other lesson, finished or not, goes to
        // block.
        if (lesson.isLocked) {
            toast(R.string.complete_previous)
        } else {
            when (true) {
                lesson.isFinished -> {
                    // 已完成的课程可以再次练习
                    block(lesson)
                }

                else -> {
                    block(lesson)
                }
            }
        }
    }
}
