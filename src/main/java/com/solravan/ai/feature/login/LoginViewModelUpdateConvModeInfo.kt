package com.solravan.ai.feature.login

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.Result2
import com.solravan.ai.data.bean.LoginGeneralInfo
import com.solravan.ai.data.bean.UserInfoReq

import kotlin.jvm.internal.Ref

internal suspend fun LoginViewModel.updateConvModeInfo(
    generalInfo: Ref.ObjectRef<Result2<LoginGeneralInfo>>,
    convMode: Int?
) {
    try {
        generalInfo.element = Result2.baseResponse2Result2(
            repository.updateUserInfo(UserInfoReq(
                convMode = convMode
            )))
    } catch (th: Throwable) {
        postClientException("updateConvModeInfo===error==$th")
        FirebaseCrashlytics.getInstance()
            .recordException(Exception("updateConvModeInfo error===", th))
    }
}
