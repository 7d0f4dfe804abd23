/*
 * Holds nullable response text, plus the integer codes 1 (reply) and 2 (voice vibe).
 */
package com.solravan.ai.data.bean

data class StyledTalkAiWriteRsp(
    val content: String? = null
) {
    companion object {
        const val STYLED_AI_WRITE_REPLY = 1
        const val STYLED_AI_WRITE_VOICE_VIBE = 2
    }
}
