/*
 * Offers suspend wrappers over ApiService for streak, daily lesson, study plan, podcast, grammar,
 * rating and feedback requests. Each method forwards its arguments unchanged to one ApiService
 * call and returns that BaseResponse as is, with no caching, mapping or error handling. Callers
 * must invoke these methods from a coroutine, and any exception thrown by the network call reaches
 * them directly. The ApiService is supplied through constructor injection.
 */
package com.solravan.ai.feature.streak

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.AdviceReq
import com.solravan.ai.data.bean.AdviceResp
import com.solravan.ai.data.bean.AllGrammarRsp
import com.solravan.ai.data.bean.AllListenPodRsp
import com.solravan.ai.data.bean.AllPlanRsp
import com.solravan.ai.data.bean.AppRateReq
import com.solravan.ai.data.bean.AppRateRsp
import com.solravan.ai.data.bean.CommonRsp
import com.solravan.ai.data.bean.DailyLessonSentencesRes
import com.solravan.ai.data.bean.DaysStreakRsp
import com.solravan.ai.data.bean.DifficultyRsp
import com.solravan.ai.data.bean.HistoryLessonNewItem
import com.solravan.ai.data.bean.LessonPackagePlanItem
import com.solravan.ai.data.bean.LessonPackagePlanRsp
import com.solravan.ai.data.bean.LessonPlanDetailRsp
import com.solravan.ai.data.bean.LessonReviewRsp
import com.solravan.ai.data.bean.NewLessonPackagePlanRsp
import com.solravan.ai.data.bean.PersonPlanDetailRsp
import com.solravan.ai.data.bean.ReportProblemReq
import com.solravan.ai.data.bean.SetUserLessonStudyPlanReq
import com.solravan.ai.data.bean.SetUserLessonStudyPlanRsp
import com.solravan.ai.data.bean.SmartAdvisorReq
import com.solravan.ai.data.bean.SmartAdvisorRsp
import com.solravan.ai.data.bean.StandardLessonPackageListRsp
import com.solravan.ai.data.bean.StartPlanReq
import com.solravan.ai.data.bean.StreakDay
import com.solravan.ai.data.bean.StreakGeneralInfo
import com.solravan.ai.data.bean.StreakPanelInfo
import com.solravan.ai.data.bean.UserRateReq
import com.solravan.ai.feature.home.topic.LikeReq
import com.solravan.ai.feature.home.topic.Result
import javax.inject.Inject

class StreakRepository @Inject constructor(private val apiService: ApiService) : BaseRepository() {
    /**
     * todayYmd is nullable and is forwarded even when null; this method does not check year or
     * month.
     */
    suspend fun getStreakPanel(year: Int, month: Int, todayYmd: String?): BaseResponse<StreakPanelInfo> {
        return apiService.getStreakPanel(year, month, todayYmd)
    }

    /**
     * Both num and dlId are forwarded as given, and this method does not check their range.
     */
    suspend fun getStreakHistory(num: Int, dlId: Int): BaseResponse<List<StreakDay>> {
        return apiService.getStreakHistory(num, dlId)
    }

    suspend fun getStreakGeneralInfo(): BaseResponse<StreakGeneralInfo> {
        return apiService.getStreakGeneralInfo()
    }

    /**
     * The date arrives split into three ints, and none of them is validated here. For example,
     * month 13 or day 0 would still be sent to the API.
     */
    suspend fun getStreakDailyLesson(
        year: Int,
        month: Int,
        day: Int,
    ): BaseResponse<LessonPackagePlanItem>{
        return apiService.getStreakDailyLesson(year, month, day)
    }

    suspend fun getAdvice(req: AdviceReq): BaseResponse<AdviceResp> {
        return apiService.getAdvice(req)
    }

    /**
     * Forwards to getUserDlMessageDayList, whose name differs in case. currentPageNumber selects
     * the page, and year, month and day select the date.
     */
    suspend fun getUserDlMessageDaylist(
        currentPageNumber: Int,
        year: Int,
        month: Int,
        day: Int,
    ): BaseResponse<List<HistoryLessonNewItem>> {
        return apiService.getUserDlMessageDayList(currentPageNumber, year, month, day)
    }

