/*
 * Maps each preparation-list result onto the activity's screen. A null or empty list shows the
 * empty state, a generic exception shows the error state, and other result types change nothing. A
 * non-empty list marks the matching sections INVISIBLE, which is the flag the activity's reveal
 * animation looks for.
 */
package com.solravan.ai.feature.preparation

import android.view.View
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import kotlinx.coroutines.flow.FlowCollector

internal class DailyLessonPreparationCollector(private val activity: PreparationNewActivity) :
    FlowCollector<Result2<List<String>>> {

    override suspend fun emit(value: Result2<List<String>>) {
        when (value.type) {
            ResultType.OK -> {
                if (value.t.isNullOrEmpty()) {
                    activity.binding.emptyView.showEmpty()
                } else {
                    activity.binding.emptyView.visibility = View.GONE

                    // Sections present in the result are hidden first, then animated in
                    value.t?.forEach {
                        // Codes other than KP, SS and SE are skipped, so those sections keep their
                        // layout visibility and are not marked for the reveal.
                        when (it) {
                            "KP" -> {
                                activity.binding.knowledgeOutlineLl.visibility = View.INVISIBLE
                            }

                            "SS" -> {
                                activity.binding.commonSentencesLl.visibility = View.INVISIBLE
                            }

                            "SE" -> {
                                activity.binding.dialogueExamplesLl.visibility = View.INVISIBLE
                            }
                        }
                    }

                    activity.checkNeedShowAnimation()
                }
            }

            ResultType.GenericException -> {
                activity.binding.emptyView.showError()
            }

            else -> {}
        }
    }
}
