/*
 * Gives the home feature one injected entry point to the backend. Each suspend method forwards its
 * arguments to the ApiService call of the same or similar name and returns that call's result
 * unchanged. The class keeps no state beyond the api service, so its calls need no particular
 * order. The only extra inputs are the cached token that logout reads from CacheManager at call
 * time and the null practice that getTestPreparation sends when the caller passes none.
 */
package com.solravan.ai.feature.home

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.CheckInReq
import com.solravan.ai.data.bean.Feedback
import com.solravan.ai.data.bean.HiraganaRomajiReq
import com.solravan.ai.data.bean.RefreshTokenReq
import javax.inject.Inject

/**
 * The ApiService comes from the injector through the constructor; none of the methods shown here
 * calls anything inherited from BaseRepository.
 */
class HomeRepository @Inject constructor(private val apiService: ApiService) : BaseRepository() {


    /**
     * 查询普通用户聊天时长
     */
    suspend fun getUserTalkTimes(year: Int, month: Int, day: Int, timeZone: String) =
        apiService.getUserTalkTimes(year, month, day, timeZone)

    /**
     * 查询场景主题接口
     */
    suspend fun getSceneTopic() =
        apiService.getSceneTopic()

    /**
     * 登出
     */
    suspend fun logout() =
        apiService.logout(CacheManager.getToken())

    /**
     * 获取发现页数据
     */
    suspend fun getExplorationList(practice: Int) =
        apiService.getExplorationList(practice)

    /**
     * 检查更新
     */
    suspend fun checkUpdate() =
        apiService.checkUpdate()

    /**
     * 提交反馈结果
     */
    suspend fun submitFeedback(feedback: Feedback) =
        apiService.submitFeedback(feedback)

    /**
     * 获取banner
     */
    suspend fun getBanner(position: String) = apiService.getBanner(position)

    /**
     * 刷新token
     */
    suspend fun refreshToken(refreshTokenReq: RefreshTokenReq) =
        apiService.refreshToken(refreshTokenReq)


    /**
     * 获取帮助意见
     */
    suspend fun getHelpList() = apiService.getHelpList()

    /**
     * 获取考点接口
     */
    suspend fun getTestPreparation(practice: String? = null) =
        apiService.getTestPreparationList(practice)

    /**
     * 获取剩余次数
     */
    suspend fun getResidualNum(year: Int, month: Int, day: Int) =
        apiService.getResidualNum(year, month, day)

    /**
     * 获取电池签到信息
     */
    suspend fun getBatteryCheckIn(year: Int, month: Int, day: Int) =
        apiService.getBatteryCheckIn(year, month, day)

    /**
     * 充电签到等
     */
    suspend fun checkInForCT(req: CheckInReq) =
        apiService.checkInForCT(req)


    // 获取平假名罗马音
    suspend fun getHiraganaRomaji(req: HiraganaRomajiReq) =
        apiService.getHiraganaRomaji(req)

    /**
     * Forwards to the combined FAQ-and-help endpoint, which is a separate call from getHelpList.
     */
    suspend fun getFaqAndHelpList() = apiService.getFaqAndHelpList()

    /**
     * Unlike getResidualNum and getBatteryCheckIn, this date query also sends the time zone
     * string, as getUserTalkTimes does.
     */
    suspend fun getAlliancePopupInfo(year: Int, month: Int, day: Int, timeZone: String) =
        apiService.getAlliancePopupInfo(year, month, day, timeZone)

    /**
     * Fetches the details for one topic by its integer id and returns whatever ApiService returns.
     */
    suspend fun getTopicDetail2(id: Int) = apiService.getTopicDetail2(id)

}
