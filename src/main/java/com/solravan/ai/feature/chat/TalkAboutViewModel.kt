/*
 * Loads talk-about categories and per-category item lists from TalkAboutRepository and publishes
 * each outcome as a Result2 on a shared flow rather than returning it. A failure becomes
 * Result2(ResultType.GenericException) on the same flow, and the caller's onComplete is handed to
 * the launch helper.
 */
package com.solravan.ai.feature.chat

import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.common.foundation.mvvm.launchInViewModelScope
import com.common.foundation.net.BaseResponse
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.TalkAboutCategorysItem
import com.solravan.ai.data.bean.TalkAboutItem

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class TalkAboutViewModel @Inject constructor(
    val repository: TalkAboutRepository
): BaseViewModel() {

    /**
     * Created with no replay, so a result emitted before anything collects talkAboutCategorys is
     * dropped; subscribe first.
     */
    private val talkAboutCategorysInternal = MutableSharedFlow<Result2<List<TalkAboutCategorysItem>>>()
    val talkAboutCategorys: SharedFlow<Result2<List<TalkAboutCategorysItem>>> = talkAboutCategorysInternal
    fun getTalkAboutCategorys(onComplete: () -> Unit) = launch(
        {
            talkAboutCategorysInternal.emit(Result2.baseResponse2Result2(repository.getTalkAboutCategorys()))
        },
        onError = {
            talkAboutCategorysInternal.emit(Result2(ResultType.GenericException))
        },
        onComplete = {
            onComplete()
        },
    )

    fun getTalkAbout(
        categorysId: Int,
        onComplete: () -> Unit,
        talkAboutInternal: MutableSharedFlow<Pair<Int, Result2<List<TalkAboutItem>>>>
    ) = launchInViewModelScope(
        {
            // Pairing with categorysId lets one caller-owned flow carry several categories; a load
            // for id 3 arrives as (3, result).
            talkAboutInternal.emit(
                Pair(categorysId, Result2.baseResponse2Result2(repository.getTalkAbout(categorysId)))
            )
        },
        onError = {
            talkAboutInternal.emit(
                Pair(categorysId, Result2(ResultType.GenericException))
            )
        },
        onComplete = {
            onComplete()
        },
    )

}
