/*
 * Loads one topic's detail by id through the default API service and publishes the outcome on a
 * StateFlow of Result2 that starts in the Init state with no data, showing the loading indicator
 * before the request and hiding it in the final block.
 */
package com.solravan.ai.feature.home

import android.util.Log
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.common.foundation.net.ApiManager
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.TopicDetail
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ExploreDetailViewModel:BaseViewModel(){
    private val topicDetailInternal = MutableStateFlow<Result2<TopicDetail>>(Result2(ResultType.Init, null))
    val topicDetail: StateFlow<Result2<TopicDetail>> = topicDetailInternal

    // Errors are ignored; the loading state is cleared once the request completes.
    fun getExploreDetail(id :Int): Job = launch({
        showLoading()
        Log.d("BaseViewModel", "getExploreDetail: ${Thread.currentThread().id}")
        // The flow changes only when the call returns; if it throws, this assignment is skipped
        // and collectors keep the previous value.
        topicDetailInternal.value = Result2.baseResponse2Result2(ApiManager.getInstance().getApiDefaultService().getTopicDetail2(id))
    }, onError = {
    }) {
        hideLoading()
    }
}
