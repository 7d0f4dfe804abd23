/*
 * Forwards each account, onboarding and voice-role request to the injected ApiService and returns
 * the service's result unchanged, so callers see exactly what ApiService yields. Every method is a
 * suspend call and must run inside a coroutine. The only shared state is the apiService reference.
 * Only getAllVoiceRoles builds its own request, reading cached languages and the current uid
 * instead of taking arguments.
 */
package com.solravan.ai.feature.login

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.CreateOpenAiVoiceReq
import com.solravan.ai.data.bean.GoogleAuthLoginReq
import com.solravan.ai.data.bean.GoogleLoginTokenReq
import com.solravan.ai.data.bean.LoginReq
import com.solravan.ai.data.bean.RegisterReq
import com.solravan.ai.data.bean.RemoveOpenAiVoiceReq
import com.solravan.ai.data.bean.ResetPasswordReq
import com.solravan.ai.data.bean.SubmitInteresReq
import com.solravan.ai.data.bean.UpdateUserSexAgeReq
import com.solravan.ai.data.bean.UserInfoReq
import com.solravan.ai.data.bean.VerifyReq
import com.solravan.ai.data.bean.VoiceRoleReq
import com.solravan.ai.data.bean.VoteReq
import com.solravan.ai.feature.account.uid

import javax.inject.Inject

/**
 * ApiService is supplied by constructor injection, so the repository never creates its own network
 * client.
 */
class LoginRepository @Inject constructor(
    private val apiService: ApiService
) : BaseRepository() {
    /**
     * 登入
     */
    suspend fun login(req: LoginReq) = apiService.login(req)

    /**
     * 发送邮箱验证码
     */
    suspend fun sendEmailVerifyCode(req: LoginReq) = apiService.sendEmailVerifyCode(req)

    /**
     * 注册
     */
    suspend fun signup(req: RegisterReq) = apiService.signup(req)

    suspend fun checkEmailVerifyCode(req: VerifyReq) = apiService.checkEmailVerifyCode(req)

    suspend fun resetPassword(req: ResetPasswordReq) = apiService.resetPassword(req)

    /**
     * 注销账号
     */
    suspend fun disableUser() = apiService.disableUser()

    suspend fun googleGetCode() = apiService.googleGetCode()

    /**
     * The Google sign-in steps are separate calls that this repository does not chain, so the
     * caller must pass each step's result into the next request.
     */
    suspend fun googleGetAccessToken(googleLoginTokenReq: GoogleLoginTokenReq) = apiService.googleGetAccessToken(googleLoginTokenReq)
    /**
     * The phone access token travels as its own argument beside the request body rather than
     * inside it.
     */
    suspend fun googleAuthLogin(phoneAccessToken:String, googleAuthLoginReq: GoogleAuthLoginReq) = apiService.googleAuthLogin(phoneAccessToken, googleAuthLoginReq)

    /**
     * When the caller omits type, it defaults to 1 and is passed through as is.
     */
    suspend fun getVoteList(type: Int = 1) = apiService.getVoteList(type)
    suspend fun submitVote(req: VoteReq) = apiService.submitVote(req)

    suspend fun getNativeLanguageList() = apiService.getNativeLanguageList()

    suspend fun getLearnLanguageList() = apiService.getLearnLanguageList()
    suspend fun getLearnLanguageLevelList(language: String) = apiService.getLearnLanguageLevelList(language)

    /**
     * The learn language is force-unwrapped, so calling this before a learn language is cached
     * throws NullPointerException. A missing native language falls back to "Chinese". For example,
     * with no cached native language the request carries nativeLanguage "Chinese".
     */
    suspend fun getAllVoiceRoles() = apiService.getAllVoiceRoles(
        VoiceRoleReq(
        language = CacheManager.getLearnLanguage()!!.name,
        nativeLanguage = CacheManager.getNativeLanguage2()?.name?: "Chinese",
        userId = uid
    )
    )

    suspend fun updateUserInfo(userInfoReq:UserInfoReq) = apiService.updateUserInfo(userInfoReq)

    suspend fun sendEmailVCodeResetPwd(loginReq: LoginReq) = apiService.sendEmailVCodeResetPwd(loginReq)


    suspend fun getHobbiesInterestsList(nativeLanguage:String) = apiService.getHobbiesInterestsList(nativeLanguage)

    suspend fun submitHobbiesInterestsSelect(req: SubmitInteresReq) = apiService.submitHobbiesInterestsSelect(req)

    suspend fun updateUserSexAge(req: UpdateUserSexAgeReq) = apiService.updateUserSexAge(req)
    /**
     * anonymousKey defaults to null and is forwarded untouched, so the null-versus-key choice is
     * left to ApiService.
     */
    suspend fun anonymousLetsGo(anonymousKey:Long? = null) = apiService.anonymousLetsGo(anonymousKey)

    suspend fun bindUser(loginReq: LoginReq) = apiService.bindUser(loginReq)

    suspend fun getChatGroupRes(key:String) = apiService.getChatGroupRes(key)

    suspend fun getOpenAiIcon(key:String) = apiService.getOpenAiIcon(key)


    suspend fun getOpenAICreateVoiceRole(learnLanguage: String, nativeLanguage: String) = apiService.getOpenAICreateVoiceRole(learnLanguage, nativeLanguage)

    suspend fun createOpenAIVoiceRole(req: CreateOpenAiVoiceReq) = apiService.createOpenAIVoiceRole(req)

    suspend fun removeOpenAIVoiceRole(req: RemoveOpenAiVoiceReq) = apiService.removeOpenAIVoiceRole(req)


    suspend fun checkUserVoiceRoleType() = apiService.checkUserVoiceRoleType()


}
