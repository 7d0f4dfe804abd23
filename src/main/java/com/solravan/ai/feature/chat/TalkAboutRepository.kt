/*
 * Repository injected with ApiService whose two suspend methods return the service's responses
 * unchanged: one gets the list of talk-about categories and the other gets the items for a single
 * category id.
 */
package com.solravan.ai.feature.chat

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.TalkAboutCategorysItem
import com.solravan.ai.data.bean.TalkAboutItem
import javax.inject.Inject

class TalkAboutRepository @Inject constructor(
    private val apiService: ApiService
) : BaseRepository() {
    suspend fun getTalkAboutCategorys(): BaseResponse<List<TalkAboutCategorysItem>> {
        return apiService.getTalkAboutCategorys()
    }

    suspend fun getTalkAbout(categoryId: Int): BaseResponse<List<TalkAboutItem>> {
        return apiService.getTalkAbout(categoryId)
    }
}
