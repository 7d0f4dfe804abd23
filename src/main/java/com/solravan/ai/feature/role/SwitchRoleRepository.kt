/*
 * Repository for role-play data that other layers call from coroutines. Nearly every method
 * forwards its arguments one-to-one to the matching ApiService call and returns the BaseResponse
 * unchanged, with no caching, mapping or error handling here. The methods fall into an older set
 * of role-play calls (random, list, add, delete) and a newer set covering categories,
 * recommendations, paged favorites and custom templates, per-category lists, paged history, random
 * generation, creation, favoriting and deletion. uploadFile is the only method that builds its
 * request body itself.
 */
package com.solravan.ai.feature.role

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.CreateRolePlayReq
import com.solravan.ai.data.bean.CreateRolePlayRsp
import com.solravan.ai.data.bean.DeleteReq
import com.solravan.ai.data.bean.RolePlay
import com.solravan.ai.data.bean.RolePlayCategorysItem
import com.solravan.ai.data.bean.RolePlayChatDeleteReq
import com.solravan.ai.data.bean.RolePlayDeleteReq
import com.solravan.ai.data.bean.RolePlayDeleteRsp
import com.solravan.ai.data.bean.RolePlayFavoriteReq
import com.solravan.ai.data.bean.RolePlayFavoriteRsp
import com.solravan.ai.data.bean.RolePlayHistoryItem
import com.solravan.ai.data.bean.RolePlayInfo
import com.solravan.ai.data.bean.RolePlayItem
import com.solravan.ai.data.bean.RolePlayRandomReq
import com.solravan.ai.data.bean.RolePlayRandomRes
import com.solravan.ai.data.bean.RolePlayReq
import com.solravan.ai.data.bean.UploadAudioRes

import java.io.File

import javax.inject.Inject

import okhttp3.MultipartBody

class SwitchRoleRepository @Inject constructor(
    private val apiService: ApiService
) : BaseRepository() {


    /**
     * Without an argument, ten random role plays are requested; any other size is passed through
     * as given.
     */
    suspend fun getRandomRolePlay(size: Int = 10): BaseResponse<List<RolePlay>> {
        return apiService.getRandomRolePlay(size)
    }

    suspend fun getRolePlayList(): BaseResponse<List<RolePlay>> {
        return apiService.getRolePlayList()
    }

    suspend fun addRolePlay(rolePlayReq: RolePlayReq): BaseResponse<RolePlayInfo> {
        return apiService.addRolePlay(rolePlayReq)
    }

    suspend fun deleteRolePlay(deleteReq: DeleteReq): BaseResponse<Any> {
        return apiService.deleteRolePlay(deleteReq)
    }

    /** 角色扮演：资源分类 */
    suspend fun getNRPSPCategorys(): BaseResponse<List<RolePlayCategorysItem>> {
        return apiService.getNRPSPCategorys()
    }

    /** 角色扮演：推荐角色 */
    suspend fun getNRPSPRecommends(): BaseResponse<List<RolePlayItem>> {
        return apiService.getNRPSPRecommends()
    }

    /** 角色扮演：获取收藏角色 */
    suspend fun getUserNewRolePlayFavorites(
        currentPage: Int,
        pageSize: Int
    ): BaseResponse<List<RolePlayItem>> {
        // Page numbering and page size are chosen by callers and the API; this method applies no
        // defaults or bounds.
        return apiService.getUserNewRolePlayFavorites(currentPage, pageSize)
    }

    /** 获取自定义角色列表 */
    suspend fun getUserNewRolePlayTempls(
        currentPage: Int,
        pageSize: Int
    ): BaseResponse<List<RolePlayItem>> {
        return apiService.getUserNewRolePlayTempls(currentPage, pageSize)
    }

    /** 角色扮演：更多角色列表 */
    suspend fun getNRPSPOthers(categoryId: Int): BaseResponse<List<RolePlayItem>> {
        return apiService.getNRPSPOthers(categoryId)
    }

    /** 角色扮演：历史会话列表 */
    suspend fun getUNRPHistoryList(currentPage: Int): BaseResponse<List<RolePlayHistoryItem>> {
        // History is paged by page number only; this call sends no page size.
        return apiService.getUNRPHistoryList(currentPage)
    }

    /** 角色扮演：随机生成 */
    suspend fun getRandomNewRolePlay(requestBody: RolePlayRandomReq): BaseResponse<RolePlayRandomRes> {
        return apiService.getRandomNewRolePlay(requestBody)
    }

    /** 角色扮演：创建角色 */
    suspend fun addUserNewRolePlay(requestBody: CreateRolePlayReq): BaseResponse<CreateRolePlayRsp> {
        return apiService.addUserNewRolePlay(requestBody)
    }

    /**
     * The request object is sent as is; this method does not decide whether it favorites or
     * unfavorites.
     */
    suspend fun favoriteUNRP(requestBody: RolePlayFavoriteReq): BaseResponse<RolePlayFavoriteRsp> {
        return apiService.favoriteUNRP(requestBody)
    }

    suspend fun deleteUserNewRolePlay(requestBody: RolePlayDeleteReq): BaseResponse<RolePlayDeleteRsp> {
        return apiService.deleteUserNewRolePlay(requestBody)
    }

    /**
     * Deletes chat history entries, yet returns the same response type as deleteUserNewRolePlay.
     */
    suspend fun deleteUNRPHistoryList(requestBody: RolePlayChatDeleteReq): BaseResponse<RolePlayDeleteRsp> {
        return apiService.deleteUNRPHistoryList(requestBody)
    }

    suspend fun uploadFile(filePath: String): BaseResponse<UploadAudioRes> {
        // Builds a multipart form body, as the upload endpoint expects, holding a single part.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // File only wraps the path; nothing here checks that the file exists or can be read before
        // the request is built.
        val file = File(filePath)
        // The part is named "file" and carries the last path segment as its file name, for example
        // "clip.m4a" for "/data/rec/clip.m4a".
        builder.addFormDataPart(
            "file", file.name,
            file.createFileRequestBody()
        )
        return apiService.uploadFile(builder.build())
    }

}
