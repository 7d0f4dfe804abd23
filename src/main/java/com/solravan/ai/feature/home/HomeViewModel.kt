/*
 * Runs the home screen's server calls. Each public method starts a coroutine through the
 * foundation launch helper with block, onStart, onError and onComplete callbacks. Inside, it calls
 * one HomeRepository endpoint, turns the BaseResponse into a Result2 with baseResponse2Result2,
 * and publishes it on a private mutable flow or LiveData that the UI reads through a read-only
 * twin. Most outputs are SharedFlows without replay, so a collector must already be subscribed or
 * it misses the result. userTalkTimes and feedback are StateFlows that start at ResultType.Init
 * and keep the latest value. Date-based calls send today's local year, 1-based month and day.
 */
package com.solravan.ai.feature.home

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.common.foundation.net.BaseResponse
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.Banner
import com.solravan.ai.data.bean.BatteryCheckInRsp
import com.solravan.ai.data.bean.CheckInReq
import com.solravan.ai.data.bean.CheckUpdateResult
import com.solravan.ai.data.bean.FaqAndHelpListRsp
import com.solravan.ai.data.bean.Feedback
import com.solravan.ai.data.bean.HelpItem
import com.solravan.ai.data.bean.HiraganaRomajiReq
import com.solravan.ai.data.bean.HiraganaRomajiRsp
import com.solravan.ai.data.bean.RefreshTokenReq
import com.solravan.ai.data.bean.RefreshTokenResp
import com.solravan.ai.data.bean.SceneTopic
import com.solravan.ai.data.bean.SubmitResult
import com.solravan.ai.data.bean.TopicDetail
import com.solravan.ai.data.bean.UserLeagueStatusRsp
import com.solravan.ai.data.bean.UserTalkTimes
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Every network result comes from the injected repository; the view model keeps no cache of its
 * own apart from the flows below.
 */
class HomeViewModel @Inject constructor(private val repository: HomeRepository) : BaseViewModel() {
    val sceneTopicLiveData = MutableLiveData<BaseResponse<Array<SceneTopic>>>()
    val logoutLiveData = MutableLiveData<BaseResponse<Unit>>()
    val batteryChangeLiveData = MutableLiveData<Int>()

    /**
     * Starts at ResultType.Init with no data, so a collector that subscribes before the first
     * response sees a placeholder rather than nothing.
     */
    private val userTalkTimesInternal =
        MutableStateFlow<Result2<UserTalkTimes>>(Result2(ResultType.Init, null))
    val userTalkTimes: StateFlow<Result2<UserTalkTimes>> = userTalkTimesInternal

    /**
     * The first element of the pair is the practice code that was requested, for example
     * PRACTICE_REQ_GAMES (2). A screen that collects several lists can keep only the results meant
     * for it.
     */
    private val explorationListInternal =
        MutableSharedFlow<Pair<Int, Result2<List<Explore>>>>()
    val explorationList: SharedFlow<Pair<Int, Result2<List<Explore>>>> = explorationListInternal

    private val feedbackInternal = MutableStateFlow<Result2<SubmitResult>>(Result2(ResultType.Init, null))
    val feedback: StateFlow<Result2<SubmitResult>> = feedbackInternal

    private val checkUpdateInternal = MutableSharedFlow<Result2<CheckUpdateResult>>()
    val checkUpdate: SharedFlow<Result2<CheckUpdateResult>> = checkUpdateInternal

    private val bannerInternal = MutableSharedFlow<Result2<List<Banner>>>()
    val banner: SharedFlow<Result2<List<Banner>>> = bannerInternal

    private val refreshTokenInternal = MutableSharedFlow<Result2<RefreshTokenResp>>()
    val refreshToken: SharedFlow<Result2<RefreshTokenResp>> = refreshTokenInternal

    private val getHelpListInternal = MutableSharedFlow<Result2<List<HelpItem>>>()
    val getHelpList: SharedFlow<Result2<List<HelpItem>>> = getHelpListInternal

    /**
     * Read from CacheManager on every access, so it reflects the cache at that moment rather than
     * a value held by this view model.
     */
    val selectedRoles get() = CacheManager.getSelectedRoles()

    private val testPreparationListInternal = MutableSharedFlow<Result2<List<Explore>>>()
    val testPreparationList: SharedFlow<Result2<List<Explore>>> = testPreparationListInternal

    private val residualNumInternal = MutableSharedFlow<Result2<Int>>()
    val residualNum: SharedFlow<Result2<Int>> = residualNumInternal

    private val batteryCheckInInternal = MutableSharedFlow<Result2<BatteryCheckInRsp>>()
    val batteryCheckIn: SharedFlow<Result2<BatteryCheckInRsp>> = batteryCheckInInternal

    /**
     * Set by checkInForCT before launching and cleared in its onComplete, so a second tap while a
     * check-in is in flight is dropped.
     */
    private var isChecking = false

