/*
 * Handles each favorite result as a triple of a Boolean, the affected item and the request result.
 * Every emission first stops the loading state of the open create-lesson dialog, if there is one.
 * Only an `OK` result whose response reports `favorite` true changes anything.
 */
package com.solravan.ai.feature.role

import com.common.foundation.utils.expand.toast
import com.solravan.ai.R
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.RolePlayFavoriteRsp
import com.solravan.ai.data.bean.RolePlayItem
import kotlinx.coroutines.flow.FlowCollector

internal class RolePlayFavoriteCollector(
    private val activity: RolePlayActivity
) : FlowCollector<Triple<Boolean, RolePlayItem, Result2<RolePlayFavoriteRsp>>> {
    override suspend fun emit(value: Triple<Boolean, RolePlayItem, Result2<RolePlayFavoriteRsp>>) {
        activity.mCreateLessonResultDialog?.stopLoading()
        when (value.third.type) {
            ResultType.OK -> {
                // A null response or null flag counts as false, which leaves the item and the
                // dialog unchanged.
                val favorite = value.third.t?.favorite ?: false
                if (favorite) {
                    // The new state is the negation of the triple's first value. For example,
                    // `false` becomes `true`, which is written to the item and the dialog and
                    // shows the "saved" toast; `true` becomes `false` and shows no toast.
                    val isFavorite = !value.first
                    value.second.favorite = isFavorite
                    activity.mCreateLessonResultDialog?.updateFavorite(isFavorite)
                    if (isFavorite) {
                        toast(R.string.saved)
                    }
                }
            }

            else -> {}
        }
    }
}
