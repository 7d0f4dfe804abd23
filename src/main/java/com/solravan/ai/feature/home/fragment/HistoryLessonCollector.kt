/*
 * Merges a page of lesson history into the top of the fragment's learn list. A page is accepted
 * only when its number equals the fragment's current page counter and it is non-empty. Page 1
 * first clears old history items, while later pages are prepended, with same-day entries merged
 * into the existing top item. After an accepted page the counter advances, and
 * App.hasLessionHistory is then set from the counter and the daily lesson state.
 */
package com.solravan.ai.feature.home.fragment

import com.solravan.ai.App
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.HistoryLessonItem
import com.solravan.ai.data.bean.HistoryLessonNewItem
import com.solravan.ai.feature.home.HistoryLessonType

import kotlinx.coroutines.flow.FlowCollector

private class HistoryLessonCollector(private val fragment: LearnFragment) : FlowCollector<Result2<Pair<Int, List<HistoryLessonNewItem>>>> {
    override suspend fun emit(value: Result2<Pair<Int, List<HistoryLessonNewItem>>>) {
        (fragment.binding).swiperRefreshLayout.finishRefresh()
        when (value.type) {
            ResultType.OK -> {
                if (value != null) {
                    value.t?.let {
                        // A stale or empty page leaves the list untouched but still reaches the
                        // hasLessionHistory update below.
                        if (it.first == fragment.historyLessonCurrentPageNum && !it.second.isNullOrEmpty()) {
                            // 第一页时先移除已有的历史记录
                            if (it.first == 1) {
                                for (i in (fragment.mHomeLearnArray.lastIndex downTo 0)) {
                                    if (fragment.mHomeLearnArray[i] is HistoryLessonType) {
                                        fragment.mHomeLearnArray.removeAt(i)
                                    }
                                }
                            }
                            // This is checked after old history is cleared. More than one
                            // remaining item means the list has other content, so the view scrolls
                            // to the end.
                            val isScrollToBottom = fragment.mHomeLearnArray.size > 1
                            var firstHistoryLessonType: HistoryLessonType? = null // 第一个历史记录item
                            // Merging applies only from page 2 on, and only if the list's first
                            // item is a history entry.
                            if (it.first > 1 && fragment.mHomeLearnArray.size > 0) {
                                firstHistoryLessonType = fragment.mHomeLearnArray[0] as? HistoryLessonType
                            }
                            // Items are walked in reverse and each is inserted at index 0, so the
                            // page keeps its own order at the top of the list.
                            for (item in it.second.reversed()) {
                                // 同一天的数据合并到第一个历史记录item
                                if (firstHistoryLessonType != null && firstHistoryLessonType.isSameDayItem(item)) {
                                    val temp = ArrayList<HistoryLessonItem?>()
                                    temp.addAll(item.list ?: emptyList())
                                    // The page's lessons are placed before the ones already in the
                                    // top entry, matching how the list prepends older data.
                                    temp.addAll(firstHistoryLessonType.historyLessonItem?.list ?: emptyList())
                                    firstHistoryLessonType.historyLessonItem?.list = temp
                                } else {
                                    fragment.mHomeLearnArray.add(
                                        0, // 添加到第一个位置
                                        HistoryLessonType(item)
                                    )
                                }
                            }
                            fragment.historyLessonCurrentPageNum++
                            fragment.checkHasTodayHistory()
                            fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
                            // 列表原本有内容时滚动到底部
                            if (isScrollToBottom) {
                                fragment.scrollToBottom()
                            }
                        }
                        // A counter above 1 means at least one page was accepted. Otherwise the
                        // flag is cleared, unless a daily lesson exists and is finished, in which
                        // case it is left as it was.
                        if (fragment.historyLessonCurrentPageNum > 1) {
                            // 只要请求过历史记录，历史记录就有Lesson了
                            App.hasLessionHistory = true
                        } else if (fragment.mDailyLessonType != null) {
                            if (!fragment.mDailyLessonType!!.dailyLessonResp.isFinish()) {
                                App.hasLessionHistory = false
                            }
                        } else {
                            App.hasLessionHistory = false
                        }
                    }
                }
            }

            else -> {
            }
        }
    }
}
