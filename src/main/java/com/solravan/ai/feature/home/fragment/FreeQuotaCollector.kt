/*
 * Receives free quota results as a flow collector and acts only on OK results that carry data. It
 * writes the remaining count into CacheManager and drops every other result type silently.
 */
package com.solravan.ai.feature.home.fragment

import android.util.Log

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.FreeQuota

import kotlinx.coroutines.flow.FlowCollector

/**
 * Stores the remaining free chat count from the free quota result.
 */
class FreeQuotaCollector(val fragment: LearnFragment) : FlowCollector<Result2<FreeQuota>> {
    override suspend fun emit(value: Result2<FreeQuota>) {
        when(value.type){
            ResultType.OK -> {
                val data = value.t
                data?.run {
                    Log.d("LearnFragment", "freeQuota: $value ${Thread.currentThread().id}")
                    if(show) {
                        fragment.activity
                    }
                    // The remaining count is clamped at zero. For example, total 10 and used 3
                    // store 7, while total 5 and used 7 store 0 instead of a negative number.
                    CacheManager.setChatLeftTimes(if(total > used) (total - used) else 0)
                }
            }
            else -> {
            }
        }

    }

}
