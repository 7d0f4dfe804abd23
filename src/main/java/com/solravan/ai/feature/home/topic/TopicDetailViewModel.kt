package com.solravan.ai.feature.home.topic

import androidx.lifecycle.MutableLiveData
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.TopicDetail
import javax.inject.Inject

class TopicDetailViewModel @Inject constructor(val repository: TopicDetailRepository) :
    BaseViewModel() {
    /**
     * Set through value, which LiveData requires on the main thread.
     */
    val topicDetailLiveData = MutableLiveData<BaseResponse<TopicDetail>>()

    /**
     * Loading is hidden in onComplete, not after the assignment, so it is cleared even when the
     * request fails.
     */
    fun getTopicDetail(id: Int) = launch(
        block = {
            showLoading()
            val response = repository.getTopicDetail(id)
            topicDetailLiveData.value = response
        },
        onComplete = {
            hideLoading()
        }
    )


}
