/*
 * Holds one past lesson record with its date, score, flags and two image fields, and picks a
 * header image from those fields.
 */
package com.solravan.ai.data.bean

data class HistoryLessonItem(
    val dlId: Int? = null,
    val udlmdId: Long? = null,
    val title: String? = null,
    val dlYear: Int? = null,
    val dlMonth: Int? = null,
    val dlDay: Int? = null,
    val result: Int? = null,
    val star: Int? = null,
    val image: String? = null,
    val thumbnail: String? = null,
    val totalScore: Int? = null,
    val chatType: Int? = null,
    val userFirst: Boolean? = null,//true为用户先说话，false为ai先说话
    val trial: Boolean? = null,//true 为试用课程，false 为正常注册用户课程
    val transletName: String? = null,//tts发音时用的语种
    val difficulty: String? = null
){
    /**
     * Returns thumbnail when it is non-null and non-empty, otherwise falls back to image, which
     * may itself be null or empty.
     */
    fun getHeaderImge(): String? {
        if (thumbnail.isNullOrEmpty()){
            return image
        }
        return thumbnail
    }
}
