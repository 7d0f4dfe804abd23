/*
 * Translation request whose @Transient fields are transient on the JVM, so serializers that skip
 * transient fields leave them out of the sent body.
 */
package com.solravan.ai.data.bean

import com.solravan.ai.data.db.ChatMessage

data class TranslateTextNewReq(
    val text: String,
    val sourceLang: String,
    val targetLang: String,
    val messageId: Long? = null,
    @Transient val message: ChatMessage? = null,
    @Transient val voiceTranslationItem: VoiceTranslationItem? = null,
    @Transient val type: Int = 0 //0:默认，1:message 消息转译
) {
    /**
     * Valid values for type: 0 is normal, 1 is message, 2 is hint, and the default is 0.
     */
    companion object {
        const val TRANSLATE_TEXT_TYPE_NORMAL = 0
        const val TRANSLATE_TEXT_TYPE_MESSAGE = 1
        const val TRANSLATE_TEXT_TYPE_HINT = 2
    }
}
