/*
 * Lesson progress and attempt limits read from a server response. The counts of completed and
 * total tasks are derived from the task list when the object is built, or lazily on the first read
 * of either count.
 */
package com.solravan.ai.data.bean

import android.util.Log
import com.google.gson.annotations.SerializedName

class LessonInfo (
    val tasks : List<LessonTask>? = null,
    val interest : Int = -1,
    @SerializedName("interestPassRule")
    val maxInterest : Int = -1,
    @SerializedName("times")
    val leftTimes : Int,

    @SerializedName("timesMax")
    val maxTimes : Int,
    val nextLessonId : Int,

    @SerializedName("nextLessonCategoryId")
    val nextStudyUnitId : Int = 0,

    val nextLessonSequence : Int = 0,

    val result: Int = 0,

    val relevance: Int = 0
) {

    /**
     * If inited is false, reading either count first computes both. This covers instances created
     * without running the init block, which is how Gson builds a class that has no no-arg
     * constructor.
     */
    var taskFinishedNum : Int get() {
        Log.d("LessonInfo", "taskFinishedNum1: $field")
        if(!inited){
            initNum()
        }
        Log.d("LessonInfo", "taskFinishedNum2: $field")
        return field
    }

    var taskTotalNum : Int get() {
        if(!inited){
            initNum()
        }
        return field
    }

    var inited = false

    init {
        taskFinishedNum = -1
        taskTotalNum = -1
        if(!inited){
            initNum()
        }
    }

    /**
     * A null task list counts as empty, which gives 0 and 0. Three tasks with two complete give 2
     * finished and 3 total.
     */
    private fun initNum() {
        val tasks = tasks ?: emptyList()
        taskFinishedNum = tasks.count { it.complete }
        Log.d("LessonInfo", "taskTotalNum: ${tasks.size}")
        taskTotalNum = tasks.size
        inited = true
    }
}
