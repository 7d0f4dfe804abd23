/*
 * Loads today's earn-battery data and follows a media reward, exposing each result through a
 * read-only StateFlow backed by a private MutableStateFlow. requestEarnBattery reads the local
 * date, calls the repository and emits the converted response, or an Exception result on error,
 * with loading shown around the call. followMediaForCT sends the reward's type and emits the
 * result paired with that reward, so collectors know which item it belongs to.
 */
package com.solravan.ai.feature.earn

import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.EarnBatteryRsp
import com.solravan.ai.data.bean.FollowMediaReq
import com.solravan.ai.data.bean.OrdinaryRewardInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.Calendar
import javax.inject.Inject

class EarnBatteryViewModel @Inject constructor(val repository: EarnBatteryRepository) :
    BaseViewModel() {

    /**
     * Starts as Init with no data, so collectors can tell no request has finished yet.
     */
    private val earnBatteryInternal = MutableStateFlow(Result2<EarnBatteryRsp>(ResultType.Init, null))
    val earnBattery: StateFlow<Result2<EarnBatteryRsp>> = earnBatteryInternal

    private val followMediaInternal = MutableStateFlow(
        Pair<OrdinaryRewardInfo?, Result2<Boolean>>(
            null,
            Result2<Boolean>(ResultType.Init, null)
        )
    )
    val followMedia: StateFlow<Pair<OrdinaryRewardInfo?, Result2<Boolean>>> = followMediaInternal

    fun requestEarnBattery(): Job = launch({
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so January (0) is sent as 1.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DATE)
        // Returns before showLoading, leaving earnBattery at its previous value.
        if (year < 1 || month < 1 || day < 1) {
            return@launch
        }
        showLoading()
        val earnBattery = repository.getEarnBattery(year, month, day)

        earnBatteryInternal.emit(Result2.baseResponse2Result2(earnBattery))
    }, onError = {
        earnBatteryInternal.emit(Result2(ResultType.Exception))
    }, onComplete = {
        hideLoading()
    })

    fun followMediaForCT(ordinaryRewardInfo: OrdinaryRewardInfo): Job = launch({
        val resp = repository.followMediaForCT(FollowMediaReq(ordinaryRewardInfo.type))
        followMediaInternal.emit(Pair(ordinaryRewardInfo, Result2.baseResponse2Result2(resp)))
    })


}
