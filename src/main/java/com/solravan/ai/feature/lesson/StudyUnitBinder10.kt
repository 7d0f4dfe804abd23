/*
 * Renders one StudyUnit as a RecyclerView item: a coloured title header above a fixed column of
 * NUM lesson rows. The Holder inflates all NUM rows once, and onBindViewHolder only refills them,
 * storing each row's Lesson in that row's view tag. Every row shares this binder as its click
 * listener, and onClick reads the tag back and either shows a toast for a locked lesson or passes
 * the lesson to block.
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

class StudyUnitBinder10(val block:(Lesson)->Unit): ItemViewBinder<StudyUnit, StudyUnitBinder10.Holder>(), View.OnClickListener{
    companion object{
        const val TAG = "StudyUnitBinder"
        /**
         * Header backgrounds, cycled by adapter position.
         */
        val titleBgArr = intArrayOf(R.drawable.r20_20_0_0_7351ed_987bf7,
            R.drawable.r20_20_0_0_267ced_3a8cf0,
            R.drawable.r20_20_0_0_f76081_fc6f8e,
            R.drawable.r20_20_0_0_5b72f7_5e76ed,
            R.drawable.r20_20_0_0_00c7a2_22e1be)
        /**
         * Rows per unit; every bound unit needs at least this many lessons.
         */
        const val NUM = 10
    }
    /**
     * The row lists share indexes, so index i in each list belongs to the same inflated row.
     */
    inner class Holder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val context = itemView.context
        val title: TextView = itemView.findViewById(R.id.title)
        val parent:LinearLayout = itemView.findViewById(R.id.body)
        val viewList = arrayListOf<View>()
        val imgList = arrayListOf<LessonIconView>()
        val titleList = arrayListOf<TextView>()
        val descList = arrayListOf<TextView>()
        /**
         * Rows are built once per holder, so recycled holders are rebound without inflating again.
         */
        init {
            for (i in 0 until NUM) {
                val view = LayoutInflater.from(context).inflate(R.layout.item_lesson,null)
                // Rows are inflated without a root, so their params are set here: width match
                // parent, height wrap content.
                val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                // A 20dp gap separates consecutive rows, with none above the first.
                if (i>0) {
                    lp.topMargin = UIHelper.dp2px(20)
                }
                imgList.add(view.findViewById(R.id.img))
                titleList.add(view.findViewById(R.id.title))
                descList.add(view.findViewById(R.id.desc))
                parent.addView(view,lp)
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
        // Example: with five backgrounds, position 7 uses 7 % 5 = 2, the third drawable.
        holder.title.setBackgroundResource(titleBgArr[holder.layoutPosition%titleBgArr.size])
        // item.lessons must hold at least NUM entries, because a shorter list throws; entries past
        // NUM are not shown.
        for (i in 0 until NUM){
            val lesson = item.lessons[i]
            // The tag carries the lesson to onClick, so one listener serves every row.
            holder.viewList[i].tag = lesson
            holder.viewList[i].setOnClickListener(this)
            val iconView = holder.imgList[i]
            // Locked is checked before finished, so a lesson marked as both is shown as locked.
            if (lesson.isLocked){
                iconView.setLocked(lesson.icon)
            }else if (item.lessons[i].isFinished){
                iconView.setFinished(lesson.icon)
            }else{
                iconView.setUnlocked(lesson.icon)
            }
            holder.titleList[i].text = item.lessons[i].code
            holder.descList[i].text = item.lessons[i].title
        }
    }

    /**
     * Locked lessons only show a toast; finished and unlocked lessons both go to block.
     */
    override fun onClick(v: View?) {
        v?.run {
            val lesson = v.tag as Lesson
            if (lesson.isLocked){
                toast(R.string.complete_previous)
            }else if(lesson.isFinished){
                block(lesson)
            }else{
                block(lesson)
            }
        }

    }




}
