/*
 * Shows a wrap-content popup listing study tasks in `sequence` order, each row marking the task as
 * finished or not with an end-side icon. Tapping the content closes it, and `getMeasuredHeight`
 * gives its natural height for placing it before it is shown.
 */
package com.solravan.ai.popupwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.common.foundation.utils.expand.dip2px
import com.solravan.ai.R
import com.solravan.ai.data.bean.TaskStudyItem

class TaskPopWindow(val mContext: Context, val tasks: List<TaskStudyItem>) : BasePopupWindow() {
    init {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_window_tasks, null)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        val contentCl = contentView.findViewById<LinearLayout>(R.id.content_cl)
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(null)
        animationStyle = R.style.TasksPopupWindowAnimation
        setOnDismissListener {
            contentView.clearAnimation()
        }
        contentView.setOnClickListener {
            dismiss()
        }
        // Sorting makes a copy, so the caller's list order is untouched. The index only decides
        // the first row's larger top margin.
        tasks.sortedBy { it.sequence }.forEachIndexed { index, it ->
            val taskTv = LayoutInflater.from(mContext)
                .inflate(R.layout.item_task_pop_window, null) as? AppCompatTextView
            taskTv?.apply {
                setCompoundDrawablesWithIntrinsicBounds(
                    0, 0,
                    if (it.completed == true) R.drawable.ic_task_finish else R.drawable.ic_task_un,
                    0
                )
                val params =
                    LinearLayout.LayoutParams(dip2px(mContext, 250f), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        // The first row gets 12dp above it, and every later row gets 8dp.
                        topMargin = dip2px(mContext, if (index==0) 12f else 8f)
                    }
                text = it.taskName

                contentCl.addView(this, params)
            }
        }
    }

    /**
     * `measure(0, 0)` passes `UNSPECIFIED` specs, giving the content's natural height without
     * needing the popup to be attached.
     */
    fun getMeasuredHeight(): Int {
        contentView.measure(0, 0)
        return contentView.measuredHeight
    }


}
