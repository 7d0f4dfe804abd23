/*
 * Passes the chat group lookup, keyed by a type string, straight to ApiService with no caching or
 * mapping.
 */
package com.solravan.ai.feature.about

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import javax.inject.Inject

class ContactUsRepository @Inject constructor(private val apiService: ApiService) :
    BaseRepository() {

    suspend fun getChatGroupRes(type: String) = apiService.getChatGroupRes(type)
}
