/*
 * A collector for a flow of Result2 option lists; each OK result with a non-null list rewrites the
 * description, so a later emission replaces an earlier one.
 */
package com.solravan.ai.feature.login.fragment

import com.common.foundation.utils.expand.compLearnPurposeData
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.Option

import kotlinx.coroutines.flow.FlowCollector

/**
 * Fills the key-situation row of IntroFinishFragment5 once the learn-purpose options are loaded.
 */
class LearnPurposePartDataCollector(private val fragment: IntroFinishFragment5) :
    FlowCollector<Result2<List<Option>>> {
    override suspend fun emit(value: Result2<List<Option>>) {
        // Non-OK results and a null payload are both ignored, leaving the row's current
        // description as it was.
        if (value.type == ResultType.OK) {
            value.t?.let {
                val item = fragment.binding.keySituationItem
                item.setDes(item.context.compLearnPurposeData(it.toMutableList()))
            }
        }
    }
}
