/*
 * Exposes the results of the custom-lesson repository calls as shared flows, one flow per kind of
 * request. Each public method launches a coroutine, calls one repository method, converts the
 * response with Result2.baseResponse2Result2 and emits it on its flow. Its onError block emits a
 * Result2 holding GenericException, so collectors also get an item for a failed call. Several
 * flows pair the result with a value the caller passed in, such as requestType, the lesson or
 * dictCode, so one collector can tell calls apart. The flows have no replay, so a screen must
 * start collecting before it triggers a request.
 */
package com.solravan.ai.feature.home.tutor

import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.common.foundation.mvvm.launchInViewModelScope
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.CreateLessonReq
import com.solravan.ai.data.bean.DeleteUserLessonReq
import com.solravan.ai.data.bean.FavoriteLessonReq
import com.solravan.ai.data.bean.GeneralAiContentRsp
import com.solravan.ai.data.bean.RolePlayFavoriteRsp
import com.solravan.ai.data.bean.TutorHistoryDeleteRsp
import com.solravan.ai.data.bean.UCLAllPlanListRsp
import com.solravan.ai.data.bean.UCLCreateHistoryRsp
import com.solravan.ai.data.bean.UCLDisplayLabelInfo
import com.solravan.ai.data.bean.UserCustomLessonInfo
import com.solravan.ai.data.bean.UserCustomLessonsHistoryRsp
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * VM
 */
