/*
 * Handles the battery check-in result for the learn screen. On success it stores the remaining
 * chat count and publishes the cached count to the view model's live data. It then either opens
 * the check-in dialog or asks the fragment whether to show its mask. Results that are not OK are
 * ignored.
 */
package com.solravan.ai.feature.home.fragment

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.BatteryCheckInRsp

import kotlinx.coroutines.flow.FlowCollector

class BatteryCheckInCollector(private val fragment: LearnFragment) : FlowCollector<Result2<BatteryCheckInRsp>> {
    override suspend fun emit(value: Result2<BatteryCheckInRsp>) {
        when (value.type) {
            ResultType.OK -> {
                value.t?.let {
                    CacheManager.setChatLeftTimes(it.residualNum)
                    // The posted value is read back from CacheManager after the set, not taken
                    // from residualNum directly.
                    fragment.mViewModel.batteryChangeLiveData.postValue(CacheManager.getChatLeftTime())
                    if (it.checkInPopup) {
                        fragment.showCheckInDialog(value.t)
                    } else {
                        fragment.checkNeedShowMask()
                    }
                }
            }

            else -> {
            }
        }
    }
}
