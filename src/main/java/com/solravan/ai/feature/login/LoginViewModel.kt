/*
 * Backs the account and onboarding screens. Most public methods start a repository call inside the
 * base view model's launch, convert the BaseResponse into a Result2 (or forward it as it is), and
 * publish it on a dedicated flow or LiveData that the UI collects. Email, Google, anonymous and
 * bind logins also write the session through cacheLogin. Some requests read their inputs from
 * CacheManager, so those values must be stored before the call. Results that need context travel
 * as Pairs whose first element echoes a caller argument. Lesson-type options are parsed once from
 * a bundled JSON asset and localized through getDisplayName.
 */
package com.solravan.ai.feature.login

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.common.foundation.net.ApiExceptionHandler
import com.common.foundation.net.BaseResponse
import com.common.foundation.utils.md5
import com.common.foundation.utils.gson.GsonUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.reflect.TypeToken
import com.solravan.ai.Result2
import com.solravan.ai.Result2.Companion.baseResponse2Result2
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.AdvanceRole
import com.solravan.ai.data.bean.CheckUserVoiceRoleTypeRsp
import com.solravan.ai.data.bean.ChooseInteresItem
import com.solravan.ai.data.bean.CreateOpenAiVoiceReq
import com.solravan.ai.data.bean.CreateOpenAiVoiceRsp
import com.solravan.ai.data.bean.GoogleAuthLoginReq
import com.solravan.ai.data.bean.GoogleLoginTokenReq
import com.solravan.ai.data.bean.LearnLanguageLevelRes
import com.solravan.ai.data.bean.LearnLanguageRes
import com.solravan.ai.data.bean.LoginGeneralInfo
import com.solravan.ai.data.bean.LoginReq
import com.solravan.ai.data.bean.LoginRes
import com.solravan.ai.data.bean.LoginResWrapper
import com.solravan.ai.data.bean.NativeLanguage2
import com.solravan.ai.data.bean.OpenAiVoiceIconRsp
import com.solravan.ai.data.bean.OpenAiVoiceInfoRsp
import com.solravan.ai.data.bean.Option
import com.solravan.ai.data.bean.RegisterReq
import com.solravan.ai.data.bean.RemoveOpenAiVoiceReq
import com.solravan.ai.data.bean.RemoveOpenAiVoiceRsp
import com.solravan.ai.data.bean.ResetPasswordReq
import com.solravan.ai.data.bean.SubmitInteresReq
import com.solravan.ai.data.bean.SubmitInteresRsp
import com.solravan.ai.data.bean.UpdateUserSexAgeReq
import com.solravan.ai.data.bean.UpdateUserSexAgeRsp
import com.solravan.ai.data.bean.UserInfoReq
import com.solravan.ai.data.bean.VerifyReq
import com.solravan.ai.data.bean.VoiceRoleRsp
import com.solravan.ai.data.bean.Vote
import com.solravan.ai.data.bean.VoteReq
import com.solravan.ai.feature.account.cacheLogin
import com.solravan.ai.feature.pictures.manage.editor.utils.FileUtil

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Every private MutableSharedFlow here is created with no replay and no buffer. An emit therefore
 * waits for the current collectors, and anyone who starts collecting later never sees it. The
 * MutableStateFlow fields instead keep their latest value, starting at ResultType.Init.
 */
class LoginViewModel @Inject constructor(private val repository: LoginRepository) : BaseViewModel() {

    /**
     * Set while getAllVoiceRoles has a request in flight. A second call made meanwhile returns
     * without posting anything.
     */
    var isAllRoleLoading: Boolean = false
    /**
     * The same guard for getOpenAiVoiceIcon. It is cleared on both the success path and the error
     * path.
     */
    var isOpenAiVoiceIconLoading: Boolean = false

    val loginResLiveData = MutableLiveData<BaseResponse<LoginResWrapper>>()

    private val _loginRes = MutableSharedFlow<BaseResponse<LoginResWrapper>>()
    val loginRes: SharedFlow<BaseResponse<LoginResWrapper>> = _loginRes

    private val _sendEmailVerifyCode = MutableSharedFlow<Result2<Boolean>>()
    val sendEmailVerifyCode: SharedFlow<Result2<Boolean>> = _sendEmailVerifyCode

    private val _checkEmailVerifyCode = MutableSharedFlow<Result2<Unit>>()
    val checkEmailVerifyCode = _checkEmailVerifyCode

