/*
 * Runs league ranking requests through the repository on coroutines and republishes each outcome
 * on a shared flow for the screen to collect. Each emitted Pair carries the caller's flag (request
 * method or action flag) beside the wrapped result, so a collector can tell which kind of call
 * produced it. Failures become a GenericException result on the same flow instead of being thrown.
 */
package com.solravan.ai.feature.league

import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.CommonSetRsp
import com.solravan.ai.data.bean.SetUserRankStatusReq
import com.solravan.ai.data.bean.SetUserRankUpDownReq
import com.solravan.ai.data.bean.UserRankingListRsp
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class LeagueViewModel @Inject constructor(val repository: LeagueRepository): BaseViewModel() {

    /**
     * Created with no replay, so a result emitted while nothing collects is lost; collectors must
     * subscribe before the matching method is called.
     */
    private val getUserRankingListInternal = MutableSharedFlow<Pair<Int, Result2<UserRankingListRsp>>>()
    val getUserRankingList: SharedFlow<Pair<Int, Result2<UserRankingListRsp>>> = getUserRankingListInternal

    private val setUserRankingPopupInternal = MutableSharedFlow<Pair<Boolean, Result2<CommonSetRsp>>>()
    val setUserRankingPopup: SharedFlow<Pair<Boolean, Result2<CommonSetRsp>>> = setUserRankingPopupInternal

    fun getUserRankingList(
        requestMethod: Int,
        timeZone: String,
    ): Job = launch({
        // Only request method 1 shows the loading indicator, yet hideLoading runs in both the
        // error block and the trailing block whatever the method.
        if (requestMethod == 1) {
            showLoading()
        }
        getUserRankingListInternal.emit(
            Pair(
                requestMethod,
                Result2.baseResponse2Result2(
                    repository.getUserRankingList(timeZone)
                )
            )
        )
    }, onError = {
        hideLoading()
        getUserRankingListInternal.emit(
            Pair(
                requestMethod,
                Result2(ResultType.GenericException)
            )
        )
    }) {
        hideLoading()
    }

    fun setUserRankingPopup(
        req: SetUserRankStatusReq,
        isAction: Boolean = false
    ): Job = launch({
        // With the default isAction of false the call runs silently, as the guide screen's
        // last-page report does; only action calls show and hide loading.
        if (isAction) {
            showLoading()
        }
        setUserRankingPopupInternal.emit(
            Pair(
                isAction,
                Result2.baseResponse2Result2(
                    repository.setUserRankingPopup(req)
                )
            )
        )
    }, onError = {
        if (isAction) {
            hideLoading()
        }
        setUserRankingPopupInternal.emit(
            Pair(
                isAction,
                Result2(ResultType.GenericException)
            )
        )
    }) {
        if (isAction) {
            hideLoading()
        }
    }

    /**
     * Emits nothing and its error block is empty, so callers get no signal either way.
     */
    fun setUserRankingUpOrDown(
        req: SetUserRankUpDownReq
    ): Job = launch({
        // 不需要关注是否成功
        Result2.baseResponse2Result2(
            repository.setUserRankingUpOrDown(req)
        )
    }, onError = {
    }) {
    }
}
