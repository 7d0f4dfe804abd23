/*
 * Carries one practice sentence with its text, normal and slow audio URLs, translation, hiragana,
 * romaji or pinyin readings, play statuses and the learner's own recording, and is serializable
 * alongside BaseAudioItem.
 */
package com.solravan.ai.data.bean

import java.io.File
import java.io.Serializable

data class StreakSentence(var sentence: String = "",
                          var collect: Boolean = false,
                          var audioUrl: String? = "",
                          var audioUrlSlow: String? = "",
                          var translateSentence: String? = "",
                          var mPlayType: Int = 0,
                          var slowPlayStatus: Int = 0,
                          var normalPlayStatus: Int = 0,
                          var selfPlayStatus: Int = 0,
                          var hiragana: Hiragana? = null,
                          var romaji: String? = null,
                          val entityId: Long? = null,
                          val entityType: String? = null,
                          var localSentence: SKAudioResultRsp? = null,
                          var status: Int = 0,
                          var pinyin: MutableList<PinYinItem>? = null,
                          var header: String? = null,
                          @Transient var mSelfAudioFile: File? = null,
                          @Transient var mCurrentSentenceRsp: SKAudioResultRsp? = null
) : BaseAudioItem(), Serializable {
    /**
     * Status codes; the status field defaults to 0, which equals STATUS_INIT.
     */
    companion object {
        const val STATUS_INIT: Int = 0x00000000
        const val STATUS_LISTENING: Int = 0x00000001
        const val STATUS_RESULT: Int = 0x00000002
    }
}
