package com.solravan.ai.feature.login

import com.common.foundation.net.BaseResponse
import com.common.foundation.utils.md5
import com.solravan.ai.data.bean.GoogleLoginTokenReq
import com.solravan.ai.data.bean.LoginReq
import com.solravan.ai.data.bean.LoginResWrapper
import com.solravan.ai.feature.account.cacheLogin

internal suspend fun LoginViewModel.loginViewModelBindUser1(
    email: String,
    type: Int,
    authCode: String,
    srcPassword: String?,
) {
    // Type 3 is a Google binding: the auth code is exchanged for a token first.
    val resp = if (type != 3) {
        repository.bindUser(LoginReq(email, (srcPassword ?: "").md5(), type))
    } else {
        val tokenResp = repository.googleGetAccessToken(
            GoogleLoginTokenReq(authCode)
        )
        val tokenData = tokenResp.data
        if (tokenData != null) {
            repository.bindUser(
                LoginReq(
                    type = type,
                    email = email,
                    googleToken = tokenData
                )
            )
        } else {
            null
        }
    }
    resp?.run {
        if (isSuccess) data.cacheLogin(if (type == 3) 2 else 1)
        bindUserInternal.emit(
            Pair(
                if (type == 3) 2 else 1, BaseResponse(
                    errCode = errCode,
                    message = message,
                    data = LoginResWrapper(data, email, srcPassword.orEmpty())
                )
            )
        )
    }
}
