/*
 * Applies a finished like request to the list. On success, the key must start with
 * "streak_line_like", and its last "/" segment is taken as a list position. That sentence's
 * collect flag is then flipped and its row redrawn with the "like" payload. Failures and other
 * keys change nothing.
 */
package com.solravan.ai.feature.streak

import com.solravan.ai.Result2
import com.solravan.ai.ResultType

import kotlinx.coroutines.flow.FlowCollector

/**
 * 收藏结果收集器。
 */
class LikeResultCollector(
    private val activity: BaseLinesPreparationActivity
) : FlowCollector<Result2<Pair<String, Boolean>>> {
    override suspend fun emit(value: Result2<Pair<String, Boolean>>) {
        when (value.type) {
            ResultType.OK -> {
                value.t?.let { t ->
                    if (t.first.startsWith("streak_line_like")) {
                        // 键的最后一段是列表位置
                        val index = t.first.split("/")
                        // The Boolean must be true and the key must split into at least two parts.
                        // For example, "streak_line_like/4" gives position 4, which is used only
                        // if the list has at least five items.
                        if (t.second && index.size > 1) {
                            val position = index.last().toInt()
                            if (activity.mStreakSentenceList.isNotEmpty() && position <= activity.mStreakSentenceList.size - 1) {
                                val collect = activity.mStreakSentenceList[position].collect
                                activity.mStreakSentenceList[position].collect = !collect
                                activity.adapter.notifyItemChanged(position, "like")
                            }

                        }

                    }

                }

            }

            else -> {

            }
        }
    }
}
