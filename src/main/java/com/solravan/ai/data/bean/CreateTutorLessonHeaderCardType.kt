/*
 * Mutable BaseCreateLessonItem that holds one input text, its replyWriteLoading flag and an
 * isDestory flag.
 */
package com.solravan.ai.data.bean

class CreateTutorLessonHeaderCardType(
    var replyWriteLoading: Boolean = false,
    var mInputText: String? = null,
    var isDestory:Boolean = false
) : BaseCreateLessonItem()