    /**
     * Because this is a StateFlow, a screen that subscribes after signup finished still sees the
     * outcome. It stays at Init until the first attempt.
     */
    private val _signup = MutableStateFlow<Result2<Unit>>(Result2(ResultType.Init, null))
    val signup: StateFlow<Result2<Unit>> = _signup

    private val _resetPassword = MutableSharedFlow<Result2<Unit>>()
    val resetPassword: SharedFlow<Result2<Unit>> = _resetPassword

    private val _disableUser = MutableStateFlow<Result2<Unit>>(Result2(ResultType.Init, null))
    val disableUser: StateFlow<Result2<Unit>> = _disableUser

    private val _googleAuthLogin = MutableSharedFlow<Result2<LoginRes>>()
    val googleAuthLogin: SharedFlow<Result2<LoginRes>> = _googleAuthLogin

    private val _vote = MutableStateFlow<Result2<List<Vote>>>(Result2(ResultType.Init, null))
    val vote: StateFlow<Result2<List<Vote>>> = _vote

    private val _nativeLang = MutableStateFlow<Result2<List<NativeLanguage2>>>(Result2(ResultType.Init, null))
    val nativeLang: StateFlow<Result2<List<NativeLanguage2>>> = _nativeLang

    private val _learnLang = MutableStateFlow<Result2<LearnLanguageRes>>(Result2(ResultType.Init, null))
    val learnLang: StateFlow<Result2<LearnLanguageRes>> = _learnLang

    private val _learnLangLevelList = MutableStateFlow<Result2<LearnLanguageLevelRes>>(Result2(ResultType.Init, null))
    val learnLangLevelList: StateFlow<Result2<LearnLanguageLevelRes>> = _learnLangLevelList

    /**
     * The Boolean is true when the result was converted from a completed response, and false when
     * the error handler produced a GenericException.
     */
    val allRolesLiveData = MutableLiveData<Pair<Boolean, Result2<VoiceRoleRsp>>>()

    /**
     * The Int is the formType given to submitVote, echoed back so one collector can tell which
     * form sent the vote.
     */
    private val _submitVote = MutableSharedFlow<Pair<Int, Result2<Unit>>>()
    val submitVote: SharedFlow<Pair<Int, Result2<Unit>>> = _submitVote

    /**
     * The Boolean is the isLocal flag. It lets the collector tell a sync of cached onboarding
     * values apart from an edit made on a screen.
     */
    private val _updateUserInfo = MutableSharedFlow<Pair<Boolean, Result2<LoginGeneralInfo>>>()
    val updateUserInfo: SharedFlow<Pair<Boolean, Result2<LoginGeneralInfo>>> = _updateUserInfo

    private val _sendEmailVCodeResetPwd = MutableSharedFlow<Result2<Boolean>>()
    val sendEmailVCodeResetPwd: SharedFlow<Result2<Boolean>> = _sendEmailVCodeResetPwd

    private val _hobbiesInterestsList = MutableSharedFlow<Result2<List<ChooseInteresItem>>>()
    val hobbiesInterestsList: SharedFlow<Result2<List<ChooseInteresItem>>> = _hobbiesInterestsList

    private val _submitHobbiesInterestsSelect = MutableSharedFlow<Result2<SubmitInteresRsp>>()
    val submitHobbiesInterestsSelect: SharedFlow<Result2<SubmitInteresRsp>> = _submitHobbiesInterestsSelect

    private val _updateUserSexAge = MutableSharedFlow<Pair<UpdateUserSexAgeReq, Result2<UpdateUserSexAgeRsp>>>()
    val updateUserSexAge: SharedFlow<Pair<UpdateUserSexAgeReq, Result2<UpdateUserSexAgeRsp>>> = _updateUserSexAge

    private val _anonymousLogin = MutableSharedFlow<Result2<LoginRes>>()
    val anonymousLogin: SharedFlow<Result2<LoginRes>> = _anonymousLogin

    /**
     * The Int is 2 for a Google binding (type 3) and 1 for every other type, the same value handed
     * to cacheLogin.
     */
    private val bindUserInternal = MutableSharedFlow<Pair<Int, BaseResponse<LoginResWrapper>>>()
    val bindUser: SharedFlow<Pair<Int, BaseResponse<LoginResWrapper>>> = bindUserInternal

