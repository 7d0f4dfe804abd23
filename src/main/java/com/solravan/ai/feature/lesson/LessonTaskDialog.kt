/*
 * Shows a full-height bottom sheet with a lesson's three task texts, a check icon per task that
 * turns green once that task is complete, and a toggle that swaps the texts for their
 * translations. Completion state comes in through updateTasks, either before or after the views
 * exist, and whichever of taskList and correctList is filled second triggers bindTasks. The toggle
 * asks chatViewModel for one translation of the joined tasks. The reply arrives on the view
 * model's translate flow, which onStart collects and onStop cancels, and it is split into
 * taskTranslateArr, which serves later toggles without a new request.
 */
package com.solravan.ai.feature.lesson

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.lifecycle.LifecycleCoroutineScope
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.utils.expand.setLeftDrawable
import com.common.foundation.utils.expand.toast
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.Lesson
import com.solravan.ai.data.bean.LessonTask
import com.solravan.ai.databinding.DialogLessonTaskBinding
import com.solravan.ai.feature.chat.ChatViewModel
import java.util.LinkedList
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LessonTaskDialog(
    context: Context,
    private val chatViewModel: ChatViewModel,
    private val lesson: Lesson,
    private val lifecycleScope: LifecycleCoroutineScope
) : BaseBottomSheetDialog<DialogLessonTaskBinding>(context, true, false, R.style.like_toast_dialog_style) {
    companion object {
        const val TAG = "LessonTaskDialog"
    }
    /**
     * Whether the task texts show translations; applyTranslation also reads it to pick the
     * toggle's colour and icon.
     */
    var showTranslation = false
    /**
     * The three check icons in task order; it stays empty until initViews fills it, which is how
     * updateTasks tells whether the views exist yet.
     */
    val correctList = LinkedList<ImageView>()
    /**
     * Latest completion state from updateTasks; only its first three entries are ever shown.
     */
    var taskList =listOf<LessonTask>()
    /**
     * Cached translations, one slot per task; slot 0 being null means no translation has arrived
     * yet.
     */
    var taskTranslateArr = arrayOfNulls<String>(3)
    /**
     * Collector started in onStart and cancelled in onStop, so each show starts a fresh one.
     */
    private var translateJob: Job? = null


    /**
     * Stretches the window to the full screen height.
     */
    override fun setLayoutParams(lp: WindowManager.LayoutParams) {
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun initViews() {

        binding.parent.setOnClickListener {
            dismiss()
        }
        binding.close.setOnClickListener {
            dismiss()
        }
        // lesson.tasks needs at least three entries, because this index and the later ones throw
        // otherwise.
        binding.lessonTaskTargetTv0.text = lesson.tasks[0].task
        binding.lessonTaskTargetTv1.text = lesson.tasks[1].task
        binding.lessonTaskTargetTv2.text = lesson.tasks[2].task
        // Cleared first so that a repeated initViews does not append new icons after stale ones at
        // indexes 0 to 2.
        correctList.clear()
        correctList.add(binding.lessonTaskTargetImg0)
        correctList.add(binding.lessonTaskTargetImg1)
        correctList.add(binding.lessonTaskTargetImg2)
        // Completion state that arrived before the views existed is applied here.
        if (taskList.isNotEmpty()){
            bindTasks()
        }
        // Paints the toggle for the current state, which is off on first show.
        applyTranslation()
        binding.translateTv.setOnClickListener {
            showTranslation = !showTranslation
            applyTranslation()
            if (showTranslation) {
                if (taskTranslateArr[0] == null) {
                    // The three tasks are joined with "###" and translated in a single request
                    val targetText =
                        lesson.tasks[0].task + "###" + lesson.tasks[1].task + "###" + lesson.tasks[2].task
                    // The reply comes back later through the translate flow collected in onStart,
                    // which fills the cache and the texts.
                    chatViewModel.translateText2(text = targetText)
                } else {
                    binding.lessonTaskTargetTv0.text = taskTranslateArr[0]
                    binding.lessonTaskTargetTv1.text = taskTranslateArr[1]
                    binding.lessonTaskTargetTv2.text = taskTranslateArr[2]
                }
            } else {
                // Turning the toggle off restores the untranslated task texts.
                binding.lessonTaskTargetTv0.text = lesson.tasks[0].task
                binding.lessonTaskTargetTv1.text = lesson.tasks[1].task
                binding.lessonTaskTargetTv2.text = lesson.tasks[2].task
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The replies are collected while the sheet is shown, and again at each show: a closed
        // sheet leaves the translations that other screens request alone.
        translateJob = lifecycleScope.launch {
            chatViewModel.translate.collect {
                when (it.type) {
                    ResultType.OK -> {
                        // A reply with a null text is ignored.
                        if (it.t?.second != null) {
                            Log.d("LessonDetailActivity", "translate: ")
                            val arr = it.t!!.second!!.split("###")
                            // Example: "A###B###C" fills slots 0, 1 and 2, "A###B" fills only 0
                            // and 1, and any pieces past the third are dropped.
                            for (i in 0 until minOf(3, arr.size)) {
                                taskTranslateArr[i] = arr[i]
                            }
                            // The cache is filled even if the toggle was turned off meanwhile; the
                            // texts only change while translation is still wanted.
                            if (showTranslation) {
                                binding.lessonTaskTargetTv0.text = taskTranslateArr[0]
                                binding.lessonTaskTargetTv1.text = taskTranslateArr[1]
                                binding.lessonTaskTargetTv2.text = taskTranslateArr[2]
                            }
                        }
                    }

                    else -> {
                        // On any result other than OK, the toggle is reset; since slot 0 is still
                        // empty, the next tap sends the request again.
                        toast(R.string.generic_error2)
                        showTranslation = false
                        applyTranslation()
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        translateJob?.cancel()
    }

    /**
     * Can be called before or after initViews; if the icons don't exist yet, the list is kept and
     * initViews binds it.
     */
    fun updateTasks(taskList: List<LessonTask>){
        this.taskList = taskList
        if (correctList.isNotEmpty()){
            bindTasks()
        }
    }

    fun bindTasks() {

        // At most three icons are set; a shorter list leaves the remaining icons as they were.
        for (i in 0 until minOf(3,taskList.size)) {
            Log.d(TAG, "bindTasks: ${taskList[i].task} ${taskList[i].complete}")
            if (taskList[i].complete) {
                correctList[i].setImageResource(R.drawable.correct_green)
            } else {
                correctList[i].setImageResource(R.drawable.correct_gray)
            }
        }
    }

    /**
     * Only the toggle's own look changes here, while the click handler and the collector switch
     * the task texts.
     */
    fun applyTranslation() {
        if (showTranslation) {
            binding.translateTv.setTextColor(context.resources.getColor(R.color._3478f6))
            binding.translateTv.setLeftDrawable(R.drawable.translate_selected)
        } else {
            binding.translateTv.setTextColor(context.resources.getColor(R.color._323c50))
            binding.translateTv.setLeftDrawable(R.drawable.translate_normal)
        }
    }
}
