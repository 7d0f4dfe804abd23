/*
 * Exposes the invite repository's calls to the UI as flows. Each public method launches a
 * coroutine through BaseViewModel's launch, calls one repository method, and converts the response
 * with Result2.baseResponse2Result2. It then emits that result to the method's own flow. If
 * launch's onError handler runs, a GenericException result is emitted to that flow instead.
 */
package com.solravan.ai.feature.invite

import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.InviteCodeReq
import com.solravan.ai.data.bean.InviteCodeRsp
import com.solravan.ai.data.bean.InviteFriendInfoReq
import com.solravan.ai.data.bean.InviteFriendResultRsp
import com.solravan.ai.data.bean.InvitedFriendUCTTNumRsp
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class InviteViewModel @Inject constructor(
    val repository: InviteRepository
) : BaseViewModel() {

    /**
     * Created with no replay or buffer, so emit suspends until every current collector takes the
     * value, and a result emitted while nothing collects is lost.
     */
    private val bindInviteCodeInternal = MutableSharedFlow<Result2<InviteCodeRsp>>()
    val bindInviteCode: SharedFlow<Result2<InviteCodeRsp>> = bindInviteCodeInternal

    /**
     * Starts at ResultType.Init with no data, so a collector can tell "not requested yet" apart
     * from a finished call; each StateFlow keeps only its latest result.
     */
    private val inviteFriendInfoInternal = MutableStateFlow(Result2<Boolean>(ResultType.Init, null))
    val inviteFriendInfo: StateFlow<Result2<Boolean>> = inviteFriendInfoInternal

    private val getInviteInfoInternal = MutableStateFlow(Result2<InviteFriendResultRsp?>(ResultType.Init, null))
    val getInviteInfo: StateFlow<Result2<InviteFriendResultRsp?>> = getInviteInfoInternal

    private val invitedFriendResultNumInternal = MutableStateFlow(Result2<InvitedFriendUCTTNumRsp?>(ResultType.Init, null))
    val invitedFriendResultNum: StateFlow<Result2<InvitedFriendUCTTNumRsp?>> = invitedFriendResultNumInternal


    /**
     * The returned Job lets the caller cancel the request.
     */
    fun bindInviteCode(otherInviteCode: String): Job = launch({
        repository.bindInviteCode(InviteCodeReq(otherInviteCode)).apply {
            bindInviteCodeInternal.emit(Result2.baseResponse2Result2(this))
        }
    }, onError = {
        bindInviteCodeInternal.emit(Result2(ResultType.GenericException))
    })

    fun setInviteFriendInfo(myInviteCode:String,shareUrl: String): Job = launch({
        repository.setInviteFriendInfo(InviteFriendInfoReq(myInviteCode,shareUrl)).apply {
            inviteFriendInfoInternal.emit(Result2.baseResponse2Result2(this))
        }
    }, onError = {
        inviteFriendInfoInternal.emit(Result2(ResultType.GenericException))
    })

    fun getInviteInfo(): Job = launch({
        repository.getInviteFriendInfo().apply {
            getInviteInfoInternal.emit(Result2.baseResponse2Result2(this))
        }
    }, onError = {
        getInviteInfoInternal.emit(Result2(ResultType.GenericException))
    })

    fun getInvitedFriendUCTTNum(): Job = launch({
        repository.getInvitedFriendUCTTNum().apply {
            invitedFriendResultNumInternal.emit(Result2.baseResponse2Result2(this))
        }
    }, onError = {
        invitedFriendResultNumInternal.emit(Result2(ResultType.GenericException))
    })
}
