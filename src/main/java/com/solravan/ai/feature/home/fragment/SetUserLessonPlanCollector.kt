/*
 * Collects results of setting a lesson study plan, each paired with its request. Only a successful
 * response whose set flag is true asks the fragment's streakViewModel to reload the daily lesson
 * streak.
 */
package com.solravan.ai.feature.home.fragment

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.SetUserLessonStudyPlanReq
import com.solravan.ai.data.bean.SetUserLessonStudyPlanRsp

import kotlinx.coroutines.flow.FlowCollector

/**
 * Refreshes the daily lesson streak once a lesson study plan has been set.
 */
class SetUserLessonPlanCollector(val fragment: LearnFragment) : FlowCollector<Pair<SetUserLessonStudyPlanReq, Result2<SetUserLessonStudyPlanRsp>>> {
    override suspend fun emit(value: Pair<SetUserLessonStudyPlanReq, Result2<SetUserLessonStudyPlanRsp>>) {
        when(value.second.type){
            ResultType.OK -> {
                // Because of the == true check, a missing body or a set value of null or false
                // does nothing, and failed results are ignored as well.
                if(value.second.t?.set == true){
                    fragment.streakViewModel.getStreakDailyLesson()
                }
            }
            else -> {

            }
        }
    }

}