    /**
     * Sends the caller's timestamp and returns the API's Boolean verdict unchanged.
     */
    suspend fun getCheckClientTime(timestamp: Long): BaseResponse<Boolean> {
        return apiService.getCheckClientTime(timestamp)
    }

    suspend fun setUserRate(req: UserRateReq): BaseResponse<Boolean> {
        return apiService.setUserRate(req)
    }

    /**
     * Calls getUserMessageRecordListByUdlmd, so the API method name differs from this one.
     * onlyMessage is passed straight through.
     */
    suspend fun getUserMessageRecordByUdlmd(udlmdId: Long, onlyMessage: Boolean): BaseResponse<LessonReviewRsp> {
        return apiService.getUserMessageRecordListByUdlmd(udlmdId, onlyMessage)
    }

    /**
     * timeZone may be null and is forwarded as null.
     */
    suspend fun getConsecutiveWinsPopupInfo(
        year: Int,
        month: Int,
        day: Int,
        timeZone: String?
    ): BaseResponse<DaysStreakRsp> {
        return apiService.getConsecutiveWinsPopupInfo(year, month, day, timeZone)
    }

    /**
     * Both ids are required here, unlike the nullable ids in the plan methods below.
     */
    suspend fun getUDLMDInfoForTryAgain(
        dailyLessonId: Int,
        streakId: Long
    ): BaseResponse<LessonPackagePlanItem> {
        return apiService.getUDLMDInfoForTryAgain(dailyLessonId, streakId)
    }

    suspend fun getDailyLessonSentences(
        dlId: Int
    ): BaseResponse<DailyLessonSentencesRes> {
        return apiService.getDailyLessonSentences(dlId)
    }

    suspend fun getAppRateRequiredInfo(): BaseResponse<AppRateRsp> {
        return apiService.getAppRateRequiredInfo()
    }

    suspend fun setAppRateRequiredInfo(appRateReq: AppRateReq): BaseResponse<Boolean> {
        return apiService.setAppRateRequiredInfo(appRateReq)
    }

    /**
     * Maps to submitLEFeedback. The body is typed Any, so callers get no typed fields back.
     */
    suspend fun reportProblem(reportProblemReq: ReportProblemReq): BaseResponse<Any> {
        return apiService.submitLEFeedback(reportProblemReq)
    }

    /**
     * Maps to the like endpoint. Result here is the type from the home.topic package, which
     * shadows Kotlin's own Result within this file.
     */
    suspend fun collect(req: LikeReq): BaseResponse<Result> {
        return apiService.like(req)
    }


    /**
     * timeline and ulppId are nullable and are forwarded as null when absent.
     */
    suspend fun getLessonPackagePlanList(
        timeline: String?,
        ulppId: Long?,
        year: Int,
        month: Int,
        date: Int
    ): BaseResponse<LessonPackagePlanRsp> {
        return apiService.getLessonPackagePlanList(timeline, ulppId, year, month, date)
    }

    suspend fun getStandardLessonPackageList(): BaseResponse<StandardLessonPackageListRsp> {
        return apiService.getStandardLessonPackageList()
    }

    suspend fun setUserLessonStudyPlan(setUserLessonStudyPlanReq: SetUserLessonStudyPlanReq): BaseResponse<SetUserLessonStudyPlanRsp> {
        return apiService.setUserLessonStudyPlan(setUserLessonStudyPlanReq)
    }

    /**
     * lpId may be null. The response is a list of plan items rather than a single wrapper object.
     */
    suspend fun getStudyStandardPkgDetail(
        lpId: Long?,
        year: Int,
        month: Int,
        date: Int
    ): BaseResponse<List<LessonPackagePlanItem>> {
        return apiService.getStudyStandardPkgDetail(lpId, year, month, date)
    }


    suspend fun setSmartAdvisor(smartAdvisorReq: SmartAdvisorReq): BaseResponse<SmartAdvisorRsp> {
        return apiService.setSmartAdvisor(smartAdvisorReq)
    }