    private val checkInInternal = MutableSharedFlow<Pair<Int, Result2<Int>>>()
    val checkIn: SharedFlow<Pair<Int, Result2<Int>>> = checkInInternal

    private val hiraganaRomajiInternal = MutableSharedFlow<Result2<HiraganaRomajiRsp>>()
    val hiraganaRomaji: SharedFlow<Result2<HiraganaRomajiRsp>> = hiraganaRomajiInternal

    private val getFaqAndHelpListInternal = MutableSharedFlow<Result2<FaqAndHelpListRsp>>()
    val getFaqAndHelpList: SharedFlow<Result2<FaqAndHelpListRsp>> = getFaqAndHelpListInternal

    private val getAlliancePopupInfoInternal =
        MutableSharedFlow<Result2<UserLeagueStatusRsp>>()
    val getAlliancePopupInfo: SharedFlow<Result2<UserLeagueStatusRsp>> = getAlliancePopupInfoInternal

    var needShowNewUserDialog = false

    private val exploreDetailInternal = MutableSharedFlow<Pair<Int, Result2<TopicDetail>>>()
    val exploreDetail: SharedFlow<Pair<Int, Result2<TopicDetail>>> = exploreDetailInternal

    // Own JVM name, the getter of userTalkTimes already takes getUserTalkTimes()
    @JvmName("getUserTalkTimes_2")
    fun getUserTalkTimes() = launch({
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        // Calendar.MONTH is zero-based, so March gives 2; the call below adds 1 to send 3.
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        val resp = repository.getUserTalkTimes(year, month + 1, day, getLocalTimeZone(true))
        // Assigning to a StateFlow replaces the stored result. A new result equal to the current
        // one does not notify collectors again.
        userTalkTimesInternal.value = Result2.baseResponse2Result2(resp)
    }, onError = { }, onComplete = { })

    fun getExplorationList(practice: Int) = launch(
        {
            val resp = repository.getExplorationList(practice)
            val result = Result2.baseResponse2Result2(resp)
            explorationListInternal.emit(practice to result)
        },
        onError = {
            explorationListInternal.emit(practice to Result2(ResultType.GenericException))
            hideLoading()
        },
        onComplete = { hideLoading() }
    )

    fun getSceneTopic() = launch(
        {
            Log.d(TAG, "getSceneTopic")
            val resp = repository.getSceneTopic()
            // postValue hands the response to the main thread, so this works whatever dispatcher
            // launch runs the block on.
            sceneTopicLiveData.postValue(resp)
        },
        onStart = {
            Log.d(TAG, "getSceneTopic onstart")
        },
        onError = { },
        onComplete = {
            Log.d(TAG, "getSceneTopic oncomplete")
        }
    )

    fun submitFeedback(email: String? = null, description: String) = launch(
        {
            val resp = repository.submitFeedback(Feedback(email, description))
            // An omitted email goes into Feedback as null; the stored result stays until the next
            // submission replaces it.
            feedbackInternal.value = Result2.baseResponse2Result2(resp)
        },
        onStart = { },
        onError = { }
    )

    fun checkUpdate() = launch(
        {
            val result = Result2.baseResponse2Result2(repository.checkUpdate())
            checkUpdateInternal.emit(result)
        },
        onStart = { },
        onError = { }
    )

    fun logout() =
        launch({
            // This uses LiveData.setValue, which must run on the main thread, unlike the postValue
            // in getSceneTopic.
            logoutLiveData.value = repository.logout()
        }, onError = { })

    /**
     * Without an argument, the banners for the "LearnHome" position are requested.
     */
    fun getBanner(position: String = "LearnHome") = launch(
        {
            val result = Result2.baseResponse2Result2(repository.getBanner(position))
            bannerInternal.emit(result)
        },
        onStart = { },
        onError = { }
    )