    private val _learnPurposePartData = MutableSharedFlow<Result2<List<Option>>>()
    val learnPurposePartData: SharedFlow<Result2<List<Option>>> = _learnPurposePartData
    /**
     * Cache for getLearnPurposeData. It stays null until the asset parses, so a failed parse is
     * retried on the next call.
     */
    var learnPurposeDataRet: List<Option>? = null

    private val _openAiVoiceIcon = MutableSharedFlow<Result2<OpenAiVoiceIconRsp>>()
    val openAiVoiceIcon: SharedFlow<Result2<OpenAiVoiceIconRsp>> = _openAiVoiceIcon

    private val _openAIVoiceRoleInfo = MutableSharedFlow<Result2<OpenAiVoiceInfoRsp>>()
    val openAIVoiceRoleInfo: SharedFlow<Result2<OpenAiVoiceInfoRsp>> = _openAIVoiceRoleInfo

    private val _createOpenAIVoiceRole = MutableSharedFlow<Result2<CreateOpenAiVoiceRsp>>()
    val createOpenAIVoiceRole: SharedFlow<Result2<CreateOpenAiVoiceRsp>> = _createOpenAIVoiceRole

    private val _removeOpenAIVoiceRole = MutableSharedFlow<Pair<AdvanceRole, Result2<RemoveOpenAiVoiceRsp>>>()
    val removeOpenAIVoiceRole: SharedFlow<Pair<AdvanceRole, Result2<RemoveOpenAiVoiceRsp>>> = _removeOpenAIVoiceRole

    private val _checkUserVoiceRoleType = MutableSharedFlow<Pair<Int, Result2<CheckUserVoiceRoleTypeRsp>>>()
    val checkUserVoiceRoleType: SharedFlow<Pair<Int, Result2<CheckUserVoiceRoleTypeRsp>>> = _checkUserVoiceRoleType
    /**
     * Payload of the latest getOpenAiVoiceIcon result. It is public, so it can be read after the
     * flow has emitted.
     */
    var mOpenAiVoiceIconRsp: OpenAiVoiceIconRsp? = null
    /**
     * Payload of the latest getOpenAICreateVoiceRole result, replaced on each call that completes.
     */
    var mOpenAiVoicInfoRsp: OpenAiVoiceInfoRsp? = null

    /**
     * The password is md5-hashed before it goes into the request. The emitted LoginResWrapper
     * still carries the email and the password as entered, so the collector gets them back with
     * the result.
     */
    fun login(email: String, srcPassword: String) {
        launch(block = {
            val loginReq = LoginReq(email, srcPassword.md5())
            val loginRes = repository.login(loginReq)
            Log.d("BaseViewModel", "loginRes: ${loginRes.isSuccess()} ${loginRes.errCode}")
            if (loginRes.isSuccess()) {
                // Only a successful response updates the cached session. The result is emitted in
                // both cases and carries the server's errCode and message.
                cacheLogin(loginRes.data)
            }
            _loginRes.emit(
                BaseResponse(
                    errCode = loginRes.errCode,
                    data = LoginResWrapper(loginRes.data, email, srcPassword),
                    message = loginRes.message
                )
            )
        }, onError = {
            _loginRes.emit(BaseResponse(it.errCode, LoginResWrapper(null, email, srcPassword), it.message))
        })
    }

    /**
     * A null srcPassword leaves the request's password null, because the safe call skips hashing.
     * Loading is shown for the duration through onStart and onComplete.
     */
    fun sendEmailVerifyCode(email: String, srcPassword: String? = null) {
        launch(block = {
            val loginReq = LoginReq(email, srcPassword?.md5())
            val baseRsp = repository.sendEmailVerifyCode(loginReq)
            Log.d("BaseViewModel", "sendEmailVerifyCode: ${baseRsp.isSuccess()} ${baseRsp.errCode}")
            if (baseRsp.errCode == 80820056) {
                // Code 80820056 bypasses baseResponse2Result2 and is emitted as Exception with
                // that code, so the screen can react to it specifically. Every other response goes
                // through the generic conversion.
                _sendEmailVerifyCode.emit(Result2(ResultType.Exception, errorCode = baseRsp.errCode))
            } else {
                _sendEmailVerifyCode.emit(baseResponse2Result2(baseRsp))
            }
        }, onStart = {
            showLoading()
        }, onComplete = {
            hideLoading()
        })
    }

