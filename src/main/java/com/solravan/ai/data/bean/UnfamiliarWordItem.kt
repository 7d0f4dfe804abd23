/*
 * Sentence entry with translation and audio URL, built on BaseAudioItem.
 */
package com.solravan.ai.data.bean

data class UnfamiliarWordItem(
    val usrId: Long ?= null,
    val sentence: String ?= null,
    val translateSentence: String ?= null,
    var audioUrl: String ?= null,
    var collect: Boolean ?= null,
    var mCollectLoading: Boolean = false,
    var mPlayStatus: Int = 0,
) : BaseAudioItem()
