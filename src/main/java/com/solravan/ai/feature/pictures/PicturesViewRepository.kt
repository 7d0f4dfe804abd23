/*
 * Passes each picture request straight to the injected ApiService and returns its BaseResponse
 * unchanged, with no caching or mapping. Every method suspends, so callers must run inside a
 * coroutine.
 */
package com.solravan.ai.feature.pictures

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.GetPictureByGalleryRsp
import com.solravan.ai.data.bean.GetWordInPicturesReq
import com.solravan.ai.data.bean.PictureChatStatusRsp
import com.solravan.ai.data.bean.PicturesWordItem
import javax.inject.Inject

class PicturesViewRepository @Inject constructor(
   private val apiService: ApiService
) : BaseRepository() {


    //获取图片对话类型状态（是否可使用）
    suspend fun getPictureChatStatus(
        type: String,
    ): BaseResponse<PictureChatStatusRsp> {
        // The type string, such as "Aisay" from the activities, is forwarded as given.
        return apiService.getPictureChatStatus(type)

    }
    //根据图片获取单词
    suspend fun getWordInPictures(
        req:GetWordInPicturesReq,
    ):BaseResponse<List<PicturesWordItem>>{
        return apiService.getWordInPictures(req)
    }


    //根据图片生成练习
    suspend fun getPictureByGallery():BaseResponse<GetPictureByGalleryRsp>{
        return apiService.getPictureByGallery()
    }

}