    fun checkEmailVerifyCode(email: String, code: String) {
        launch(block = {
            val loginReq = VerifyReq(email, code)
            val baseRsp = repository.checkEmailVerifyCode(loginReq)
            Log.d("BaseViewModel", "checkEmailVerifyCode: ${baseRsp.isSuccess()} ${baseRsp.errCode}")
            if (baseRsp.errCode == 80820020) {
                // The same special handling as in sendEmailVerifyCode, here for code 80820020.
                _checkEmailVerifyCode.emit(Result2(ResultType.Exception, errorCode = baseRsp.errCode))
            } else {
                _checkEmailVerifyCode.emit(baseResponse2Result2(baseRsp))
            }
        }, onStart = {
            showLoading()
        }, onComplete = {
            hideLoading()
        })
    }

    /**
     * Unlike the two verify-code calls, the outcome is stored in a StateFlow. The error handler
     * sets IOException instead of leaving the previous value in place.
     */
    fun signup(email: String, srcPassword: String, code: String) {
        launch(block = {
            val registerReq = RegisterReq(email, srcPassword.md5(), code)
            val registerRes = repository.signup(registerReq)
            Log.d("BaseViewModel", "signup: ${registerRes.isSuccess()} ${registerRes.errCode}")

            if (registerRes.errCode == 80820020 || registerRes.errCode == 80820056) {
                // Both codes that the verify-code calls single out end up here. For example,
                // errCode 80820020 gives Result2(Exception, errorCode = 80820020), and any other
                // code goes through the generic conversion.
                _signup.value = Result2(ResultType.Exception, errorCode = registerRes.errCode)
            } else {
                _signup.value = baseResponse2Result2(registerRes)
            }

        }, onError = {
            _signup.value = Result2(ResultType.IOException)
        })
    }

    /**
     * The same md5 hash fills both password fields of ResetPasswordReq, so this method never sends
     * two different values.
     */
    fun resetPassword(email: String, password: String, code: String) {
        launch(block = {
            val md5Password = password.md5()
            val r = repository.resetPassword(ResetPasswordReq(email, md5Password, md5Password, code))
            Log.d("BaseViewModel", "resetPassword: ${r.isSuccess()} ${r.errCode}")
            _resetPassword.emit(baseResponse2Result2(r))
        }, onError = {
            _resetPassword.emit(Result2(ResultType.IOException))
        })
    }

    /**
     * The error handler does nothing, so a failed call leaves disableUser at its previous value,
     * which is Init the first time.
     */
    fun disableUser() {
        launch(block = {
            val r = repository.disableUser()
            _disableUser.value = baseResponse2Result2(r)
        }, onError = {})
    }

    /**
     * Runs two requests in order. The auth code is first exchanged for an access token, and only a
     * non-null token is used for the login itself.
     */
    fun googleAuthLogin(authCode: String, email: String?) {
        launch(block = {
            val r = repository.googleGetAccessToken(GoogleLoginTokenReq(authCode))
            r.data?.let { accessToken ->
                val rAuth = repository.googleAuthLogin(accessToken, GoogleAuthLoginReq(email = email))
                // Only a successful login with data is cached. It passes 2 as cacheLogin's second
                // argument, the same value bindUser passes on its Google path.
                if (rAuth.isSuccess()) {
                    rAuth.data?.let { lr ->
                        cacheLogin(lr, 2)
                    }
                }
                // The login result is emitted whether or not it succeeded.
                val result2 = baseResponse2Result2(rAuth)
                _googleAuthLogin.emit(result2)
            }
            if (r.data == null) {
                // When the token exchange returned no data, its type and error code are reported
                // and the payload is set to null.
                baseResponse2Result2(r).let {
                    _googleAuthLogin.emit(Result2(type = it.type, t = null, errorCode = it.errorCode))
                }
            }
        }, onError = {
            _googleAuthLogin.emit(Result2(ResultType.GenericException))
        })
    }

    /**
     * The empty error handler here, and in the two language-list loaders below, leaves the
     * StateFlow unchanged on failure.
     */
    fun getVoteList() {
        launch(block = {
            val r = repository.getVoteList()
            _vote.value = baseResponse2Result2(r)
        }, onError = {})
    }

    fun getNativeLanguageList() {
        launch(block = {
            val r = repository.getNativeLanguageList()
            _nativeLang.value = baseResponse2Result2(r)
        }, onError = {})
    }

    fun getLearnLanguageList() {
        launch(block = {
            val r = repository.getLearnLanguageList()
            _learnLang.value = baseResponse2Result2(r)
        }, onError = {}, onComplete = {})
    }

