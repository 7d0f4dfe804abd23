/*
 * Lists the lesson overview steps in order of sequence as OptionalTaskView rows, and dismisses the
 * dialog when the root view is tapped.
 */
package com.solravan.ai.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import com.common.foundation.dialog.AppDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.data.bean.OverViewItem
import com.solravan.ai.databinding.DialogLessonOverViewBinding
import com.solravan.ai.widget.OptionalTaskView

class LessonOverViewDialog(
    context: Context,
    val overViews: List<OverViewItem>):AppDialog<DialogLessonOverViewBinding>(context){

    override fun initViews() {
        // This is a sorted copy. Entries with a null sequence sort first and are shown with the
        // number 0; for sequences 3, 1, 2 the rows read 1, 2, 3.
        val data = overViews.sortedBy { it.sequence }
        data.forEachIndexed { index,item ->
            val taskView = OptionalTaskView(mContext)
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
            // The sorted copy has the same size as overViews, so the connecting line is hidden
            // only under the last row.
            if (index == overViews.size - 1){
                taskView.hiddenLineView()
            }
            taskView.setNum((item.sequence ?: 0).toString())
            taskView.setDes(item.overviewName ?: "")
            binding.tasksCl.addView(taskView,layoutParams)
        }
        binding.root.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            dismiss()
        }
    }
}
