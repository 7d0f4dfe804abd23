/*
 * Holds the streak and study-plan screen state and turns each StreakRepository call into an event
 * on a flow the UI collects. Each public method starts a coroutine through the base class launch
 * helper, calls one repository endpoint, converts the BaseResponse with baseResponse2Result2 and
 * emits the Result2. The result is often paired with the request, page, timeline or difficulty, so
 * a collector can match answers to requests. Many calls first read today's year, month and day and
 * send them along. A few plain fields are shared between calls: in-flight flags and cached last
 * results.
 */
package com.solravan.ai.feature.streak

import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.solravan.ai.Result2
import com.solravan.ai.Result2.Companion.baseResponse2Result2
import com.solravan.ai.ResultType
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
import com.solravan.ai.data.bean.DifficultyItemInfo
import com.solravan.ai.data.bean.DifficultyRsp
import com.solravan.ai.data.bean.HistoryLessonNewItem
import com.solravan.ai.data.bean.LessonPackagePlanItem
import com.solravan.ai.data.bean.LessonPackagePlanRsp
import com.solravan.ai.data.bean.LessonPlanDetailRsp
import com.solravan.ai.data.bean.LessonReviewRsp
import com.solravan.ai.data.bean.Letters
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
import com.solravan.ai.data.bean.StreakInfo
import com.solravan.ai.data.bean.StreakPanelInfoWrapper
import com.solravan.ai.data.bean.UnfamiliarWordItem
import com.solravan.ai.data.bean.UserRateReq
import com.solravan.ai.data.bean.LoadStatus
import com.solravan.ai.feature.home.topic.LikeReq
import com.common.foundation.net.BaseResponse

import dagger.hilt.android.lifecycle.HiltViewModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Hilt builds it with StreakRepository as the only dependency. Most outputs are
 * MutableSharedFlow() with no replay, so an event emitted while nobody collects is lost. The
 * StateFlows keep their latest value for late collectors.
 */