class CreateLessonViewModel @Inject constructor(
    private val repository: CreateLessonRepository
) : BaseViewModel() {

    /**
     * Made with default settings, so there is no replay and no buffer: emit suspends until every
     * current subscriber takes the value, and a result emitted while nobody collects is lost.
     */
    private val createLessonHistoryInternal = MutableSharedFlow<Result2<UCLCreateHistoryRsp>>()
    /**
     * Read-only view of the flow above, so only this ViewModel can emit history results.
     */
    val createLessonHistory: SharedFlow<Result2<UCLCreateHistoryRsp>> = createLessonHistoryInternal

    /**
     * 历史记录
     */
    fun getUCLCreateHistory() = launch(block = {
        showLoading()
        createLessonHistoryInternal.emit(Result2.baseResponse2Result2(repository.getUCLCreateHistory()))
    }, onError = {
        createLessonHistoryInternal.emit(Result2(ResultType.GenericException))
    }, onComplete = {
        hideLoading()
    })

    /**
     * getUserCustomLessons never sends requestType to the repository and only echoes it back. For
     * example, a call with requestType 2 emits (2, result), or (2, GenericException result) on
     * error.
     */
    private val tutorTalkHistoryInternal =
        MutableSharedFlow<Pair<Int, Result2<UserCustomLessonsHistoryRsp>>>()
    /**
     * Read-only view of the paged custom-lesson list results, keyed by requestType.
     */
    val tutorTalkHistory: SharedFlow<Pair<Int, Result2<UserCustomLessonsHistoryRsp>>> =
        tutorTalkHistoryInternal

    /**
     * tutor Talk列表
     */
    fun getUserCustomLessons(requestType: Int, currentPage: Int, pageSize: Int) = launch(block = {
        showLoading()
        tutorTalkHistoryInternal.emit(
            requestType to Result2.baseResponse2Result2(
                repository.getUserCustomLessons(
                    currentPage, pageSize
                )
            )
        )
    }, onError = {
        tutorTalkHistoryInternal.emit(requestType to Result2(ResultType.GenericException))
    }, onComplete = {
        hideLoading()
    })


    /**
     * Has the same shape as tutorTalkHistory but is kept separate, so favorites pages and history
     * pages never arrive on the same collector.
     */
    private val favoritesInternal =
        MutableSharedFlow<Pair<Int, Result2<UserCustomLessonsHistoryRsp>>>()
    val favorites: SharedFlow<Pair<Int, Result2<UserCustomLessonsHistoryRsp>>> = favoritesInternal

    /**
     * 获取我的收藏
     */
    fun getUCLFavorites(requestType: Int, currentPage: Int, pageSize: Int) = launch(block = {
        showLoading()
        favoritesInternal.emit(
            requestType to Result2.baseResponse2Result2(
                repository.getUCLFavorites(
                    currentPage, pageSize
                )
            )
        )
    }, onError = {
        favoritesInternal.emit(requestType to Result2(ResultType.GenericException))
    }, onComplete = {
        hideLoading()
    })

    /**
     * favoriteUCL toggles the lesson's current state: actionType is 0 when lessonInfo.favorite is
     * true and 1 when it is false or null. The request goes through launchInViewModelScope with no
     * loading indicator, and the result is paired with the same lesson object so the collector can
     * update that item.
     */
    private val favoriteActionInternal =
        MutableSharedFlow<Pair<UserCustomLessonInfo, Result2<RolePlayFavoriteRsp>>>()
    /**
     * Read-only view of the favorite-toggle results, each paired with the lesson it was requested
     * for.
     */
    val favoriteAction: SharedFlow<Pair<UserCustomLessonInfo, Result2<RolePlayFavoriteRsp>>> =
        favoriteActionInternal

    /**
     *
     * 收藏课程
     */
    fun favoriteUCL(lessonInfo: UserCustomLessonInfo) = launchInViewModelScope(block = {
        val req = FavoriteLessonReq(
            uclId = lessonInfo.uclId,
            actionType = if (lessonInfo.favorite == true) 0 else 1
        )
        favoriteActionInternal.emit(
            lessonInfo to Result2.baseResponse2Result2(
                repository.favoriteUCL(
                    req
                )
            )
        )
    }, onError = {
        favoriteActionInternal.emit(lessonInfo to Result2(ResultType.GenericException))
    }, onComplete = {

    })

    /**
     * generalContent forwards type to the repository unchanged and shows no loading indicator.
     */
    private val generalContentInternal = MutableSharedFlow<Result2<GeneralAiContentRsp>>()
    /**
     * Read-only view of the generated lesson-content results.
     */
    val generalContent: SharedFlow<Result2<GeneralAiContentRsp>> = generalContentInternal

    /**
     * 生成的编辑课程内容
     */
    fun generalContent(
        type: Int,
    ) =
        launch(block = {
            generalContentInternal.emit(
                Result2.baseResponse2Result2(repository.generalContent(type))
            )
        }, onError = {
            generalContentInternal.emit(Result2(ResultType.GenericException))
        }, onComplete = {
        })

    /**
     * createUserCustomLesson wraps the goal text in CreateLessonReq as yourGoal. It shows loading
     * before the call and hides it in onComplete.
     */
    private val createUserCustomLessonInternal = MutableSharedFlow<Result2<UserCustomLessonInfo>>()
    /**
     * Read-only view of the created lesson, or of a GenericException result.
     */
    val createUserCustomLesson: SharedFlow<Result2<UserCustomLessonInfo>> =
        createUserCustomLessonInternal

    /**
     * 创建课程
     */
    fun createUserCustomLesson(
        youGoal: String,
    ) =
        launch(block = {
            showLoading()
            val req = CreateLessonReq(yourGoal = youGoal)
            createUserCustomLessonInternal.emit(
                Result2.baseResponse2Result2(repository.createUserCustomLesson(req))
            )
        }, onError = {
            createUserCustomLessonInternal.emit(Result2(ResultType.GenericException))
        }, onComplete = {
            hideLoading()
        })


    /**
     * deleteUserCustomLesson still sends the request when the lesson's uclId is null, using -1L in
     * its place. The result is paired with the lesson that was passed in.
     */
    private val deleteUserCustomLessonInternal =
        MutableSharedFlow<Pair<UserCustomLessonInfo, Result2<TutorHistoryDeleteRsp>>>()
    /**
     * Read-only view of the delete results, keyed by lesson.
     */
    val deleteUserCustomLesson: SharedFlow<Pair<UserCustomLessonInfo, Result2<TutorHistoryDeleteRsp>>> =
        deleteUserCustomLessonInternal

    /**
     * 删除课程
     */
    fun deleteUserCustomLesson(
        data: UserCustomLessonInfo,
    ) =
        launch(block = {
            val req = DeleteUserLessonReq(uclId = data.uclId ?: -1L)
            deleteUserCustomLessonInternal.emit(
                data to Result2.baseResponse2Result2(repository.deleteUserCustomLesson(req))
            )
        }, onError = {
            deleteUserCustomLessonInternal.emit(
                data to Result2(
                    ResultType.GenericException
                )
            )
        }, onComplete = {
        })

    /**
     * getUCLDisplayLabel fetches the whole label list with no paging and no loading indicator.
     */
    private val uCLDisplayLabelInternal = MutableSharedFlow<Result2<List<UCLDisplayLabelInfo>>>()
    /**
     * Read-only view of the label list. The related getUCLAllPlanList owns no flow: it emits
     * Triple(requestType, dictCode, result) into the flow the caller passes in, so each caller
     * receives only its own plan-list results.
     */
    val uCLDisplayLabel: SharedFlow<Result2<List<UCLDisplayLabelInfo>>> = uCLDisplayLabelInternal


    /**
     * 获取标签列表
     */
    fun getUCLDisplayLabel() =
        launch(block = {
            uCLDisplayLabelInternal.emit(
                Result2.baseResponse2Result2(repository.getUCLDisplayLabel())
            )
        }, onError = {
            uCLDisplayLabelInternal.emit(Result2(ResultType.GenericException))
        }, onComplete = {
        })


    /**
     * 获取 UCL 全量计划列表
     */
    fun getUCLAllPlanList(
        requestType: Int,
        dictCode: Int,
        currentPage: Int,
        pageSize: Int,
        uCLAllPlanListInternal: MutableSharedFlow<Triple<Int, Int, Result2<UCLAllPlanListRsp>>>
    ) = launchInViewModelScope(block = {
        uCLAllPlanListInternal.emit(
            Triple(
                requestType, dictCode, Result2.baseResponse2Result2(
                    repository.getUCLAllPlanList(
                        dictCode,
                        currentPage,
                        pageSize
                    )
                )
            )
        )
    }, onError = {
        hideLoading()
        uCLAllPlanListInternal.emit(
            Triple(
                requestType, dictCode, Result2(
                    ResultType.GenericException
                )
            )
        )
    }, onComplete = {
        hideLoading()
    })
}
