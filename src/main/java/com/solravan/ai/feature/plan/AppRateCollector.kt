/*
 * Reacts to each app rate result emitted into it and ignores every non-OK or empty one. The dialog
 * it builds is stored in the activity's mAppDialog, and a dismiss listener sets that field back to
 * null.
 */
package com.solravan.ai.feature.plan

import com.solravan.ai.AppRate
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.AppRateRsp
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the app rate dialog when the server asks for it and the user has not liked the app yet.
 */
class AppRateCollector(private val activity: ThemeLessonDetailActivity) :
    FlowCollector<Result2<AppRateRsp>> {

    override suspend fun emit(value: Result2<AppRateRsp>) {
        when (value.type) {
            ResultType.OK -> {
                value.t?.let {
                    // Either a false popup flag or a like already cached means no dialog is built
                    // and mAppDialog is left as it was.
                    if (it.popup && !CacheManager.isAppRateLike()) {
                        activity.mAppDialog = AppRate(
                            activity,
                            activity.mViewModel,
                            it.type
                        ).showDialog()
                        activity.mAppDialog?.setOnDismissListener {
                            activity.mAppDialog = null
                        }
                    }
                }
            }

            else -> {}
        }
    }
}
