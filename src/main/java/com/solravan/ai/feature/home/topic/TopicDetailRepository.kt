/*
 * Fetches one topic's detail by passing its id straight to the injected ApiService and returning
 * the BaseResponse as received, keeping no state of its own.
 */
package com.solravan.ai.feature.home.topic

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.TopicDetail
import javax.inject.Inject

class TopicDetailRepository @Inject constructor(val apiService: ApiService) : BaseRepository() {

    suspend fun getTopicDetail(id: Int): BaseResponse<TopicDetail> {
        return apiService.getTopicDetail(id)
    }
}