@HiltViewModel
class StreakViewModel @Inject constructor(private val repository: StreakRepository) :
    BaseViewModel() {
    companion object {
        const val TAG = "StreakViewModel"
    }

    /**
     * Its payload is the caller's own wrapper, so the collector learns which year and month the
     * answer is for. It is emitted by loadStreakPanel on a normal return and by the onError
     * handler of getStreakPanel.
     */
    private val _streakPanel = MutableSharedFlow<Result2<StreakPanelInfoWrapper>>()
    val streakPanel: SharedFlow<Result2<StreakPanelInfoWrapper>> = _streakPanel
    /**
     * loadStreakPanel fills the wrapper with the panel and emits it. On a thrown failure the
     * wrapper goes back to INIT, so selecting its month again asks again, and is emitted with
     * GenericException.
     */
    fun getStreakPanel(wrapper: StreakPanelInfoWrapper) = launch({
        loadStreakPanel(wrapper)
    }, onError = {
        wrapper.loadStatus = LoadStatus.INIT
        _streakPanel.emit(Result2(ResultType.GenericException, wrapper))
    })

    /**
     * Each answer pairs the requested num (default -1) with the day list, so a collector can tell
     * concurrent requests apart.
     */
    private val _streakHistory = MutableSharedFlow<Result2<Pair<Int, List<StreakDay>?>>>()
    val streakHistory: SharedFlow<Result2<Pair<Int, List<StreakDay>?>>> = _streakHistory

    //刷新历史
    fun getStreakHistory(num: Int = -1, dlId: Int) = launch({
        // onError and onComplete are empty, so a failure thrown here emits nothing on
        // streakHistory.
        val response = repository.getStreakHistory(num, dlId)
        val result =
            baseResponse2Result2(response)
        // The converted type and error code are kept, but the payload is replaced by num paired
        // with the list, so even an error answer still carries num.
        _streakHistory.emit(Result2(result.type, num to result.t, result.errorCode))
    }, onError = {
    }, onComplete = {
    })


    private val _streakGeneralInfo = MutableSharedFlow<Result2<StreakGeneralInfo>>()
    val streakGeneralInfo: SharedFlow<Result2<StreakGeneralInfo>> = _streakGeneralInfo
    /**
     * A public cache of a DaysStreakRsp; nothing in this class writes or reads it.
     */
    var mDaysStreakRsp: DaysStreakRsp? = null
    /**
     * This in-flight guard belongs to getConsecutiveWinsPopupInfo. It is set just before the
     * request and cleared after the response and again in onComplete, so a call made while one is
     * running returns at once.
     */
    var isWinPopupRequestIng = false
    /**
     * It turns true once any wins popup response has arrived, whatever its result type, and
     * nothing in this class sets it back to false.
     */
    var isWinPopupRequestSuccess = false
    fun getStreakGeneralInfo() = launch({
        // The indicator is shown before the request and hidden by onComplete. A thrown failure
        // emits a GenericException result with no payload.
        showLoading()
        val response = repository.getStreakGeneralInfo()
        val result =
            baseResponse2Result2(response)
        _streakGeneralInfo.emit(result)
    }, onError = {
        _streakGeneralInfo.emit(Result2(ResultType.GenericException))
    }, onComplete = {
        hideLoading()
    })

    private val _streakDailyLesson = MutableSharedFlow<Result2<LessonPackagePlanItem>>()
    val streakDailyLesson: SharedFlow<Result2<LessonPackagePlanItem>> = _streakDailyLesson
    fun getStreakDailyLesson() = launch({
        val calendar = Calendar.getInstance() // 获取当前日期
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1 // 月份从0开始，所以需要加 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        // The guard checks the values read just above. When it returns, no request is made and no
        // event is emitted.
        if (year < 1 || month < 1 || day < 1) return@launch
        val response = repository.getStreakDailyLesson(
            year,
            month,
            day
        )
        val result =
            baseResponse2Result2(response)
        // The converted result goes out unchanged; the onError path emits GenericException with no
        // payload.
        _streakDailyLesson.emit(result)
    }, onError = {
        _streakDailyLesson.emit(Result2(ResultType.GenericException))
    }, onComplete = {
    })

    /**
     * This StateFlow starts as Init with no payload and keeps the latest advice for late
     * collectors. An emission equal by equals to the current value does not notify collectors
     * again.
     */
    private val _advice = MutableStateFlow(Result2<AdviceResp>(ResultType.Init, null))
    val advice: StateFlow<Result2<AdviceResp>> = _advice
    fun getAdvice(adviceReq: AdviceReq) = launch({
        val response = repository.getAdvice(adviceReq)
        val result =
            baseResponse2Result2(response)
        _advice.emit(result)
    }, onError = {
        _advice.emit(Result2(ResultType.GenericException))
    }, onComplete = {
    })

    private val _historyLesson =
        MutableSharedFlow<Result2<Pair<Int, List<HistoryLessonNewItem>?>>>()
    val historyLesson: SharedFlow<Result2<Pair<Int, List<HistoryLessonNewItem>?>>> = _historyLesson
    /**
     * currentPageNumber is sent with today's date, and it also tags the emitted answer.
     */
    fun getHistoryLesson(currentPageNumber: Int) = launch({
        val calendar = Calendar.getInstance() // 获取当前日期
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1 // 月份从0开始，所以需要加 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        if (year < 1 || month < 1 || day < 1) return@launch
        val response = repository.getUserDlMessageDaylist(
            currentPageNumber,
            year,
            month,
            day
        )
        val result =
            baseResponse2Result2(response)
        // The page number is paired with the list, so a pager can place the page. The onError
        // result carries no page and no payload.
        _historyLesson.emit(Result2(result.type, currentPageNumber to result.t, result.errorCode))
    }, onError = {
        _historyLesson.emit(Result2(ResultType.GenericException))
    }, onComplete = {
    })


    private val _checkClientTime = MutableSharedFlow<Result2<Boolean>>()
    val checkClient: SharedFlow<Result2<Boolean>> = _checkClientTime
    /**
     * Failures of the request or of the conversion are caught inside the block and emitted as
     * ResultType.Exception. The onError handler only sees what escapes that try and emits nothing.
     */
    fun getCheckClientTime() = launch({
        try {
            // Whole seconds since the epoch. Integer division drops the milliseconds, so 12345 ms
            // becomes 12.
            val current = System.currentTimeMillis() / 1000
            val response = repository.getCheckClientTime(current)
            _checkClientTime.emit(baseResponse2Result2(response))
        } catch (e: Exception) {
            _checkClientTime.emit(Result2(ResultType.Exception))
        }
    }, onError = {
        hideLoading()
    })


    /**
     * This StateFlow starts as Init with no payload, so a late collector still sees the last
     * rating outcome.
     */
    private val _userRate = MutableStateFlow(Result2<Boolean>(ResultType.Init, null))
    val userRate: StateFlow<Result2<Boolean>> = _userRate
    fun setUserRate(
        dailyLessonId: Int,
        streakLessonId: Long,
        userRating: Int,
        rateList: List<String>
    ) = launch({
        // Here loading is hidden at the end of the block rather than in onComplete. The try/catch
        // stops a request or conversion failure from skipping hideLoading.
        showLoading()
        val req = UserRateReq(
            dailyLessonId,
            streakLessonId,
            userRating,
            rateList
        )
        try {
            val response = repository.setUserRate(req)
            val res =
                baseResponse2Result2(response)
            _userRate.emit(res)
        } catch (e: Exception) {
            // Caught failures become an Exception result with no payload, not a GenericException.
            _userRate.emit(Result2(ResultType.Exception))
        }
        hideLoading()
    })

    /*
    获取最新聊天记录
     */
    private val _reviewMessageList = MutableStateFlow(Result2<LessonReviewRsp>(ResultType.Init, null))
    val reviewMessageList: StateFlow<Result2<LessonReviewRsp>> = _reviewMessageList
    /**
     * onlyMessage defaults to false and is passed straight through with the record id.
     */
    fun getReviewMessageList(
        udlmdId: Long,
        onlyMessage: Boolean = false
    ) = launch({
        // Shown before the request and hidden by onComplete.
        showLoading()
        val response = repository.getUserMessageRecordByUdlmd(
            udlmdId, onlyMessage
        )
        val result =
            baseResponse2Result2(response)
        _reviewMessageList.emit(result)
    }, onError = {
        lifecycleScope.launch {
            // Unlike the other handlers, this emit runs in a separate coroutine started on
            // lifecycleScope.
            _reviewMessageList.emit(Result2(ResultType.GenericException))
        }
    }, onComplete = {
        hideLoading()
    })


    /**
     * It is public and mutable, so code outside this class can emit on it too. emitWinsPopupInfo
     * also pushes locally built answers through it, next to the server answers.
     */
    val winsPopupInfoInternal = MutableSharedFlow<Result2<DaysStreakRsp>>()
    val winsPopupInfo: SharedFlow<Result2<DaysStreakRsp>> = winsPopupInfoInternal
    fun getConsecutiveWinsPopupInfo() = launch({
        // A second call while the first is still waiting returns here without any request or
        // event.
        if (isWinPopupRequestIng) {
            return@launch
        }
        val calendar = Calendar.getInstance() // 获取当前日期
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1 // 月份从0开始，所以需要加 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        if (year < 1 || month < 1 || day < 1) return@launch
        // The flag is set only after the date guard, so an early return never leaves it stuck at
        // true.
        isWinPopupRequestIng = true
        // 时区
        val timeZone = getLocalTimeZone(true)

        // The request carries today's date and the value from getLocalTimeZone(true).
        val response = repository.getConsecutiveWinsPopupInfo(
            year,
            month,
            day,
            timeZone
        )
        // Both flags change before the conversion and the emit. onComplete clears the in-flight
        // flag again, and the empty onError emits nothing.
        isWinPopupRequestSuccess = true
        isWinPopupRequestIng = false
        val result =
            baseResponse2Result2(response)
        winsPopupInfoInternal.emit(result)
    }, onError = {
    }, onComplete = {
        isWinPopupRequestIng = false
    })

    /**
     * Publishes streak data the caller already holds, with no network call. emitWinsPopupInfo
     * wraps it as an OK DaysStreakRsp on winsPopupInfo, so collectors handle it like a server
     * answer.
     */
    fun refreshDaysStreak(streakInfo: StreakInfo) {
        launch({
            emitWinsPopupInfo(streakInfo)
        })
    }


    /**
     * This StateFlow starts as Init and keeps the last try-again lesson info.
     */
    private val _udlmdInfoTry = MutableStateFlow(Result2<LessonPackagePlanItem>(ResultType.Init, null))
    val udlmdInfoTry: StateFlow<Result2<LessonPackagePlanItem>> = _udlmdInfoTry

    /**
     * No onError or onComplete is passed here, so no code in this class emits on udlmdInfoTry for
     * a thrown failure.
     */
    fun getUDLMDInfoForTryAgain(dailyLessonId: Int, streaKId: Long) = launch({
        val response = repository.getUDLMDInfoForTryAgain(
            dailyLessonId, streaKId
        )
        val result =
            baseResponse2Result2(response)
        _udlmdInfoTry.emit(result)
    })

    private val _dailyLessonSentences =
        MutableStateFlow(Result2<DailyLessonSentencesRes>(ResultType.Init, null))
    val dailyLessonSentences: StateFlow<Result2<DailyLessonSentencesRes>> = _dailyLessonSentences

    /**
     * Like getUDLMDInfoForTryAgain, this passes no onError, so only a response that converts
     * without throwing reaches dailyLessonSentences.
     */
    fun getDailyLessonSentences(dailyLessonId: Int) = launch({
        val response = repository.getDailyLessonSentences(
            dailyLessonId
        )
        val result =
            baseResponse2Result2(response)
        _dailyLessonSentences.emit(result)
    })

    /**
     * A SharedFlow with no replay, so the app-rate answer reaches only collectors that are active
     * when it is emitted.
     */
    private val _appRate = MutableSharedFlow<Result2<AppRateRsp>>()
    val appRate: SharedFlow<Result2<AppRateRsp>> = _appRate

    fun getAppRateRequiredInfo() = launch({
        val response = repository.getAppRateRequiredInfo()
        _appRate.emit(baseResponse2Result2(response))
    })

    /**
     * The response is not read, and no flow is told the outcome.
     */
    fun setAppRateRequiredInfo(userRating: Int, type: Int) = launch({
        val req = AppRateReq(
            userRating,
            type
        )

        repository.setAppRateRequiredInfo(req)
    })

    /**
     * The response is not read, and a thrown failure goes to an empty onError, so callers get no
     * outcome.
     */
    fun reportProblem(reportProblemReq: ReportProblemReq) = launch({
        repository.reportProblem(reportProblemReq)
    }, onError = {
    })

    private val _likeRes = MutableSharedFlow<Result2<Pair<UnfamiliarWordItem, Boolean>>>()
    val likeRes: SharedFlow<Result2<Pair<UnfamiliarWordItem, Boolean>>> = _likeRes

    /**
     * syncCollect emits the server's collected flag. On a thrown failure the word is paired with
     * false and tagged GenericException.
     */
    fun toggleCollect(key: UnfamiliarWordItem, letters: Letters) = launch({
        syncCollect(letters, key)
    }, onError = { // 当前操作没有成功
        _likeRes.emit(Result2(ResultType.GenericException, key to false))
    }, onComplete = {

    })


    /*
     获取新的学习计划
     */
    private val _lessonPackagePlan =
        MutableSharedFlow<Pair<String, Result2<LessonPackagePlanRsp>>>()
    val lessonPackagePlan: SharedFlow<Pair<String, Result2<LessonPackagePlanRsp>>> = _lessonPackagePlan
    /**
     * It caches the last converted plan response. Only the normal path of getLessonPackagePlanList
     * sets it, so a thrown failure leaves the previous value in place.
     */
    var mlessonPackagePlanData: Result2<LessonPackagePlanRsp>? = null
    /**
     * ulppId defaults to null and is passed through with the timeline and today's date.
     */
    fun getLessonPackagePlanList(
        timeline: String,
        ulppId: Long? = null
    ) = launch({
        val calendar = Calendar.getInstance() // 获取当前日期
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1 // 月份从0开始，所以需要加 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        if (year < 1 || month < 1 || day < 1) return@launch
        // The indicator is shown only after the date guard, so an early return never leaves it
        // showing.
        showLoading()
        val response = repository.getLessonPackagePlanList(
            timeline, ulppId, year, month, day
        )
        val result =
            baseResponse2Result2(response)
        // The cache is written before the emit, so a collector reacting to the event already finds
        // the new value.
        mlessonPackagePlanData = result
        // The timeline tags every answer, including the GenericException one from onError.
        _lessonPackagePlan.emit(timeline to result)
    }, onComplete = {
        hideLoading()
    }, onError = {
        hideLoading()
        _lessonPackagePlan.emit(timeline to Result2(ResultType.GenericException))
    })


    private val _standardLessonPackageList =
        MutableSharedFlow<Result2<StandardLessonPackageListRsp>>()
    val standardLessonPackageList: SharedFlow<Result2<StandardLessonPackageListRsp>> =
        _standardLessonPackageList
    /**
     * The indicator is shown before the request and hidden in both onError and onComplete.
     */
    fun getStandardLessonPackageList() = launch({
        showLoading()
        val response = repository.getStandardLessonPackageList()
        val result =
            baseResponse2Result2(response)
        _standardLessonPackageList.emit(result)
    }, onError = {
        hideLoading()
        _standardLessonPackageList.emit(Result2(ResultType.GenericException))
    }, onComplete = {
        hideLoading()
    })

    private val _setUserLessonStudyPlan =
        MutableSharedFlow<Pair<SetUserLessonStudyPlanReq, Result2<SetUserLessonStudyPlanRsp>>>()
    val setUserLessonStudyPlan: SharedFlow<Pair<SetUserLessonStudyPlanReq, Result2<SetUserLessonStudyPlanRsp>>> =
        _setUserLessonStudyPlan
    /**
     * The request object goes back with its result, so collectors know which plan change the
     * answer belongs to.
     */
    fun setUserLessonStudyPlan(req: SetUserLessonStudyPlanReq) = launch({
        showLoading()
        val response = repository.setUserLessonStudyPlan(req)
        val result =
            baseResponse2Result2(response)
        _setUserLessonStudyPlan.emit(req to result)
    }, onError = {
        hideLoading()
        _setUserLessonStudyPlan.emit(req to Result2(ResultType.GenericException))
    }, onComplete = {
        hideLoading()
    })

    private val _getStudyStandardPkgDetail =
        MutableSharedFlow<Result2<List<LessonPackagePlanItem>>>()
    val getStudyStandardPkgDetail: SharedFlow<Result2<List<LessonPackagePlanItem>>> =
        _getStudyStandardPkgDetail
    /**
     * lpId defaults to null. The call is skipped with no event if the date guard returns.
     */
    fun getStudyStandardPkgDetail(lpId: Long? = null) = launch({
        val calendar = Calendar.getInstance() // 获取当前日期
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1 // 月份从0开始，所以需要加 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        if (year < 1 || month < 1 || day < 1) return@launch
        // Shown only after the date guard; hideLoading runs in both onError and onComplete.
        showLoading()
        val response = repository.getStudyStandardPkgDetail(
            lpId, year, month, day
        )
        val result =
            baseResponse2Result2(response)
        _getStudyStandardPkgDetail.emit(result)
    }, onError = {
        hideLoading()
        _getStudyStandardPkgDetail.emit(Result2(ResultType.GenericException))
    }, onComplete = {
        hideLoading()
    })

    private val _setSmartAdvisor =
        MutableSharedFlow<Pair<Boolean, Result2<SmartAdvisorRsp>>>()
    val smartAdvisor: SharedFlow<Pair<Boolean, Result2<SmartAdvisorRsp>>> = _setSmartAdvisor
    /**
     * The requested on/off value goes back with the result on success and on failure alike.
     */
    fun setSmartAdvisor(smartAdvisor: Boolean) = launch({
        val req = SmartAdvisorReq(smartAdvisor)
        val response = repository.setSmartAdvisor(req)
        val result =
            baseResponse2Result2(response)
        _setSmartAdvisor.emit(smartAdvisor to result)
    }, onError = {
        _setSmartAdvisor.emit(smartAdvisor to Result2(ResultType.GenericException))
    }, onComplete = {

    })


    /*
    查找所有可用 difficultys pkg
     */
    private val _allPlanDifficultys =
        MutableSharedFlow<Result2<DifficultyRsp>>()
    val allPlanDifficultys: SharedFlow<Result2<DifficultyRsp>> = _allPlanDifficultys
    /**
     * Loading is not shown for this call. A thrown failure emits GenericException with no payload.
     */
    fun getDifficultys() = launch({
        val response = repository.getDifficultys()
        val result =
            baseResponse2Result2(response)
        _allPlanDifficultys.emit(result)
    }, onError = {
        _allPlanDifficultys.emit(Result2(ResultType.GenericException))
    }, onComplete = {

    })

    /*
    查找所有可用 所有等级 pkg
     */
    private val _allPlanData =
        MutableSharedFlow<Triple<DifficultyItemInfo, Result2<AllPlanRsp>, Int>>()
    val allPlanData: SharedFlow<Triple<DifficultyItemInfo, Result2<AllPlanRsp>, Int>> = _allPlanData
    /**
     * Nothing in this class sets or reads this flag.
     */
    var isAllPlanLoading = false
    /**
     * Every emission echoes the difficulty info and chatType, so one collector can route answers
     * by both.
     */
    fun getAllPlanData(difficultyItemInfo: DifficultyItemInfo, chatType: Int) = launch({
        loadAllPlanData(chatType, difficultyItemInfo)
    }, onError = {
        _allPlanData.emit(
            Triple(
                difficultyItemInfo,
                Result2(ResultType.GenericException),
                chatType
            )
        )
    }, onComplete = {
        if (chatType == 13) {
            // Clears the tutor loading flag that loadAllPlanData sets for chat type 13. Other chat
            // types never touch it here.
            isTutorLessonLoading = false
        }
    })

    /*
    查询 新的 学习套餐
     */
    var newLessonPackagePlanData:
            Pair<String, Result2<NewLessonPackagePlanRsp>>? = null
    private val _newLessonPackagePlan =
        MutableSharedFlow<Pair<String, Result2<NewLessonPackagePlanRsp>>>()
    val newLessonPackagePlan: SharedFlow<Pair<String, Result2<NewLessonPackagePlanRsp>>> =
        _newLessonPackagePlan
    /**
     * timeline tags the emitted answer. The language, level and type filters also build the key
     * that fetchUserDLStudyPlan caches in newLessonPackagePlanData.
     */
    fun getUserDLStudyPlan(
        timeline: String,
        ulppId: Long? = null,
        currentPage: Int? = null,
        trial: Boolean? = null,
        needShowLoading: Boolean = true,
        nativeLanguage: String? = null,
        learnLanguage: String? = null,
        dlLangLevel: String? = null,
        typeId1: Int? = null,
        typeId2: String? = null
    ) = launch({
        fetchUserDLStudyPlan(
            needShowLoading, timeline, ulppId,
            currentPage, trial, nativeLanguage, learnLanguage,
            dlLangLevel, typeId1, typeId2
        )
    }, onError = {
        hideLoading()
        _newLessonPackagePlan.emit(timeline to Result2(ResultType.GenericException))
    }, onComplete = {
        hideLoading()
    })

    /*
    启动plan
     */
    internal val _startPlanData: MutableSharedFlow<Pair<StartPlanReq, Result2<Any>>> =
        MutableSharedFlow()
    /**
     * The backing flow is internal rather than private, so code elsewhere in this module can emit
     * on it too.
     */
    val startPlanData: SharedFlow<Pair<StartPlanReq, Result2<Any>>> = _startPlanData
    /**
     * needShowLoading defaults to true. Loading is hidden in both onError and onComplete.
     */
    fun startPlan(
        req: StartPlanReq,
        needShowLoading: Boolean = true
    ) = launch({
        loadStartPlan(needShowLoading, req)
    }, onError = {
        hideLoading()
        _startPlanData.emit(req to Result2(ResultType.GenericException))
    }, onComplete = {
        hideLoading()
    })

    /*
     获取用户的 lessonPlan 具体信息
     */
    private val _personPlanDetail: MutableSharedFlow<Result2<PersonPlanDetailRsp>> =
        MutableSharedFlow()
    val personPlanDetail: SharedFlow<Result2<PersonPlanDetailRsp>> = _personPlanDetail
    /**
     * currentPage is sent along with today's date. loadPersonPlanDetail returns without any event
     * if the date guard fails.
     */
    fun getPersonPlanDetail(
        currentPage: Int,
        needShowLoading: Boolean = true
    ) = launch({
        loadPersonPlanDetail(needShowLoading, currentPage)
    }, onError = {
        hideLoading()
        _personPlanDetail.emit(Result2(ResultType.GenericException))
    }, onComplete = {
        hideLoading()
    })


    /*
    获取用户的 lesson 具体信息
    */
    private val _lessonPlanDetail: MutableSharedFlow<Result2<LessonPlanDetailRsp>> =
        MutableSharedFlow()
    val lessonPlanDetail: SharedFlow<Result2<LessonPlanDetailRsp>> = _lessonPlanDetail
    /**
     * difficulty, typeId and currentPage go unchanged to the repository, and the answer is not
     * tagged with them.
     */
    fun getLessonPlanDetail(
        difficulty: Int,
        typeId: Long,
        currentPage: Int,
        needShowLoading: Boolean = true
    ) = launch({
        loadLessonPlanDetail(needShowLoading, difficulty, typeId, currentPage)
    }, onError = {
        hideLoading()
        _lessonPlanDetail.emit(Result2(ResultType.GenericException))
    }, onComplete = {
        hideLoading()
    })

    // region listen pod
    /*
    查找所有 所有等级的 listen pod
     */
    private val _allListenPodData =
        MutableSharedFlow<Pair<DifficultyItemInfo, Result2<AllListenPodRsp>>>()
    val allListenPodData: SharedFlow<Pair<DifficultyItemInfo, Result2<AllListenPodRsp>>> = _allListenPodData
    /**
     * Set at the start of getAllListenPodDataData and cleared in its onComplete.
     */
    var isListenPodLoading = false
    fun getAllListenPodDataData(
        difficultyItemInfo: DifficultyItemInfo
    ) = launch({
        // Unlike the grammar loader, this loader does not call showLoading.
        isListenPodLoading = true
        // A null difficulty is requested as level 0, while the cards are later stamped with the
        // original value, which may be null.
        val difficulty = difficultyItemInfo.difficulty ?: 0 // 获取difficulty 数据
        val response = repository.getAllListenPodList(difficulty)
        val result =
            baseResponse2Result2(response)
        // The difficulty is written onto each card on the IO dispatcher before the emit, so
        // collectors get cards that already carry it.
        withContext(Dispatchers.IO) {
            applyListenPodDifficulty(result, difficultyItemInfo)
        }
        this@StreakViewModel._allListenPodData.emit(
            difficultyItemInfo to result
        )
    }, onError = {
        this@StreakViewModel._allListenPodData.emit(
            difficultyItemInfo to Result2(ResultType.GenericException)
        )
    }, onComplete = {
        isListenPodLoading = false
    })

    private val _listenPodPlanDetail: MutableSharedFlow<Result2<LessonPlanDetailRsp>> =
        MutableSharedFlow()
    val listenPodPlanDetail: SharedFlow<Result2<LessonPlanDetailRsp>> = _listenPodPlanDetail
    /**
     * This has the same shape as getLessonPlanDetail but goes to the pod detail endpoint and its
     * own flow.
     */
    fun getListenPodPlanDetail(
        difficulty: Int,
        typeId: Long,
        currentPage: Int,
        needShowLoading: Boolean = true
    ) = launch({
        loadListenPodPlanDetail(
            needShowLoading, difficulty, typeId, currentPage
        )
    }, onError = {
        hideLoading()
        this@StreakViewModel._listenPodPlanDetail.emit(Result2(ResultType.GenericException))
    }, onComplete = {
        hideLoading()
    })
    //endregion

    // region replace lesson
    private val _replaceLesson =
        MutableSharedFlow<Result2<CommonRsp>>()
    val replaceLesson: SharedFlow<Result2<CommonRsp>> = _replaceLesson
    /**
     * needShowLoading defaults to false here, unlike the other plan calls. onComplete hides
     * loading either way, and onError emits GenericException with no payload.
     */
    fun replaceDL(
        oldDLId: Long,
        dlId: Long? = null,
        needShowLoading: Boolean = false
    ) = launch({
        replaceDLLesson(needShowLoading, oldDLId, dlId)
    }, onError = {
        _replaceLesson.emit(Result2(ResultType.GenericException))
    }, onComplete = {
        hideLoading()
    })

    //endregion

    // region Tutor Lesson
    private val _grammarData =
        MutableSharedFlow<Pair<DifficultyItemInfo, Result2<AllGrammarRsp>>>()
    val grammarPlanData: SharedFlow<Pair<DifficultyItemInfo, Result2<AllGrammarRsp>>> = _grammarData
    /**
     * Two paths set it: getAllListenPodDataData does not, but getAllPlanListForGrammar does, and
     * so does loadAllPlanData for chat type 13. Each path clears it in its own onComplete.
     */
    var isTutorLessonLoading = false

    fun getAllPlanListForGrammar(
        difficulty: DifficultyItemInfo
    ) = launch({
        isTutorLessonLoading = true

        // A null difficulty is requested as level 0. The cards are still stamped with the
        // original, possibly null, value.
        val difficultyLevel = difficulty.difficulty ?: 0 // 获取difficulty 数据

        val response = repository.getAllPlanListForGrammar(difficultyLevel)
        val result =
            baseResponse2Result2(response)

        // Cards are stamped on the IO dispatcher before the emit.
        withContext(Dispatchers.IO) {
            applyGrammarDifficulty(result, difficulty)
        }
        _grammarData.emit(
            difficulty to result
        )
    }, onError = {
        hideLoading()
        _grammarData.emit(
            difficulty to Result2(ResultType.GenericException)
        )
    }, onComplete = {
        isTutorLessonLoading = false
        hideLoading()
    })

    private val _tutorLessonPlanDetail: MutableSharedFlow<Result2<LessonPlanDetailRsp>> =
        MutableSharedFlow()
    val tutorLessonPlanDetail: SharedFlow<Result2<LessonPlanDetailRsp>> = _tutorLessonPlanDetail
    /**
     * The answer is not tagged with difficulty, typeId or page, so callers must track which
     * request is outstanding.
     */
    fun getPlanDetailForGrammar(
        difficulty: Int,
        typeId: Long,
        currentPage: Int,
        needShowLoading: Boolean = true
    ) = launch({
        fetchPlanDetailForGrammar(
            needShowLoading, difficulty, typeId, currentPage
        )
    }, onError = {
        hideLoading()
        _tutorLessonPlanDetail.emit(Result2(ResultType.GenericException))
    }, onComplete = {
        hideLoading()
    })

    //endregion

    private suspend fun loadStreakPanel(wrapper: StreakPanelInfoWrapper) {
        // Marked LOADING before the request. This method sets no final status on a normal return;
        // getStreakPanel's onError resets it to INIT.
        wrapper.loadStatus = LoadStatus.LOADING
        // A pattern with two-digit month and day. Locale.ENGLISH keeps the digits ASCII whatever
        // the device locale.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val str = format.format(Date())
        // The panel month comes from the wrapper, but the third argument is always today's date,
        // also when a past month is viewed.
        val response = repository.getStreakPanel(wrapper.year, wrapper.month, str)
        val result = Result2.baseResponse2Result2(response)
        // For error code 80820000 the stored panel is cleared and the type is forced to Exception.
        // Any other code keeps the converted type and payload, and the payload may itself be null.
        val type = if (result.errorCode == 80820000) {
            wrapper.streakPanelInfo = null
            ResultType.Exception
        } else {
            wrapper.streakPanelInfo = result.t
            result.type
        }
        // The same wrapper object goes back with the original error code, not a copy.
        _streakPanel.emit(Result2(type, wrapper, result.errorCode))
    }

    // The response is ignored.
    private suspend fun onStreakHistoryResponse(response: BaseResponse<Unit>) {
    }

    // The response is ignored.
    private suspend fun onStreakPanelResponse(response: BaseResponse<Unit>) {
    }

    /**
     * Sets the review StateFlow to an Exception result with no payload, which late collectors will
     * also see.
     */
    private suspend fun emitReviewMessageException() {
        _reviewMessageList.emit(Result2(ResultType.Exception))
    }

    /**
     * The first DaysStreakRsp field is always false here, and the other three come straight from
     * streakInfo. The result type is always OK.
     */
    private suspend fun emitWinsPopupInfo(streakInfo: StreakInfo) {
        val daysStreakRsp = DaysStreakRsp(
            false,
            streakInfo.lightUp,
            streakInfo.numOfConsecutiveWins,
            streakInfo.bestNumOfConsecutiveWins
        )
        winsPopupInfoInternal.emit(Result2(ResultType.OK, daysStreakRsp))
    }

    private suspend fun syncCollect(letters: Letters, key: UnfamiliarWordItem) {
        val result = Result2.baseResponse2Result2(
            repository.collect(
                LikeReq(letters, key.usrId)
            )
        )
        // A missing payload or flag reads as false, so an error answer is reported as not
        // collected.
        _likeRes.emit(
            Result2(
                result.type,
                key to (result.t?.result ?: false)
            )
        )
    }

    /**
     * Loads the plan list for one difficulty. It stamps that difficulty on the plans and cards,
     * then emits the list with the difficulty info and chatType.
     */
    private suspend fun loadAllPlanData(
        chatType: Int, difficultyItemInfo: DifficultyItemInfo
    ) {
        // 显示加载中
        if (chatType == 13) {
            // Only chat type 13 turns this loading state on; onComplete of getAllPlanData turns it
            // off.
            isTutorLessonLoading = true
        }

        // 加载全量列表数据
        val ret = Result2.baseResponse2Result2(
            repository.getAllPlanList(
                difficulty = difficultyItemInfo.difficulty ?: 0
            )
        )

        // 给返回的卡片数据设置难度信息
        withContext(Dispatchers.IO) {
            // Every official plan, and every card in it, gets the requested difficulty, which may
            // be null. Null plan or card lists are skipped.
            ret.t?.let {
                it.officialPlanList?.forEach { itemOfficialPlanLst ->
                    itemOfficialPlanLst.difficulty = difficultyItemInfo.difficulty
                    itemOfficialPlanLst.cardList?.forEach { itemCardList ->
                        itemCardList.difficulty = difficultyItemInfo.difficulty
                    }
                }
            }
        }

        // Triple order is difficulty info, result, chatType; getAllPlanData's onError emits the
        // same shape.
        _allPlanData.emit(
            Triple(difficultyItemInfo, ret, chatType)
        )
    }

    // 给返回的卡片数据设置难度信息
    // grammar
    private fun applyGrammarDifficulty(
        ret: Result2<AllGrammarRsp>,
        difficultyItemInfo: DifficultyItemInfo
    ) {
        // The cards are changed in place on the result object that is emitted next. A null payload
        // or card list is left alone.
        ret.t?.let {
            it.cardList?.forEach { item ->
                item.difficulty = difficultyItemInfo.difficulty
            }
        }
    }

    // 给返回的卡片数据设置难度信息
    // listen pod
    private fun applyListenPodDifficulty(
        ret: Result2<AllListenPodRsp>,
        difficultyItemInfo: DifficultyItemInfo
    ) {
        // This matches applyGrammarDifficulty but works on the listen pod card type.
        ret.t?.let {
            it.cardList?.forEach { item ->
                item.difficulty = difficultyItemInfo.difficulty
            }
        }
    }

    private suspend fun fetchUserDLStudyPlan(
        needShowLoading: Boolean,
        timeline: String,
        ulppId: Long?,
        currentPage: Int?,
        trial: Boolean?,
        nativeLanguage: String?,
        learnLanguage: String?,
        dlLangLevel: String?,
        typeId1: Int?,
        typeId2: String?
    ) {
        // If the date guard returns here, getUserDLStudyPlan still hides loading in onComplete,
        // and no event is emitted.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        if (year < 1 || month < 1 || day < 1) {
            return
        }
        // Loading is shown only after the guard, and only when asked.
        if (needShowLoading) {
            showLoading()
        }
        val response = repository.getUserDLStudyPlan(
            timeline, ulppId, year, month, day, currentPage, trial,
            nativeLanguage, learnLanguage, dlLangLevel, typeId1, typeId2
        )
        val result = Result2.baseResponse2Result2(response)
        // Nulls become empty text and a missing typeId1 becomes 0, joined with no separator. For
        // example en, es, B1, null and x give enesB10x.
        val newPlanKey =
            (nativeLanguage ?: "") + (learnLanguage ?: "") + (dlLangLevel ?: "") + (typeId1 ?: 0) + (typeId2 ?: "")
        // The cache is written before the emit, so a collector reacting to the event already finds
        // the matching pair.
        newLessonPackagePlanData = Pair(newPlanKey, result)
        _newLessonPackagePlan.emit(Pair(timeline, result))
    }

    /**
     * No date is sent. The request object itself goes back with the result.
     */
    private suspend fun loadStartPlan(needShowLoading: Boolean, req: StartPlanReq) {
        if (needShowLoading) {
            showLoading()
        }
        val result =
            Result2.baseResponse2Result2(repository.startPlan(req))
        _startPlanData.emit(req to result)
    }

    /**
     * isLoading is the caller's needShowLoading. Loading is shown only after the date guard
     * passes.
     */
    private suspend fun loadPersonPlanDetail(isLoading: Boolean, currentPage: Int) {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        if (year < 1 || month < 1 || day < 1) return

        if (isLoading) {
            showLoading()
        }

        // currentPage and today's date go to the repository, and the answer is emitted without any
        // tag.
        _personPlanDetail.emit(
            Result2.baseResponse2Result2(
                repository.getUserDLStudyPlanDetail(
                    year = year, month = month, date = day, currentPage = currentPage
                )
            )
        )
    }

    /**
     * The caller's needShowLoading decides the indicator. The arguments are mapped to the
     * repository's named parameters.
     */
    private suspend fun loadLessonPlanDetail(
        isLoading: Boolean,
        difficulty: Int,
        typeId: Long,
        currentPage: Int
    ) {
        if (isLoading) {
            showLoading()
        }

        _lessonPlanDetail.emit(
            Result2.baseResponse2Result2(
                repository.getLessonPlanDetail(
                    difficulty = difficulty,
                    typeId = typeId,
                    currentPageNum = currentPage
                )
            )
        )
    }

    /**
     * Same flow as loadLessonPlanDetail but calls getPlanDetailForPod and emits on
     * listenPodPlanDetail.
     */
    private suspend fun loadListenPodPlanDetail(
        isLoading: Boolean,
        difficulty: Int,
        typeId: Long,
        currentPage: Int
    ) {
        if (isLoading) {
            showLoading()
        }

        _listenPodPlanDetail.emit(
            Result2.baseResponse2Result2(
                repository.getPlanDetailForPod(
                    difficulty = difficulty,
                    typeId = typeId,
                    currentPageNum = currentPage
                )
            )
        )
    }

    /**
     * Sends the old and the new lesson ids with today's date. dlId may be null.
     */
    private suspend fun replaceDLLesson(needShowLoading: Boolean, oldDLId: Long, dlId: Long?) {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        if (year < 1 || month < 1 || day < 1) {
            return
        }
        if (needShowLoading) {
            showLoading()
        }
        // After a date-guard return, replaceDL's onComplete still hides loading, and no
        // replaceLesson event is emitted.
        val response = repository.replaceDL(oldDLId, dlId, year, month, day)
        _replaceLesson.emit(Result2.baseResponse2Result2(response))
    }

    /**
     * The indicator is optional and only shown when asked. The three values go to the grammar
     * detail endpoint in order.
     */
    private suspend fun fetchPlanDetailForGrammar(
        needShowLoading: Boolean,
        difficulty: Int,
        typeId: Long,
        currentPage: Int
    ) {
        if (needShowLoading) {
            showLoading()
        }
        val response = repository.getPlanDetailForGrammar(difficulty, typeId, currentPage)
        _tutorLessonPlanDetail.emit(Result2.baseResponse2Result2(response))
    }
}
