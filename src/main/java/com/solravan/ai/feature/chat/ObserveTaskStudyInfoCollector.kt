/*
 * Consumes task-study results from a flow and mirrors them into the chat activity. It creates or
 * refreshes the task entry at the head of the menu list, reports an early finish of the daily
 * lesson, and animates the menu item when the completed count rises. Only ResultType.OK with a
 * non-null body does any work. The previous response stored in the view model is the baseline for
 * the animation check, so it is replaced only at the end of each pass. Because it touches adapters
 * and views, the flow must be collected on the main thread.
 */
package com.solravan.ai.feature.chat

import android.view.View

import com.common.foundation.livedata.LiveDataBus
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.TaskStudyInfoRsp
import com.solravan.ai.data.livedata.DailyLessonEvent

import kotlinx.coroutines.flow.FlowCollector

class ObserveTaskStudyInfoCollector(
    private val activity: ChatBaseActivity,
    private val isTaskAnimationEnable: Boolean
) : FlowCollector<Result2<TaskStudyInfoRsp>> {

    override suspend fun emit(result: Result2<TaskStudyInfoRsp>) {
        when (result.type) {
            ResultType.OK -> {
                result.t?.apply {
                    // The menu entry is managed only when there is at least one task; a null or
                    // empty list skips straight to storing the response.
                    if ((tasks?.size ?: 0) > 0) {
                        if (activity.mMenuTypeTask == null) {
                            // On the first response the entry is built from the completed count,
                            // the total and the view model's leftTimes. It is then put at index 0,
                            // and the whole list is refreshed because every position shifts.
                            activity.mMenuTypeTask = MenuType.Task(
                                getCompletedTaskCount(),
                                tasks?.size ?: 0,
                                activity.mViewModel.leftTimes
                            )
                            activity.mMenuTypeList.add(0, activity.mMenuTypeTask!!)
                            activity.menuAdapter.notifyDataSetChanged()
                        } else {
                            // Later responses update the same object in place. If it is no longer
                            // in the list (index -1), it is put back at the front.
                            val index = activity.mMenuTypeList.indexOf(activity.mMenuTypeTask!!)
                            activity.mMenuTypeTask!!.taskTotalNum = tasks?.size ?: 0
                            activity.mMenuTypeTask!!.taskFinishedNum = getCompletedTaskCount()
                            if (index > -1) {
                                activity.menuAdapter.notifyItemChanged(index)
                            } else {
                                activity.mMenuTypeList.add(0, activity.mMenuTypeTask!!)
                                activity.menuAdapter.notifyDataSetChanged()
                            }
                        }
                        if (isFinishInAdvance()) {
                            val streakInfo = activity.mViewModel.mLastStreakInfo
                            // The streak is updated and posted only while it is still unfinished,
                            // so repeated early-finish results post the event once;
                            // showFinishStatus still runs every time.
                            if (streakInfo != null && !streakInfo.isFinish()) {
                                streakInfo.result = this.result
                                streakInfo.lightUp = this.lightUp ?: false
                                LiveDataBus.getLiveData(DailyLessonEvent::class.java)
                                    .postValue(
                                        DailyLessonEvent(
                                            activity.mViewModel.dailyLessonId,
                                            streakInfo
                                        )
                                    )
                            }
                            activity.showFinishStatus(false, true)
                        }
                        activity.mViewModel.isAutoHintsLessonFinished = isFinishByTaskCount()
                        // With no stored previous response there is no baseline, so the first
                        // result never animates.
                        if (activity.mViewModel.mTaskStudyInfoRsp != null) {
                            val hasTaskCount =
                                activity.mViewModel.mTaskStudyInfoRsp?.getCompletedTaskCount()
                                    ?: 0
                            val nowTaskCount = getCompletedTaskCount()
                            val allTaskCount: Int = tasks?.size ?: 0
                            // Animate the task menu item only when more tasks were completed
                            if (nowTaskCount > hasTaskCount && nowTaskCount <= allTaskCount && allTaskCount > 0) {
                                if (isTaskAnimationEnable && activity.binding.menuRecycler.visibility == View.VISIBLE) {
                                    // The task entry lives at index 0, so it is scrolled into view
                                    // first. The 10 ms delay lets that scroll lay out before the
                                    // payload notify.
                                    activity.binding.menuRecycler.scrollToPosition(0)
                                    activity.binding.menuRecycler.postDelayed({
                                        // RecyclerView rejects notifications while computing
                                        // layout, and the activity may be gone after the delay, so
                                        // either case skips the animation.
                                        if (!activity.isUIDestroyed() && !activity.binding.menuRecycler.isComputingLayout) {
                                            activity.menuAdapter.notifyItemChanged(
                                                0,
                                                "start_animation"
                                            )
                                        }
                                    }, 10)
                                }
                            }
                        }
                    }
                    // Stored after the comparison so the next emission compares against this one;
                    // it is stored even when the task list is empty.
                    activity.mViewModel.mTaskStudyInfoRsp = this
                }
            }

            else -> {}
        }
    }

}
