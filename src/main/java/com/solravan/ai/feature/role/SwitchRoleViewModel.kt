/*
 * Runs the role-play screens' server calls and reports each outcome on a SharedFlow. Each public
 * method starts a coroutine through launch or launchInViewModelScope and calls one
 * SwitchRoleRepository endpoint. It converts the BaseResponse with Result2.baseResponse2Result2
 * and emits the result, and its onError handler emits Result2(ResultType.GenericException) on the
 * same flow. Some results go to flows owned by this class. Others go to a MutableSharedFlow the
 * caller passes in, tagged with the caller's requestType or the affected item so one collector can
 * tell the replies apart. History, creation and upload calls also call showLoading first and
 * hideLoading when they finish.
 */
package com.solravan.ai.feature.role

import android.util.Log

import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.net.BaseResponse
import com.common.foundation.mvvm.launch
import com.common.foundation.mvvm.launchInViewModelScope
import com.common.foundation.utils.FileUtils
import com.common.foundation.utils.TARGET_PICTURE_FILE_SIZE_LIMIT
import com.common.foundation.utils.TARGET_PICTURE_SIZE_HEIGHT
import com.common.foundation.utils.TARGET_PICTURE_SIZE_WIDTH
import com.common.foundation.utils.commonCompressPic
import com.common.foundation.utils.createImageFile
import com.solravan.ai.App
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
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
import com.solravan.ai.data.bean.RolePlayItem
import com.solravan.ai.data.bean.RolePlayRandomReq
import com.solravan.ai.data.bean.RolePlayRandomRes
import com.solravan.ai.data.bean.RolePlayReq
import com.solravan.ai.data.bean.UploadAudioRes

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The repository is supplied through constructor injection, and every server request in this class
 * goes through it.
 */
