/*
 * Response with per-task completion; its helpers derive finished status from the task list or the
 * result code.
 */
package com.solravan.ai.data.bean

data class TaskStudyInfoRsp (
    val numOfSentencesSpokenLimit: Int? = null,
    val lightUp: Boolean? = null,
    val result: Int? = null,//1 表示第一次点灯（且宣布提前完成该电台的学习）
    val tasks: List<TaskStudyItem>? = null,
){
    /**
     * Counts only tasks whose completed flag is true; null flags and a null list add nothing.
     */
    fun getCompletedTaskCount(): Int{
        var result = 0
        tasks?.forEach {
            if(it.completed == true){
                result ++
            }
        }
        return result
    }

    fun isFinishByTaskCount(): Boolean{
        // Elvis binds before ==, so a null list compares against -1 and yields false; 3 completed
        // of 3 yields true.
        return getCompletedTaskCount() == tasks?.size ?: -1
    }

    fun isFinishInAdvance(): Boolean{
        // Read as (result ?: -1) == 1, so a null result means not finished early.
        return result ?: -1 == 1
    }
}