    fun refreshToken() = launch(
        {
            val calendar = Calendar.getInstance()
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH] + 1
            val day = calendar[Calendar.DAY_OF_MONTH]
            // If any date part is below 1, the block returns before calling the server, and
            // collectors receive nothing for this call.
            if (year < 1 || month < 1 || day < 1) return@launch
            val result =
                Result2.baseResponse2Result2(repository.refreshToken(RefreshTokenReq(year, month, day)))
            refreshTokenInternal.emit(result)
        },
        onStart = { },
        onError = { }
    )

    fun getHelpList() = launch(
        {
            // The loading indicator is shown inside the block and hidden in onComplete or onError.
            showLoading()
            val result = Result2.baseResponse2Result2(repository.getHelpList())
            getHelpListInternal.emit(result)
        },
        onError = {
            hideLoading()
            getHelpListInternal.emit(Result2(ResultType.GenericException))
        },
        onComplete = {
            hideLoading()
        }
    )

    /**
     * The PRACTICE_REQ values are the practice codes passed to getExplorationList and echoed back
     * in explorationList.
     */
    companion object {
        const val TAG = "HomeViewModel"
        const val PRACTICE_REQ_ALL = 1
        const val PRACTICE_REQ_GAMES = 2
        const val PRACTICE_REQ_TOOLS = 3
        const val PRACTICE_REQ_TEST_PREPARATION = 4
    }


    override fun onCleared() {
        super.onCleared()
        Log.d(TAG, "onCleared")
    }

    /**
     * A null practice is passed to the repository as is.
     */
    fun getTestPreparation(practice: String? = null) = launch(
        {
            showLoading()
            val resp = repository.getTestPreparation(practice)
            val result = Result2.baseResponse2Result2(resp)
            testPreparationListInternal.emit(result)
        },
        onError = {
            testPreparationListInternal.emit(Result2(ResultType.GenericException))
            hideLoading()
        },
        onComplete = {
            hideLoading()
        }
    )

    // Own JVM name, the getter of residualNum already takes getResidualNum()
    @JvmName("getResidualNum_2")
    fun getResidualNum() = launch({
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        if (year < 1 || month < 1 || day < 1) return@launch
        // The date sent uses the same 1-based month as refreshToken, for example 2024, 3, 15 for
        // the fifteenth of March.
        val resp = repository.getResidualNum(year, month, day)
        val result = Result2.baseResponse2Result2(resp)
        residualNumInternal.emit(result)
    })

    // Own JVM name, the getter of batteryCheckIn already takes getBatteryCheckIn()
    @JvmName("getBatteryCheckIn_2")
    fun getBatteryCheckIn() = launch({
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        if (year < 1 || month < 1 || day < 1) return@launch
        val resp = repository.getBatteryCheckIn(year, month, day)
        val result = Result2.baseResponse2Result2(resp)
        batteryCheckInInternal.emit(result)
    })

    /**
     * batterPlu is not sent to the server. It is paired with the result in checkIn, so for
     * checkInForCT(5) collectors receive 5 to the check-in Result2.
     */
    fun checkInForCT(batterPlu: Int) {
        // Returns at once while an earlier check-in has not completed, so duplicate calls produce
        // no request and no emission.
        if (isChecking) return
        isChecking = true
        launch({
            val calendar = Calendar.getInstance()
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH] + 1
            val day = calendar[Calendar.DAY_OF_MONTH]
            if (year < 1 || month < 1 || day < 1) return@launch
            val resp = repository.checkInForCT(CheckInReq(year, month, day))
            val result = Result2.baseResponse2Result2(resp)
            // Emits only after the server replies; if the request throws, onError emits nothing
            // and only onComplete runs to clear the guard.
            checkInInternal.emit(batterPlu to result)
        }, onError = { }, onComplete = { isChecking = false })
    }

    fun getHiraganaRomaji(text: String) =
        launch({
            val resp = repository.getHiraganaRomaji(HiraganaRomajiReq(text))
            val result = Result2.baseResponse2Result2(resp)
            hiraganaRomajiInternal.emit(result)
        }, onError = { hiraganaRomajiInternal.emit(Result2(ResultType.GenericException)) }, onComplete = {})

    fun getFaqAndHelpList() = launch({
        showLoading()
        val resp = repository.getFaqAndHelpList()
        val result = Result2.baseResponse2Result2(resp)
        getFaqAndHelpListInternal.emit(result)
    }, onComplete = {hideLoading()}, onError = {
        hideLoading()
        getFaqAndHelpListInternal.emit(Result2(ResultType.GenericException))
    })

    fun getAlliancePopupInfo() = launch(
        {
            // Loading is shown before the date check, so an early return relies on onComplete to
            // hide it.
            showLoading()
            val calendar = Calendar.getInstance()
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH] + 1
            val day = calendar[Calendar.DAY_OF_MONTH]
            if (year < 1 || month < 1 || day < 1) return@launch
            // Unlike getUserTalkTimes, getLocalTimeZone is called here with no argument.
            val resp = repository.getAlliancePopupInfo(year, month, day, getLocalTimeZone())
            val result = Result2.baseResponse2Result2(resp)
            getAlliancePopupInfoInternal.emit(result)
        },
        onComplete = { hideLoading() },
        onError = {
            hideLoading()
            getAlliancePopupInfoInternal.emit(Result2(ResultType.GenericException))
        }
    )

    /**
     * type is only echoed back with the result so collectors can route it; id alone is sent to
     * getTopicDetail2.
     */
    fun getExploreDetail(type:Int,id: Int) = launch(
        {
            showLoading()
            val resp = repository.getTopicDetail2(id)
            val result = Result2.baseResponse2Result2(resp)
            // On failure the same type is paired with GenericException, so the caller waiting on
            // that type still gets an answer.
            exploreDetailInternal.emit(type to result)
        },
        onComplete = { hideLoading() },
        onError = {
            exploreDetailInternal.emit(type to Result2(ResultType.GenericException))
        }
    )
}
