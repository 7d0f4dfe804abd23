package com.solravan.ai.feature.login

import android.util.Log

import com.common.foundation.utils.md5
import com.solravan.ai.Result2
import com.solravan.ai.data.bean.ResetPasswordReq

internal suspend fun LoginViewModel.doResetPassword(password: String, email: String, code: String) {
    val p = md5(password)
    val res = repository.resetPassword(
        ResetPasswordReq(
            email, p, p, code
        )
    )
    Log.d(
        "BaseViewModel",
        "resetPassword: ${res.isSuccess} ${res.errCode}"
    )
    resetPasswordInternal.emit(Result2.baseResponse2Result2(res))
}
