/*
 * Forwards like, collection-check and collection-list calls straight to ApiService with no extra
 * handling. LikeViewModel uses like and isCollected, and each call suspends until the API answers.
 */
package com.solravan.ai.feature.home.topic

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import javax.inject.Inject

class LikeRepository @Inject constructor(
    val apiService: ApiService,
) : BaseRepository() {

    suspend fun like(likeReq: LikeReq) = apiService.like(likeReq)
    suspend fun isCollected(word: String, md5:String) = apiService.isCollected(word, md5)

    suspend fun getCollectionList(likeListReq: LikeListReq) = apiService.getCollectionList(likeListReq)
}
