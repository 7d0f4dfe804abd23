/*
 * Gathers a problem report: email, description and entityType are required, and the record id,
 * sentence, translation, sku and image file names are optional. The companion lists the entityType
 * strings.
 */
package com.solravan.ai.data.bean

/**
 * Only skuString is a var, so it can be set after construction, while every other field stays
 * fixed.
 */
data class ReportProblemReq(
    // user邮箱
    val email: String,
    // 记录Id
    val entityId: String? = null,
    // 句子内容
    val sentence: String? = null,
    // 翻译内容
    val translateText: String? = null,
    // 问题描述
    val description: String,
    // 当前购买的会员的sku
    var skuString: String?=null,

    // 上传的图片文件名 数组
    val imageArray: List<String>? = null,

    // 问题类型
    val entityType: String,
) {
    /**
     * entityType is a plain String, so nothing forces callers to pass one of these constants.
     */
    companion object {
        // user
        const val TYPE_USER = "user"

        // daily_lesson
        const val TYPE_DAILY_LESSON = "daily_lesson"

        // lesson_package
        const val TYPE_LESSON_PACKAGE = "lesson_package"

        // scripted_dialogue
        const val TYPE_SCRIPTED_DIALOGUE = "scripted_dialogue"

        // quick_questions
        const val TYPE_QUICK_QUESTIONS = "quick_questions"

        // smart_review
        const val TYPE_SMART_REVIEW = "smart_review"

        // extended_practice
        const val TYPE_EXTENDED_PRACTICE = "extended_practice"

        // vocabulary Practice
        const val TYPE_VOCABULARY_PRACTICE = "vocabulary_practice"

        // other
        const val TYPE_OTHER = "other"
    }
}
