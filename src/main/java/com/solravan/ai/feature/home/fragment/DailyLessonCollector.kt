/*
 * Applies the daily lesson plan result to the learn list held by the fragment. It switches the
 * next-learn item between Continue and Completed and adds or removes the extra practice item
 * depending on whether the lesson is finished. It then inserts or updates the daily lesson item.
 * listChange records whether items moved or the next-learn flag flipped, and this decides between
 * a full adapter refresh and a single-row refresh.
 */
package com.solravan.ai.feature.home.fragment

import com.solravan.ai.App
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.LessonPackagePlanItem
import com.solravan.ai.feature.home.DailyLessonType

import kotlinx.coroutines.flow.FlowCollector

private class DailyLessonCollector(private val fragment: LearnFragment) : FlowCollector<Result2<LessonPackagePlanItem>> {
    override suspend fun emit(value: Result2<LessonPackagePlanItem>) {
        // The shimmer is turned off for every result type, including failures.
        fragment.updateDailyLessonShimmerStatus(false)
        when (value.type) {
            ResultType.OK -> {
                value.t?.let {
                    var isInsertHistoryLesson = false
                    var listChange = false
                    // This is measured before any insertion. More than two items means the list
                    // already had content, so the view is scrolled to the end afterwards.
                    val isScrollToBottom = fragment.mHomeLearnArray.size > 2
                    // 判断finish状况
                    if (it.isFinish()) {
                        App.hasLessionHistory = true
                        // A finished plan that is not the user's own, is fully studied and is
                        // flagged for refresh drops the extra practice item and resets the next
                        // item to Continue. Every other finished case marks it Completed and adds
                        // the practice.
                        if (!it.isMyPersonPlan() && it.allStudied == true && it.isNeedRefreshData) {
                            listChange = fragment.mHomeLearnArray.remove(fragment.mExtraPracticeType)
                            // 学习完之后，切换会Continue
                            if (fragment.mNextLearnType.isFinish) {
                                fragment.mNextLearnType.isFinish = false
                                listChange = true
                            }
                        } else {
                            // 修改Continue的文本为Completed
                            if (!fragment.mNextLearnType.isFinish) {
                                fragment.mNextLearnType.isFinish = true
                                listChange = true
                            }
                            // 增加历史lesson到练习
                            if (!fragment.mHomeLearnArray.contains(fragment.mExtraPracticeType)) {
                                isInsertHistoryLesson = true
                                // The item is inserted just before the last one. With three items
                                // it goes to index 2, and on an empty list the index -1 is clamped
                                // to 0.
                                val index = fragment.mHomeLearnArray.size - 1
                                fragment.mHomeLearnArray.add(if (index <= -1) 0 else index, fragment.mExtraPracticeType)
                                listChange = true
                            }
                        }
                    } else {
                        // 修改Completed的文本为Continue
                        if (fragment.mNextLearnType.isFinish) {
                            fragment.mNextLearnType.isFinish = false
                            listChange = true
                        }
                        // 删除额外练习
                        val isRemove = fragment.mHomeLearnArray.remove(fragment.mExtraPracticeType)
                        if (isRemove) {
                            listChange = true
                        }
                    }
                    // 是否会使用缓存
                    if (fragment.mDailyLessonType == null) {
                        fragment.mDailyLessonType = DailyLessonType(it)
                    } else {
                        fragment.mDailyLessonType!!.dailyLessonResp = it
                    }
                    if (!fragment.mHomeLearnArray.contains(fragment.mDailyLessonType)) {
                        if (isInsertHistoryLesson) {
                            // When extra practice was just added, the lesson goes before it. For
                            // example, [A,B,C] becomes [A,B,P,C], then the lesson lands at index
                            // 2, giving [A,B,D,P,C]. A negative index is clamped to 0.
                            val index = fragment.mHomeLearnArray.size - 2
                            fragment.mHomeLearnArray.add(if (index <= -1) 0 else index, fragment.mDailyLessonType!!)
                        } else {
                            val index = fragment.mHomeLearnArray.size - 1
                            fragment.mHomeLearnArray.add(if (index <= -1) 0 else index, fragment.mDailyLessonType!!)
                        }
                        listChange = true
                    }
                    fragment.checkHasTodayHistory()
                    val adapter = fragment.binding.recyclerView.adapter
                    // A full refresh is needed when items were added or removed or the next item's
                    // label changed. Otherwise only the daily lesson row is redrawn.
                    if (listChange) {
                        adapter?.notifyDataSetChanged()
                    } else {
                        adapter?.notifyItemChanged(fragment.mHomeLearnArray.indexOf(fragment.mDailyLessonType!!))
                    }
                    if (isScrollToBottom) {
                        fragment.scrollToBottom()
                    }
                }
            }

            else -> {
            }
        }
    }
}
