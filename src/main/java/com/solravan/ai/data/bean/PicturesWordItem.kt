/*
 * Holds one sentence with its collect flag, translation and audio fields, extending BaseAudioItem;
 * the var fields, such as the loading flags and mPlayStatus, can change after construction.
 */
package com.solravan.ai.data.bean

data class PicturesWordItem(
    val sentence: String? = null,
    val entityId: Long? = null,
    val entityType: String? = null,
    var collect: Boolean? = null,
    var translateText: String? = null,

    var mCollectLoading: Boolean = false,
    var mTranslationLoading: Boolean = false,
    var translateShow: Boolean = false,

    var audioUrl: String? = "",

    var mPlayStatus: Int = 0,

    var translateTextNewReq: TranslateTextNewReq? = null

    ) : BaseAudioItem()
