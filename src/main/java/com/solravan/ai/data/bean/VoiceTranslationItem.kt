/*
 * Voice translation list item whose itemType tracks upload and update progress, defaulting to
 * success, with playStatus starting at 0.
 */
package com.solravan.ai.data.bean

/**
 * 声音翻译item。
 */
data class VoiceTranslationItem(
    var uvtrId: Long? = null,
    var fileUrl: String? = null,
    var text: String? = null,
    var translateText: String? = null,
    var audioUrl: String? = null,
    val sourceLang: String? = null,
    val targetLang: String? = null,
    val voice: String? = null,
    val voiceName: String? = null,
    val voiceStyle: String? = null,
    val voiceRegion: String? = null,
    var itemType: Int = VOICE_TRANSLATION_ITEM_TYPE_SUCCESS,
    var playStatus: Int = 0,
) : BaseAudioItem() {
    /**
     * Upload and update each have a loading state and a retry state. Value 5 marks a finished
     * item, which is also the constructor default.
     */
    companion object {
        const val VOICE_TRANSLATION_ITEM_TYPE_LOADING_UPLOAD = 1
        const val VOICE_TRANSLATION_ITEM_TYPE_UPLOAD_RETRY = 2
        const val VOICE_TRANSLATION_ITEM_TYPE_LOADING_UPDATE = 3
        const val VOICE_TRANSLATION_ITEM_TYPE_UPDATE_RETRY = 4
        const val VOICE_TRANSLATION_ITEM_TYPE_SUCCESS = 5
    }

}