    suspend fun getDifficultys(): BaseResponse<DifficultyRsp> {
        return apiService.getDifficultys()
    }

    /**
     * difficulty is forwarded unchanged. The same parameter also drives the podcast and grammar
     * list calls below.
     */
    suspend fun getAllPlanList(
        difficulty: Int
    ): BaseResponse<AllPlanRsp> {
        return apiService.getAllPlanList(difficulty)
    }


    /**
     * currentPageNum is passed straight through for paging.
     */
    suspend fun getLessonPlanDetail(
        difficulty: Int,
        typeId: Long,
        currentPageNum: Int
    ): BaseResponse<LessonPlanDetailRsp> {
        return apiService.getLessonPlanDetail(difficulty, typeId, currentPageNum)
    }



    /**
     * All twelve arguments are passed positionally in declaration order. If the parameters here or
     * in ApiService are reordered, values can silently land in the wrong slot wherever types
     * match. For example, nativeLanguage and learnLanguage are both String?.
     */
    suspend fun getUserDLStudyPlan(
        timeline: String?,
        ulppId: Long?,
        year: Int,
        month: Int,
        date: Int,
        currentPageNum: Int?,
        trial: Boolean?,
        nativeLanguage: String?,
        learnLanguage: String?,
        dlLangLevel: String?,
        typeId1: Int?,
        typeId2: String?
    ): BaseResponse<NewLessonPackagePlanRsp> {
        return apiService.getUserDLStudyPlan(
            timeline, ulppId, year, month, date, currentPageNum, trial, nativeLanguage, learnLanguage,
            dlLangLevel, typeId1, typeId2
        )
    }

    /**
     * The response body is typed Any, so only the BaseResponse wrapper carries usable status.
     */
    suspend fun startPlan(
        startPlanReq: StartPlanReq
    ): BaseResponse<Any> {
        return apiService.startPlan(startPlanReq)
    }

    /**
     * currentPage is forwarded unchanged together with the three date parts.
     */
    suspend fun getUserDLStudyPlanDetail(
        year: Int,
        month: Int,
        date: Int,
        currentPage: Int
    ): BaseResponse<PersonPlanDetailRsp> {
        return apiService.getUserDLStudyPlanDetail(year, month, date, currentPage)
    }


    /**
     * Calls getAllPlanListForPod, so this method's name differs from the API method it uses.
     */
    suspend fun getAllListenPodList(difficulty: Int): BaseResponse<AllListenPodRsp> {
        return apiService.getAllPlanListForPod(difficulty)
    }

    /**
     * Returns the same LessonPlanDetailRsp type as getLessonPlanDetail and
     * getPlanDetailForGrammar.
     */
    suspend fun getPlanDetailForPod(
        difficulty: Int,
        typeId: Long,
        currentPageNum: Int
    ): BaseResponse<LessonPlanDetailRsp> {
        return apiService.getPlanDetailForPod(difficulty, typeId, currentPageNum)
    }

    /**
     * oldDLId is required while dlId may be null, and both are forwarded as given.
     */
    suspend fun replaceDL(
        oldDLId: Long,
        dlId: Long?,
        year: Int,
        month: Int,
        date: Int
    ): BaseResponse<CommonRsp> {
        return apiService.replaceDL(oldDLId, dlId, year, month, date)
    }

    /**
     * Forwards difficulty to the grammar list endpoint and returns the AllGrammarRsp unchanged.
     */
    suspend fun getAllPlanListForGrammar(difficulty: Int): BaseResponse<AllGrammarRsp> {
        return apiService.getAllPlanListForGrammar(difficulty)
    }

    /**
     * Same parameters as getLessonPlanDetail, but it targets the grammar detail endpoint.
     */
    suspend fun getPlanDetailForGrammar(
        difficulty: Int,
        typeId: Long,
        currentPageNum: Int
    ): BaseResponse<LessonPlanDetailRsp> {
        return apiService.getPlanDetailForGrammar(difficulty, typeId, currentPageNum)
    }
}
