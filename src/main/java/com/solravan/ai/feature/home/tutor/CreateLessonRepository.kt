/*
 * Gives view models a suspendable data layer for custom lessons, favorites, labels and plan lists,
 * with ApiService supplied by injection. Each function forwards its arguments unchanged to the
 * matching ApiService call and returns that result directly. No caching, retry or error mapping
 * happens here, so failures and response types are whatever ApiService produces. Every call must
 * run inside a coroutine.
 */
package com.solravan.ai.feature.home.tutor

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import com.solravan.ai.data.bean.CreateLessonReq
import com.solravan.ai.data.bean.DeleteUserLessonReq
import com.solravan.ai.data.bean.FavoriteLessonReq
import javax.inject.Inject

class CreateLessonRepository @Inject constructor(private val apiService: ApiService) :
    BaseRepository() {

    //获取用户创建辅导课程历史
    suspend fun getUCLCreateHistory() = apiService.getUCLCreateHistory()

    //获取用户自定义课程列表
    suspend fun getUserCustomLessons(currentPage: Int,pageSize:Int) = apiService.getUserCustomLessons(currentPage,pageSize)

    //获取用户自定义课程收藏列表
    suspend fun getUCLFavorites(currentPage: Int,pageSize:Int) = apiService.getUCLFavorites(currentPage,pageSize)

    //用户收藏课程/取消课程
    suspend fun favoriteUCL(req: FavoriteLessonReq) = apiService.favoriteUCL(req)

    //获取通用标签
    suspend fun generalContent(type: Int) = apiService.generalContent(type)

    /**
     * The request object is passed through as built by the caller, so no defaults are filled in
     * here.
     */
    suspend fun createUserCustomLesson(req: CreateLessonReq) =apiService.createUserCustomLesson(req)

    suspend fun deleteUserCustomLesson(req: DeleteUserLessonReq) =apiService.deleteUserCustomLesson(req)

    //获取用户课程可用展示标签
    suspend fun getUCLDisplayLabel() =apiService.getUCLDisplayLabel()

    /**
     * Paging values are not checked or adjusted, and dictCode goes first, as ApiService expects.
     */
    suspend fun getUCLAllPlanList(dictCode: Int, currentPage: Int, pageSize: Int) = apiService.getUCLAllPlanList(dictCode,currentPage,pageSize)
}
