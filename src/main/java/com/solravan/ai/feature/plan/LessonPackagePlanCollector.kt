/*
 * Passes each loaded lesson-package plan result to PersonPlanFragment. The pair's string says
 * which request produced it, and that picks the refresh indicator to stop. On success, the
 * response's dataType picks the fragment method that merges the data.
 */
package com.solravan.ai.feature.plan

import android.view.View
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.NewLessonPackagePlanRsp
import kotlinx.coroutines.flow.FlowCollector

class LessonPackagePlanCollector(val fragment: PersonPlanFragment) :
    FlowCollector<Pair<String, Result2<NewLessonPackagePlanRsp>>> {
    override suspend fun emit(value: Pair<String, Result2<NewLessonPackagePlanRsp>>) {
        // The flag is cleared on every emission, whether it succeeded or failed.
        fragment.mIsLoading = false
        // Other keys, such as "now", leave both indicators untouched.
        when (value.first) {
            "history" -> {
                fragment.binding.swiperRefreshLayout.finishRefresh()
            }

            "future" -> {
                fragment.binding.swiperRefreshLayout.finishLoadMore()
            }
        }

        when (value.second.type) {
            ResultType.OK -> {
                // A null body is ignored, but the flag and indicators are already reset.
                value.second.t?.run {
                    fragment.mDataType = dataType
                    // The value is saved to mDataType first, so values outside 1–4 are stored but
                    // never merged.
                    when (dataType) {
                        1 -> {
                            //专属导师
                            fragment.compPersonData(this, value.first)
                        }

                        2, 4 -> {
                            //优惠卷定制计划 支付后定制计划 自适应计划
                            fragment.compPackageData(value.first, this)
                        }

                        3 -> {
                            //听力中心
                            fragment.compListenPodData(value.first, this)
                        }
                    }
                }
            }

            ResultType.GenericException -> {
                // The error view only replaces an empty list, so a failed page keeps the items
                // already shown.
                if (fragment.mItemList.isEmpty()) {
                    fragment.binding.errorEmptyView.showError()
                    fragment.binding.topActivePlanCl.visibility = View.GONE
                }
            }

            else -> Unit
        }
    }
}
