/*
 * Holds the optional text content of a general AI response, plus integer codes for request kinds.
 */
package com.solravan.ai.data.bean

data class GeneralAiContentRsp(
    val content: String? = null
) {
    companion object {
        const val GENERAL_AI_REQ_STYLED_TALK = 1

        const val GENERAL_AI_REQUEST_YOUR_GOAL = 3

        const val GENERAL_AI_REQ_VOICE_VIBE = 1
    }
}
