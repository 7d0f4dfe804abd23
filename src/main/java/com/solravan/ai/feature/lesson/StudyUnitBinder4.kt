/*
 * Binds a StudyUnit to a row with a title and a fixed stack of NUM (4) lesson rows. Holder
 * inflates the four lesson rows once and keeps their views in parallel lists, and onBindViewHolder
 * refills them from item.lessons on each bind. Each lesson row holds its Lesson as tag and shares
 * this binder as listener, so onClick shows a toast for locked lessons and passes any other lesson
 * to block.
 */
package com.solravan.ai.feature.lesson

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

class StudyUnitBinder4(val block: (Lesson) -> Unit) :
    ItemViewBinder<StudyUnit, StudyUnitBinder4.Holder>(), View.OnClickListener {
    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context = itemView.context
        val title: TextView = itemView.findViewById(R.id.title)
        val parent: LinearLayout = itemView.findViewById(R.id.body)
        val viewList = ArrayList<View>()
        /**
         * Index i in viewList, imgList, titleList and descList refers to the same lesson row, in
         * the order rows were added to body.
         */
        val imgList = ArrayList<LessonIconView>()
        val titleList = ArrayList<TextView>()
        val descList = ArrayList<TextView>()

        init {
            repeat(NUM) {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_lesson, null)
                val params = LinearLayout. LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
                // The first row has no top margin; each later row gets 20dp above it.
                if(it > 0) {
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
        val view = inflater.inflate(R.layout.item_study_unit, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, item: StudyUnit) {
        holder.title.text = item.title
        // 动态设置title background
        holder.title.setBackgroundResource(
            titleBgArr[holder.layoutPosition % titleBgArr.size]
        )

        repeat(NUM) {
            // item.lessons must hold at least four lessons or this index throws; a fifth or later
            // lesson is not shown.
            val lesson = item.lessons[it]
            // The tag lets onClick get this lesson back; one listener, this binder, serves every
            // row.
            holder.viewList[it].tag = lesson
            holder.viewList[it].setOnClickListener(this)

            val imgView = holder.imgList[it]
            // Locked is tested before finished, so a locked lesson always shows the locked icon.
            if (lesson.isLocked) {
                imgView.setLocked(lesson.icon)
            } else if(item.lessons[it].isFinished){
                imgView.setFinished(lesson.icon)
            } else {
                imgView.setUnlocked(lesson.icon)
            }
            holder.titleList[it].text = item.lessons[it].code
            holder.descList[it].text = item.lessons[it].title
        }
    }

    companion object {
        const val TAG = "StudyUnitBinder"
        const val NUM = 4
        // 背景动态渐变色
        val titleBgArr = intArrayOf(
            R.drawable.r20_20_0_0_7351ed_987bf7,
            R.drawable.r20_20_0_0_267ced_3a8cf0,
            R.drawable.r20_20_0_0_f76081_fc6f8e,
            R.drawable.r20_20_0_0_5b72f7_5e76ed,
            R.drawable.r20_20_0_0_00c7a2_22e1be
        )
    }

    override fun onClick(v: View?) {
        v?.run {
            // Reads back the Lesson tag set during binding; locked lessons only show a toast, and
            // all others are passed to block.
            if((v.tag as Lesson).isLocked){
                R.string.complete_previous.toast()
            } else if((v.tag as Lesson).isFinished){
                block?.invoke(v.tag as Lesson)
            } else {
                block?.invoke(v.tag as Lesson)
            }
        }
    }
}
