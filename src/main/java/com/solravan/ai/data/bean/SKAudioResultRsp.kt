/*
 * Holds one audio evaluation response: reference text, an optional result, audio location, error
 * fields and a token, with every field nullable or defaulted.
 */
package com.solravan.ai.data.bean

import java.io.Serializable

data class SKAudioResultRsp(
    var coreType: String = "",
    var refText: String = "",
    val result: SKAudioResultInfo? = null,
    val audioUrl: String? = null,
    var audioFilePath: String? = null,
    val errId: Long? = null,
    val eof: Long? = null,
    val error: String? = null,
    val tokenId: String? = null,
    var isPara: Boolean = false,
    @Transient
    var originData: String? = null,
    @Transient
    var totalTime: Long? = null,
    @Transient
    var timeString: String? = null

) : Serializable
