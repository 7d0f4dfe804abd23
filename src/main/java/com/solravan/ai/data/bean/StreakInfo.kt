/*
 * Holds one streak record, Serializable with Gson naming, and decides whether the day's goal is
 * done. It counts as finished when the spoken sentence count exactly equals the limit, or when
 * result reports early completion.
 */
package com.solravan.ai.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StreakInfo(
    val numOfConsecutiveWins: Int,// - 连续天数
    val numOfSentencesSpoken: Int,// - 说的句子数
    val bestNumOfConsecutiveWins: Int,// - 最佳完成
    val numOfSentencesSpokenLimit: Int,// - 本次要完成的句子数
    val relevance: Int?,// - 相关度
    val advice: String?,// - 评价文本
    @SerializedName("result")
    var result: Int?,// - 为1时表示已提前完成
    val udlmdId: Long,// - 街区的ID
    var star: Int,// - 星星状态
    var lightUp: Boolean,// 是否显示点亮界面
    var dlYear : Int = -1,//动画的年份
    var dlMonth : Int = -1,//动画的月份
    var dlDay : Int = -1,//动画的号数
) : Serializable{
    fun isFinishByCount():Boolean{
        return numOfSentencesSpoken == numOfSentencesSpokenLimit
    }

    fun isFinishInAdvance():Boolean{
        // A null result maps to -1, so only an explicit 1 counts as finished in advance; for
        // example, a null or 0 result gives false.
        return (result ?: -1) == 1
    }

    fun isFinish():Boolean{
        val finishByCount = this.isFinishByCount()
        val finishByInAdvance = this.isFinishInAdvance()
        return finishByCount || finishByInAdvance
    }
}
