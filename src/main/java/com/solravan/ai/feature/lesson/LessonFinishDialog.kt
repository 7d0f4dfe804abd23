/*
 * Shows a lesson result dialog with the lesson title, messages used and finished-over-total tasks.
 * The succ flag chooses the banner gif, heading, colours and button label. The action button calls
 * onNext on success and onRetry otherwise without dismissing, so the caller decides when it
 * closes, while the ending button always dismisses first.
 */
package com.solravan.ai.feature.lesson

import android.content.Context

import com.common.foundation.dialog.AppDialog
import com.common.foundation.utils.glide.GlideUtils
import com.solravan.ai.R
import com.solravan.ai.data.bean.Lesson
import com.solravan.ai.databinding.DialogLessonFinishBinding

class LessonFinishDialog(
    context: Context, val taskFinishedNum: Int, val taskTotalNum: Int,
    val usedTimes: Int, val succ: Boolean = true, val callback: Callback,
    val lesson: Lesson, cancelable: Boolean = true
) : AppDialog<DialogLessonFinishBinding>(context, cancelable) {

    override fun initViews() {
        binding.taskTitle.text = lesson.title
        binding.msgTimesTv.text = usedTimes.toString()
        // For example, 3 of 5 tasks done shows "3/5".
        binding.lessonTaskTimesTv.text = "${taskFinishedNum}/${taskTotalNum}"
        if (succ) {
            GlideUtils.loadGif(binding.banner, R.drawable.task_done)
            binding.title.text = resource.getString(R.string.excellent)
            binding.title.setTextColor(resource.getColor(R.color._04d187))
            binding.lessonTaskTimesTv.setTextColor(resource.getColor(R.color._04d187))
            binding.actionTv.text = resource.getString(R.string.next)
        } else {
            GlideUtils.loadGif(binding.banner, R.drawable.task_unfinished)
            binding.title.text = resource.getString(R.string.keep_going)
            binding.title.setTextColor(resource.getColor(R.color._ffa621))
            // On failure the count uses a different colour from the heading.
            binding.lessonTaskTimesTv.setTextColor(resource.getColor(R.color._4b5463))
            binding.actionTv.text = resource.getString(R.string.retry)
        }
        binding.actionTv.setOnClickListener {
            if (succ) {
                callback.onNext()
            } else {
                callback.onRetry()
            }
        }

        binding.endingTv.setOnClickListener {
            // The dialog is dismissed before onEnding runs, so the callback sees it already
            // closed.
            dismiss()
            callback.onEnding()
        }
    }

    interface Callback {
        fun onNext()
        fun onRetry()
        fun onEnding()
    }


}
