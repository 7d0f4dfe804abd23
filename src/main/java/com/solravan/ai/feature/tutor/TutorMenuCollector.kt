/*
 * Replaces the tutor menu list with a freshly fetched one, but only for the session held in
 * mSessionId. The replacement happens only when the request's flag is set and no item in the new
 * list is marked selected.
 */
package com.solravan.ai.feature.tutor

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.TutorMenuItem
import kotlinx.coroutines.flow.FlowCollector

class TutorMenuCollector(private val tutorFragment: AiTutorFragment) : FlowCollector<Triple<Long?, Result2<List<TutorMenuItem>>, Boolean>> {
    override suspend fun emit(value: Triple<Long?, Result2<List<TutorMenuItem>>, Boolean>) {
        // A null key matches only while mSessionId is also null.
        if (value.first != tutorFragment.mSessionId) return
        when(value.second.type) {
            ResultType.OK -> {
                value.second.t?.let { list ->
                    var isHaveSelectedMenus = false
                    list.forEach {
                        if (it.selected == true) {
                            isHaveSelectedMenus = true
                        }
                    }
                    if (!isHaveSelectedMenus && value.third) {
                        // The list is cleared and refilled in place rather than replaced, and
                        // checkNeedShowMenu then runs against the new contents.
                        tutorFragment.mMenuItemList.clear()
                        tutorFragment.mMenuItemList.addAll(list)
                        tutorFragment.mMenuAdapter.notifyDataSetChanged()
                        tutorFragment.checkNeedShowMenu()
                    }
                }
            }
            else -> {}
        }
    }

}
