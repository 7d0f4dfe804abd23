/*
 * Renders one StudyUnit as a card in a MultiType-driven RecyclerView, with a title strip above
 * eight lesson rows. The Holder inflates and stacks the eight rows once, and onBindViewHolder only
 * refills them. Each row carries its Lesson as its view tag and uses this binder as its click
 * listener, so onClick reads the tag to pick between a toast and the block callback.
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

class StudyUnitBinder8(val block: (Lesson) -> Unit) : ItemViewBinder<StudyUnit, StudyUnitBinder8.Holder>(),
    View.OnClickListener {

    companion object {
        const val TAG = "StudyUnitBinder"
        /**
         * NUM sets both how many rows each Holder builds and how many lessons are read on bind.
         */
        const val NUM = 8
        val titleBgArr = intArrayOf(
            R.drawable.r20_20_0_0_7351ed_987bf7,
            R.drawable.r20_20_0_0_267ced_3a8cf0,
            R.drawable.r20_20_0_0_f76081_fc6f8e,
            R.drawable.r20_20_0_0_5b72f7_5e76ed,
            R.drawable.r20_20_0_0_00c7a2_22e1be,
        )
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val view = inflater.inflate(R.layout.item_study_unit, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, item: StudyUnit) {
        holder.title.text = item.title
        // The modulo cycles the five drawables by position; for example, position 7 gives 7 % 5 =
        // 2, which is the third drawable.
        holder.title.setBackgroundResource(titleBgArr[holder.layoutPosition % titleBgArr.size])
        // Reads lessons[0] through lessons[7], so a unit with fewer than eight lessons throws
        // IndexOutOfBoundsException here.
        repeat(NUM) { i ->
            val lesson = item.lessons[i]
            holder.viewList[i].tag = lesson
            // onClick reads the tag set on the line above, so the tag is refreshed on every bind
            // to follow recycled rows.
            holder.viewList[i].setOnClickListener(this)
            val icon = holder.imgList[i]
            // Locked is checked first, so a lesson flagged both locked and finished shows the
            // locked icon.
            if (lesson.isLocked) {
                icon.setLocked(lesson.icon)
            } else if (item.lessons[i].isFinished) {
                icon.setFinished(lesson.icon)
            } else {
                icon.setUnlocked(lesson.icon)
            }
            holder.titleList[i].text = item.lessons[i].code
            holder.descList[i].text = item.lessons[i].title
        }
    }

    override fun onClick(v: View?) {
        if (v != null) {
            // The cast depends on onBindViewHolder having tagged every row that has this listener.
            val lesson = v.tag as Lesson
            if (lesson.isLocked) {
                // Locked lessons never reach block, while finished and unfinished ones both do.
                toast(R.string.complete_previous)
            } else if (lesson.isFinished) {
                block(lesson)
            } else {
                block(lesson)
            }
        }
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
            repeat(NUM) {
                // Inflating with a null parent drops the root's layout params, so lp supplies
                // width and height.
                val view = LayoutInflater.from(context).inflate(R.layout.item_lesson, null)
                // Only rows after the first get a 20dp top gap.
                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                if (it > 0) {
                    lp.topMargin = UIHelper.dp2px(20)
                }
                // All four lists get one entry per pass in the same order, so index i names the
                // same row in each.
                imgList.add(view.findViewById(R.id.img))
                titleList.add(view.findViewById(R.id.title))
                descList.add(view.findViewById(R.id.desc))
                parent.addView(view, lp)

                viewList.add(view)
            }
        }
    }

}