    // Own JVM name, the getter of learnLangLevelList already takes getLearnLangLevelList()
    @JvmName("getLearnLangLevelList_2")
    fun getLearnLangLevelList() {
        // Requires a learn language in CacheManager. Without one, no request is made and the flow
        // gets Exception with no payload.
        launch(block = {
            CacheManager.getLearnLanguage()?.let { learnLanguage ->
                val r = repository.getLearnLanguageLevelList(learnLanguage.name)
                _learnLangLevelList.value = baseResponse2Result2(r)
            } ?: run {
                _learnLangLevelList.value = Result2(ResultType.Exception, null)
            }
        }, onError = {})
    }

    /**
     * Returns the Job from launch. The flag is set before the request and cleared after posting,
     * and the error handler clears it too. postValue hands the pair to the main thread, so if two
     * posts happen before it runs, only the later one is delivered.
     */
    fun getAllVoiceRoles() = launch(block = {
        showLoading()
        if (isAllRoleLoading) {
            return@launch
        }
        isAllRoleLoading = true
        val r = repository.getAllVoiceRoles()
        allRolesLiveData.postValue(Pair(true, baseResponse2Result2(r)))
        isAllRoleLoading = false
    }, onError = {
        isAllRoleLoading = false
        allRolesLiveData.postValue(Pair(false, Result2(ResultType.GenericException)))
    }, onComplete = {
        hideLoading()
    })

    /**
     * The default req is built by VoteReq.fromCache on every call that omits it, so it reflects
     * the cache at call time.
     */
    fun submitVote(formType: Int = 0, req: VoteReq = VoteReq.fromCache()) {
        launch(block = {
            val r = repository.submitVote(req)
            _submitVote.emit(Pair(formType, baseResponse2Result2(r)))
        }, onError = {})
    }

    /**
     * Sends every onboarding answer kept in CacheManager in one update, marked isLocal = true.
     * notifEmail, convMode and advanceVoiceSpeed are not passed and stay null.
     */
    fun updateUserInfoFromLocal() {
        // Style key, personality and role id all come from this object. A null selection sends
        // null for all three.
        val selectedRoles = CacheManager.getSelectedRoles()
        val nativeLanguage = CacheManager.getNativeLanguage2()
        val learnLanguage = CacheManager.getLearnLanguage()
        updateUserInfo(
            nativeLanguage?.name,
            learnLanguage?.name,
            CacheManager.getLearnLevel(),
            CacheManager.getNickName(),
            selectedRoles?.style?.key,
            selectedRoles?.selectedPersonality,
            selectedRoles?.id,
            CacheManager.getGender(),
            CacheManager.getAge(),
            dlLangLevel = CacheManager.getYouLanguageLevel(),
            goalType = CacheManager.getLearnPurpose(),
            goalType2 = CacheManager.getLearnPurposeSub(CacheManager.getLearnPurpose()),
            isLocal = true
        )
    }

    /**
     * Every argument defaults to null, so a caller sets only the fields it changes. isLocal is not
     * sent to the server; it only travels back in the emitted pair.
     */
    fun updateUserInfo(
        nativeLanguage: String? = null,
        learnLanguage: String? = null,
        level: Int? = null,
        nickname: String? = null,
        voiceStyle: String? = null,
        personality: String? = null,
        voiceRoleId: Int? = null,
        sex: Int? = null,
        age: Int? = null,
        notifEmail: String? = null,
        convMode: Int? = null,
        dlLangLevel: String? = null,
        goalType: Int? = null,
        goalType2: List<Int>? = null,
        isLocal: Boolean = false,
        advanceVoiceSpeed: Int? = null,
    ) {
        // UserInfoReq is built positionally, so the argument order here must match its
        // constructor. Many neighbouring parameters share String? or Int? types, so a swap would
        // still compile.
        launch(block = {
            val req = UserInfoReq(
                nativeLanguage,
                learnLanguage,
                level,
                nickname,
                voiceStyle,
                personality,
                voiceRoleId,
                sex,
                age,
                notifEmail,
                convMode,
                dlLangLevel,
                goalType,
                goalType2,
                advanceVoiceSpeed
            )
            val r = repository.updateUserInfo(req)
            _updateUserInfo.emit(Pair(isLocal, baseResponse2Result2(r)))
        }, onError = {
            _updateUserInfo.emit(Pair(isLocal, Result2(ResultType.Exception)))
        })
    }

