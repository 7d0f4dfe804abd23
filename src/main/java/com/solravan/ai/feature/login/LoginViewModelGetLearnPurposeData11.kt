package com.solravan.ai.feature.login

import android.content.Context

internal suspend fun LoginViewModel.loginViewModelGetLearnPurposeData11(
    context: Context
) {
    learnPurposeDataRet = getLessonTypeData(context)
}