class SwitchRoleViewModel @Inject constructor(private val repository: SwitchRoleRepository) :
    BaseViewModel() {

    companion object {
        const val TAG = "SwitchRoleViewModel"
    }

    /**
     * These four fields are plain state that callers set and read. No flow or request in this
     * class uses them; the strings start empty and the photo path starts null.
     */
    var mMyRoleString = ""
    var mAiRoleString = ""
    var mSituationString = ""
    var mPhotoPath: String? = null

    /**
     * Every flow here is a MutableSharedFlow with no replay and no buffer. emit suspends until the
     * current subscribers take the value, and a value emitted while nobody is collecting is lost.
     * Collectors must therefore subscribe before they call the matching method.
     */
    private val _rolePlayList = MutableSharedFlow<Result2<List<RolePlay>>>()
    val rolePlayList: SharedFlow<Result2<List<RolePlay>>> = _rolePlayList //现在有的player列表

    /**
     * The Int is the id of the created entry, or -1 when the response carries none. The String is
     * the background image from the request that was sent.
     */
    private val _addRolePlay = MutableSharedFlow<Result2<Pair<Int, String?>>>()
    val addRolePlay: SharedFlow<Result2<Pair<Int, String?>>> = _addRolePlay

    private val _deleteRolePlay = MutableSharedFlow<Result2<Int>>()
    val deleteRolePlay: SharedFlow<Result2<Int>> = _deleteRolePlay

    private val _rolePlayCategorys = MutableSharedFlow<Result2<List<RolePlayCategorysItem>>>()
    val rolePlayCategorys: SharedFlow<Result2<List<RolePlayCategorysItem>>> = _rolePlayCategorys

    private val _historyList = MutableSharedFlow<Result2<List<RolePlayHistoryItem>>>()
    val historyList: SharedFlow<Result2<List<RolePlayHistoryItem>>> = _historyList

    /**
     * The Int echoes the stepReq passed to getRandomNewRolePlay, so the collector knows which step
     * the answer belongs to.
     */
    private val _randomRolePlay = MutableSharedFlow<Pair<Int, Result2<RolePlayRandomRes>>>()
    val randomRolePlay: SharedFlow<Pair<Int, Result2<RolePlayRandomRes>>> = _randomRolePlay

    private val _createRolePlay = MutableSharedFlow<Result2<CreateRolePlayRsp>>()
    val createRolePlay: SharedFlow<Result2<CreateRolePlayRsp>> = _createRolePlay

    /**
     * Each result is paired with the history item it concerns, on success and on failure, so the
     * collector knows which row to update.
     */
    private val _deleteChat =
        MutableSharedFlow<Pair<RolePlayHistoryItem, Result2<RolePlayDeleteRsp>>>()
    val deleteChat: SharedFlow<Pair<RolePlayHistoryItem, Result2<RolePlayDeleteRsp>>> = _deleteChat

    /**
     * The Int echoes the clickType given to uploadFile, so one collector can route results from
     * different upload buttons.
     */
    private val _uploadPhoto = MutableSharedFlow<Pair<Int, Result2<UploadAudioRes>>>()
    val uploadPhoto: SharedFlow<Pair<Int, Result2<UploadAudioRes>>> = _uploadPhoto


    /**
     * Emits the converted list response, or a GenericException result if the call fails.
     */
    fun getRolePlayList() {
        launch(
            block = {
                Log.d(TAG, "getRolePlayList: ${Thread.currentThread().id}")
                _rolePlayList.emit(Result2.baseResponse2Result2(repository.getRolePlayList()))
            },
            onError = {
                _rolePlayList.emit(Result2(ResultType.GenericException))
            }
        )
    }

    /**
     * An official role play is turned into a request with RolePlayReq.fromOfficial and then
     * handled like a customized one.
     */
    fun addRolePlay(rolePlay: RolePlay) {
        var rolePlayReq = RolePlayReq.fromOfficial(rolePlay)
        addRolePlay(rolePlayReq)
    }

    /**
     * The four texts are wrapped with RolePlayReq.fromCustomized and sent through the same private
     * addRolePlay.
     */
    fun addRolePlay(myRole: String,aiRole: String,conversation: String,scenes: String,) {
        var rolePlayReq = RolePlayReq.fromCustomized(myRole, aiRole, conversation, scenes)
        addRolePlay(rolePlayReq)
    }

    /**
     * The response is converted, and its type and error code are repackaged with a Pair of id and
     * bgImg. For example, if a failure response has a null body, the collector gets Pair(-1,
     * bgImg) carrying the failure type and errorCode.
     */
    private fun addRolePlay(rolePlayReq: RolePlayReq) {
        launch(
            block = {
                Log.d(TAG, "addRolePlayInternal: ${Thread.currentThread().id}")
                val temp = Result2.baseResponse2Result2(repository.addRolePlay(rolePlayReq))
                val result = Result2(temp.type, Pair(temp.t?.id ?: -1, rolePlayReq.bgImg), temp.errorCode)
                _addRolePlay.emit(result)
            },
            onError = {
                _addRolePlay.emit(Result2(ResultType.GenericException))
            }
        )
    }

    /**
     * The single id is sent wrapped in a one-element array. On success, the result carries the
     * requested id rather than the response body, so the collector can remove that entry. On
     * failure it carries no id.
     */
    fun deleteRolePlay(id: Int) {
        launch(
            block = {
                Log.d(TAG, "deleteRolePlay: ${Thread.currentThread().id}")
                val temp = Result2.baseResponse2Result2(repository.deleteRolePlay(DeleteReq(arrayOf(id))))
                val result = Result2(temp.type, id, temp.errorCode)
                _deleteRolePlay.emit(result)
            },
            onError = {
                _deleteRolePlay.emit(Result2(ResultType.GenericException))
            }
        )
    }

    /**
     * Loads the category list into rolePlayCategorys. The returned Job lets the caller cancel the
     * request.
     */
    fun getNRPSPCategorys(): Job = launch(
        block = {
            _rolePlayCategorys.emit(Result2.baseResponse2Result2(repository.getNRPSPCategorys()))
        },
        onError = {
            _rolePlayCategorys.emit(Result2(ResultType.GenericException))
        },
        onComplete = {}
    )

    /**
     * Results go to the caller's flow, tagged with requestType. This lets several list requests
     * share one collector.
     */
    fun getNRPSPRecommends(
        requestType: Int,
        recommendsInternal: MutableSharedFlow<Pair<Int, Result2<List<RolePlayItem>>>>
    ): Job = launchInViewModelScope(
        block = {
            getNrpspRecommends(requestType, recommendsInternal)
        },
        onError = {
            emitNRPSPRecommendsFailure(recommendsInternal, requestType)
        }
    )

    /**
     * The page number and page size are passed straight to the repository. Both success and
     * failure are tagged with requestType on the caller's flow.
     */
    fun getUserNewRolePlayFavorites(
        requestType: Int,
        currentPage: Int,
        pageSize: Int,
        favoritesInternal: MutableSharedFlow<Pair<Int, Result2<List<RolePlayItem>>>>
    ): Job = launchInViewModelScope(
        block = {
            fetchUserNewRolePlayFavorites(requestType, currentPage, pageSize, favoritesInternal)
        },
        onError = {
            emitUserNewRolePlayFavoritesFailure(favoritesInternal, requestType)
        },
        onComplete = {}
    )

    /**
     * Works like the favorites request but reads the user's own templates, emitting to
     * createdInternal with the same requestType tag.
     */
    fun getUserNewRolePlayTempls(
        requestType: Int,
        currentPage: Int,
        pageSize: Int,
        createdInternal: MutableSharedFlow<Pair<Int, Result2<List<RolePlayItem>>>>
    ): Job = launchInViewModelScope(
        block = {
            fetchUserNewRolePlayTempls(requestType, currentPage, pageSize, createdInternal)
        },
        onError = {
            emitUserNewRolePlayTemplsFailure(createdInternal, requestType)
        },
        onComplete = {}
    )

    /**
     * Fetches the entries of one category. The caller's requestType is attached to the result so
     * the collector can match it.
     */
    fun getNRPSPOthers(
        requestType: Int,
        categoryId: Int,
        othersInternal: MutableSharedFlow<Pair<Int, Result2<List<RolePlayItem>>>>
    ): Job = launchInViewModelScope(
        block = {
            getNrpspOthers(requestType, categoryId, othersInternal)
        },
        onError = {
            getNrpspOthersFailure(it, othersInternal, requestType)
        }
    )

    /**
     * showLoading runs before the request, and hideLoading is called from both onError and
     * onComplete. This means an exception still clears the indicator.
     */
    fun getUNRPHistoryList(currentPage: Int): Job =
        launch(
            block = {
                showLoading()

                val response = repository.getUNRPHistoryList(currentPage)
                _historyList.emit(Result2.baseResponse2Result2(response))
            },
            onError = {
                hideLoading()
                _historyList.emit(Result2(ResultType.GenericException))

            },
            onComplete = {
                hideLoading()
            })

    /**
     * stepReq is echoed on randomRolePlay with the result, on success and on failure.
     */
    fun getRandomNewRolePlay(stepReq: Int, req: RolePlayRandomReq): Job =
        launch(
            block = {
                fetchRandomNewRolePlay(req, stepReq)
            },
            onError = {
                _randomRolePlay.emit(Pair(stepReq, Result2(ResultType.GenericException)))
            },
            onComplete = {}
        )

    /**
     * The created role play's response goes to createRolePlay. The loading indicator is shown
     * before the call and hidden in both the error and completion handlers.
     */
    fun addUserNewRolePlay(req: CreateRolePlayReq): Job = launch(
        block = {
            showLoading()
            val response = repository.addUserNewRolePlay(req)
            _createRolePlay.emit(Result2.baseResponse2Result2(response))

        },
        onError = {
            hideLoading()
            _createRolePlay.emit(Result2(ResultType.GenericException))

        },
        onComplete = {
            hideLoading()
        })

    /**
     * The emitted triple carries the item's favorite flag from before the request (null as false),
     * so collectors take its inverse as the new state. A null unrptId is sent as 0.
     */
    fun favoriteUNRP(
        rolePlayItem: RolePlayItem,
        favoriteActionInternal: MutableSharedFlow<Triple<Boolean, RolePlayItem, Result2<RolePlayFavoriteRsp>>>
    ): Job = launchInViewModelScope(
        block = {
            favoriteUnrp(rolePlayItem, favoriteActionInternal)
        },
        onError = {
            favoriteUnrpFailure(it, favoriteActionInternal, rolePlayItem)
        }
    )

    /**
     * A null unrptId is sent as 0 inside a one-element list. The item is emitted beside the
     * result, so the collector knows which entry the deletion concerns.
     */
    fun deleteUserNewRolePlay(
        rolePlayItem: RolePlayItem,
        deleteNewRolePlayInternal: MutableSharedFlow<Pair<RolePlayItem, Result2<RolePlayDeleteRsp>>>
    ): Job = launchInViewModelScope(
        block = {
            val response =
                repository.deleteUserNewRolePlay(RolePlayDeleteReq(arrayListOf(rolePlayItem.unrptId ?: 0)))
            val result = Result2.baseResponse2Result2(response)
            deleteNewRolePlayInternal.emit(Pair(rolePlayItem, result))
        },
        onError = {
            deleteUserNewRolePlayFailure(it, deleteNewRolePlayInternal, rolePlayItem)
        }
    )


    /**
     * A null udlmdId is sent as 0L. The history item is paired with both the success result and
     * the GenericException result.
     */
    fun deleteUNRPHistoryList(rolePlayChatItem: RolePlayHistoryItem): Job =
        launchInViewModelScope(
            block = {
                val response = repository.deleteUNRPHistoryList(RolePlayChatDeleteReq(rolePlayChatItem.udlmdId ?: 0L))
                _deleteChat.emit(
                    Pair(
                        rolePlayChatItem,
                        Result2.baseResponse2Result2(response))
                )

            },
            onError = {
                _deleteChat.emit(
                    Pair(
                        rolePlayChatItem,
                        Result2(ResultType.GenericException)
                    )
                )
            },
            onComplete = {

            },
        )

    /**
     * Emits one result per call tagged with clickType. The one exception is when the temporary
     * file cannot be created: then loading is hidden and nothing is emitted. Without needCompress,
     * the original file is uploaded as-is.
     */
    fun uploadFile(filePath: String, clickType: Int = 0, needCompress: Boolean = false): Job =
        launch(
            block = {
                showLoading()

                if (needCompress) {
                    // compress into a new temporary image, upload it and delete it afterwards
                    val newJpegFile = createImageFile(App.appContext)
                    // compressed stays false unless compressPhoto reports success, and false
                    // routes to the GenericException branch below.
                    var compressed = false
                    val newFilePath = newJpegFile?.absolutePath
                    if (newFilePath == null) {
                        hideLoading()
                        return@launch
                    }
                    // Compression reads and writes image files, so it runs on the IO dispatcher
                    // rather than the caller's dispatcher.
                    withContext(Dispatchers.IO) {
                        compressed = compressPhoto(filePath, newFilePath)
                    }
                    if (compressed) {
                        val response = repository.uploadFile(newFilePath)
                        val result = Result2.baseResponse2Result2(response)
                        // The response body is given the local path of the compressed copy that
                        // was uploaded. The copy is deleted once the emit below returns.
                        result.t?.mLocalPath = newFilePath
                        _uploadPhoto.emit(Pair(clickType, result))
                        hideLoading()
                        FileUtils.deleteFile(newFilePath)
                    } else {
                        // A failed compression is reported like any other failure, and the empty
                        // temporary file is removed.
                        _uploadPhoto.emit(Pair(clickType, Result2(ResultType.GenericException)))
                        hideLoading()
                        FileUtils.deleteFile(newFilePath)
                    }


                } else {
                    val response = repository.uploadFile(filePath)
                    val result = Result2.baseResponse2Result2(response)
                    _uploadPhoto.emit(Pair(clickType, result))
                    hideLoading()
                }

            },
            onError = {
                hideLoading()
                _uploadPhoto.emit(Pair(clickType, Result2(ResultType.GenericException)))
            },
            onComplete = {

            })

    private suspend fun favoriteUnrp(
        rolePlayItem: RolePlayItem,
        favoriteActionInternal: MutableSharedFlow<Triple<Boolean, RolePlayItem, Result2<RolePlayFavoriteRsp>>>
    ) {
        // Favorite state at the time the request was sent
        val favoriteRequest = rolePlayItem.favorite ?: false
        // Asks for the opposite of the current flag. A null favorite counts as false, so the request
        // asks to set it (action 1; 0 unsets it). A null id is sent as 0.
        val result = Result2.baseResponse2Result2(
            repository.favoriteUNRP(
                RolePlayFavoriteReq(
                    rolePlayItem.unrptId ?: 0,
                    if ((rolePlayItem.favorite ?: false).xor(true)) 1 else 0
                )
            )
        )
        // The pre-request flag is stored on the item itself, which mutates the caller's object.
        // Collectors can read it from the emitted item.
        rolePlayItem.requestFavorite = favoriteRequest
        // This code never changes favorite, so first equals favoriteRequest. For example, if
        // favorite is true, the request sends action 0 and first is true, so the collector shows
        // the item as not favorited.
        favoriteActionInternal.emit(Triple(first = rolePlayItem.favorite ?: false, second = rolePlayItem, third = result))
    }

    private suspend fun favoriteUnrpFailure(
        response: BaseResponse<Any>,
        favoriteActionInternal: MutableSharedFlow<Triple<Boolean, RolePlayItem, Result2<RolePlayFavoriteRsp>>>,
        rolePlayItem: RolePlayItem
    ) {
        // A failure also carries the unchanged flag. Unlike the success path, requestFavorite is
        // not set here.
        favoriteActionInternal.emit(Triple(first = rolePlayItem.favorite ?: false, second = rolePlayItem, third = Result2(ResultType.GenericException)))
    }

    /**
     * Only categoryId reaches the server; type is echoed back with the result.
     */
    private suspend fun getNrpspOthers(
        type:Int,
        categoryId: Int,
        othersInternal: MutableSharedFlow<Pair<Int, Result2<List<RolePlayItem>>>>
    ) {
        val result = Result2.baseResponse2Result2(repository.getNRPSPOthers(categoryId))
        othersInternal.emit(Pair(type,result))
    }

    /**
     * The recommendations request takes no arguments; type only tags the emitted result.
     */
    private suspend fun getNrpspRecommends(
        type:Int,
        recommendsInternal: MutableSharedFlow<Pair<Int, Result2<List<RolePlayItem>>>>
    ) {
        val result = Result2.baseResponse2Result2(repository.getNRPSPRecommends())
        recommendsInternal.emit(Pair(type,result))
    }

    /**
     * Compresses the picture at filePath into outputPath within the upload size limits.
     */
    private fun compressPhoto(filePath: String, outputPath: String): Boolean {
        // This call blocks on file work, which is why uploadFile invokes it inside
        // withContext(Dispatchers.IO).
        return commonCompressPic(
            filePath,
            outputPath,
            TARGET_PICTURE_SIZE_WIDTH,
            TARGET_PICTURE_SIZE_HEIGHT,
            TARGET_PICTURE_FILE_SIZE_LIMIT
        )
    }

    /**
     * When stepReq is 0, the caller's request object is changed to step 3 before it is sent. The
     * stepReq echoed back stays 0.
     */
    private suspend fun fetchRandomNewRolePlay(req: RolePlayRandomReq, stepReq: Int) {
        if (stepReq == 0) {
            req.step = 3
        }
        val result = Result2.baseResponse2Result2(
            repository.getRandomNewRolePlay(req)
        )
        _randomRolePlay.emit(Pair(stepReq, result))
    }

    /**
     * The page number and page size are forwarded unchanged. requestType is echoed so the caller's
     * collector can match the page.
     */
    private suspend fun fetchUserNewRolePlayFavorites(
        requestType: Int,
        currentPage: Int,
        pageSize: Int,
        favoritesInternal: MutableSharedFlow<Pair<Int, Result2<List<RolePlayItem>>>>
    ) {
        val result = Result2.baseResponse2Result2(
            repository.getUserNewRolePlayFavorites(currentPage, pageSize)
        )
        favoritesInternal.emit(Pair(requestType, result))
    }

    private suspend fun fetchUserNewRolePlayTempls(
        requestType: Int,
        currentPage: Int,
        pageSize: Int,
        createdInternal: MutableSharedFlow<Pair<Int, Result2<List<RolePlayItem>>>>
    ) {
        val result = Result2.baseResponse2Result2(
            repository.getUserNewRolePlayTempls(currentPage, pageSize)
        )
        createdInternal.emit(Pair(requestType, result))
    }

    /**
     * The failure is tagged with requestType so it reaches the same collector branch as a
     * successful recommendation list.
     */
    private suspend fun emitNRPSPRecommendsFailure(
        recommendsInternal: MutableSharedFlow<Pair<Int, Result2<List<RolePlayItem>>>>,
        requestType: Int
    ) {
        recommendsInternal.emit(
            Pair(requestType, Result2(ResultType.GenericException))
        )
    }

    /**
     * Emits the favorites failure on the caller's flow, keeping requestType so the collector can
     * match it to its request.
     */
    private suspend fun emitUserNewRolePlayFavoritesFailure(
        favoritesInternal: MutableSharedFlow<Pair<Int, Result2<List<RolePlayItem>>>>,
        requestType: Int
    ) {
        favoritesInternal.emit(
            Pair(requestType, Result2(ResultType.GenericException))
        )
    }

    /**
     * Emits the templates failure on the caller's flow, tagged with the requestType the caller
     * supplied.
     */
    private suspend fun emitUserNewRolePlayTemplsFailure(
        createdInternal: MutableSharedFlow<Pair<Int, Result2<List<RolePlayItem>>>>,
        requestType: Int
    ) {
        createdInternal.emit(
            Pair(
                requestType,
                Result2(ResultType.GenericException)
            )
        )
    }
}