    /**
     * Runs in GlobalScope instead of the view model's scope, so the request is not cancelled when
     * the view model is cleared. Nothing is emitted; the only effect is on the cached user.
     */
    fun updateConvModeInfo(convMode: Int? = null) {
        GlobalScope.launch(Dispatchers.Main) {
            var r: Result2<LoginGeneralInfo>? = null
            // The request runs on the IO dispatcher. Any Throwable is caught inside it, so r stays
            // null.
            withContext(Dispatchers.IO) {
                try {
                    val req = UserInfoReq(
                        convMode = convMode
                    )
                    val rRaw = repository.updateUserInfo(req)
                    r = baseResponse2Result2(rRaw)
                } catch (th: Throwable) {
                    // Errors are reported both through postClientException and as a non-fatal
                    // Crashlytics exception, and then go no further.
                    postClientException("updateConvModeInfo===error==$th")
                    FirebaseCrashlytics.getInstance()
                        .recordException(Exception("updateConvModeInfo error===", th))
                }
            }
            // r is null after a failure, so the cached user is only touched after a completed
            // request whose type is OK.
            r?.let {
                when (it.type) {
                    ResultType.OK -> {
                        val user = CacheManager.getUser()
                        // The cached convMode is taken from the server's response, not from the
                        // argument, so a response without data sets it to null.
                        user?.convMode = it.t?.convMode
                        CacheManager.setUser(user, false)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * The request carries no password. Loading is shown for the duration, as in
     * sendEmailVerifyCode.
     */
    fun sendEmailVCodeResetPwd(email: String) {
        launch(block = {
            val r = repository.sendEmailVCodeResetPwd(LoginReq(email, null))
            _sendEmailVCodeResetPwd.emit(baseResponse2Result2(r))
        }, onStart = {
            showLoading()
        }, onComplete = {
            hideLoading()
        })

    }

    /**
     * Emits the converted response for the given native language, or GenericException from the
     * error handler.
     */
    fun getHobbiesInterestsList(
        nativeLanguage: String
    ) = launch(block = {
        val result2 = baseResponse2Result2(repository.getHobbiesInterestsList(nativeLanguage))
        _hobbiesInterestsList.emit(result2)
    }, onError = {
        _hobbiesInterestsList.emit(Result2(ResultType.GenericException))
    }, onComplete = {})

    /**
     * showLoading is called inside the block. hideLoading is called on error as well as on
     * completion.
     */
    fun submitHobbiesInterestsSelect(
        req: SubmitInteresReq
    ) = launch(block = {
        showLoading()
        val result2 = baseResponse2Result2(repository.submitHobbiesInterestsSelect(req))
        _submitHobbiesInterestsSelect.emit(result2)
    }, onError = {
        hideLoading()
        _submitHobbiesInterestsSelect.emit(Result2(ResultType.GenericException))
    }, onComplete = {
        hideLoading()
    })

    /**
     * The request object is echoed with the result, so the collector knows which sex and age
     * values the result refers to.
     */
    fun updateUserSexAge(
        req: UpdateUserSexAgeReq
    ) = launch(block = {
        val result2 = baseResponse2Result2(repository.updateUserSexAge(req))
        _updateUserSexAge.emit(Pair(req, result2))
    }, onError = {
        _updateUserSexAge.emit(Pair(req, Result2(ResultType.GenericException)))
    }, onComplete = {})

    /**
     * A null anonymousKey is passed to the repository as it is.
     */
    fun anonymousLogin(anonymousKey: Long? = null) = launch(block = {
        showLoading()
        val result2 = baseResponse2Result2(repository.anonymousLetsGo(anonymousKey))
        if (result2.type == ResultType.OK) {
            // On OK the session is cached and the returned user's id is stored as the anonymous
            // id. A result without a user skips that second step.
            cacheLogin(result2.t)
            result2.t?.user?.let { user ->
                CacheManager.setAnonymousId(user.id)
            }
        }
        _anonymousLogin.emit(result2)
    }, onError = {
        _anonymousLogin.emit(Result2(ResultType.GenericException))
    }, onComplete = {
        hideLoading()
    })

    /**
     * For any type other than 3, the password is md5-hashed, and a null password is hashed as
     * empty text. The type is sent inside LoginReq.
     */
    fun bindUser(
        email: String, srcPassword: String? = null, type: Int, authCode: String = ""
    ) = launch(block = {
        // Type 3 is a Google binding: the auth code is exchanged for a token first.
        val r = if (type != 3) {
            repository.bindUser(LoginReq(email, (srcPassword ?: "").md5(), type))
        } else {
            // As in googleAuthLogin, the auth code is exchanged for a token first. authCode
            // defaults to empty text for non-Google calls, where it is not read.
            val tokenRes = repository.googleGetAccessToken(GoogleLoginTokenReq(authCode))
            val tokenData = tokenRes.data
            // Without a token, a BaseResponse is built locally. It uses CODE_UNKNOWN when the
            // exchange itself reported success and the exchange's own errCode otherwise, with its
            // message in either case.
            if (tokenData != null) {
                repository.bindUser(LoginReq(type = type, email = email, accessToken = tokenData))
            } else {
                // No token: the exchange's failure is reported as the bind's.
                BaseResponse<LoginRes>(if (tokenRes.isSuccess()) ApiExceptionHandler.CODE_UNKNOWN else tokenRes.errCode, null, tokenRes.message)
            }
        }
        r?.run {
            // The emitted wrapper carries srcPassword.orEmpty(), so a Google bind reports an empty
            // password.
            if (isSuccess()) cacheLogin(data, if (type == 3) 2 else 1)
            bindUserInternal.emit(
                Pair(
                    if (type == 3) 2 else 1,
                    BaseResponse(
                        errCode = errCode,
                        data = LoginResWrapper(data, email, srcPassword.orEmpty()),
                        message = message
                    )
                )
            )
        }
    }, onError = {
        bindUserInternal.emit(Pair(if (type == 3) 2 else 1, BaseResponse(it.errCode, LoginResWrapper(null, email, srcPassword.orEmpty()), it.message)))
    }, onComplete = {})

    /**
     * Parsing runs on the IO dispatcher, and the emit happens afterwards in launch's context. The
     * flow gets OK with the list, or GenericException when the asset yields null.
     */
    fun getLearnPurposeData(
        context: Context
    ) = launch(block = {
        withContext(Dispatchers.IO) {
            // Parse the lesson types only once and keep them for later calls
            if (learnPurposeDataRet == null) {
                // Kept in learnPurposeDataRet, so later calls skip reading the asset.
                learnPurposeDataRet = getLessonTypeData(context)
            }
        }
        if (learnPurposeDataRet == null) {
            _learnPurposePartData.emit(Result2(ResultType.GenericException))
        } else {
            _learnPurposePartData.emit(Result2(ResultType.OK, learnPurposeDataRet))
        }
    }, onError = {
        _learnPurposePartData.emit(Result2(ResultType.GenericException))
    }, onComplete = {})
    
    /**
     * Reads lessonType.json from assets and parses it into Options. It then decodes each option's
     * transletName and transletDescription strings as JSON maps and picks the entry for the
     * current display language. Sub-list items get only their name localized, not a description.
     */
    fun getLessonTypeData(context: Context): List<Option>? {
        val lessonTypePath = "lessonType.json"
        val originJson = FileUtil.readAssetString(context, lessonTypePath)

        val d = GsonUtil.fromJson<List<Option>>(
            originJson,
            object : TypeToken<List<Option>>() {}
        )

        d?.let { lesson ->
            lesson.forEach { c ->
                c.transletNameMap = (c.transletName ?: "").let {
                    GsonUtil.fromJsonToMap<String, String>(
                        it, object : TypeToken<Map<String, String>>() {}
                    )
                }
                // The lookup key is the language name from getDisplayName. For example, a display
                // language coded "de" picks transletNameMap["German"], and a missing key leaves
                // the display text null.
                c.transletNameDisplay = c.transletNameMap?.get(getDisplayName())

                c.transletDescriptionMap = (c.transletDescription ?: "").let {
                    GsonUtil.fromJsonToMap<String, String>(
                        it, object : TypeToken<Map<String, String>>() {}
                    )
                }
                c.transletDescriptionDisplay = c.transletDescriptionMap?.get(getDisplayName())

                c.subList?.forEach { subListItem ->
                    subListItem.transletNameMap = (subListItem.transletName ?: "").let {
                        GsonUtil.fromJsonToMap<String, String>(
                            it, object : TypeToken<Map<String, String>>() {}
                        )
                    }
                    subListItem.transletNameDisplay =
                        subListItem.transletNameMap?.get(getDisplayName())
                }
            }
        }
        
        // Returns null when the asset does not parse. Otherwise the display fields have been set
        // on the returned objects themselves.
        return d
    }

    /**
     * Maps 14 language codes to the names used as keys into the translation maps. Codes must match
     * exactly, so "zh_CN" is found but a bare "zh" is not.
     */
    val map = mapOf(
        "ar" to "Arabic", "bn" to "Bengali", "de" to "German", "en" to "English",
        "it" to "Italian", "es" to "Spanish", "fr" to "French", "ja" to "Japanese",
        "ko" to "Korean", "pt" to "Portuguese", "ru" to "Russian", "vi" to "Vietnamese",
        "zh_CN" to "Chinese (Simplified)", "zh_TW" to "Chinese (Traditional)",
    )

    /**
     * Example: code "ja" gives "Japanese". A null display language, or a code such as "pt_BR" that
     * the map lacks, falls back to map["en"], which is "English". The final elvis only satisfies
     * the type, since map["en"] is always present.
     */
    fun getDisplayName(): String {
        var name = map[CacheManager.getDisplayLanguage()?.code]
        if (name.isNullOrEmpty()) {
            name = map["en"]
        }
        return name ?: "English"
    }

    // Own JVM name, the getter of openAiVoiceIcon already takes getOpenAiVoiceIcon()
    @JvmName("getOpenAiVoiceIcon_2")
    fun getOpenAiVoiceIcon() = launch(block = {
        if (isOpenAiVoiceIconLoading) {
            // A call made while another is in flight returns here without emitting, so its caller
            // gets only the first call's emission.
            return@launch
        }
        isOpenAiVoiceIconLoading = true
        val result2 =
            baseResponse2Result2(repository.getOpenAiIcon("openai_voice_icon"))
        mOpenAiVoiceIconRsp = result2.t
        _openAiVoiceIcon.emit(result2)
        isOpenAiVoiceIconLoading = false
    }, onError = {
        isOpenAiVoiceIconLoading = false
        _openAiVoiceIcon.emit(Result2(ResultType.GenericException))
    }, onComplete = {})

    /**
     * When the cache has nothing, the learn language name defaults to empty text and the native
     * one to "English". The payload is stored in mOpenAiVoicInfoRsp before it is emitted.
     */
    fun getOpenAICreateVoiceRole() = launch(block = {
        showLoading()
        val targetLanguageName = CacheManager.getLearnLanguage()?.name ?: ""
        val nativeLanguageName = CacheManager.getNativeLanguage2()?.name ?: "English"
        val result2 = baseResponse2Result2(
            repository.getOpenAICreateVoiceRole(targetLanguageName, nativeLanguageName)
        )
        mOpenAiVoicInfoRsp = result2.t
        _openAIVoiceRoleInfo.emit(result2)
    }, onError = {
        _openAIVoiceRoleInfo.emit(Result2(ResultType.GenericException))
    }, onComplete = {
        hideLoading()
    })

    /**
     * Shows loading for the request. On failure the collector gets GenericException.
     */
    fun createOpenAIVoiceRole(req: CreateOpenAiVoiceReq) = launch(block = {
        showLoading()
        val result = baseResponse2Result2(repository.createOpenAIVoiceRole(req))
        _createOpenAIVoiceRole.emit(result)
    }, onError = {
        _createOpenAIVoiceRole.emit(Result2(ResultType.GenericException))
    }, onComplete = {
        hideLoading()
    })

    /**
     * source is echoed back with the result, so the collector knows which role the removal was
     * for.
     */
    fun removeOpenAIVoiceRole(source: AdvanceRole, req: RemoveOpenAiVoiceReq) = launch(block = {
        showLoading()
        val result = baseResponse2Result2(repository.removeOpenAIVoiceRole(req))
        _removeOpenAIVoiceRole.emit(Pair(source, result))
    }, onError = {
        _removeOpenAIVoiceRole.emit(Pair(source, Result2(ResultType.GenericException)))
    }, onComplete = {
        hideLoading()
    })

    /**
     * type is not sent to the server. It only comes back with the result, so one collector can
     * serve several callers.
     */
    fun checkUserVoiceRoleType(type: Int) = launch(block = {
        val result2 = baseResponse2Result2(repository.checkUserVoiceRoleType())
        _checkUserVoiceRoleType.emit(Pair(type, result2))
    }, onError = {
        _checkUserVoiceRoleType.emit(Pair(type, Result2(ResultType.GenericException)))
    }, onComplete = {})

    companion object
}
