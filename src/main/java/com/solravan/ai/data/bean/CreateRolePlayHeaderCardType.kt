/*
 * Mutable BaseCreateLessonItem that holds a loading flag and an input text for each of YourRole,
 * AiRole and Des, plus mAllWriteLoading and isDestory flags.
 */
package com.solravan.ai.data.bean

/**
 * This is a plain class, not a data class, so equality is by identity and callers change the
 * fields in place.
 */
class CreateRolePlayHeaderCardType(
    var mAllWriteLoading: Boolean = false,
    var mYourRoleLoading: Boolean = false,
    var mAiRoleLoading: Boolean = false,
    var mDesLoading: Boolean = false,
    var mYourRoleInputText: String? = null,
    var mAiRoleInputText: String? = null,
    var mDesInputText: String? = null,
    var isDestory: Boolean = false,
) : BaseCreateLessonItem()
