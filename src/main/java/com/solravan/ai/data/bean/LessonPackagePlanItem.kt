/*
 * Describes one lesson entry in a lesson package plan. It is Serializable, so a whole entry can be
 * passed along, and its progress fields are mutable so they can be updated in place. The helpers
 * work out completion in two ways: sentence counts, which apply only to daily lessons with chat
 * type 5 or 11, or a result flag equal to 1. They also choose a display image and tell whether the
 * plan is the user's own. isNeedRefreshData compares the stored first-study day with today's date
 * string from the local calendar.
 */
package com.solravan.ai.data.bean

import java.io.Serializable
import java.util.Calendar

data class LessonPackagePlanItem (
    //课程级别id
    val ulppId: Long? = null,
    //多课程单元id
    var dlId: Long? = null,
    //多课程单元id
    var udlmdId: Long? = null,
    //课程类型
    val chatType: String? = null,
    //课程名称
    val title: String? = null,
    //课程介绍
    val detail: String? = null,
    //课程头像
    val  header: String? = null,
    //课程头像
    val image: String? = null,
    //课程语言
    val language: String? = null,
    //已学习句子数
    var numOfSentencesSpoken: Int? = null,
    //课程需学习句子总数
    var numOfSentencesSpokenLimit: Int? = null,
    //提前完成结果
    var result: Int? = null,
    //课单元程顺序
    val sequence: Long? = null,
    //课程星星
    var star: Int? = null,
    //课程学习状态
    var studyStatus: Int? = null,
    //课程缩略图
    val thumbnail: String? = null,
    //课程时间线状态
    var isToday: Boolean? = null,
    //课程是否都学完了
    var allStudied: Boolean? = null,

    //首次学习时间
    var studyFirstYmd: String? = null,

    //计划id，为空或-1时是我自己的计划
    val lpId: Long? = null,
    //是否第一次
    val userFirst: Boolean? = null,
    //是否复习
    val review: Boolean? = null,
    //是否试听
    val trial: Boolean? = null,
    //语言名称
    val transletName: String? = null,
    val difficulty: String? = null,

    ): Serializable {


    /**
     * The status values match studyStatus and the timeline strings are request values;
     * isDialyLesson compares against the literals 5 and 11 rather than these constants.
     */
    companion object {
        //专注课程会传5
        const val RSP_CHAT_TYPE_DIALY_LESSON = "5"

        //专注课程2会传11
        const val RSP_CHAT_TYPE_DIALY_LESSON2 = "11"

        //未学习
        const val STUDY_STATUS_NOT_STUDY = 0
        //已锁定
        const val STUDY_STATUS_LOCKED = -1
        //已完成（包括自动完成、手动完成）
        const val STUDY_STATUS_FINISH = 2
        //时间线:历史时间
        const val REQ_TIME_LINE_HISTORY          = "history"
        //时间线:当前时间
        const val REQ_TIME_LINE_NOW              = "now"
        //时间线:未来时间
        const val REQ_TIME_LINE_FUTURE           = "future"
    }

    /**
     * 当前课程是否因为句子完成了
     */
    fun isFinishByCount(): Boolean{
        //只有专注课程按学完所有句子判断完成
        return if (isDialyLesson()) numOfSentencesSpoken == numOfSentencesSpokenLimit else false
    }

    /**
     * 当前课程是否提前完成了
     */
    fun isFinishInAdvance(): Boolean{
        // A null result counts as not finished; only the value 1 means the lesson was finished
        // early.
        return (result ?: -1) == 1
    }

    /**
     * 当前课程是否完成了,可能是因为总数到完成，也可能因为提前完成
     */
    fun isFinish(): Boolean{
        // A daily lesson with 12 of 12 sentences spoken is finished even when result is 0; for
        // other chat types only a result of 1 makes this true.
        return isFinishByCount() || isFinishInAdvance()
    }

    /**
     * 获取课程的ChatType转为Int属性返回
     */
    val chatTypeInt: Int
        get() = (chatType ?: "2").toInt()

    //首次学习日期不是今天时需要刷新
    val isNeedRefreshData: Boolean get() {
        val currentDate = date
        // A null studyFirstYmd never triggers a refresh. The stored value must use date's
        // unpadded format, or every check reports a change.
        if(studyFirstYmd != null && currentDate != studyFirstYmd){
            return true
        }

        return false
    }

    /**
     * 获取头像
     */
    fun getHeaderImge(): String?{
        // A null or empty thumbnail falls back to image, which may itself be null.
        return if(this.thumbnail.isNullOrEmpty()) this.image else this.thumbnail
    }

    /**
     * 是不是我自己的计划
     */
    fun isMyPersonPlan(): Boolean{
        // Both a null lpId and -1 mean the user's own plan; any other id returns false.
        return this.lpId == null || this.lpId == -1L
    }

    val date: String get() {
        val calendar = Calendar.getInstance()
        // Calendar months are zero-based, hence the +1. Nothing is zero-padded, so the fifth day
        // of the third month gives Y-3-5, not Y-03-05.
        return "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.DAY_OF_MONTH)}"
    }

    fun isDialyLesson(): Boolean{
        // chatTypeInt turns a null chatType into 2, so only the strings "5" and "11" return true;
        // a non-numeric chatType makes toInt throw.
        if(chatTypeInt == 5 || chatTypeInt == 11)
            return true

        return false
    }

    //是不是有学习记录
    fun needShowPickUpLessonDialog(): Boolean{
        // A null sentence count is read as 0, so this is true only for a daily lesson with at
        // least one sentence already spoken.
        if((numOfSentencesSpoken ?: 0) > 0 && isDialyLesson())
            return true

        return false
    }
}
