/*
 * Says whether picture chat can be used and defines click-type codes and status strings for its
 * modes.
 */
package com.solravan.ai.data.bean

data class PictureChatStatusRsp(val canUse: Boolean? = null) {
    companion object {
        // 0: Normal talk, 1: AiSay, 2: Me try
        const val STATUS_CLICK_TYPE_NORMAL = 0
        const val STATUS_CLICK_TYPE_AI_SAY = 1
        const val STATUS_CLICK_TYPE_ME_TRY = 2
        /**
         * These status strings are kept apart from the int click types, and no mapping between
         * them is defined here.
         */
        const val PICTURE_CHAT_STATUS_AI_SAY = "Aisay"
        const val PICTURE_CHAT_STATUS_FREE_TALK = "Freetalk"
        const val PICTURE_CHAT_STATUS_WORD_IN = "Wordin"
    }
}
