/*
 * Stores the remaining chat count from an OK result in CacheManager. Unlike the battery check-in
 * collector it posts nothing to live data, and other results or a null count are ignored.
 */
package com.solravan.ai.feature.home.fragment

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager

import kotlinx.coroutines.flow.FlowCollector

private object ResidualNumCollector : FlowCollector<Result2<Int>> {
    override suspend fun emit(value: Result2<Int>) {
        when (value.type) {
            ResultType.OK -> {
                value.t?.let {
                    CacheManager.setChatLeftTimes(it)
                }
            }

            else -> {
            }
        }
    }
}
