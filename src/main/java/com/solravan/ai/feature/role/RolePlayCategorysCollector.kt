/*
 * Receives category list results and, only for an `OK` result with a non-null, non-empty list,
 * hands the list to `RolePlayActivity.addOthers`; all other results are ignored.
 */
package com.solravan.ai.feature.role

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.RolePlayCategorysItem
import kotlinx.coroutines.flow.FlowCollector

internal class RolePlayCategorysCollector(
    private val activity: RolePlayActivity
) : FlowCollector<Result2<List<RolePlayCategorysItem>>> {
    override suspend fun emit(result: Result2<List<RolePlayCategorysItem>>) {
        when (result.type) {
            ResultType.OK -> {
                result.t?.also {
                    if (it.isNotEmpty()) {
                        // Ordered by `dictSort`, with null treated as 0. `sortedBy` is stable, so
                        // items with equal keys keep their incoming order.
                        activity.addOthers(it.sortedBy { i ->
                            i.dictSort ?: 0
                        })
                    }
                }
            }

            else -> {}
        }
    }
}
